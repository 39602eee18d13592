/*
 * Serves a wheel picker from a list held by reference: the count is its size and index i gives
 * element i, so later changes to the list show on the wheel.
 */
package com.cytedex.rhythm.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 滚轮的数据适配器，直接显示列表里的每一项
 */
public class ArrayWheelAdapter implements WheelAdapter {
    private final List<?> items;

    public ArrayWheelAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }
}
