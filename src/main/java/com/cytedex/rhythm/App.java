/*
 * Runs once per process at application start: sets up the LitePal database, then passes the
 * application to the toast, vibration and quit-timer helpers for later use.
 */
package com.cytedex.rhythm;

import android.app.Application;

import com.cytedex.rhythm.utils.QuitTimer;
import com.cytedex.rhythm.utils.ToastUtils;
import com.cytedex.rhythm.utils.VibrateUtils;

import org.litepal.LitePal;

/**
 * 应用启动时的一次性初始化
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        ToastUtils.init(this);
        VibrateUtils.init(this);
        QuitTimer.get().init(this);
    }
}
