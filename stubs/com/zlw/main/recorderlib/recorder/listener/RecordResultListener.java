// Stand-in for com.zlw.main.recorderlib.recorder.listener.RecordResultListener (the RecordManager
// recorder library, not served by any registry): gets the finished recording, on the main thread.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
