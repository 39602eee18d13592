/*
 * A PointListAdapter for the given context that submits the checked-state list as its first
 * contents as soon as it is built.
 */
package com.cytedex.rhythm.adapter;

import android.content.Context;

import java.util.List;

/**
 * 时间点列表适配器，创建时即提交选中状态列表
 */
public class PointAdapter extends PointListAdapter {
    public PointAdapter(List<Boolean> checkedList, Context context) {
        super(context);
        submitList(checkedList);
    }
}
