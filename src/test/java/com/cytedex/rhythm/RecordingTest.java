/*
 * Exercises the record icon on the main screen against a fake microphone. The ShadowAudioRecord
 * source supplies buffers at the pace of 16-bit mono 44100 Hz, the recorder library writes an MP3
 * into the app's Music folder, and the second tap stops it. Stopping then shows a FileNameDialog,
 * or for a file without a readable duration toasts and deletes it. The tests cover the permission
 * request, the recorder settings, a too-short recording, saving under a name and discarding.
 * tearDown stops RecordManager and clears the source so no recording thread runs into the next
 * test.
 */
package com.cytedex.rhythm;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.media.AudioFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.dialog.FileNameDialog;
import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.utils.RecordUtils;
import com.cytedex.rhythm.utils.TimeUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4's jobs: the record icon on the metronome screen, the recorder, and the name dialog. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Robolectric's application, whose permissions the tests grant.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the recorder writes to; the settings test asserts the recorder's directory is
     * this path plus a slash.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            "Record/com.cytedex.rhythm");
    private MainActivity main;
    private ImageView recordIcon;
    /** The icon's box, which carries the click (onTopRecordClick). */
    private View recordButton;

    @Before
    public void setUp() {
        // The microphone (a device): 16-bit mono silence at the pace of 44100 Hz.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // 44100 samples a second at 2 bytes each is 88200 bytes a second, about 88 per
            // millisecond, so a read of size bytes sleeps about size / 88 ms, at least 1.
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(Math.max(1, size / 88));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the recorder thread still sees a stop request
                    // that arrives during the sleep.
                    Thread.currentThread().interrupt();
                }
                // Reports the whole buffer as read without writing into it.
                return size;
            }
        });
        main = AppStart.launch();
        recordIcon = main.findViewById(R.id.start_record);
        // The click listener is on the icon's parent, so the tests tap that box.
        recordButton = (View) recordIcon.getParent();
    }

    @After
    public void tearDown() {
        RecordManager.getInstance().stop();
        ShadowAudioRecord.clearSource();
    }

    private void grant() {
        // Both permissions the record tap asks for; without them recording does not start.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    private int iconRes() {
        return shadowOf(recordIcon.getDrawable()).getCreatedFromResId();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 s, idling the main looper each pass so work
        // posted by recorder threads runs.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check fails the test if the condition never came true in time.
        assertTrue(done.getAsBoolean());
    }

    /** Taps record, lets it run, registers the file's duration (null: none readable), taps stop. */
    private File record(String durationMs) throws InterruptedException {
        // Assumes permissions were granted; the first tap starts the recorder.
        recordButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recorder creates its file on its own thread, so this waits until exactly one file is
        // there.
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1);
        File file = dir.listFiles()[0];
        // With no duration registered, getDuracion returns null, which the too-short test depends
        // on.
        if (durationMs != null) {
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        }
        // Lets the recorder write some data before the stop tap.
        Thread.sleep(300);
        recordButton.performClick();
        // Stopping ends either with the name dialog or, for the too-short path, with the file
        // gone.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FileNameDialog || !file.exists());
        return file;
    }

    private static FileNameDialog nameDialog() {
        return (FileNameDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tapWithoutPermissionAsksWithCode11AndDoesNothingElse() {
        recordButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The request uses code 11 and asks for both permissions together.
        assertEquals(11, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO},
                asked.requestedPermissions);
        assertEquals(R.drawable.top_record_normal, iconRes());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Without permission nothing starts: the icon stays normal, no toast appears and no file
        // is written.
        assertFalse(dir.exists() && dir.listFiles().length > 0);

        grant();
        recordButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.top_record_press, iconRes());
        recordButton.performClick();
        // The stop tap swaps the icon back at once, without idling the looper.
        assertEquals(R.drawable.top_record_normal, iconRes());
    }

    @Test
    public void recordStartsAndStopsTheRecorderWhichHandsOverAnMp3() throws Exception {
        grant();
        recordButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.top_record_press, iconRes());
        assertTrue(RecordUtils.getInstance().isRecording());
        assertEquals("开始录音", ShadowToast.getTextOfLatestToast());
        // The recorder's settings: MP3 output, 44100 Hz, 16-bit PCM, written into the test's
        // folder.
        RecordConfig config = RecordManager.getInstance().getRecordConfig();
        assertEquals(RecordConfig.RecordFormat.MP3, config.getFormat());
        assertEquals(44100, config.getSampleRate());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, config.getEncodingConfig());
        assertEquals(dir.getAbsolutePath() + "/", config.getRecordDir());
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1);
        File file = dir.listFiles()[0];
        // Registers a duration of 1000 ms for the file before stopping, so it is treated as long
        // enough and gets a name dialog.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        Thread.sleep(300);

        recordButton.performClick();
        assertEquals(R.drawable.top_record_normal, iconRes());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FileNameDialog);
        // The recording flag is cleared by the time the dialog shows.
        assertFalse(RecordUtils.getInstance().isRecording());
        assertTrue(file.getName().endsWith(".mp3"));
        byte[] mp3 = Files.readAllBytes(file.toPath());
        // An MPEG audio frame header: 11 sync bits set.
        assertTrue(mp3.length > 1000);
        assertEquals(0xFF, mp3[0] & 0xFF);
        // 0xFF gives eight bits and the top three bits of the next byte give three more.
        assertEquals(0xE0, mp3[1] & 0xE0);
    }

    @Test
    public void tooShortRecordingIsToldAndDeleted() throws Exception {
        grant();
        File file = record(null);
        // The null duration from record(null) leads to the too-short toast and the file's removal,
        // with no name dialog.
        assertEquals("录制时间过短", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        assertFalse(ShadowDialog.getLatestDialog() instanceof FileNameDialog);
    }

    @Test
    public void saveWithNameStoresRowRefreshesListAndToasts() throws Exception {
        grant();
        View empty = main.findViewById(R.id.no_record_layout);
        RecyclerView list = main.findViewById(R.id.record_list);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Times taken before the recording and after the save bracket the row's time; if the clock
        // crosses a minute in between, the row's time equals either one.
        String before = TimeUtils.millis3String(System.currentTimeMillis());
        File file = record("75000");
        FileNameDialog dialog = nameDialog();
        EditText name = dialog.findViewById(R.id.edit_new_name);
        // The default name is eight digits, an underscore and six digits.
        assertTrue(name.getText().toString().matches("\\d{8}_\\d{6}"));

        name.setText("");
        dialog.findViewById(R.id.edit_save).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        // An empty name only toasts; the dialog stays open and no row is stored.
        assertTrue(LitePal.findAll(RecordData.class).isEmpty());

        name.setText("Etude");
        dialog.findViewById(R.id.edit_save).performClick();
        // Idling delivers the change event and the list reload that the save posts.
        shadowOf(Looper.getMainLooper()).idle();
        String after = TimeUtils.millis3String(System.currentTimeMillis());
        assertFalse(dialog.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<RecordData> rows = LitePal.findAll(RecordData.class);
        assertEquals(1, rows.size());
        RecordData row = rows.get(0);
        assertEquals("Etude", row.getName());
        assertEquals(file.getAbsolutePath(), row.getAbsolutePath());
        // The 75000 ms registered for the file is stored as "01:15".
        assertEquals("01:15", row.getDura());
        assertTrue(Arrays.asList(before, after).contains(row.getTime()));
        assertTrue(file.exists());
        // The second tab heard the RecordChangeEvent.
        assertEquals(View.GONE, empty.getVisibility());
        // The list adapter applies its diff off the main thread, so the row count is polled rather
        // than read at once.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void deleteButtonDiscardsTheFile() throws Exception {
        grant();
        File file = record("2000");
        Dialog dialog = nameDialog();
        // The delete button closes the dialog, removes the file and stores no row.
        dialog.findViewById(R.id.edit_deleted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(file.exists());
        assertTrue(LitePal.findAll(RecordData.class).isEmpty());
    }
}
