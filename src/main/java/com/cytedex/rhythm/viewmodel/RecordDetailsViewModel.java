/*
 * Polls the shared player on a background Timer and posts its duration, position and remaining
 * time as LiveData. A SeekBar listener seeks the player when a drag ends and refreshes the
 * remaining-time text during the drag. Each postCurrentSeek call should be matched by cancel,
 * which stops the timer and drops it so that a later call builds a fresh one.
 */
package com.cytedex.rhythm.viewmodel;

import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cytedex.rhythm.utils.PlayerUtils;
import com.cytedex.rhythm.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RecordDetailsViewModel extends ViewModel {

    public MutableLiveData<String> recordTitle = new MutableLiveData<>();
    public MutableLiveData<String> recordTotal = new MutableLiveData<>();

    public Timer timer = new Timer();
    public final MutableLiveData<Integer> maxSeekDuration = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentSeekPosition = new MutableLiveData<>();

    public RecordDetailsViewModel() {

    }

    /**
     * The task first runs after 1 ms and then every 1000 ms on the Timer's own thread, so it must
     * use postValue. For example, a duration of 90000 and a position of 30000 give a remaining
     * time of TimeUtils.minutes(60000).
     */
    public void postCurrentSeek() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int duration = PlayerUtils.getInstance().getDuration();
                int currentPosition = PlayerUtils.getInstance().getCurrentPosition();
                recordTotal.postValue(TimeUtils.minutes(duration - currentPosition));
                maxSeekDuration.postValue(duration);
                currentSeekPosition.postValue(currentPosition);
            }
        }, 1, 1000);
    }

    /**
     * A cancelled Timer cannot schedule new tasks, so the field is nulled and postCurrentSeek then
     * creates a new Timer instead.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        //开始拖动进度条
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        //停止拖动进度条
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            PlayerUtils.getInstance().seekTo(seekBar.getProgress());
        }

        //拖动过程中
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Remaining time is the bar's max minus the dragged progress, so the text follows the
            // thumb before the player actually seeks.
            recordTotal.postValue(TimeUtils.minutes(seekBar.getMax() - progress));
        }
    };

}
