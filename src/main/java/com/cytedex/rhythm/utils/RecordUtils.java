/*
 * Configures the shared RecordManager recorder on each init call and forwards start, stop, pause
 * and resume to it. init must run before recording, because it sets format, sample rate, encoding,
 * output directory and both listeners. When a recording ends, the result listener either deletes a
 * file whose duration cannot be read or opens a naming dialog for it, and the state listener keeps
 * isRecord in step with the recorder.
 */
package com.cytedex.rhythm.utils;

import android.app.Activity;
import android.app.Application;
import android.media.AudioFormat;
import android.os.Environment;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.cytedex.rhythm.dialog.FileNameDialog;
import com.cytedex.rhythm.event.RecordChangeEvent;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.Locale;

public class RecordUtils implements LifecycleObserver {

    private static RecordUtils instance;
    private boolean isRecord;

    public static RecordUtils getInstance() {
        if (instance == null) {
            synchronized (RecordUtils.class) {
                if (instance == null) {
                    instance = new RecordUtils();
                }
            }
        }
        return instance;
    }

    public void init(final Activity context) {
        // The recorder is initialized with the Application rather than the Activity.
        RecordManager.getInstance().init((Application) context.getApplicationContext(), false);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        // The recorder writes MP3 at 44100 Hz from 16-bit PCM, into Record/com.cytedex.rhythm/ under
        // the public Music directory.
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(44100));
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        // The pattern has only a %s, so the default Locale does not change the resulting path.
        String dir = String.format(Locale.getDefault(),
                "%s/Record/com.cytedex.rhythm/",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        RecordManager.getInstance().changeRecordDir(dir);

        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // A null duration from TimeUtils.getDuracion counts as too short: a short toast is
                // shown, the file is deleted and no dialog opens.
                if (TimeUtils.getDuracion(result.getAbsolutePath()) == null) {
                    Toast.makeText(context, "录制时间过短", Toast.LENGTH_SHORT).show();
                    FileUtils.delete(result.getAbsolutePath());
                    return;
                }
                FileNameDialog fileNameDialog = new FileNameDialog(context);
                // The dialog receives the file's name and absolute path through a
                // RecordChangeEvent.
                fileNameDialog.setRecordChangeEvent(new RecordChangeEvent(result.getName(), result.getAbsolutePath()));
                fileNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Shown only while the Activity passed to init is not finishing, so no window is
                // added to an Activity that is closing.
                if (context instanceof Activity && !(context).isFinishing()) {
                    fileNameDialog.show();
                }
            }
        });
        // The recorder reports its states here, so isRecording returns the last one reported.
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                if (state == RecordHelper.RecordState.RECORDING) {
                    isRecord = true;
                } else {
                    isRecord = false;
                }
            }

            @Override
            public void onError(String error) {
                // An error also clears the flag, so isRecording returns false after a failure.
                isRecord = false;
            }
        });
    }

    /**
     * These four methods only forward to the recorder; isRecord changes later, when the state
     * listener hears back.
     */
    public void startRecord() {
        RecordManager.getInstance().start();
    }

    public void stopRecord() {
        RecordManager.getInstance().stop();
    }

    public void pauseRecord() {
        RecordManager.getInstance().pause();
    }

    public void reumeRecord() {
        RecordManager.getInstance().resume();
    }

    public boolean isRecording() {
        return isRecord;
    }
}
