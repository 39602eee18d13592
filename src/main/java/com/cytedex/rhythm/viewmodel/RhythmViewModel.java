/*
 * Holds data-binding observables for a tempo screen, covering BPM, seek bar and beat text, plus a
 * LiveData list of per-item checked flags. postChecked builds a single-selection flag list, and
 * getTempoTerm turns a BPM into an Italian tempo term.
 */
package com.cytedex.rhythm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class RhythmViewModel extends ViewModel {

    // 进度条最大值
    public final ObservableInt maxSeekDuration = new ObservableInt();

    // 节奏
    public final ObservableInt bpm = new ObservableInt();
    // 进度条的当前进度
    public final ObservableInt currentSeekPosition = new ObservableInt();

    public final ObservableField<String> bpmInt = new ObservableField<>();
    public final ObservableField<String> bpmString = new ObservableField<>();

    // 节拍
    public final ObservableField<String> rhythmValue = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> acoustics = new ObservableField<>();

    // 标识通知当前录音列表数据更新了
    public MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    public MutableLiveData<List<Boolean>> isCheckedlist = new MutableLiveData<>();
    public RhythmViewModel() {
    }

    /**
     * Builds size flags where only index pos is true. For example, pos 2 and size 4 give [false,
     * false, true, false]. A pos outside 0..size-1 makes every flag false, and a size of zero or
     * less yields an empty list.
     */
    public void postChecked(long pos, long size) {
        List<Boolean> listIsChecked = new ArrayList<>();
        long index = 0;
        while (index < size) {
            if (index == pos) {
                listIsChecked.add(true);
            } else {
                listIsChecked.add(false);
            }
            index++;
        }
        isCheckedlist.postValue(listIsChecked);
    }

    // 根据BPM返回对应的速度术语
    public String getTempoTerm (int bpm) {
        // The ranges are inclusive and adjacent, covering 30 through 250 with no gaps. For
        // example, 120 lands in 113–126 and returns "animato". Values below 30 or above 250 return
        // a single space, not null.
        String string;
        if (bpm >=30 && bpm <= 43) {
            string = "grave";
        } else if (bpm>=44 && bpm <= 49) {
            string = "largo";
        } else if (bpm>=50 && bpm <= 55) {
            string = "lento";
        } else if (bpm>=56 && bpm <= 58) {
            string = "larghetto";
        } else if (bpm>=59 && bpm <= 63) {
            string = "adagio";
        } else if (bpm>=64 && bpm <= 69) {
            string = "adagietto";
        } else if (bpm>=70 && bpm <= 76) {
            string = "andante";
        } else if (bpm>=77 && bpm <= 84) {
            string = "andantino";
        } else if (bpm>=85 && bpm <= 92) {
            string = "maestoso";
        } else if (bpm>=93 && bpm <= 102) {
            string = "moderato";
        } else if (bpm>=103 && bpm <= 112) {
            string = "allegretto";
        } else if (bpm>=113 && bpm <= 126) {
            string = "animato";
        } else if (bpm>=127 && bpm <= 150) {
            string = "allegro";
        } else if (bpm>=151 && bpm <= 172) {
            string = "vivace";
        } else if (bpm>=173 && bpm <= 196) {
            string = "presto";
        } else if (bpm>=197 && bpm <= 250) {
            string = "prestissimo";
        } else {
            string = " ";
        }
        return string;
    }

}
