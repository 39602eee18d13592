/*
 * Adds nothing to FrameLayout except the inflation constructor, so its children are measured and
 * laid out exactly as FrameLayout does it.
 */
package com.cytedex.rhythm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 摆杆容器：RhythmAnim 以其底部中点为轴旋转整个容器
 */
public class RhythmBarWrapper extends FrameLayout {
    public RhythmBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
