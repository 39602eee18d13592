/*
 * Controls the back camera's torch through the camera2 CameraManager and runs a repeating on/off
 * blink on a shared Handler. openLed and closeLed call changeFlashLight, which switches the first
 * back-facing camera that reports a flash and records the result in isLedOpen; turning off also
 * calls release. openSos posts an SOSRunnable that turns the torch on, schedules itself one
 * RhythmPlayService.period later and schedules closeLed after a twentieth of that period. closeSos
 * and closeAll stop the cycle, and once isRelease is set, openSos returns false and closeSos
 * returns at once.
 */
package com.cytedex.rhythm.utils;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.cytedex.rhythm.service.RhythmPlayService;

import java.io.IOException;

public class LEDManager {
    private static LEDManager ledManager = null;
    public static final String[] MOTO_DEVICES = new String[]{
            "MB525", "ME525", "MB526",
            "ME526", "ME525+", "ME811"
    };

    public static final String[] DONT_NEED_PREVIEW = new String[]{
            "GT-I9103", "A0001", "NX507J",
            "XM50h", "LT26i", "WT19i",
            "LT22i", "Z1i", "MT11i",
            "R800i"
    };
    @SuppressWarnings("deprecation")
    private Camera camera;
    private MotoLED motoLED;
    private boolean isLedOpen;
    private boolean isMoto;
    private boolean isDontNeedPreview;
    private SurfaceView surfaceView;
    private Context context;

    /**
     * Returns the shared instance, creating it on the first call or after release() has freed its
     * camera and cleared it; otherwise the given context and container are ignored.
     */
    public static LEDManager createLedManager(Context context, ViewGroup container) throws CameraOpenException, NoLedException, NoCameraException {
        if (ledManager == null) {
            ledManager = new LEDManager(context, container);
        }
        return ledManager;
    }

    public static LEDManager getInstance() {
        return ledManager;
    }

    private LEDManager(Context context, final ViewGroup container) throws CameraOpenException, NoLedException, NoCameraException {
        // Stores only the context, which changeFlashLight later uses to reach the CAMERA_SERVICE
        // system service; the container argument is not kept.
        this.context = context;
    }

    /**
     * Returns isLedOpen after the attempt: false once the torch is off, or the earlier state if no
     * back camera with a flash was found or the call threw.
     */
    public boolean closeLed() {
        changeFlashLight(context, false);
        return isLedOpen;
    }

    public boolean isLedOpen() {
        return isLedOpen;
    }

    /**
     * The flag is set only once the torch call has succeeded, so it keeps the last state when the
     * camera call throws and is only logged.
     */
    private void changeFlashLight(Context context, boolean isOpen) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Only the first camera that both reports a flash and faces back is switched; the
            // break stops the loop there, and if none qualifies nothing changes.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(id);

                //检查是否支持闪光灯
                Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                //检查是否是后置摄像头
                Integer lensDirection = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

                // Both characteristics are boxed and may be null, so each is null-checked before
                // unboxing.
                if (flashAvailable != null && flashAvailable && lensDirection != null && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                    //设置手电筒开关
                    manager.setTorchMode(id, isOpen);
                    isLedOpen = isOpen;
                    //关闭时
                    if (!isOpen) {
                        // Turning off also runs release(), which frees a held camera.
                        release();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("joker", "EX:" + e.getMessage());
        }
    }

    /**
     * Returns isLedOpen: true after a successful switch, otherwise whatever it held before.
     */
    public boolean openLed() {
        changeFlashLight(context, true);
        return isLedOpen;
    }

    @SuppressWarnings("deprecation")
    private void turnOnMotoFlashlight() {
        if (motoLED == null) {
            return;
        }
        motoLED.enable(true);
        isLedOpen = true;
    }

    @SuppressWarnings("deprecation")
    private void turnOffMotoFlashlight() {
        if (motoLED == null) {
            return;
        }
        motoLED.enable(false);
        isLedOpen = false;
    }

    @SuppressWarnings("deprecation")
    private synchronized void turnOnNormalFlashlight() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (!isDontNeedPreview) {
            Log.e("isDontNeedPreview", "");
            camera.startPreview();
        }

        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        isLedOpen = true;
    }

    @SuppressWarnings("deprecation")
    private synchronized void turnOffNormalFlashlight() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!isDontNeedPreview) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isLedOpen = false;
    }

    private boolean isRelease;

    /**
     * Stops blinking and the torch, then stops preview and frees the camera in separate tries so
     * camera.release() still runs if stopPreview throws. isRelease is set, and the shared instance
     * cleared, only when a camera was held.
     */
    public void release() {
        if (camera != null) {
            closeAll();
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            isRelease = true;
            ledManager = null;
        }

        camera = null;
    }

    /**
     * True only after release() ran while a camera was held; nothing here resets it, but a new
     * instance from createLedManager starts with it false.
     */
    public boolean isRelease() {
        return isRelease;
    }

    private void checkIsMoto() {
        final String model = Build.MODEL;
        if (model != null) {
            for (int i = 0; i < MOTO_DEVICES.length; i++) {
                if (model.equals(MOTO_DEVICES[i])) {
                    isMoto = true;
                    return;
                }
            }
        }
        isMoto = false;
    }

    private void checkIsDontNeedPreview() {
        final String model = Build.MODEL;
        if (model != null) {
            for (int i = 0; i < DONT_NEED_PREVIEW.length; i++) {
                if (model.equals(DONT_NEED_PREVIEW[i])) {
                    isDontNeedPreview = true;
                }
            }
            return;
        }
        isDontNeedPreview = false;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * loads this class, and every SOS step runs there.
     */
    private static Handler mHandler = new Handler();
    private int sosCount = 0;
    private boolean sosWorking;
    private SOSRunnable sosRunnable = new SOSRunnable();

    /**
     * closeAll runs first so the torch and any earlier cycle are stopped; closeSos then leaves
     * sosWorking false, so the runnable is posted fresh and starts with the on phase.
     */
    public boolean openSos() {
        if (isRelease) {
            return false;
        }
        closeAll();

        if (sosWorking) {
            return true;
        } else {
            sosWorking = true;
            mHandler.post(sosRunnable);
            return true;
        }
    }

    class SOSRunnable implements Runnable {

        public SOSRunnable() {
        }

        @Override
        public void run() {
            // Clearing pending copies of this runnable first keeps a single cycle scheduled even
            // if run is posted again while one is waiting.
            mHandler.removeCallbacks(sosRunnable, null);
            openLed();
            // With a period of 1000 ms the torch turns on at 0 ms, off at 50 ms (1000 / 20) and on
            // again at 1000 ms.
            mHandler.postDelayed(sosRunnable, RhythmPlayService.period);
            // The off step is a new anonymous Runnable each time, so removeCallbacks(sosRunnable)
            // in closeSos does not cancel one that is already pending.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeLed();
                }
            }, RhythmPlayService.period / 20);
        }
    }

    /**
     * Removes the next scheduled on step, turns the torch off if the flag says it is on, and marks
     * the cycle stopped.
     */
    public void closeSos() {
        if (isRelease) {
            return;
        }
        mHandler.removeCallbacks(sosRunnable);
        if (isLedOpen) {
            closeLed();
        }
        sosWorking = false;
    }

    public boolean isSosWorking() {
        return sosWorking;
    }

    /**
     * Stops the blink cycle when one is running, then asks for the torch to be off even if the
     * flag already says off.
     */
    public void closeAll() {
        if (sosWorking) {
            closeSos();
        }
        closeLed();
    }

}
