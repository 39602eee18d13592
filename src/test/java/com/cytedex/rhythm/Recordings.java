package com.cytedex.rhythm;

import android.os.Environment;

import com.cytedex.rhythm.data.RecordData;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertTrue;

/** Recordings for the tests: a file in the app's recordings folder, stored as a RecordData row. */
final class Recordings {
    private Recordings() {
    }

    static RecordData make(String name, int durationMs) throws IOException {
        // The device's layout: the public Music folder lies in external storage, where the
        // FileProvider's external-path looks (Robolectric keeps the two apart by default).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "Record/com.cytedex.rhythm");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        // The device's part: what the media decoder would read from the file.
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        RecordData record = new RecordData();
        record.setName(name);
        record.setAbsolutePath(file.getAbsolutePath());
        record.setTime("2024-05-01 14:30");
        record.setDura(com.cytedex.rhythm.utils.TimeUtils.minutes(durationMs));
        assertTrue(record.save());
        return record;
    }
}
