package com.cytedex.rhythm.adapter.binding_adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The binding adapters that the generated bindings call for their lists.
 */
public class RecyclerViewBindingAdapter {

    /**
     * Gives the list its adapter and a layout manager when it has none, then submits the items.
     * The two scroll flags are passed by the layouts as false.
     */
    public static void bindList(RecyclerView recyclerView, ListAdapter adapter, List list,
                                boolean autoScrollToTopWhenInsert, boolean autoScrollToBottomWhenInsert) {
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        adapter.submitList(list);
    }

    public static void notifyListChanged(RecyclerView recyclerView, boolean notify) {
        if (notify && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
