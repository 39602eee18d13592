package com.cytedex.rhythm.utils;

/**
 * 摩托罗拉旧机型的闪光灯开关；LEDManager 持有一个，但从未创建（灯由 CameraManager 控制），所以这里什么也不做
 */
public class MotoLED {
    public void enable(boolean on) {
    }
}
