/*
 * Picks a countdown length from minute and second wheels, each 0 to 59, starting at 5 minutes.
 * Confirming with a nonzero total posts TimeChangeEvent(0), starts QuitTimer with the total in
 * milliseconds and closes. A zero total only shows a toast and leaves the dialog open. The close
 * button dismisses and posts TimeChangeEvent(1) instead.
 */
package com.cytedex.rhythm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.adapter.ArrayWheelAdapter;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.TimeChangeEvent;
import com.cytedex.rhythm.utils.QuitTimer;

import java.util.ArrayList;
import java.util.List;

public class TimerDialog extends Dialog {
   Context context;
   private ImageView closeImg ,goTimer ;
   /**
    * Both fields mirror the wheel selections; minu starts at 5 to match min.setCurrentItem(5), and
    * seconds starts at 0.
    */
   private long seconds = 0;
   private long minu = 5;
   private LinearLayout pickLayout;
   private WheelView min , second;

    public TimerDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_dialog);
        pickLayout = findViewById(R.id.picker_layout);
        closeImg = findViewById(R.id.timer_dialog_miss);
        closeImg.setOnClickListener(v->{
            dismiss();
            //不设置定时提示
            BusProvider.getBus().post(new TimeChangeEvent(1));
        });

        goTimer = findViewById(R.id.timer_dialog_go);
        goTimer.setOnClickListener(v -> {
            // The zero case is turned away before any event is posted or any timer started.
            if (minu == 0 && seconds == 0){
                //没选时间
                Toast.makeText(context,"请选择时间",Toast.LENGTH_SHORT).show();
            }else {
                // Example: 5 minutes 30 seconds gives 5*60*1000 + 30*1000 = 330000 ms; the event
                // is posted before the timer starts.
                UMPostUtils.INSTANCE.onEvent(context,"fp_timer_click");
                //发送定时事件
                BusProvider.getBus().post(new TimeChangeEvent(0));
                //开启定时
                QuitTimer.get().start(minu * 60 * 1000 + seconds * 1000);
                //销毁
                dismiss();
            }
        });

        min = findViewById(R.id.minu);
        second = findViewById(R.id.second);

        min.setCyclic(false);
        second.setCyclic(false);

        // One list of "0" to "59" backs both wheels, so index equals value on either.
        final List<String> mOptionsItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            mOptionsItems.add(String.valueOf(i));
        }

        min.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        min.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minu = Long.parseLong(mOptionsItems.get(index));
            }
        });
        second.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        second.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                seconds = Long.parseLong(mOptionsItems.get(index));
            }
        });
        min.setTextColorCenter(Color.parseColor("#ffffff"));
        second.setTextColorCenter(Color.parseColor("#ffffff"));
        min.setTextColorOut(Color.parseColor("#606060"));
        second.setTextColorOut(Color.parseColor("#606060"));
        // Only the minute wheel is positioned here, matching minu's start value of 5.
        min.setCurrentItem(5);

    }
}
