/*
 * Base for RecyclerView list adapters whose every row is inflated from one data-binding layout.
 * onCreateViewHolder makes each row and wires its click to the listener. onBindViewHolder gets the
 * row's binding back from its view, lets the subclass fill it through onBindItem, then applies it
 * at once. Submitted lists are compared through the DiffUtil callback given to the constructor.
 */
package com.cytedex.rhythm.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List adapter whose rows are one data-binding layout; subclasses fill a row in onBindItem, and a
 * tap on a row goes to the listener set by setOnItemClickListener.
 */
public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {
    private final Context mContext;
    private final int layout;
    /**
     * May stay null; clicks are then ignored. It can be replaced at any time, because each click
     * reads the field anew.
     */
    private OnItemClickListener<M> mOnItemClickListener;

    public interface OnItemClickListener<M> {
        void onItemClick(M item, int position);
    }

    protected SimpleDataBindingAdapter(Context context, int layout, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.mContext = context;
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
        };
        binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time, not captured at creation, because the holder is
            // reused for other rows. NO_POSITION is returned while the row has no item, so such
            // clicks are dropped.
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getItem(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binding is found from the row view because the holder keeps no reference to it.
        // executePendingBindings then applies the new values now, before the row is drawn.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, getItem(position), holder);
        binding.executePendingBindings();
    }
}
