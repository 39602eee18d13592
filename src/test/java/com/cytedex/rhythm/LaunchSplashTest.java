/*
 * Drives SplashActivity under Robolectric's paused main looper, moving virtual time with idleFor
 * to reach its timers. On first launch a consent dialog appears; declining and accepting are each
 * checked through the stored preference, SpfresUtils and the UMPostUtils and SMHolder log lines.
 * Later launches, marked with SpfresUtils.setFirst, skip the dialog. They hand over to
 * MainActivity either by a fallback timer near 1300 ms or, with the ADVConstant switch on, by a
 * countdown near 1 s that sets isShowHalfSplash. switchOff resets that switch because ADVConstant
 * is a process-wide object.
 */
package com.cytedex.rhythm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.ui.SplashActivity;
import com.cytedex.rhythm.utils.SpfresUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** SplashActivity: first-launch consent (decline, OK), later launches by both timers, back key,
 * isIcon false, the font scale. */
@RunWith(RobolectricTestRunner.class)
public class LaunchSplashTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void switchOff() {
        ADVConstant.INSTANCE.setMainInteractionOpen(false);
    }

    private static SplashActivity launch(boolean isIcon) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // launch(true) sends no isIcon extra at all; only launch(false) puts it.
        return Robolectric.buildActivity(SplashActivity.class, isIcon ? intent : intent.putExtra("isIcon", false))
                .setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean logged(String tag, String message) {
        // startsWith lets a short prefix such as "init" match any log message that begins with it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(message));
    }

    /** The intent the splash handed over with, after checking it opens MainActivity from the splash. */
    private static Intent handedOver(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isShowHalfSplash must be present in both cases; callers read it with the opposite
        // default, so a missing value would fail their check.
        assertTrue(next.getBooleanExtra("isSplash", false) && next.hasExtra("isShowHalfSplash"));
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstLaunchDeclineStoresFalseAndStays() {
        SplashActivity splash = launch(true);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(consent).getMessage().toString().startsWith("1.友盟SDK(com.umeng)"));

        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // 3000 ms is past both timers, so a missing hand-over shows that declining stops the
        // splash for good.
        idle(3000);
        // After a decline the key is stored, yet isFirst reads false.
        assertTrue(app.getSharedPreferences("is_rhythm_first", 0).contains("is_rhythm_first"));
        assertFalse(SpfresUtils.isFirst(app));
        assertTrue(logged("UMPostUtils", "submitPolicyGrant false"));
        assertFalse(logged("UMPostUtils", "init"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void firstLaunchOkStoresTrueStartsSdksAndHandsOver() {
        SplashActivity splash = launch(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) runs only the tasks due now, i.e. the click's work, before virtual time moves
        // on.
        idle(0);
        assertTrue(SpfresUtils.isFirst(app));
        assertTrue(logged("UMPostUtils", "submitPolicyGrant true"));
        assertTrue(logged("UMPostUtils", "init") && logged("SMHolder", "init"));

        // 1300 ms reaches the fallback hand-over.
        idle(1300);
        assertFalse(handedOver(splash).getBooleanExtra("isShowHalfSplash", true));
    }

    @Test
    public void laterLaunchHandsOverByEitherTimerAndIgnoresBack() {
        SpfresUtils.setFirst(app, true);
        SplashActivity splash = launch(true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // 1250 ms is just short of the fallback timer, and the back presses before it must not
        // have finished the splash.
        idle(1250);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100); // the fallback timer: about 1300 ms
        assertFalse(handedOver(splash).getBooleanExtra("isShowHalfSplash", true));

        // With the switch on, the half-splash countdown decides the hand-over instead of the
        // fallback timer.
        ADVConstant.INSTANCE.setMainInteractionOpen(true);
        splash = launch(true);
        idle(950);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100); // the half-splash countdown: about 1 s
        assertTrue(handedOver(splash).getBooleanExtra("isShowHalfSplash", false));
    }

    @Test
    public void splashDestroyedBeforeTheTimerStartsNothing() {
        SpfresUtils.setFirst(app, true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // At 500 ms no timer has fired yet, so destroying now tests cancellation.
        idle(500);
        controller.pause().stop().destroy();
        idle(0); // the teardown's own messages
        // Duration.ZERO means nothing is left scheduled on the looper, so destroy removed the
        // pending timer.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        idle(3000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void launchWithoutIconFinishesWithoutMain() {
        SpfresUtils.setFirst(app, true);
        SplashActivity splash = launch(false);
        idle(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void keepsTheDefaultFontScale() {
        // Sets a global font scale of 1.3; the splash must override its own configuration back to
        // 1.
        RuntimeEnvironment.setFontScale(1.3f);
        assertEquals(1f, launch(true).getResources().getConfiguration().fontScale, 0f);
    }
}
