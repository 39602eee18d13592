/*
 * Drives the recording details player under Robolectric. Setup stores two recordings, launches the
 * main screen, taps the second list row and builds RecordDetailsActivity from the intent that tap
 * produced. A ShadowMediaPlayer create listener keeps the shadow of the player the screen creates,
 * so tests can read its state and position while the main looper clock moves. The tests cover the
 * seek bar and remaining-time text, pause and play, ten-second seeks and dragging, the drawn
 * waveform, deletion, sharing, and stopping on leave. After each test the view model is cancelled
 * so its real-time timer stops posting updates.
 */
package com.cytedex.rhythm;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.ui.RecordDetailsActivity;
import com.cytedex.rhythm.utils.TimeUtils;
import com.cytedex.rhythm.view.VisualizerView;
import com.cytedex.rhythm.viewmodel.RecordDetailsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVisualizer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Filled by the create listener, so it stays null until the details activity makes its
     * MediaPlayer; every test reads state and position from it.
     */
    private ShadowMediaPlayer player;
    /**
     * The recording the tests open; the assertions in setup check that row 1 carries its id.
     */
    private RecordData older;
    /**
     * Kept so the leaving test can push the activity through pause and stop after setup.
     */
    private ActivityController<RecordDetailsActivity> controller;
    private RecordDetailsActivity details;

    /** Two recordings; each test taps the second row, the older one. */
    @Before
    public void openOlderRecording() throws Exception {
        // Registered before any activity starts, so the player created while the details screen is
        // set up is the one captured.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        older = Recordings.make("older", 60000);
        Recordings.make("newer", 30000);
        MainActivity main = AppStart.launch();
        idle();
        ((RecyclerView) main.findViewById(R.id.record_list)).getChildAt(1).performClick();
        // Robolectric records the started intent instead of launching it; the asserts pin the
        // position extra to 1 and the id extra to the older recording's id.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("record_position", -1));
        assertEquals(older.getId(), intent.getIntExtra("record_id", -1));
        // setup() runs create, start and resume on an activity built from that same intent, so it
        // opens exactly what the row tap asked for.
        controller = Robolectric.buildActivity(RecordDetailsActivity.class, intent).setup();
        details = controller.get();
        // Runs work the activity posted during setup, such as starting playback, before any test
        // asserts on the player.
        idle();
    }

    @After
    public void stopUpdates() {
        // The view model's timer runs on its own thread in real time, so it has to be stopped or
        // it keeps posting into the looper after the test.
        viewModel().cancel();
    }

    private RecordDetailsViewModel viewModel() {
        // Looks the view model up in the activity's ViewModelStore, which keeps one instance per
        // class, so repeated calls return the same object.
        return new ViewModelProvider(details).get(RecordDetailsViewModel.class);
    }

    private static void idle() {
        // Runs every main-looper task that is due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return details.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling after the click lets handlers the click posted run before the caller asserts.
        idle();
    }

    private String remaining() {
        // The asserts expect this to be TimeUtils.minutes of the duration minus the current
        // position.
        return ((TextView) view(R.id.record_total)).getText().toString();
    }

    private int playImage() {
        // The resource the drawable was inflated from tells the stop icon (playing) from the play
        // icon (paused).
        return shadowOf(((ImageView) view(R.id.play_btn)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowOpensPlayerWithNameRemainingTimeAndSeekBar() throws Exception {
        assertEquals(State.STARTED, player.getState());
        assertEquals("older", ((TextView) view(R.id.record_name)).getText().toString());
        assertEquals(R.drawable.record_stop, playImage());
        SeekBar seekBar = view(R.id.progress_bar);
        int start = player.getCurrentPositionRaw();
        // Advancing the shadow clock by 15 s moves a started ShadowMediaPlayer's position by 15000
        // ms, which the next assert checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        int position = player.getCurrentPositionRaw();
        assertEquals(start + 15000, position);
        // The view model updates once a second on a timer thread, in real time.
        for (int i = 0; i < 60 && seekBar.getProgress() != position; i++) {
            // Waits up to 60 passes of 50 ms, about 3 s, for the timer thread's once-a-second post
            // to bring the seek bar to the player position.
            Thread.sleep(50);
            idle();
        }
        assertEquals(position, seekBar.getProgress());
        assertEquals(60000, seekBar.getMax());
        // For example, position 15000 of a 60000 ms recording leaves 45000 ms, shown as "00:45",
        // which is also why the next line checks the "00:4" prefix.
        assertEquals(TimeUtils.minutes(60000 - position), remaining());
        assertTrue(remaining().startsWith("00:4"));
    }

    @Test
    public void playButtonPausesAndPlaysAgain() {
        click(R.id.play_btn);
        assertEquals(State.PAUSED, player.getState());
        assertEquals(R.drawable.record_play, playImage());
        // Pausing drops the view model's timer, so no progress updates arrive while paused.
        assertNull(viewModel().timer);
        click(R.id.play_btn);
        assertEquals(State.STARTED, player.getState());
        assertEquals(R.drawable.record_stop, playImage());
    }

    @Test
    public void seekByTenSecondsClampedAtZeroAndByDragging() {
        // Plays 25 s first so the position is at least 25000 and the backward seeks below have
        // room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        int position = player.getCurrentPositionRaw();
        click(R.id.record_next);
        // Next adds exactly 10000 ms to the position.
        assertEquals(position + 10000, player.getCurrentPositionRaw());
        click(R.id.record_previous);
        click(R.id.record_previous);
        click(R.id.record_previous);
        // From 0 plus 25000, a next gives 35000 and three previous steps give 5000, below 10000.
        assertTrue(player.getCurrentPositionRaw() < 10000);
        click(R.id.record_previous);
        // A fourth step back would reach -5000; the asserted result is 0, so the seek is clamped
        // at the start.
        assertEquals(0, player.getCurrentPositionRaw());

        click(R.id.play_btn); // paused: no timer update lands while the thumb moves
        SeekBar seekBar = view(R.id.progress_bar);
        // Press at a quarter of the width, then drag to the middle, so progress lands near half of
        // 60000 ms; the 20000 to 40000 window allows for the bar's padding.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 4f);
        touch(seekBar, MotionEvent.ACTION_MOVE, seekBar.getWidth() / 2f);
        int progress = seekBar.getProgress();
        assertTrue(progress > 20000 && progress < 40000);
        assertEquals(TimeUtils.minutes(60000 - progress), remaining());
        // While the thumb is held, the remaining text follows the drag but the player has not been
        // moved yet.
        assertEquals(0, player.getCurrentPositionRaw());
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f);
        // Only the release seeks the player, to the progress the drag reached.
        assertEquals(progress, player.getCurrentPositionRaw());
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, y is the vertical centre and metaState is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
        idle();
    }

    @Test
    public void visualizerDrawsCapturedWaveformWithLineRenderer() throws Exception {
        VisualizerView playerView = view(R.id.player_view);
        // The Visualizer is a private field of the view, so reflection is the way to reach it and
        // feed it data.
        Field field = VisualizerView.class.getDeclaredField("mVisualizer");
        field.setAccessible(true);
        Visualizer visualizer = (Visualizer) field.get(playerView);
        assertTrue(visualizer.getEnabled());
        // The device's part: the session's waveform, here full scale (unsigned 255).
        shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // Every byte 0xFF, which the assertions below treat as unsigned 255, the
                // full-scale sample.
                Arrays.fill(waveform, (byte) 0xFF);
                return Visualizer.SUCCESS;
            }
        });
        // Delivers the waveform from the source to the visualizer's capture listener, so the view
        // has data before it draws.
        shadowOf(visualizer).triggerDataCapture();

        List<Paint> paints = new ArrayList<>();
        List<float[]> lines = new ArrayList<>();
        // A Canvas subclass that records each drawLines call's paint and the points it was given,
        // instead of drawing.
        playerView.draw(new Canvas() {
            @Override
            public void drawLines(float[] pts, int offset, int count, Paint paint) {
                paints.add(paint);
                lines.add(Arrays.copyOfRange(pts, offset, offset + count));
            }
        });
        // The first drawLines call uses a translucent blue paint, the second a more opaque white
        // one.
        assertEquals(Color.argb(88, 0, 128, 255), paints.get(0).getColor());
        assertEquals(Color.argb(188, 255, 255, 255), paints.get(1).getColor());
        // Four floats (two endpoints) per segment, 1023 segments in the first call.
        assertEquals(4 * 1023, lines.get(0).length);
        float half = playerView.getHeight() / 2f;
        // With a height of 200, half is 100: the first line's y is 100 + 127 * 100 / 128, about
        // 199.2, and the second line gets half that offset, about 149.6.
        assertEquals(half + 127 * half / 128, lines.get(0)[1], 0.01);
        assertEquals(half + 127 * half / 256, lines.get(1)[1], 0.01);
        // The last segment's end x equals the view width, so the first line spans the full width.
        assertEquals(playerView.getWidth(), lines.get(0)[4 * 1023 - 2], 0.01);
    }

    @Test
    public void deleteIconAsksThenDeletesRecordingAndCloses() {
        click(R.id.record_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete_cancel).performClick();
        // Cancel only closes the dialog; the screen stays open and the file remains.
        assertFalse(dialog.isShowing());
        assertFalse(details.isFinishing());
        assertTrue(new File(older.getAbsolutePath()).exists());

        click(R.id.record_delete);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete_file).performClick();
        assertFalse(dialog.isShowing());
        // Confirming removes the file, the LitePal row and stops the player before the activity
        // finishes.
        assertFalse(new File(older.getAbsolutePath()).exists());
        assertNull(LitePal.find(RecordData.class, older.getId()));
        assertEquals(State.STOPPED, player.getState());
        assertTrue(details.isFinishing());
    }

    @Test
    public void shareSendsFileProviderUriPlayingAndPaused() {
        click(R.id.record_share);
        assertShared();
        click(R.id.play_btn);
        click(R.id.record_share); // paused: the stored record's path
        assertShared();
    }

    private void assertShared() {
        // getNextStartedActivity consumes the recorded intent, so the second assertShared call
        // sees the second share, not the first.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到：", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        // A content Uri from the app's FileProvider authority under the records path, not a file
        // path, for both the playing and paused cases.
        assertEquals(Uri.parse("content://com.cytedex.rhythm.fileprovider/records/older.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void leavingTheScreenStopsPlayback() {
        click(R.id.record_back);
        assertTrue(details.isFinishing());
        // The asserted STOPPED state comes from the pause and stop lifecycle steps that follow the
        // back tap.
        controller.pause().stop();
        assertEquals(State.STOPPED, player.getState());
    }
}
