/*
 * Counts down on the main thread in one-second ticks and reports each remaining time and the end
 * to one listener. init must run before start or stop, since it supplies the main-Looper Handler.
 * Each tick subtracts 1000 ms unless paused, calls onTimer while time remains and onFinish once it
 * reaches zero or below.
 */
package com.cytedex.rhythm.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QuitTimer {

    public boolean isStart = false;

    private QuitTimer() {

    }

    public static QuitTimer get() {
        return SingletonHolder.sInstance;
    }

    private Context context;
    private long timerRemain;
    private Handler handler;
    private OnTimerListener listener;
    static boolean isPause;

    private static class SingletonHolder {
        private static final QuitTimer sInstance = new QuitTimer();
    }

    public void init(Context cxt) {
        context = cxt.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public void setOnTimerListener(OnTimerListener l) {
        listener = l;
    }

    private Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPause) {
                // Skipping the subtraction while paused keeps the tick alive, so onTimer is still
                // called each second with an unchanged value.
                timerRemain -= 1000;
            }
            if (timerRemain > 0) {
                if (listener != null) {
                    listener.onTimer(timerRemain);
                }
                handler.postDelayed(this, 1000);
            } else {
                if (listener != null) {
                    listener.onFinish();
                }
                isStart = false;
            }
        }
    };

    public void start(long delayMillis) {
        stop();
        if (delayMillis > 0) {
            // One extra second is added because the first tick runs at once and subtracts 1000:
            // start(3000) reports 3000, 2000, 1000 a second apart and finishes about 3 s after
            // start; start(2500) reports 2500, 1500, 500 and finishes on -500.
            timerRemain = delayMillis + 1000;
            handler.post(mQuitRunnable);
        } else {
            // A zero or negative delay posts nothing and reports 0 once without onFinish, and
            // isStart is still set below.
            timerRemain = 0;
            if (listener != null) {
                listener.onTimer(0);
            }
        }
        isStart = true;
        isPause = false;
    }

    public void pause() {
        isPause = true;
    }

    public void resume() {
        isPause = false;
    }

    public void stop() {
        // Cancels the pending tick without calling onFinish; the remaining time stays until the
        // next start overwrites it.
        isStart = false;
        if (mQuitRunnable != null)
            handler.removeCallbacks(mQuitRunnable);
    }

    /**
     * 计时器每走一秒回调一次
     */
    public interface OnTimerListener {
        /**
         * 计时器的回调
         *
         * @param millisUntilFinished 离计时结束的剩余毫秒时间
         */
        void onTimer(long millisUntilFinished);

        void onFinish();
    }
}
