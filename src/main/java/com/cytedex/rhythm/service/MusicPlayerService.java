/*
 * Bound service that plays saved recordings with one MediaPlayer kept for the service's whole
 * life. Clients drive it through the IMusicPlayerService binder held in stub, whose calls act on
 * the player directly or go through openAudio. openAudio reloads the record list from LitePal on
 * each call, newest id first, opens the entry at the given index and remembers both that entry and
 * the index. getName, getAudioPath and getOptenPosition therefore describe the recording opened
 * last, and next and pre step from it in the same order.
 */
package com.cytedex.rhythm.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.cytedex.rhythm.IMusicPlayerService;
import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.MediaEvent;

import org.litepal.LitePal;

import java.io.IOException;
import java.util.List;

/**
 * 录音播放服务：一个 MediaPlayer，按列表顺序（id 倒序）打开第 position 条录音
 */
public class MusicPlayerService extends Service {
    /**
     * Created in onCreate and released in onDestroy; openAudio resets it rather than making a new
     * one.
     */
    private MediaPlayer mediaPlayer;
    private RecordData record;
    /**
     * An index into the id-descending list from records(), not a row id; next and pre count from
     * it.
     */
    private int position;
    private int playMode;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    private List<RecordData> records() {
        // Queried fresh on each call, so recordings added or deleted since the last call count in
        // the order.
        return LitePal.order("id desc").find(RecordData.class);
    }

    /**
     * Plays the position-th record from its start and posts MediaEvent with the player, so the
     * player view can link to it. A file that cannot be opened is logged and nothing is posted.
     */
    private void openAudio(int position) {
        this.position = position;
        record = records().get(position);
        try {
            // reset comes first because the player may already hold a file. prepare blocks until
            // the new file is ready to start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(record.getAbsolutePath());
            mediaPlayer.prepare();
            mediaPlayer.start();
            BusProvider.getBus().post(new MediaEvent(mediaPlayer));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private final IMusicPlayerService.Stub stub = new IMusicPlayerService.Stub() {
        @Override
        public void openAudio(int position) {
            MusicPlayerService.this.openAudio(position);
        }

        @Override
        public void start() {
            mediaPlayer.start();
        }

        @Override
        public void pause() {
            mediaPlayer.pause();
        }

        @Override
        public void stop() {
            mediaPlayer.stop();
        }

        @Override
        public int getCurrentPosition() {
            // Milliseconds, as MediaPlayer reports them; getDuration uses the same unit.
            return mediaPlayer.getCurrentPosition();
        }

        @Override
        public int getDuration() {
            return mediaPlayer.getDuration();
        }

        @Override
        public String getName() {
            return record.getName();
        }

        @Override
        public String getAudioPath() {
            return record.getAbsolutePath();
        }

        /**
         * The list wraps: next after the last record opens the first, pre before the first the last.
         */
        @Override
        public void next() {
            // With 5 records, position 4 gives (4 + 1) % 5 = 0.
            MusicPlayerService.this.openAudio((position + 1) % records().size());
        }

        @Override
        public void pre() {
            int size = records().size();
            // Adding size before the modulo keeps the index non-negative: at position 0 with 5
            // records, (0 - 1 + 5) % 5 = 4.
            MusicPlayerService.this.openAudio((position - 1 + size) % size);
        }

        @Override
        public void setPlayMode(int playMode) {
            MusicPlayerService.this.playMode = playMode;
        }

        @Override
        public int getPlayMode() {
            return playMode;
        }

        @Override
        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        @Override
        public void seekTo(int position) {
            // Here the position is a time offset in milliseconds within the current track, not the
            // list index openAudio uses.
            mediaPlayer.seekTo(position);
        }

        @Override
        public int getAudioSessionId() {
            return mediaPlayer.getAudioSessionId();
        }

        @Override
        public int getOptenPosition() {
            // Returns the list index last passed to openAudio.
            return position;
        }
    };
}
