/*
 * Plays one saved recording and shows its progress, waveform and controls. initViewModel reads the
 * record's id and playback position from the intent and binds the view model's max and current
 * seek values to the progress bar; getDataBindingConfig passes that view model to the layout, so
 * it needs initViewModel to have run first. Each onResume subscribes to MediaEvent, restarts the
 * shared PlayerUtils player and starts seek updates, and onStop stops playback. ClickProxy and
 * EventHandler turn taps and seek bar drags into calls on the same player.
 */
package com.cytedex.rhythm.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.base.BaseActivity;
import com.cytedex.rhythm.base.DataBindingConfig;
import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.databinding.RecordDetailsFragmentBinding;
import com.cytedex.rhythm.dialog.DeleteDialog;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.MediaEvent;
import com.cytedex.rhythm.utils.PlayerUtils;
import com.cytedex.rhythm.view.LineRenderer;
import com.cytedex.rhythm.viewmodel.RecordDetailsViewModel;

import java.io.File;

import org.litepal.LitePal;

public class RecordDetailsActivity extends BaseActivity {
    private RecordDetailsViewModel mViewModel;
    private int recordId;
    private int recordPosition;
    /**
     * Updated on every seek bar change; the seek itself reads the bar's progress when the touch
     * ends.
     */
    private int seekProgress;

    RecordDetailsFragmentBinding binding;
    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onEvent(this,"sound_page_show");
        BusProvider.getBus().register(this);
        // Fetched on each resume; the observers, the MediaEvent callback and the click handlers
        // all use this field.
        binding = (RecordDetailsFragmentBinding) getBinding();
        initEvent();
        UMPostUtils.INSTANCE.onActivityResume(this);

