/*
 * Checks when MainActivity shows its rating dialog, using GlobalConfig's stored flags and time,
 * which carry over from one start to the next. start builds MainActivity with isSplash set and
 * compares the latest AlertDialog before and after the start to tell whether a new prompt
 * appeared. The first start only sets the first-praise flag. Later starts prompt at most once per
 * calendar day while praise is still wanted, and the positive button, the negative button or the
 * tick box each turn it off. isOverDay is checked against stored times on either side of today and
 * across a year end.
 */
package com.cytedex.rhythm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.utils.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rating prompt of MainActivity (GlobalConfig, PraiseDialog) and GlobalConfig.isOverDay. */
@RunWith(RobolectricTestRunner.class)
public class MainRatingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts MainActivity as the splash does; returns the prompt it shows, or null. */
    private static AlertDialog start() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isSplash", true)).setup();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // The same dialog object before and after means this start showed no new prompt.
        return latest == before ? null : latest;
    }

    private AlertDialog startNextDay() {
        // A stored time of 0 is long past, so the next start counts as a new day, and setIsPraise
        // keeps praise wanted.
        GlobalConfig.setLongMillisPraise(app, 0);
        GlobalConfig.setIsPraise(app, true);
        return start();
    }

    private static void click(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptComesOnLaterStartsUntilAnAnswerStopsIt() {
        Host.bindServices();
        // The very first start shows nothing and only records the first-praise flag.
        assertNull(start());
        assertTrue(GlobalConfig.getIsFirstPraise(app));

        long before = System.currentTimeMillis();
        AlertDialog prompt = start();
        assertTrue(prompt.isShowing());
        long shownAt = GlobalConfig.getLongMillisPraise(app);
        // The prompt stores the moment it was shown, which is why a second start on the same day
        // stays silent.
        assertTrue(shownAt >= before && shownAt <= System.currentTimeMillis());
        // Closing keeps praise wanted, so only the stored time holds back a prompt today.
        click(prompt, AlertDialog.BUTTON_NEUTRAL); // close
        assertTrue(GlobalConfig.getIsPraise(app));
        assertNull(start()); // same day

        click(startNextDay(), AlertDialog.BUTTON_POSITIVE); // thumbs up
        assertFalse(GlobalConfig.getIsPraise(app));
        click(startNextDay(), AlertDialog.BUTTON_NEGATIVE); // complain
        assertFalse(GlobalConfig.getIsPraise(app));
        ((CheckBox) shadowOf(startNextDay()).getView()).performClick(); // the tick box
        assertFalse(GlobalConfig.getIsPraise(app));

        GlobalConfig.setLongMillisPraise(app, 0);
        // With the time pushed back a day, isPraise false is the only thing left to block the
        // prompt.
        assertNull(start()); // a day later, praise no longer wanted
    }

    private boolean overDayAfter(Calendar stored) {
        GlobalConfig.setLongMillisPraise(app, stored.getTimeInMillis());
        return GlobalConfig.isOverDay(app);
    }

    private static Calendar today(int addDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c;
    }

    @Test
    public void isOverDayComparesCalendarDates() {
        // With no time stored, isOverDay reports a day as passed.
        assertTrue(GlobalConfig.isOverDay(app)); // nothing stored
        assertFalse(overDayAfter(today(0))); // same day
        assertTrue(overDayAfter(today(-1))); // next day
        Calendar lastDecember = today(0);
        // December 31 of the previous year must count as a new day whatever today's month and day
        // are.
        lastDecember.set(lastDecember.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31);
        assertTrue(overDayAfter(lastDecember)); // new year
        // A stored time tomorrow, as after the clock is set back, does not count as a new day.
        assertFalse(overDayAfter(today(1))); // clock set back
    }
}
