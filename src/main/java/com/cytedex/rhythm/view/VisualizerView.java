/*
 * Draws the live waveform of a MediaPlayer's audio session. link attaches a platform Visualizer
 * whose waveform callback keeps the latest capture and invalidates the view. onDraw then wraps
 * that capture in an AudioData and passes it, with a rect covering the whole view, to each added
 * renderer in the order the renderers were added. Nothing is drawn until the first capture
 * arrives. The visualizer is released when another player is linked or when the view is detached
 * from its window.
 */
package com.cytedex.rhythm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 波形视图：从播放器的音频会话采集波形，交给每个 Renderer 绘制
 */
public class VisualizerView extends View {
    /**
     * Bytes per capture and captures per 1000 s (10 a second): within what every visualizer
     * engine accepts (128 to 1024 bytes, at most 20000).
     */
    private static final int CAPTURE_SIZE = 1024;
    private static final int CAPTURE_RATE = 10000;
    private final List<Renderer> mRenderers = new ArrayList<>();
    private final Rect mRect = new Rect();
    private Visualizer mVisualizer;
    private byte[] mBytes;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Captures the waveform of the player's audio session; a visualizer linked before is released.
     */
    public void link(MediaPlayer player) {
        // Releasing first means relinking never leaves the previous session's visualizer capturing
        // alongside the new one.
        release();
        mVisualizer = new Visualizer(player.getAudioSessionId());
        mVisualizer.setCaptureSize(CAPTURE_SIZE);
        // Only the waveform is requested (the true, false pair), so onFftDataCapture is left
        // empty; the rate argument is in milliHertz.
        mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                // Each capture replaces the last; invalidate only schedules onDraw, so when
                // captures outpace frames only the newest is drawn.
                mBytes = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            }
        }, CAPTURE_RATE, true, false);
        // Enabled last, because Visualizer accepts setCaptureSize only while disabled, and capture
        // should start with the listener already set.
        mVisualizer.setEnabled(true);
    }

    public void addRenderer(Renderer renderer) {
        mRenderers.add(renderer);
    }

    private void release() {
        if (mVisualizer != null) {
            mVisualizer.release();
            // Nulling the field makes later calls, from onDetachedFromWindow or another link, skip
            // the release.
            mVisualizer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBytes == null) {
            return;
        }
        // One Rect is reused on every draw and reset to the view's current size, so renderers
        // always get the full bounds even after a resize.
        mRect.set(0, 0, getWidth(), getHeight());
        // Each frame gets one AudioData built from the latest bytes, and every renderer receives
        // that same object.
        AudioData audioData = new AudioData(mBytes);
        for (Renderer renderer : mRenderers) {
            renderer.render(canvas, audioData, mRect);
        }
    }
}
