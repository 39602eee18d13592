/*
 * Drives the metronome tab of a Robolectric MainActivity through its views and checks the beat,
 * tempo, metre, sound, countdown, vibration and flash. open builds the activity and takes the
 * RhythmFragment and its data binding from the ViewPager; tests then tap, drag and pick as a user
 * would. The beat ticks on a java.util.Timer thread while UI updates run on the paused main
 * looper. Helpers therefore poll static flags and played sounds with Thread.sleep, then idle the
 * looper. RhythmPlayService, RhythmFragment and LEDManager keep static state, so freshStatics
 * resets it before each test and stopAll cancels the beat and tears the activity down after.
 */
package com.cytedex.rhythm.ui;

import android.app.Application;
import android.app.Dialog;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.cytedex.rhythm.Host;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.databinding.RhythmFragmentBinding;
import com.cytedex.rhythm.service.RhythmPlayService;
import com.cytedex.rhythm.utils.LEDManager;
import com.cytedex.rhythm.utils.QuitTimer;
import com.cytedex.rhythm.utils.RhythmAnim;
import com.cytedex.rhythm.utils.SpfresUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Timer;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The metronome screen (first tab of MainActivity), each job driven from its views. */
@RunWith(RobolectricTestRunner.class)
public class RhythmScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by each open, so stopAll tears down the activity opened last.
     */
    private ActivityController<MainActivity> main;
    private RhythmFragment fragment;
    /**
     * Binding of the fragment's root view; its fields are the views the tests tap and read.
     */
    private RhythmFragmentBinding b;

    @Before
    public void freshStatics() {
        ShadowChoreographer.setPaused(true); // else the endless pendulum animation runs the clock on
        // These statics outlive an activity and would carry the last test's beat into this one.
        // With soundPool null, waitPlays keeps waiting until a new pool exists.
        RhythmPlayService.soundPool = null;
        RhythmFragment.playIndex = -1;
        ReflectionHelpers.setStaticField(LEDManager.class, "ledManager", null); // it holds the last test's service
    }

    @After
    public void stopAll() throws InterruptedException {
        // Cancel stops later ticks. The short sleep lets a tick already running on the timer
        // thread end before the statics it uses are cleared.
        if (RhythmPlayService.timer != null) RhythmPlayService.timer.cancel();
        Thread.sleep(20);
        RhythmPlayService.timer = null;
        RhythmPlayService.isPlaying = false;
        QuitTimer.get().stop();
        // When a test reopened the screen, main is the second controller; the first was already
        // destroyed in the test.
        main.pause().stop().destroy();
    }

    private void open() {
        Host.bindServices();
        // setup takes the activity through create, start and resume and makes it visible; the idle
        // then runs the work those steps posted.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        ViewPager pager = main.get().findViewById(R.id.main_pager);
        // Item 0 of the pager adapter is the metronome fragment, and the cast fails if that order
        // changes.
        fragment = (RhythmFragment) ((MainActivity.ViewAdapter) pager.getAdapter()).getItem(0);
        b = DataBindingUtil.getBinding(fragment.requireView());
        idle(100); // the service connects
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int shown(ImageView v) {
        // The id of the resource the drawable was created from, so the start and stop icons can be
        // told apart by their R.drawable ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The sounds played, in order (the shadow keeps them in a private list). */
    private static List<ShadowSoundPool.Playback> played() {
        // Reads the shadow's private field by name, so soundPool must already be set.
        return ReflectionHelpers.getField(shadowOf(RhythmPlayService.soundPool), "playedSounds");
    }

    private static void waitPlays(int n) throws InterruptedException {
        // Polls up to 200 times 25 ms, about 5 s. On timeout it just returns, and the assertions
        // that follow report the shortfall.
        for (int i = 0; i < 200 && (RhythmPlayService.soundPool == null || played().size() < n); i++) Thread.sleep(25);
    }

    /** Taps start and waits for the beat's first tick (it runs on a java.util.Timer). */
    private void startBeat() throws InterruptedException {
        b.startRhythm.performClick();
        waitBeat();
    }

    private static void waitBeat() throws InterruptedException {
        // Waits up to about 2 s for the timer thread to set isPlaying, then idles so the UI
        // updates posted by the first tick run.
        for (int i = 0; i < 200 && !RhythmPlayService.isPlaying; i++) Thread.sleep(10);
        idle(100);
    }

    private void stopBeat() throws InterruptedException {
        // The same button starts and stops the beat, so tapping it while playing stops it.
        b.startRhythm.performClick();
        Thread.sleep(20);
        idle(100);
    }

    /** Taps v and returns the dialog it opens. */
    private static Dialog tap(View v) {
        v.performClick();
        idle(100);
        // Gives the most recent dialog, which is an older one if the tap opened none.
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle(100);
    }

    private static void touch(View v, int action, float x, float y, long down, long at) {
        // Meta state 0; the event comes from obtain's pool and is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Turns the wheel with a slow finger drag until it shows the item at index. */
    private static void pick(WheelView wheel, int index) {
        // Dragging the finger up, a negative step, moves a NumberPicker toward higher values. The
        // sign therefore depends on whether index lies above the current value.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, step = index > wheel.getValue() ? -8 : 8;
        long t = SystemClock.uptimeMillis(), at = t;
        // Each move is 8 px and 100 ms after the last, a slow drag. The loop stops as soon as the
        // wheel reads index. Since it has no other exit, index must lie in the wheel's range.
        touch(wheel, ACTION_DOWN, x, y, t, t);
        while (wheel.getValue() != index) touch(wheel, ACTION_MOVE, x, y += step, t, at += 100);
        touch(wheel, ACTION_UP, x, y, t, at + 100);
        // Lets the scroll settle before the caller goes on.
        idle(500);
    }

    @Test
    public void startAndStopTheBeat() throws Exception {
        SpfresUtils.setProgress(app, 130); // a saved tempo of 120 bpm, 4/4
        open();
        startBeat();
        assertEquals(R.drawable.rhythm_stop, shown(b.startRhythm));
        // 60000 / 120 bpm = 500 ms between beats.
        assertEquals(500, RhythmPlayService.period);
        assertTrue(b.rhythmBarWrapper.getAnimation() instanceof RhythmAnim);
        assertEquals(1000, b.rhythmBarWrapper.getAnimation().getDuration());
        waitPlays(5);
        stopBeat();
        ShadowSoundPool pool = shadowOf(RhythmPlayService.soundPool);
        StringBuilder beats = new StringBuilder();
        for (ShadowSoundPool.Playback p : played().subList(0, 5)) {
            // Each of the first five plays is coded 1 for tone1, 2 for tone1_1 and 0 for any other
            // sound.
            beats.append(pool.getResourcePlaybacks(R.raw.tone1).contains(p) ? 1
                    : pool.getResourcePlaybacks(R.raw.tone1_1).contains(p) ? 2 : 0);
        }
        // In 4/4, beat one uses tone1 and beats two to four use tone1_1, so the fifth play opens
        // the next bar with tone1 again.
        assertEquals("12221", beats.toString());
        for (int i = 0; i < 4; i++) { // the point of the last beat played
            View point = b.pointListview.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.point);
            // Only the point one behind playIndex is lit, wrapping round: playIndex 0 gives point
            // 3, playIndex 2 gives point 1.
            assertEquals(i == (RhythmFragment.playIndex + 3) % 4, point.isSelected());
        }
        assertEquals(R.drawable.rhythm_start, shown(b.startRhythm));
        assertFalse(RhythmPlayService.isPlaying);
        // Stopping also clears the pendulum animation.
        assertNull(b.rhythmBarWrapper.getAnimation());
    }

    @Test
    public void tempoBySlider() throws Exception {
        open();
        startBeat();
        Timer before = RhythmPlayService.timer;
        int left = b.rhythmBar.getPaddingLeft();
        // x is where progress 100 lies on the track between the paddings, taking the bar's range
        // as 0 to 220.
        float y = b.rhythmBar.getHeight() / 2f, x = left + (b.rhythmBar.getWidth() - 2 * left) * 100 / 220f;
        long t = SystemClock.uptimeMillis();
        touch(b.rhythmBar, ACTION_DOWN, left, y, t, t);
        // Ten moves, 20 ms apart, drag from the left end to x.
        for (int i = 1; i <= 10; i++) touch(b.rhythmBar, ACTION_MOVE, left + (x - left) * i / 10, y, t, t + 20 * i);
        touch(b.rhythmBar, ACTION_UP, x, y, t, t + 220);
        idle(100);
        assertEquals(100, b.rhythmBar.getProgress());
        // Progress and bpm run opposite ways: bpm = 250 - progress. So 100 gives 150, 130 gives
        // 120 and 0 gives 250.
        assertEquals("150", text(b.textView3));
        assertEquals("allegro", text(fragment.requireView().findViewById(R.id.bpm_term)));
        // 60000 / 150 = 400 ms, and the running beat is rescheduled on a new Timer.
        assertEquals(400, RhythmPlayService.period);
        assertNotSame(before, RhythmPlayService.timer);
        stopBeat();

        // Progress is saved when the activity pauses and read back by the new screen.
        main.pause();
        assertEquals(100, SpfresUtils.getProgress(app));
        main.stop().destroy();
        open();
        assertEquals("150", text(b.textView3));
        assertEquals(100, b.rhythmBar.getProgress());
    }

    @Test
    public void tempoByWheel() throws Exception {
        open();
        startBeat();
        Dialog dialog = tap(b.textView3);
        WheelView wheel = dialog.findViewById(R.id.bpm);
        // Wheel index is bpm - 30, so index 90 is 120 bpm, which is slider progress 250 - 120 =
        // 130.
        assertEquals(0, wheel.getValue()); // 30 bpm
        pick(wheel, 90);
        tap(dialog, R.id.bpm_dialog_go);
        assertFalse(dialog.isShowing());
        assertEquals("120", text(b.textView3));
        assertEquals("animato", text(fragment.requireView().findViewById(R.id.bpm_term)));
        assertEquals(130, b.rhythmBar.getProgress());
        assertEquals(500, RhythmPlayService.period);

        // The icon beside the number opens the same dialog, now starting at the applied 120.
        dialog = tap(((ViewGroup) b.textView3.getParent()).getChildAt(0)); // the metronome icon
        wheel = dialog.findViewById(R.id.bpm);
        assertEquals(90, wheel.getValue());
        pick(wheel, 100);
        // The cancel button closes the dialog without applying the picked 130.
        tap(dialog, R.id.bpm_dialog_miss);
        assertFalse(dialog.isShowing());
        assertEquals("120", text(b.textView3));
    }

    @Test
    public void metre() throws Exception {
        open();
        startBeat(); // 30 bpm in 4/4
        Dialog dialog = tap((View) b.rhythmTxt.getParent());
        WheelView beats = dialog.findViewById(R.id.rhythm_left), note = dialog.findViewById(R.id.rhythm_right);
        // Default 4/4: the beats wheel holds count - 1 (index 3), and the note wheel holds the
        // power of two (index 2 gives 4).
        assertEquals(3, beats.getValue());
        assertEquals(2, note.getValue());
        // Index 2 gives 3 beats, and note index 3 gives eighths (2^3 = 8). Both are stored as soon
        // as the wheels turn, before go is tapped.
        pick(beats, 2);
        pick(note, 3);
        assertEquals(3, SpfresUtils.getJp(app));
        assertEquals(8, SpfresUtils.getYf(app));
        tap(dialog, R.id.rhythm_dialog_go);
        assertFalse(dialog.isShowing());
        assertEquals("3/8", text(b.rhythmTxt));
        // One point per beat in the bar.
        assertEquals(3, b.pointListview.getAdapter().getItemCount());
        assertEquals(1000, RhythmPlayService.period); // 30 bpm counted in eighths: 60
    }

    @Test
    public void sound() throws Exception {
        // Progress 0 is 250 bpm, so plays come quickly.
        SpfresUtils.setProgress(app, 0); // 250 bpm
        open();
        assertEquals("音效1", text(b.acousticsTxt));
        View box = (View) b.acousticsTxt.getParent();
        startBeat();
        Timer before = RhythmPlayService.timer;
        box.performClick();
        idle(100);
        assertEquals("音效2", text(b.acousticsTxt));
        // Changing the sound while playing reschedules the beat on a new Timer.
        assertNotSame(before, RhythmPlayService.timer);
        waitPlays(played().size() + 5);
        stopBeat();
        assertTrue(shadowOf(RhythmPlayService.soundPool).wasResourcePlayed(R.raw.sound_2_0));
        assertTrue(shadowOf(RhythmPlayService.soundPool).wasResourcePlayed(R.raw.sound_2_1));
        main.pause();
        // The stored sound index is zero-based: 音效2 is 1.
        assertEquals(1, SpfresUtils.getAcoustics(app));
        main.resume();
        // Sounds cycle from 1 to 7. From 音效2, the taps give 3 to 7, and the sixth tap wraps to
        // 音效1.
        for (int i = 3; i <= 8; i++) {
            box.performClick();
            idle(20);
            assertEquals("音效" + (i == 8 ? 1 : i), text(b.acousticsTxt));
        }
    }

    @Test
    public void timer() throws Exception {
        open();
        View clock = (View) b.topTimerStart.getParent();
        Dialog dialog = tap(clock);
        WheelView min = dialog.findViewById(R.id.minu), sec = dialog.findViewById(R.id.second);
        // The countdown dialog opens at 5:00.
        assertEquals(5, min.getValue());
        assertEquals(0, sec.getValue());
        pick(min, 0);
        dialog.findViewById(R.id.timer_dialog_go).performClick();
        // A total of zero is refused with a toast, and the dialog stays open.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        pick(sec, 3);
        dialog.findViewById(R.id.timer_dialog_go).performClick();
        // Confirming a time also starts the beat.
        waitBeat();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.rhythm_stop, shown(b.startRhythm));
        assertEquals("00:03", text(b.topTimerTxt));
        stopBeat();
        // Stopping the beat pauses the countdown, so 2 s later it still reads 00:03; starting
        // again resumes it from there.
        idle(2000);
        assertEquals("00:03", text(b.topTimerTxt));
        startBeat();
        idle(1000);
        assertEquals("00:02", text(b.topTimerTxt));
        // When the countdown reaches zero, the clock icon returns and the beat stops.
        idle(2000);
        assertEquals(View.VISIBLE, b.topTimerStart.getVisibility());
        assertEquals(View.GONE, b.topTimerShow.getVisibility());
        assertEquals(R.drawable.rhythm_start, shown(b.startRhythm));

        tap(tap(clock), R.id.timer_dialog_go); // 5:00 this time, stopped by the close icon of the countdown
        assertEquals("05:00", text(b.topTimerTxt));
        b.topTimerStop.performClick();
        // The countdown's close icon stops QuitTimer without waiting for it to run out.
        idle(2000);
        assertFalse(QuitTimer.get().isStart);
        assertEquals(View.VISIBLE, b.topTimerStart.getVisibility());

        dialog = tap(clock); // closed without a time
        // While the dialog is open the countdown row is already shown; cancelling hides it again.
        assertEquals(View.VISIBLE, b.topTimerShow.getVisibility());
        tap(dialog, R.id.timer_dialog_miss);
        assertEquals(View.VISIBLE, b.topTimerStart.getVisibility());
        assertEquals(View.GONE, b.topTimerShow.getVisibility());
    }

    @Test
    public void vibrationAndFlash() throws Exception {
        SpfresUtils.setProgress(app, 0); // 250 bpm: a beat every 240 ms
        SpfresUtils.setIsOptenVibrate(app, true);
        SpfresUtils.setIsOptenFlash(app, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // The torch is checked on camera 1, the back-facing one, with a front camera also present.
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_FRONT));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_BACK));
        ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
        open();
        startBeat();
        waitPlays(2);
        assertTrue(vibrator.isVibrating());
        // Vibrates 100 ms, pauses 240 ms, vibrates 100 ms, repeating from index 0.
        assertArrayEquals(new long[]{0, 100, 240, 100}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        int blinks = 0, onSteps = 0;
        for (int i = 0; i < 120; i++) { // 480 ms in 4 ms steps: on for period / 20 of each period
            boolean was = shadowOf(cameras).getTorchMode("1");
            idle(4);
            if (shadowOf(cameras).getTorchMode("1")) onSteps++;
            if (!was && shadowOf(cameras).getTorchMode("1")) blinks++;
        }
        // The torch is on for 240 / 20 = 12 ms, about three 4 ms steps per blink. At least two
        // off-to-on changes must fall within the two periods sampled.
        assertTrue(blinks >= 2 && onSteps <= 12);
        assertTrue(LEDManager.getInstance().isSosWorking()); // the blink stays reachable through the shared instance
        stopBeat();
        // Gives the stop time to switch the last vibration and blink off.
        idle(300);
        assertFalse(vibrator.isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("1"));

        SpfresUtils.setIsOptenVibrate(app, false);
        SpfresUtils.setIsOptenFlash(app, false);
        startBeat();
        waitPlays(played().size() + 2);
        // With both flags cleared in storage, the next start neither vibrates nor lights the
        // torch.
        idle(500);
        assertFalse(vibrator.isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("1"));
    }

    @Test
    public void noteValueScalesTheTempo() { // changeBpmByYf, as the slider calls it
        open();
        // Each pair is a note value and the expected bpmByYf, 120 × note / 4: quarters keep 120,
        // eighths double it to 240.
        long[][] cases = {{1, 30}, {2, 60}, {4, 120}, {8, 240}, {16, 480}};
        for (long[] c : cases) {
            SpfresUtils.setYf(app, c[0]);
            // Calls the binding's listener directly with fromUser true, so no touch is needed.
            b.getEvent().onProgressChanged(b.rhythmBar, 130, true); // 120 bpm
            assertEquals(c[1], fragment.bpmByYf);
        }
    }

    /**
     * Builds a camera with the given facing that reports a flash unit, so it can serve as a torch.
     */
    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        return c;
    }
}
