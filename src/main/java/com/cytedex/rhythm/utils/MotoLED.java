package com.cytedex.rhythm.utils;

/**
 * 摩托罗拉旧机型的闪光灯开关；LEDManager 持有一个（从未创建，灯由 CameraManager 控制），只记下所请求的状态
 */
public class MotoLED {
    private boolean enabled;

    public void enable(boolean on) {
        enabled = on;
    }
}
