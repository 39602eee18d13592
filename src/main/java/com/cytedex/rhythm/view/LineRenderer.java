package com.cytedex.rhythm.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 线形波形：paint 画整幅波形，drawInner 为 true 时再用 innerPaint 画一条半幅的内线
 */
public class LineRenderer extends Renderer {
    private final Paint mPaint;
    private final Paint mInnerPaint;
    private final boolean mDrawInner;

    public LineRenderer(Paint paint, Paint innerPaint, boolean drawInner) {
        mPaint = paint;
        mInnerPaint = innerPaint;
        mDrawInner = drawInner;
    }

    @Override
    public void onRender(Canvas canvas, AudioData data, Rect rect) {
        canvas.drawLines(mPoints, 0, toLines(data.bytes, rect, 1f), mPaint);
        if (mDrawInner) {
            canvas.drawLines(mPoints, 0, toLines(data.bytes, rect, 0.5f), mInnerPaint);
        }
    }

    @Override
    public void onRender(Canvas canvas, FFTData data, Rect rect) {
    }

    /**
     * Writes one segment per pair of neighbouring samples into mPoints and returns the float count.
     * Samples are unsigned 8-bit, 128 being silence, which maps to the vertical centre of rect.
     */
    private int toLines(byte[] bytes, Rect rect, float scale) {
        int count = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            mPoints[count++] = rect.width() * i / (float) (bytes.length - 1);
            mPoints[count++] = y(bytes[i], rect, scale);
            mPoints[count++] = rect.width() * (i + 1) / (float) (bytes.length - 1);
            mPoints[count++] = y(bytes[i + 1], rect, scale);
        }
        return count;
    }

    private float y(byte b, Rect rect, float scale) {
        return rect.height() / 2f + ((byte) (b + 128)) * (rect.height() / 2f) / 128f * scale;
    }
}
