/*
 * Exercises the launched MainActivity: its bottom TabLayout kept in step with the ViewPager, the
 * first back press, FinishEvent and the font scale. Tab clicks move the pager, and a synthetic
 * swipe moves the pager and the selected tab with it. The beat's state is read from
 * RhythmPlayService's static isPlaying and timer, which the service's timer thread sets, so the
 * test polls with real sleeps before idling the looper.
 */
package com.cytedex.rhythm;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.FinishEvent;
import com.cytedex.rhythm.service.RhythmPlayService;
import com.cytedex.rhythm.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: the tab bar over the pager, the first back press and FinishEvent, the font scale
 * (SplashActivity's in LaunchSplashTest). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowWordsAndFollowThePager() {
        MainActivity main = AppStart.launch();
        ViewPager pager = main.findViewById(R.id.main_pager);
        TabLayout tabs = main.findViewById(R.id.bottom_control);
        assertEquals(3, tabs.getTabCount());
        String[] words = {"节拍器", "录音", "设置"};
        for (int i = 0; i < 3; i++) {
            assertEquals(words[i], tabs.getTabAt(i).getText().toString());
        }

        // Clicking a tab's view selects that tab; idling lets the pager switch and settle.
        tabs.getTabAt(2).view.performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        tabs.getTabAt(0).view.performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());

        // A swipe to the left, right to left across the pager.
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        // A positive width shows layout has run; with zero size the swipe below would not move at
        // all.
        assertTrue(w > 0);
        // DOWN at 90% of the width, three MOVEs 25% further left each 20 ms (65%, 40%, 15%), UP at
        // 15% at 80 ms: a leftward drag of three quarters of the width that should page from 0 to
        // 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 3; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, MotionEvent.ACTION_MOVE, w * (0.9f - 0.25f * i), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, w * 0.15f, y, 0));
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void firstBackPressToastsAndFinishEventStopsTheBeat() throws InterruptedException {
        MainActivity main = AppStart.launch();
        ImageView start = main.findViewById(R.id.start_rhythm);
        start.performClick();
        // Polls up to 100 × 20 ms, about 2 s, for the first tick.
        for (int i = 0; i < 100 && !RhythmPlayService.isPlaying; i++) {
            Thread.sleep(20); // the beat's first tick, on its timer thread
        }
        idle();
        assertTrue(RhythmPlayService.isPlaying);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // The first press only toasts and keeps the activity and the beat running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(RhythmPlayService.isPlaying);

        // A second press within 2 s posts this event, then ends the process (which a test cannot do).
        BusProvider.getBus().post(new FinishEvent());
        idle();
        // Handling FinishEvent stops the beat, clears the static timer and sets the start icon
        // back to rhythm_start.
        assertFalse(RhythmPlayService.isPlaying);
        assertNull(RhythmPlayService.timer);
        assertEquals(R.drawable.rhythm_start, shadowOf(start.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void keepsTheDefaultFontScale() {
        Host.bindServices();
        // Services are bound first because MainActivity is built directly here, not through
        // AppStart.launch; the global font scale of 1.3 must be overridden back to 1.
        RuntimeEnvironment.setFontScale(1.3f);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isSplash", true)).setup().get();
        assertEquals(1f, main.getResources().getConfiguration().fontScale, 0f);
    }
}
