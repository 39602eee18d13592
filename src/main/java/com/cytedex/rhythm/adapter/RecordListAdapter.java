package com.cytedex.rhythm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.adapter.base.SimpleDataBindingAdapter;
import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.databinding.RecordItemBinding;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.PlayerChangeEvent;
import com.cytedex.rhythm.event.RecordChangeEvent;
import com.cytedex.rhythm.service.RhythmPlayService;
import com.cytedex.rhythm.ui.RecordDetailsActivity;
import com.cytedex.rhythm.utils.DiffUtils;
import com.cytedex.rhythm.utils.FileUtils;

import org.litepal.LitePal;

/**
 * 录音列表适配器
 * 处理录音条目的显示、选中、删除等操作
 */
public class RecordListAdapter extends SimpleDataBindingAdapter<RecordData, RecordItemBinding> {

    /**
     * Both flags are set from RecordChangeEvent. With isShow false and isCancel false, checked
     * items are deleted when the event arrives.
     */
    private boolean isShow = false;
    boolean isCancel = false;

    /**
     * 构造方法，注册EventBus，设置点击监听和事件订阅
     */
    public RecordListAdapter(Context context) {
        super(context, R.layout.record_item, DiffUtils.getInstance().getRecordDataItemCallback());
        BusProvider.getBus().register(this);
        this.setOnItemClickListener((item, position) -> {
            //点击录音条目时，如果正在播放则发送播放状态变更事件，并跳转到详情页
            if (RhythmPlayService.isPlaying) {
                // The event is sticky, so subscribers registered after this post still receive it.
                BusProvider.getBus().postSticky(new PlayerChangeEvent());
            }
            Intent intent = new Intent(context, RecordDetailsActivity.class);
            intent.putExtra("record_position", position);
            intent.putExtra("record_id", item.getId());
            context.startActivity(intent);
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<RecordChangeEvent>() {
            @Override
            public void onEvent(RecordChangeEvent recordChangeEvent) {
                // Rows reflect the flags on their next bind. Leaving edit mode deletes every
                // checked item here, bound or not: the file goes first, then the row; one empty
                // RecordChangeEvent follows. The item is unchecked so it goes only once.
                // A saved recording's event carries a path and no edit flags, so it changes nothing.
                if (recordChangeEvent.getFilePath() != null) {
                    return;
                }
                isShow = recordChangeEvent.isShow();
                isCancel = recordChangeEvent.isCancel();
                //删除选中的录音文件和数据库记录
                if (!isShow && !isCancel) {
                    boolean deleted = false;
                    for (RecordData item : getCurrentList()) {
                        if (item.isChecked()) {
                            item.setChecked(false);
                            FileUtils.delete(item.getAbsolutePath());
                            LitePal.delete(RecordData.class, item.getId());
                            deleted = true;
                        }
                    }
                    if (deleted) {
                        BusProvider.getBus().post(new RecordChangeEvent());
                    }
                }
            }
        });
    }

    /**
     * 绑定数据到item视图，设置选中状态和删除逻辑
     */
    @Override
    protected void onBindItem(RecordItemBinding binding, RecordData item, RecyclerView.ViewHolder holder) {
        binding.setRecord(item);
        boolean isCheck = item.isChecked();
        if (isCheck) {
            binding.fileSelectorClick.setSelected(true);
        } else {
            binding.fileSelectorClick.setSelected(false);
        }
        // isCheck is fixed at bind time, so the full refresh must rebind for the listener to see
        // the new state.
        binding.fileSelectorClick.setOnClickListener(v -> {
            //切换选中状态
            if (isCheck) {
                item.setChecked(false);
            } else {
                item.setChecked(true);
            }
            notifyDataSetChanged();
        });
        //控制多选框显示与隐藏
        if (isShow) {
            binding.fileSelectorClick.setVisibility(View.VISIBLE);
        } else {
            binding.fileSelectorClick.setVisibility(View.GONE);
        }
    }
}
