// Stand-in for com.zlw.main.recorderlib.recorder.RecordHelper (the RecordManager recorder library,
// not served by any registry): holds the recorder's states, reported to RecordStateListener.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        RECORDING, PAUSE, STOP
    }
}
