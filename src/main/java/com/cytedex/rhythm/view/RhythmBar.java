/*
 * Adds no behaviour of its own to SeekBar: only the inflation constructor, so dragging, bounds and
 * progress callbacks are all the platform's.
 */
package com.cytedex.rhythm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 节拍速度滑杆：进度 p 对应 250 - p bpm
 */
public class RhythmBar extends SeekBar {
    public RhythmBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
