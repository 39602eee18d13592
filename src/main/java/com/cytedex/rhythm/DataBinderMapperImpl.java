/*
 * Resolves this app's seven data-binding layouts to binding objects. Two static tables are filled
 * once when the class loads: LAYOUT_IDS keys each root tag, such as "layout/record_item_0", to its
 * layout resource, and BR_NAMES names each variable id from BR. getDataBinder checks that the
 * layout is one of these and that the root view's tag agrees with it before building the matching
 * binding. getLayoutId and convertBrIdToString read the same tables, and collectDependencies adds
 * the base-adapters mapper.
 */
package com.cytedex.rhythm;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.databinding.ActivityMainBindingImpl;
import com.cytedex.rhythm.databinding.PointItemBindingImpl;
import com.cytedex.rhythm.databinding.RecordDetailsFragmentBindingImpl;
import com.cytedex.rhythm.databinding.RecordFragmentBindingImpl;
import com.cytedex.rhythm.databinding.RecordItemBindingImpl;
import com.cytedex.rhythm.databinding.RhythmFragmentBindingImpl;
import com.cytedex.rhythm.databinding.SettingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each data-binding layout, by id and root tag, to its binding class (the data-binding
 * compiler writes this in a normal build).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the tags the layouts put on their root view; values are the layout resource ids
     * those tags must match.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * Sparse because variable ids are small ints used as keys, 0 to 5 here.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/point_item_0", R.layout.point_item);
        LAYOUT_IDS.put("layout/record_details_fragment_0", R.layout.record_details_fragment);
        LAYOUT_IDS.put("layout/record_fragment_0", R.layout.record_fragment);
        LAYOUT_IDS.put("layout/record_item_0", R.layout.record_item);
        LAYOUT_IDS.put("layout/rhythm_fragment_0", R.layout.rhythm_fragment);
        LAYOUT_IDS.put("layout/setting_fragment_0", R.layout.setting_fragment);
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.adapter, "adapter");
        BR_NAMES.put(BR.click, "click");
        BR_NAMES.put(BR.event, "event");
        BR_NAMES.put(BR.record, "record");
        BR_NAMES.put(BR.vm, "vm");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null means this mapper has no binding for the layout. containsValue scans all seven
        // values, which is cheap at this size.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        // The root tag names the layout the view was inflated from. A tag that maps to a different
        // layout id, or to none, is rejected rather than bound with the wrong class.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer expected = LAYOUT_IDS.get(tag.toString());
        if (expected == null || expected != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // The chain covers six layouts. The final return is reached only for setting_fragment,
        // because the check above already excluded every id outside the table.
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.point_item) {
            return new PointItemBindingImpl(component, view);
        } else if (layoutId == R.layout.record_details_fragment) {
            return new RecordDetailsFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.record_fragment) {
            return new RecordFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.record_item) {
            return new RecordItemBindingImpl(component, view);
        } else if (layoutId == R.layout.rhythm_fragment) {
            return new RhythmFragmentBindingImpl(component, view);
        }
        return new SettingFragmentBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This mapper builds no binding from an array of root views; this form always returns
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown and null tags both give 0; for example, "layout/missing_0" finds no entry and
        // returns 0.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id not in BR_NAMES, for example 6.
        return BR_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency, the mapper for the base adapters library.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
