/*
 * Gives subclasses reusable float buffers sized to the incoming bytes, then hands drawing to the
 * onRender overload that matches the data type.
 */
package com.cytedex.rhythm.view;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class Renderer {
    /** 时域数据 */
    protected float[] mPoints;
    /** 频域数据 */
    protected float[] mFFTPoints;

    public final void render(Canvas canvas, AudioData data, Rect rect) {
        // The buffer only grows, e.g. 256 bytes gives 1024 floats, and a later 128-byte call
        // reuses it.
        if(mPoints == null || mPoints.length < data.bytes.length * 4) {
            mPoints = new float[data.bytes.length * 4];
        }
        onRender(canvas, data, rect);
    }

    public final void render(Canvas canvas, FFTData data, Rect rect) {
        // Sized the same way as mPoints but kept apart from it.
        if(mFFTPoints == null || mFFTPoints.length < data.bytes.length * 4) {
            mFFTPoints = new float[data.bytes.length * 4];
        }
        onRender(canvas, data, rect);
    }

    public abstract void onRender(Canvas canvas, AudioData data, Rect rect);
    public abstract void onRender(Canvas canvas, FFTData data, Rect rect);
}
