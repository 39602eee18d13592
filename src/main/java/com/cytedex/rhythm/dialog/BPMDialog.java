/*
 * Shows a wheel of whole BPM values from 30 to 250, starts it at the bpm passed in, and tracks the
 * wheel's selection in nowBpm. The go button hands nowBpm to the listener, if there is one, and
 * closes. The close button only dismisses, so the listener never hears of it.
 */
package com.cytedex.rhythm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class BPMDialog extends Dialog {

    Context context;
    long bpm;
    private ImageView closeImg , go;
    private WheelView bpmWheelView;
    OnCheckedBPMListener onCheckedBPMListener;
    public interface OnCheckedBPMListener{
        /**
         * 切换速度
         */
        void onCheckedBpm(long nowBpm);

    }
    public BPMDialog(@NonNull Context context, long bpm, OnCheckedBPMListener onCheckedBPMListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.bpm = bpm;
        this.onCheckedBPMListener = onCheckedBPMListener;
    }
    /**
     * Selected tempo, seeded in onCreate and overwritten on each wheel selection, so go reports
     * the starting value if the wheel is never moved.
     */
    long nowBpm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpm_dialog);
        closeImg = findViewById(R.id.bpm_dialog_miss);
        closeImg.setOnClickListener(v->{
            dismiss();
        });

        go = findViewById(R.id.bpm_dialog_go);
        go.setOnClickListener(v -> {
            if (onCheckedBPMListener!=null){
                onCheckedBPMListener.onCheckedBpm(nowBpm);
            }
            dismiss();
        });

        bpmWheelView = findViewById(R.id.bpm);
       bpmWheelView.setCyclic(false);

        final List<String> mOptionsItems = new ArrayList<>();
        // Fills 221 items, "30" through "250", so list index i holds the value i + 30.
        for (int i = 30; i < 251; i++) {
            mOptionsItems.add(String.valueOf(i));
        }

        bpmWheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        bpmWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                nowBpm = Long.parseLong(mOptionsItems.get(index));
            }
        });
        bpmWheelView.setTextColorCenter(Color.parseColor("#ffffff"));
        bpmWheelView.setTextColorOut(Color.parseColor("#606060"));
        // Converts tempo to index by subtracting 30: a bpm of 120 selects index 90, whose item is
        // "120".
        bpmWheelView.setCurrentItem((int) (bpm-30));
        // Seeds nowBpm from the same index, so it equals the starting tempo before any scroll.
        nowBpm = Long.parseLong(mOptionsItems.get((int) (bpm-30)));
    }
}
