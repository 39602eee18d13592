/*
 * Displays a list of Boolean values, one point_item row each; the point callback from DiffUtils
 * decides which rows changed, and each bind copies the value onto the point view's selected state.
 */
package com.cytedex.rhythm.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rhythm.R;
import com.cytedex.rhythm.adapter.base.SimpleDataBindingAdapter;
import com.cytedex.rhythm.databinding.PointItemBinding;
import com.cytedex.rhythm.utils.DiffUtils;

/**
 * 时间点列表适配器
 * 初始化时绑定布局文件和DiffCallback，item内容绑定selected状态
 */
public class PointListAdapter extends SimpleDataBindingAdapter<Boolean, PointItemBinding> {
    /**
     * 构造方法，传入上下文
     */
    public PointListAdapter(Context context) {
        super(context, R.layout.point_item, DiffUtils.getInstance().getPointItemCallback());
    }

    /**
     * 绑定数据到item视图，设置point的selected状态
     */
    @Override
    protected void onBindItem(PointItemBinding binding, Boolean item, RecyclerView.ViewHolder holder) {
        // This unboxes item, so every list entry must be non-null.
        binding.point.setSelected(item);
    }
}
