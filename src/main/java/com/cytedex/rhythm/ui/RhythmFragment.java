/*
 * Drives a metronome screen: a slider or a BPM dialog sets the tempo, a note-value setting scales
 * it, and play() starts a java.util.Timer. On each tick that timer asks the bound service's binder
 * to sound a beat, advances a shared static beat index for the indicator list, and restarts
 * vibration. Playback state lives in RhythmPlayService's static fields (isPlaying, timer, period,
 * index), so restart paths cancel and null the old timer before calling play() again. RxBus
 * events, the QuitTimer countdown and toolbar clicks all stop or start playback through those same
 * steps. The binder is only set once the service connects after onResume, so every handler that
 * calls it depends on that connection having been made.
 */
package com.cytedex.rhythm.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.adapter.PointAdapter;
import com.cytedex.rhythm.adapter.PointListAdapter;
import com.cytedex.rhythm.base.BaseFragment;
import com.cytedex.rhythm.base.DataBindingConfig;
import com.cytedex.rhythm.databinding.RhythmFragmentBinding;
import com.cytedex.rhythm.dialog.BPMDialog;
import com.cytedex.rhythm.dialog.RhythmDialog;
import com.cytedex.rhythm.dialog.TimerDialog;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.FinishEvent;
import com.cytedex.rhythm.event.PlayerChangeEvent;
import com.cytedex.rhythm.event.TimeChangeEvent;
import com.cytedex.rhythm.service.RhythmPlayService;
import com.cytedex.rhythm.utils.QuitTimer;
import com.cytedex.rhythm.utils.RecordUtils;
import com.cytedex.rhythm.utils.RhythmAnim;
import com.cytedex.rhythm.utils.SpfresUtils;
import com.cytedex.rhythm.utils.TimeUtils;
import com.cytedex.rhythm.utils.VibrateUtils;
import com.cytedex.rhythm.viewmodel.RhythmViewModel;
import com.tools.permissions.library.DOPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 节拍器主界面
 */
public class RhythmFragment extends BaseFragment implements DOPermissions.DOPermissionsCallbacks {


    /**
     * Static, so the recording state outlives a recreated fragment; onResume reads it to pick the
     * record icon, and onTopRecordClick toggles on it.
     */
    private static boolean isClickRecord = false;
    private RhythmViewModel mViewModel;
    private RhythmFragmentBinding binding;

