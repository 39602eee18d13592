/*
 * Holds one eagerly created instance that hands out RecyclerView DiffUtil item callbacks, each
 * built on first request and then reused. RecordData items match by equals and keep their content
 * while names match, while Boolean items never match.
 */
package com.cytedex.rhythm.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.cytedex.rhythm.data.RecordData;

public class DiffUtils {

    private static DiffUtils sDiffUtils = new DiffUtils();
    private DiffUtil.ItemCallback<RecordData> recordDataItemCallback;
    private DiffUtil.ItemCallback<Boolean> pointItemCallback;

    private DiffUtils() {

    }

    public static DiffUtils getInstance() {
        return sDiffUtils;
    }

    public DiffUtil.ItemCallback<RecordData> getRecordDataItemCallback() {
        if (recordDataItemCallback == null) {
            recordDataItemCallback = new DiffUtil.ItemCallback<RecordData>() {
                @Override
                public boolean areItemsTheSame(@NonNull RecordData oldItem, @NonNull RecordData newItem) {
                    // Identity rests on RecordData.equals, so two records count as one item only
                    // as far as that method says.
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull RecordData oldItem, @NonNull RecordData newItem) {
                    // Content is compared by name alone: a record whose name is unchanged is not
                    // rebound even if other fields differ.
                    return oldItem.getName().equals(newItem.getName());
                }
            };
        }

        return recordDataItemCallback;
    }

    public DiffUtil.ItemCallback<Boolean> getPointItemCallback() {
        if (pointItemCallback == null) {
            pointItemCallback = new DiffUtil.ItemCallback<Boolean>() {
                @Override
                public boolean areItemsTheSame(@NonNull Boolean oldItem, @NonNull Boolean newItem) {
                    // Returning false for every pair makes DiffUtil treat each Boolean as a
                    // removal plus an insertion, so every position is rebound on each update.
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Boolean oldItem, @NonNull Boolean newItem) {

                    return false;
                }
            };
        }

        return pointItemCallback;
    }

}
