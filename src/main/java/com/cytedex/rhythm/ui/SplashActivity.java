/*
 * Runs the launch splash: a consent dialog on the first run, then an ad splash view or a timer,
 * then MainActivity. onCreate first builds the ad view and the fallback runnable in creat. It
 * calls showsp at once if consent is stored, otherwise only after the dialog's OK. showsp starts
 * either a one-second countdown or the fallback timer. Ad callbacks, both timers and onResume all
 * end in jumpWhenCanClick. That method uses canJumpImmediately as a two-step latch armed by
 * onResume and cleared by onPause, so a jump requested in the background waits for the next
 * resume.
 */
package com.cytedex.rhythm.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dotools.dtcommon.privacy.AgreementDialog;
import com.dotools.switchmodel.SMHolder;
import com.dotools.switchmodel.splash.SMSplashCallBack;
import com.dotools.switchmodel.splash.SplashViewBuilder;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.ADVConstant;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.utils.SpfresUtils;
import com.cytedex.rhythm.utils.Utils;
import com.tools.permissions.library.DOPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends FragmentActivity implements DOPermissions.DOPermissionsCallbacks {

    /**
     * Stops showsp from posting the fallback runnable a second time when it is reached again
     * through the permission callbacks.
     */
    private boolean isShowed = false;
    /**
     * Defaults to true when the intent has no extra; when false the jump only finishes this
     * activity and starts nothing.
     */
    private boolean isIcon = true;
    /**
     * Countdown for the half-splash: it starts at 2, the first run drops it to 1 and reposts after
     * 1000 ms, and the next run jumps, so about one second in all.
     */
    private int time = 2;
    private Runnable runnableHalfSplash = null;
    /**
     * Set once the half-splash path starts and forwarded to MainActivity as an extra.
     */
    private boolean isShowHalfSplash = false;
    private FrameLayout mContainer;
    public boolean canJumpImmediately = false;//判断当前App是否可以短接开屏
    private Runnable runnable = null;
    /**
     * Number of 500 ms ticks the fallback runnable has waited.
     */
    private int count = 0;
    private Handler handler = new Handler();
    private SplashViewBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Must be found before creat, which hands this container to the splash builder.
        mContainer = findViewById(R.id.container);

        creat();

        if (getIntent() != null) {
            // isFirst being true is treated as consent given, because the dialog's OK stores true,
            // so events are logged only after consent.
            isIcon = getIntent().getBooleanExtra("isIcon", true);
            Map<String, String> parm = new HashMap<>();
            if (isIcon) {
                parm.put("splash", "isIcon");
            } else {
                parm.put("splash", "noIcon");
            }

            //首次弹框之前请勿打点日志
            if (SpfresUtils.isFirst(this)) {
                UMPostUtils.INSTANCE.onEventMap(this, "flash_show_in_app", parm);
                UMPostUtils.INSTANCE.onEvent(this, "splash_activity_create");
            }
        }

        // Consent already stored goes straight on; otherwise the dialog below decides.
        if (SpfresUtils.isFirst(this)) {
            showsp();
        } else {
            String message = "1.友盟SDK(com.umeng):将收集您的设备信息：（电话权限/Mac地址/IMEI/Android ID/IDFA/OPENUDID/GUID/SIM卡IMSI/ICCID/IP/粗略位置）以及应用安装列表和运行中进程，用于进行统计分析服务，提供基础反作弊能力。\n" +
                    "2.穿山甲SDK（com.bykv,com.bytedance）、优量汇SDK：将收集您的设备信息：（电话权限/IMEI/Android ID/OAID/IMSI/ICCID/GAID/MEID/MAC/BSSID/SSID/传感器信息(矢量、加速度、陀螺仪)）以及应用安装列表和运行中进程信息，提升广告效果及监测归因，反作弊能力并提供可靠稳定的服务以及提升广告效果。\n" +
                    "3.录音权限：为了录音功能可以正常使用，我们会申请录音权限，将在特定场景下申请。\n" +
                    "4.闪光灯权限：节拍器的打点功能会申请闪光灯权限。\n" +
                    "5.震动权限：节拍器的打点功能会申请震动权限。\n" +
                    "6.网络访问权限：用于获取当前网络状态。\n" +
                    "7.获取WiFi状态：用于获取WiFi状态判断网络质量。\n" +
                    "8.应用程序列表信息：穿山甲SDK和优汇量SDK需要该权限提升广告效果。\n" +
                    "9.存储权限（含SD卡）：为节拍器存储节拍信息。\n" +
                    "10.传感器（陀螺仪、加速度、线性加速度）：穿山甲SDK和优汇量SDK需要该权限提升广告效果。\n" +
                    "11.运行中的进程：穿山甲SDK和优量汇SDK需要该权限信息提升广告效果。\n";
            // The message lists the data collected and the permissions used, and is shown as-is in
            // the dialog.
            AgreementDialog dialog = new AgreementDialog(this, message);
            dialog.setOkClick(new AgreementDialog.OnBtnClickListener() {
                @Override
                public void onOkClick() {
                    // Records the grant, stores true so later launches skip the dialog, and starts
                    // the third-party SDKs before showsp.
                    UMPostUtils.INSTANCE.submitPolicyGrant(getApplicationContext(), true);
                    SpfresUtils.setFirst(SplashActivity.this, true);
                    Utils.initThirdSdk(SplashActivity.this);
                    showsp();
                }

                @Override
                public void onUnOKClick() {
                    // Records the refusal; showsp is not called here, so neither timer starts.
                    UMPostUtils.INSTANCE.submitPolicyGrant(getApplicationContext(), false);
                    SpfresUtils.setFirst(SplashActivity.this, false);
                }
            });
            dialog.show();

        }
    }

    private void showsp() {
        // A stored switch picks the countdown path; otherwise the fallback timer runs.
        if (ADVConstant.INSTANCE.getMainInteractionOpen(this)) {
            showHalfSplashImg();
        } else {
            if (!isShowed) {
                isShowed = true;
                // Relies on creat having set runnable. Trace: the first run at 300 ms raises count
                // to 1, the run at 800 ms raises it to 2, and the run at 1300 ms jumps.
                handler.postDelayed(runnable, 300);
            }
        }
    }


    private void showHalfSplashImg() {
        try {
            isShowHalfSplash = true;
            // Kept in the field so the lambda can repost itself and removeCallbacks targets the
            // same instance.
            runnableHalfSplash = () -> {
                // The countdown reposts itself every 1000 ms until time reaches 1, then removes
                // itself and jumps.
                if (time == 1) {
                    handler.removeCallbacks(runnableHalfSplash);
                    jumpWhenCanClick();

                } else {
                    time = time - 1;
                    handler.postDelayed(runnableHalfSplash, 1000);

                }
            };
            handler.post(runnableHalfSplash);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while scheduling skips the countdown and jumps at once.
            jumpWhenCanClick();
        }

    }


    private void creat() {
        //runnable控制结束
        initRunnable();

        // Every callback except onShow feeds jumpWhenCanClick, so a load result or an ad click all
        // move the splash toward MainActivity.
        builder = new SplashViewBuilder(this)
                .setViewGroup(mContainer)
                .setTxNativePosID("YOUR_GDT_SPLASH_POS_ID")
                .setTtNativePosID("YOUR_TT_SPLASH_POS_ID")
                .setClickEyePosition(1)
                .setCallBack(new SMSplashCallBack() {
                    @Override
                    public void onSuccess() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onFailed() {
                        // 广告加载失败
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onShow() {
                        // 你的广告SDK渲染成功并显示
                    }

                    @Override
                    public void onClick() {
                        // 点击广告的回调
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onVipClick() {
                        jumpWhenCanClick();
                    }

                });

        // The shared holder builds and shows the splash view from this builder.
        SMHolder.Companion.getInstance().getSplash().createSplashView(builder);
    }


    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back never reaches super, so it cannot close the splash while it waits.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 点击过Splash之后跳转逻辑
     */
    private void jumpWhenCanClick() {
        // Resumed, the flag is already true and this jumps at once. Paused, the flag is false, so
        // the call only sets it, and the next onResume sees it and jumps.
        if (canJumpImmediately) {
            //桌面图标方式进来
            if (isIcon) {
                //标记为从Splash进入再跳转
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isSplash", true);
                intent.putExtra("isShowHalfSplash", isShowHalfSplash);
                startActivity(intent);
            }
            // Runs for non-icon launches too, so they just close the splash.
            finish();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Armed after the check, so the first resume only arms and never jumps by itself.
        canJumpImmediately = true;
        if (SpfresUtils.isFirst(this)) {
            UMPostUtils.INSTANCE.onActivityResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so callbacks arriving in the background only arm the latch.
        canJumpImmediately = false;

        if (SpfresUtils.isFirst(this)) {
            UMPostUtils.INSTANCE.onActivityPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fallback and half-splash runnables must not jump from a destroyed splash.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw permission result to DOPermissions.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granted and denied both go on to showsp, so the splash proceeds either way.
        showsp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showsp();
    }

    /**
     * 为了避免字体大小修改导致的异常
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Calls the override below, which resets the font scale.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * 为了避免字体大小修改导致的异常
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale but 1, e.g. 1.3, is replaced by setToDefaults, which resets the whole
        // configuration, not only fontScale, so text is laid out unscaled.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void initRunnable() {
        // Built once so that self-reposting and the removal in onDestroy both target the same
        // instance.
        if (null == runnable) {
            runnable = () -> {
                if (count >= 2) {
                    // onResume has armed the flag, so this jumps at once; while paused it only
                    // arms, and onResume finishes the jump.
                    jumpWhenCanClick();
                } else {
                    // Each tick below 2 counts up and waits another 500 ms.
                    count++;
                    handler.postDelayed(runnable, 500);
                }
            };
        }

    }

}
