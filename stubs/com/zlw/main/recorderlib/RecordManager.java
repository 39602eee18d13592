// Stand-in for com.zlw.main.recorderlib.RecordManager (the RecordManager recorder library, not served
// by any registry). Records the microphone with android.media.AudioRecord (mono, the configured rate
// and PCM encoding) on a background thread into a new MP3 file in the configured folder, encoded by
// jump3r (de.sciss:jump3r). State changes, errors and the finished file reach the listeners on the
// main thread.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private RecordConfig config = new RecordConfig();
    private RecordResultListener resultListener;
    private RecordStateListener stateListener;
    private Recording recording;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the recorder needs no application state. */
    public void init(Application application, boolean showLog) {
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void start() {
        recording = new Recording(config);
        new Thread(recording).start();
        onState(RecordHelper.RecordState.RECORDING);
    }

    /** Ends the recording; its thread then finishes the file and hands it to the result listener. */
    public void stop() {
        if (recording != null) {
            recording.stopped = true;
            recording = null;
            onState(RecordHelper.RecordState.STOP);
        }
    }

    public void pause() {
        if (recording != null) {
            recording.paused = true;
            onState(RecordHelper.RecordState.PAUSE);
        }
    }

    public void resume() {
        if (recording != null) {
            recording.paused = false;
            onState(RecordHelper.RecordState.RECORDING);
        }
    }

    private void onState(final RecordHelper.RecordState state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(state);
            }
        });
    }

    private class Recording implements Runnable {
        volatile boolean stopped;
        volatile boolean paused;
        private final int sampleRate;
        private final int encoding;
        private final int bits;
        private final File file;

        Recording(RecordConfig config) {
            sampleRate = config.getSampleRate();
            encoding = config.getEncodingConfig();
            bits = encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
            file = new File(config.getRecordDir(), "record_" + System.currentTimeMillis() + config.getFormat().getExtension());
        }

        @Override
        public void run() {
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, encoding);
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, encoding, bufferSize);
            byte[] pcm = new byte[bufferSize];
            // Room for the MP3 frames of one buffer: LAME needs at most 1.25 bytes a sample + 7200.
            byte[] mp3 = new byte[bufferSize + 7200];
            try {
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Android's 8-bit PCM is unsigned, its 16-bit PCM signed little-endian.
                    LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(sampleRate, bits, 1, bits == 16, false));
                    audioRecord.startRecording();
                    while (!stopped) {
                        int read = audioRecord.read(pcm, 0, pcm.length);
                        if (read > 0 && !paused) {
                            out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read, mp3));
                        }
                    }
                    out.write(mp3, 0, encoder.encodeFinish(mp3));
                    encoder.close();
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (resultListener != null) {
                        resultListener.onResult(file);
                    }
                });
            } catch (IOException | IllegalStateException e) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (stateListener != null) {
                        stateListener.onError(e.toString());
                    }
                });
            } finally {
                audioRecord.release();
            }
        }
    }
}