    /**
     * Beat index shared with the Timer thread and kept across fragment instances. -1 means no tick
     * yet, so the first tick lands on index 0. Each tick shows the value before incrementing it,
     * then wraps it to 0 once it reaches the beats-per-bar count.
     */
    static long playIndex = -1;
    RhythmPlayService.RhBinder binder;
    /**
     * Tempo as shown to the user, derived as 250 minus slider progress. bpmByYf is this tempo
     * scaled by the note value, and it is what play() turns into the tick period.
     */
    long bpm = 30;
    long bpmByYf = 30;
    boolean isRhythmClick = false;
    private Activity activity;
    /**
     * Permissions checked before recording; onCreateView replaces this list depending on the
     * platform level.
     */
    private String[] pers = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The attached context is cast to Activity and kept for preferences, dialogs, toasts and
        // service binding; a non-Activity host would fail this cast.
        activity = (Activity) context;
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentViewModel(RhythmViewModel.class);
        // Stored progress p is shown as 250 - p bpm, so 130 gives 120. With 220 here, p = 220
        // corresponds to 30 bpm, the fields' initial tempo.
        mViewModel.maxSeekDuration.set(220);
        mViewModel.bpmInt.set(String.valueOf(250 - SpfresUtils.getProgress(activity)));
        mViewModel.bpmString.set(mViewModel.getTempoTerm(250 - SpfresUtils.getProgress(activity)));
        mViewModel.rhythmValue.set(SpfresUtils.getJp(activity) + "/" + SpfresUtils.getYf(activity));
        // The saved sound index is zero-based, so index 0 is labelled 音效1.
        mViewModel.acoustics.set("音效" + (SpfresUtils.getAcoustics(activity) + 1));
        mViewModel.currentSeekPosition.set(SpfresUtils.getProgress(activity));
        //初始化节拍
        bpm = 250 - SpfresUtils.getProgress(activity);
        // bpm has to be set before this call, because changeBpmByYf scales it into bpmByYf, which
        // play() reads.
        changeBpmByYf();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The ClickProxy and EventHandler instances passed here are the entry points for the
        // layout's clicks and slider events.
        return new DataBindingConfig(R.layout.rhythm_fragment, BR.vm, mViewModel)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.event, new EventHandler())
                .addBindingParam(BR.adapter, new PointListAdapter(activity));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // API 33 and above use READ_MEDIA_AUDIO in place of the external storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pers = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            pers = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        initEvent();
        // Countdown ticks update the time label. When the countdown ends, the timer button is
        // restored and any playback is stopped with the same cancel, stop and icon-reset steps as
        // a manual stop.
        QuitTimer.get().setOnTimerListener(new QuitTimer.OnTimerListener() {
            @Override
            public void onTimer(long time) {
                // A remaining time of 0 shows a blank label instead of 00:00.
                mViewModel.time.set(time == 0 ? " " : TimeUtils.formatTime("mm:ss", time));
            }

            @Override
            public void onFinish() {
                binding.topTimerStart.setVisibility(View.VISIBLE);
                binding.topTimerShow.setVisibility(View.GONE);
                if (RhythmPlayService.isPlaying) {
                    // Cancelling and nulling the static timer first keeps further ticks from
                    // calling the binder after it has been stopped.
                    if (RhythmPlayService.timer != null) {
                        RhythmPlayService.timer.cancel();
                        RhythmPlayService.timer = null;
                    }
                    binder.stop();
                    binding.startRhythm.setImageResource(R.drawable.rhythm_start);
                    binding.rhythmBarWrapper.clearAnimation();
                    VibrateUtils.cancel();
                }
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is taken here, so the QuitTimer and RxBus callbacks use whatever binding the
        // latest onResume set.
        binding = (RhythmFragmentBinding) getBinding();
        // The service is bound on every resume; binder stays unset until onServiceConnected runs.
        initData();

        // Playback may have continued while the view was gone, so the swing animation and stop
        // icon are restored from the service's static state.
        if (RhythmPlayService.isPlaying) {
            startAnim();
            binding.startRhythm.setImageResource(R.drawable.rhythm_stop);
        }
        if (QuitTimer.get().isStart) {
            binding.topTimerStart.setVisibility(View.GONE);
            binding.topTimerShow.setVisibility(View.VISIBLE);
        }

        BusProvider.getBus().register(this);

        if (isClickRecord) {
            binding.startRecord.setImageResource(R.drawable.top_record_press);
        } else {
            binding.startRecord.setImageResource(R.drawable.top_record_normal);
        }

        // Redraws the beat indicator at the stored playIndex, so it matches the beat reached
        // before the view was recreated.
        mViewModel.postChecked(playIndex, SpfresUtils.getJp(activity));
        mViewModel.notifyCurrentListChanged.postValue(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.pointListview.setLayoutManager(layoutManager);
        // Each new checked list replaces the indicator adapter as a whole rather than updating the
        // old one.
        mViewModel.isCheckedlist.observe(getViewLifecycleOwner(), new Observer<List<Boolean>>() {
            @Override
            public void onChanged(List<Boolean> checkedList) {
                PointAdapter pointAdapter = new PointAdapter(checkedList, activity);
                binding.pointListview.setAdapter(pointAdapter);
                mViewModel.notifyCurrentListChanged.postValue(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        //保存节拍进度
        SpfresUtils.setProgress(activity, binding.rhythmBar.getProgress());
        //保存当前音效
        SpfresUtils.setAcoustics(activity, RhythmPlayService.index);
    }

    /**
     * Reached only after the permission check: from onTopRecordClick, or from onPermissionsGranted
     * for request 11.
     */
    private void startRecord() {
        UMPostUtils.INSTANCE.onEvent(activity, "fp_record_click");
        binding.startRecord.setImageResource(R.drawable.top_record_press);
        isClickRecord = true;
        RecordUtils.getInstance().init(activity);
        RecordUtils.getInstance().startRecord();
        Toast.makeText(activity, "开始录音", Toast.LENGTH_SHORT).show();
    }

    private void initEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<TimeChangeEvent>() {
            @Override
            public void onEvent(TimeChangeEvent event) {
                // State 0 starts playback if it is idle; state 1 restores the timer button when no
                // countdown has started.
                switch (event.getStates()) {
                    case 0:
                        if (!RhythmPlayService.isPlaying) {
                            if (RhythmPlayService.timer != null) {
                                RhythmPlayService.timer.cancel();
                                RhythmPlayService.timer = null;
                            }
                            // play() runs here without binder.stop(), because this branch only
                            // runs while playback is idle.
                            play();
                            binding.startRhythm.setImageResource(R.drawable.rhythm_stop);
                        }
                        break;
                    case 1:
                        if (!QuitTimer.get().isStart) {
                            binding.topTimerStart.setVisibility(View.VISIBLE);
                            binding.topTimerShow.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayerChangeEvent>() {
            @Override
            public void onEvent(PlayerChangeEvent event) {
                // PlayerChangeEvent and FinishEvent both run the same stop sequence as the stop
                // branch of startRhythmClick. The countdown is paused rather than stopped, so the
                // next start can resume it.
                isRhythmClick = false;
                if (RhythmPlayService.timer != null) {
                    RhythmPlayService.timer.cancel();
                    RhythmPlayService.timer = null;
                }
                binding.startRhythm.setImageResource(R.drawable.rhythm_start);
                binder.stop();
                binding.rhythmBarWrapper.clearAnimation();
                VibrateUtils.cancel();
                if (QuitTimer.get().isStart) {
                    QuitTimer.get().pause();
                }
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FinishEvent>() {
            @Override
            public void onEvent(FinishEvent event) {
                isRhythmClick = false;
                if (RhythmPlayService.timer != null) {
                    RhythmPlayService.timer.cancel();
                    RhythmPlayService.timer = null;
                }
                binding.startRhythm.setImageResource(R.drawable.rhythm_start);
                binder.stop();
                binding.rhythmBarWrapper.clearAnimation();
                VibrateUtils.cancel();
                if (QuitTimer.get().isStart) {
                    QuitTimer.get().pause();
                }
            }
        });
    }

    private void startAnim() {
        // Swings between +23 and -23. A duration of two periods makes one full back-and-forth span
        // two beats; for example, 500 ms per beat gives a 1000 ms cycle. The duration is fixed
        // when the animation is created, so a tempo change needs play() to rebuild it.
        final RhythmAnim anim = new RhythmAnim(23.0F, -23.0F);
        anim.setDuration(RhythmPlayService.period * 2);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(false);
        binding.rhythmBarWrapper.setAnimation(anim);
        binding.rhythmBarWrapper.startAnimation(anim);
    }

    private void changeBpmByYf() {
        // Scales the tempo by the note value so that ticks follow the chosen unit. With bpm 120,
        // value 8 gives 240 ticks a minute and value 2 gives 60; any value other than 1, 2, 8 or
        // 16 leaves it unchanged. Integer division truncates, so bpm 30 with value 1 gives 7.
        if (SpfresUtils.getYf(activity) == 1) {
            bpmByYf = bpm / 4;
        } else if (SpfresUtils.getYf(activity) == 2) {
            bpmByYf = bpm / 2;
        } else if (SpfresUtils.getYf(activity) == 8) {
            bpmByYf = bpm * 2;
        } else if (SpfresUtils.getYf(activity) == 16) {
            bpmByYf = bpm * 4;
        } else {
            bpmByYf = bpm;
        }
    }

    public void play() {
        // Integer milliseconds per tick, so bpmByYf 240 gives 250 ms. The animation and vibration
        // read this same static period.
        RhythmPlayService.period = 60000 / bpmByYf;
        // The new Timer overwrites the static field, so callers cancel any previous timer first;
        // otherwise its ticks would keep firing alongside the new ones.
        RhythmPlayService.timer = new Timer();
        // 创建一个定时任务，参数分别为执行的任务、开始的延迟时间、重复间隔时间    固定延时
        RhythmPlayService.timer.schedule(new TimerTask() {
            // Runs on the Timer's own thread, which is why the view model is updated with
            // postValue.
            public void run() {
                mViewModel.postChecked(playIndex, SpfresUtils.getJp(activity));
                mViewModel.notifyCurrentListChanged.postValue(true);
                playIndex++;
                // Trace with 4 beats per bar: starting from -1, ticks raise the index to 0, 1, 2,
                // 3, 4, then it wraps to 0. Only the tick that reaches 1 plays sound 1, so it
                // sounds once per bar, and every other tick plays sound 2.
                if (playIndex == 1)
                    binder.play(1);
                else binder.play(2);
                if (playIndex >= SpfresUtils.getJp(activity))
                    playIndex = 0;//重置索引

                startVibrate();

            }
        }, 1, RhythmPlayService.period);
        // The animation starts on the caller's thread right after scheduling, using the period set
        // above.
        startAnim();
    }


    private void startVibrate() {
        // Called from every tick, so the pattern restarts each beat. If vibration is switched off
        // in settings, the next tick cancels any vibration still running.
        if (SpfresUtils.isOptenVibrate(activity)) {
            VibrateUtils.vibrate(new long[]{0, 100, RhythmPlayService.period, 100}, 0);
        } else {
            VibrateUtils.cancel();
        }
    }

    protected void initData() {
        // Binding with BIND_AUTO_CREATE and also starting the service lets it keep running after
        // onDestroy unbinds.
        Intent service = new Intent(activity, RhythmPlayService.class);
        activity.bindService(service, rhythmPlayServiceConnection, Context.BIND_AUTO_CREATE);
        activity.startService(service);
    }

    private ServiceConnection rhythmPlayServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Handlers that call binder before this point would find it null. load() is also
            // called again from onTopAcousticsClick whenever the sound index changes.
            binder = (RhythmPlayService.RhBinder) service;//得到binder对象
            binder.load();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onResume and the subscriptions made in initEvent.
        BusProvider.getBus().unregister(this);
        activity.unbindService(rhythmPlayServiceConnection);
        // The countdown may outlive this fragment; its callbacks must not reach the dead views.
        QuitTimer.get().setOnTimerListener(null);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are handed to DOPermissions, which reports back through onPermissionsGranted or
        // onPermissionsDenied.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 11 is the request code used by onTopRecordClick, so a grant starts recording without a
        // second tap.
        if (requestCode == 11) {
            startRecord();
        }
    }

    /**
     * A denial does nothing; the next record tap fails the check and asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Handles the slider. Dragging updates the display and the stored tempo at once, but a running
     * timer is rebuilt only when the touch ends, so it is not restarted at every step.
     */
    public class EventHandler implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic progress changes are ignored, so only drags change bpm; progress 130,
            // for example, gives bpm 120.
            if (fromUser) {
                Map<String, String> map = new HashMap<>();
                map.put("bpm", String.valueOf(progress));
                UMPostUtils.INSTANCE.onEventMap(activity, "bpm_slide", map);
                mViewModel.currentSeekPosition.set(progress);
                mViewModel.bpmInt.set(String.valueOf(250 - progress));
                mViewModel.bpmString.set(mViewModel.getTempoTerm(250 - progress));
                bpm = 250 - progress;
                changeBpmByYf();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Restarts with the new period only while playing; if stopped, the next play() simply
            // picks up the new bpmByYf.
            if (RhythmPlayService.isPlaying) {
                if (RhythmPlayService.timer != null) {
                    RhythmPlayService.timer.cancel();
                    RhythmPlayService.timer = null;
                }
                binder.stop();
                play();
            }
        }
    }

    /**
     * Click handlers bound from the layout. Those that restart playback cancel the timer, call
     * binder.stop() and then play(), in that order.
     */
    public class ClickProxy {
        public void onTopRhythmClick() {
            binding.rhythmTxt.setVisibility(View.VISIBLE);
            RhythmDialog rhythmDialog = new RhythmDialog(activity);
            rhythmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rhythmDialog.setCancelable(false);
            rhythmDialog.setOnCheckedRhythmListener(new RhythmDialog.OnCheckedRhythmListener() {
                @Override
                public void onCheckedRhythm(long jp, long yf) {
                    // The dialog reports jp and yf, but the indicator refresh below reads beats
                    // per bar from SpfresUtils rather than from the jp argument.
                    mViewModel.rhythmValue.set(jp + "/" + yf);
                    if (RhythmPlayService.isPlaying) {
                        if (RhythmPlayService.timer != null) {
                            RhythmPlayService.timer.cancel();
                            RhythmPlayService.timer = null;
                        }
                        binder.stop();
                        play();
                    }
                    mViewModel.postChecked(playIndex, SpfresUtils.getJp(activity));
                    mViewModel.notifyCurrentListChanged.postValue(true);
                }

                @Override
                public void onChangeYf() {
                    Log.e("rhythm_debug", "onChangeYf");
                    changeBpmByYf();
                    if (RhythmPlayService.timer != null) {
                        RhythmPlayService.timer.cancel();
                        RhythmPlayService.timer = null;
                        play();
                    }
                }
            });
            rhythmDialog.show();
        }

        public void onTopRecordClick() {
            // Missing permissions trigger request 11 and the tap ends there; onPermissionsGranted
            // then starts recording.
            if (!DOPermissions.getInstance().hasPermission(requireContext(), pers)) {
                DOPermissions.getInstance().getPermissions(requireActivity(), "即将申请的权限是程序必须依赖的权限", 11, pers);
                return;
            }
            // The static isClickRecord decides whether this tap starts or stops the recorder.
            if (!isClickRecord)
                startRecord();
            else {
                UMPostUtils.INSTANCE.onEvent(activity, "fp_record_stop_click");
                binding.startRecord.setImageResource(R.drawable.top_record_normal);
                isClickRecord = false;
                RecordUtils.getInstance().stopRecord();
            }
        }

        public void onTopTimerClick() {
            // Shows the countdown area before the dialog opens; a TimeChangeEvent with state 1
            // switches it back if no countdown was started.
            binding.topTimerStart.setVisibility(View.GONE);
            binding.topTimerShow.setVisibility(View.VISIBLE);
            TimerDialog timerDialog = new TimerDialog(activity);
            timerDialog.setCancelable(false);
            timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            timerDialog.show();
        }

        public void onTopTimerClose() {
            UMPostUtils.INSTANCE.onEvent(activity, "fp_timer_stop_click");
            // Stops the countdown itself; playback is left running.
            QuitTimer.get().stop();
            binding.topTimerStart.setVisibility(View.VISIBLE);
            binding.topTimerShow.setVisibility(View.GONE);
        }

        public void onTopAcousticsClick() {
            UMPostUtils.INSTANCE.onEvent(activity, "fp_soundeffect_click");
            //点击更换音效
            RhythmPlayService.index++;
            if (RhythmPlayService.index == 7)
                RhythmPlayService.index = 0;
            binder.load();
            if (RhythmPlayService.isPlaying) {
                if (RhythmPlayService.timer != null) {
                    RhythmPlayService.timer.cancel();
                    RhythmPlayService.timer = null;
                }
                binder.stop();
                play();
            }
            mViewModel.acoustics.set("音效" + (RhythmPlayService.index + 1));
        }

        public void startRhythmClick() {
            UMPostUtils.INSTANCE.onEvent(activity, "fp_beat_click");
            // Toggles on the service's static isPlaying flag. Starting resumes a countdown that
            // was started and paused, and stopping pauses it, so the countdown follows playback.
            if (!RhythmPlayService.isPlaying) {
                play();
                binding.startRhythm.setImageResource(R.drawable.rhythm_stop);
                if (QuitTimer.get().isStart) {
                    QuitTimer.get().resume();
                }
            } else {
                isRhythmClick = false;
                if (RhythmPlayService.timer != null) {
                    RhythmPlayService.timer.cancel();
                    RhythmPlayService.timer = null;
                }
                binding.startRhythm.setImageResource(R.drawable.rhythm_start);
                binder.stop();
                binding.rhythmBarWrapper.clearAnimation();
                VibrateUtils.cancel();
                if (QuitTimer.get().isStart) {
                    QuitTimer.get().pause();
                }
            }
        }

        public void onClickBPM() {
            // The dialog opens at the current bpm, and the chosen value goes through the same
            // scale-and-restart steps as the slider.
            BPMDialog bpmDialog = new BPMDialog(activity, bpm, new BPMDialog.OnCheckedBPMListener() {
                @Override
                public void onCheckedBpm(long nowBpm) {
                    // Keeps the slider in step with the chosen tempo, so 120 bpm puts it at
                    // progress 130.
                    mViewModel.currentSeekPosition.set(250 - (int) nowBpm);
                    mViewModel.bpmInt.set(String.valueOf(nowBpm));
                    mViewModel.bpmString.set(mViewModel.getTempoTerm((int) nowBpm));
                    bpm = nowBpm;
                    changeBpmByYf();
                    if (RhythmPlayService.isPlaying) {
                        if (RhythmPlayService.timer != null) {
                            RhythmPlayService.timer.cancel();
                            RhythmPlayService.timer = null;
                        }
                        binder.stop();
                        play();
                    }
                }
            });
            bpmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bpmDialog.show();
        }
    }


}
