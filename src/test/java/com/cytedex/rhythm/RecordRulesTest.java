/*
 * Checks two data rules without any screen: TimeUtils.getDuracion turns a file's registered
 * duration metadata into a mm:ss string, or null when there is none, and RecordData rows saved
 * through LitePal come back through RecordViewModel with newest first.
 */
package com.cytedex.rhythm;

import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.utils.TimeUtils;
import com.cytedex.rhythm.viewmodel.RecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4's rules: reading a recording's duration, and RecordData stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {

    @Test
    public void getDuracionGivesMinutesAndSecondsOrNull() {
        // 75000 ms is 75 s, one minute and fifteen seconds, hence "01:15".
        ShadowMediaMetadataRetriever.addMetadata("/music/a.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        assertEquals("01:15", TimeUtils.getDuracion("/music/a.mp3"));
        // No metadata is registered for b.mp3, so the duration cannot be read and the result is
        // null.
        assertNull(TimeUtils.getDuracion("/music/b.mp3"));
    }

    @Test
    public void recordDataRoundTripNewestFirst() {
        String[] names = {"first", "second"};
        for (String name : names) {
            RecordData data = new RecordData();
            data.setName(name);
            data.setTime("2024-05-01 14:30");
            data.setDura("00:0" + name.length());
            // "first" has 5 letters and "second" has 6, giving "00:05" and "00:06".
            data.setAbsolutePath("/music/" + name + ".mp3");
            // Saved as true, but the asserts below expect false when the row is read back.
            data.setChecked(true);
            assertTrue(data.save());
        }
        RecordViewModel viewModel = new RecordViewModel();
        viewModel.postRecordData();
        // postRecordData posts its result to the main looper, so the LiveData holds the rows only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        List<RecordData> rows = viewModel.list.getValue();
        assertEquals(2, rows.size());
        RecordData newest = rows.get(0);
        assertEquals("second", newest.getName());
        assertEquals("2024-05-01 14:30", newest.getTime());
        assertEquals("00:06", newest.getDura());
        assertEquals("/music/second.mp3", newest.getAbsolutePath());
        assertFalse(newest.isChecked());
        assertEquals("first", rows.get(1).getName());
        // The later save has the higher id and comes first, which is the newest-first order.
        assertTrue(newest.getId() > rows.get(1).getId());
    }
}