        // Stops whatever the shared player is playing before this record starts.
        if (PlayerUtils.getInstance().isPlaying()){
            PlayerUtils.getInstance().stop();
        }
        // Playback always restarts from recordPosition, replacing whatever was playing before.
        PlayerUtils.getInstance().play(recordPosition);
        // Starts the view model's seek updates; ClickProxy.play stops them with cancel() on pause.
        mViewModel.postCurrentSeek();
        binding.playBtn.setImageResource(R.drawable.record_stop);
        // The title comes from the name the player reports, not from the database row.
        mViewModel.recordTitle.setValue(PlayerUtils.getInstance().getName());
    }
    @Override
    protected void onPause() {
        super.onPause();
        // onResume subscribes again.
        BusProvider.getBus().unregister(this);
        UMPostUtils.INSTANCE.onActivityPause(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the activity is no longer visible; coming back replays from
        // recordPosition in onResume.
        PlayerUtils.getInstance().stop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
    @Override
    protected void initViewModel() {
        // Both extras default to 0 when absent. recordId is looked up in LitePal, and
        // recordPosition is passed to PlayerUtils.play.
        recordId =getIntent().getIntExtra("record_id",0);
        recordPosition =getIntent().getIntExtra("record_position",0);
        mViewModel = getActivityViewModel(RecordDetailsViewModel.class);
        // The bar's range and position follow the view model: maxSeekDuration sets the maximum and
        // currentSeekPosition the progress.
        mViewModel.maxSeekDuration.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.progressBar.setMax(integer);
            }
        });
        mViewModel.currentSeekPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.progressBar.setProgress(integer);
            }
        });

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // mViewModel is handed to the layout as vm here, so it must already be set by
        // initViewModel.
        return new DataBindingConfig(R.layout.record_details_fragment, BR.vm, mViewModel)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.event, new EventHandler());
    }

    private void initEvent(){
        // On each MediaEvent the waveform view links to the carried MediaPlayer and gets a new
        // line renderer; onPause's unregister ends this subscription and the next onResume makes a
        // new one.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<MediaEvent>() {
            @Override
            public void onEvent(MediaEvent mediaEvent) {
                binding.playerView.link(mediaEvent.getMediaPlayer());
                addLineRenderer();
            }
        });
    }

    private void addLineRenderer() {

        //画笔，画出来的线条颜色
        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(1f);
        linePaint.setAntiAlias(true);
        // Outer line: 1 px wide, blue at alpha 88 of 255, about a third opaque.
        linePaint.setColor(Color.argb(88, 0, 128, 255));

        //内部画线
        Paint lineInnerPaint = new Paint();
        lineInnerPaint.setStrokeWidth(5f);
        lineInnerPaint.setAntiAlias(true);
        // Inner line: 5 px wide, white at alpha 188 of 255, about three quarters opaque.
        lineInnerPaint.setColor(Color.argb(188, 255,255,255));

        LineRenderer lineRenderer = new LineRenderer(linePaint, lineInnerPaint, true);
        binding.playerView.addRenderer(lineRenderer);
    }

    public class EventHandler implements  SeekBar.OnSeekBarChangeListener{

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            seekProgress=progress;
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks once, when the drag ends, in the same units as maxSeekDuration since that
            // value is the bar's maximum.
            PlayerUtils.getInstance().seekTo(seekBar.getProgress());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }
    }
    public class ClickProxy{
        int position;
        boolean isPause;

        /**
         * Pausing also cancels the view model's seek updates. Resuming replays recordPosition and
         * restarts them.
         */
        public void play() {
            UMPostUtils.INSTANCE.onEvent(RecordDetailsActivity.this,"sound_play_click");
            // The button icon shows the next action: record_play after pausing, record_stop while
            // playing.
            if (PlayerUtils.getInstance().isPlaying()){
                PlayerUtils.getInstance().pause();
                isPause=true;
                binding.playBtn.setImageResource(R.drawable.record_play);
                mViewModel.cancel();
            }else {
                PlayerUtils.getInstance().play(recordPosition);
                mViewModel.postCurrentSeek();
                binding.playBtn.setImageResource(R.drawable.record_stop);
            }
        }

        public void previous() {
            position = PlayerUtils.getInstance().getCurrentPosition();
            // Steps back 10 000 ms but not below 0: from 25 000 it seeks to 15 000, from 7 000 to
            // 0.
            if (position > 10*1000) // backward 10s
                position = position - 10*1000;
            else
                position = 0;
            PlayerUtils.getInstance().seekTo(position);
            UMPostUtils.INSTANCE.onEvent(RecordDetailsActivity.this,"sound_fow_click");
        }

        public void next() {
            // forward 10s
            PlayerUtils.getInstance().seekTo(PlayerUtils.getInstance().getCurrentPosition()+10*1000);
            UMPostUtils.INSTANCE.onEvent(RecordDetailsActivity.this,"sound_back_click");
        }
        public void deleted(){
            DeleteDialog deleteDialog = new DeleteDialog(RecordDetailsActivity.this,recordId);
            // requestWindowFeature has to come before show(), which builds the dialog's content.
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.show();
        }
        public void finishActivity(){
            RecordDetailsActivity.this.finish();
        }
        /**
         * While playing it shares the player's current file, otherwise the file of the LitePal
         * record with recordId. The authority is the package name plus .fileprovider, which has to
         * match the FileProvider declared for the app.
         */
        public void share(){
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            if (PlayerUtils.getInstance().isPlaying()){
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(RecordDetailsActivity.this,
                        RecordDetailsActivity.this.getPackageName()+".fileprovider",
                        new File(PlayerUtils.getInstance().getPath())));
            }else {
                share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(RecordDetailsActivity.this,
                        RecordDetailsActivity.this.getPackageName()+".fileprovider",
                        new File(LitePal.find(RecordData.class,recordId).getAbsolutePath())));
            }

            // The wildcard type lets any receiving app offer itself in the chooser.
            share_intent.setType("*/*");//设置分享内容的类型
            RecordDetailsActivity.this.startActivity(Intent.createChooser(share_intent, "分享到："));
        }
    }
}
