/*
 * Tests the metronome's rules without a screen: tempo names from RhythmViewModel.getTempoTerm, the
 * per-point flags that postChecked publishes, and the countdown of QuitTimer. Values reach the
 * view model's list and the timer's listener through the main looper. The tests therefore advance
 * Robolectric's paused looper with idle before checking. QuitTimer is reached through the static
 * get(), so stopTimer stops it and clears its listener after each test; this keeps one test's
 * countdown out of the next.
 */
package com.cytedex.rhythm.ui;

import android.os.Looper;

import com.cytedex.rhythm.utils.QuitTimer;
import com.cytedex.rhythm.viewmodel.RhythmViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The metronome's rules: tempo words, the point flags and the quit timer. */
@RunWith(RobolectricTestRunner.class)
public class RhythmRulesTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own view model.
     */
    private final RhythmViewModel vm = new RhythmViewModel();

    @After
    public void stopTimer() {
        QuitTimer.get().stop();
        QuitTimer.get().setOnTimerListener(null);
    }

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs what falls due. idle(0)
     * runs only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tempoWordBandsAndOutOfRange() {
        String[] words = {"grave", "largo", "lento", "larghetto", "adagio", "adagietto", "andante", "andantino",
                "maestoso", "moderato", "allegretto", "animato", "allegro", "vivace", "presto", "prestissimo"};
        // Holds one entry more than words: firsts[i] is the lowest bpm named words[i], and
        // firsts[i + 1] - 1 is its highest. So grave spans 30 to 43 and prestissimo spans 197 to
        // 250.
        int[] firsts = {30, 44, 50, 56, 59, 64, 70, 77, 85, 93, 103, 113, 127, 151, 173, 197, 251};
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], vm.getTempoTerm(firsts[i]));
            assertEquals(words[i], vm.getTempoTerm(firsts[i + 1] - 1));
        }
        // Outside 30 to 250 the term is a single space, not null or empty.
        assertEquals(" ", vm.getTempoTerm(29));
        assertEquals(" ", vm.getTempoTerm(251));
    }

    private List<Boolean> checked(long pos, long size) {
        vm.postChecked(pos, size);
        // The flags are posted, so the main looper must run before getValue shows them.
        idle(0);
        return vm.isCheckedlist.getValue();
    }

    @Test
    public void pointFlags() {
        // Only the index equal to pos is true. A pos equal to size, or a negative pos, sets none,
        // and size 0 gives an empty list.
        assertEquals(Arrays.asList(false, false, true, false), checked(2, 4));
        assertEquals(Arrays.asList(false, false, false), checked(3, 3));
        assertEquals(Arrays.asList(false, false, false), checked(-1, 3));
        assertTrue(checked(0, 0).isEmpty());
    }

    @Test
    public void quitTimer() {
        List<Long> left = new ArrayList<>();
        boolean[] finished = {false};
        QuitTimer timer = QuitTimer.get();
        timer.setOnTimerListener(new QuitTimer.OnTimerListener() {
            public void onTimer(long millis) {
                left.add(millis);
            }

            public void onFinish() {
                finished[0] = true;
            }
        });
        timer.start(3000);
        idle(1000);
        timer.pause();
        idle(2000);
        timer.resume();
        idle(1000);
        // Trace: start reports 3000 at once and 2000 a second later. The remaining time stays at
        // 2000 through the 2 s pause, with three 2000 reports in all. One second after resume it
        // reads 1000.
        assertEquals(Arrays.asList(3000L, 2000L, 2000L, 2000L, 1000L), left);
        assertFalse(finished[0]);
        idle(1000);
        // onFinish comes one second after the 1000 report, and the timer then reads as not
        // started.
        assertTrue(finished[0]);
        assertFalse(timer.isStart);

        left.clear();
        finished[0] = false;
        timer.start(0);
        idle(2000);
        // With zero it reports 0 once, calls no onFinish within 2 s, and stays marked as started.
        assertEquals(Arrays.asList(0L), left);
        assertFalse(finished[0]);
        assertTrue(timer.isStart);
    }
}
