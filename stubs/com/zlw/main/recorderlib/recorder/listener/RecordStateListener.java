// Stand-in for com.zlw.main.recorderlib.recorder.listener.RecordStateListener (the RecordManager
// recorder library, not served by any registry): told each state change and error, on the main thread.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
