package com.cytedex.rhythm;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rhythm.service.RhythmPlayService;
import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.ui.RecordDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping a recording while the metronome beats stops the beat. The app posts a sticky
 * PlayerChangeEvent, which would reach every later screen in this JVM, so this class has one test.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStopsBeatTest {

    @After
    public void stopBeat() {
        if (RhythmPlayService.timer != null) {
            RhythmPlayService.timer.cancel();
            RhythmPlayService.timer = null;
        }
        RhythmPlayService.isPlaying = false;
    }

    @Test
    public void tappingARecordingWhileBeatingStopsTheBeat() throws Exception {
        Recordings.make("take", 30000);
        MainActivity main = AppStart.launch();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView start = main.findViewById(R.id.start_rhythm);
        start.performClick();
        // The beat runs on a timer thread; its first tick marks the service as playing.
        for (int i = 0; i < 100 && !RhythmPlayService.isPlaying; i++) {
            Thread.sleep(20);
        }
        assertTrue(RhythmPlayService.isPlaying);

        RecyclerView list = main.findViewById(R.id.record_list);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(RhythmPlayService.isPlaying);
        assertNull(RhythmPlayService.timer);
        assertEquals(R.drawable.rhythm_start, shadowOf(start.getDrawable()).getCreatedFromResId());
    }
}
