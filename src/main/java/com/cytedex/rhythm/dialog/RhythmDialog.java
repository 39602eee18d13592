/*
 * Lets the user pick a time signature from two wheels: the left holds beat counts 1 to 16 and the
 * right holds note values 1, 2, 4, 8 and 16. Each wheel selection writes both its value and its
 * index straight to SpfresUtils, so the stored choice changes while scrolling even if the dialog
 * is then closed. The go button reads the stored values back for the listener and also calls
 * onChangeYf when the stored note index differs from the one read at construction.
 */
package com.cytedex.rhythm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.adapter.ArrayWheelAdapter;
import com.cytedex.rhythm.utils.SpfresUtils;

import java.util.ArrayList;
import java.util.List;

public class RhythmDialog extends Dialog {

    private ImageView closeImg , go;
    private WheelView left,right;
    Context context;
    private LinearLayout pickLayout;
    /**
     * Note-value index captured in the constructor; go compares it with the stored index to decide
     * whether onChangeYf fires.
     */
    private int yfIndex;
    public interface OnCheckedRhythmListener{
        /**
         * 切换节奏和音符面值
         */
        void onCheckedRhythm(long jp , long yf);

        /**
         * 切换音符面值
         */
        void onChangeYf();
    }
    public OnCheckedRhythmListener onCheckedRhythmListener;

    public void setOnCheckedRhythmListener(OnCheckedRhythmListener onCheckedRhythmListener) {
        this.onCheckedRhythmListener = onCheckedRhythmListener;
    }

    public RhythmDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        yfIndex = SpfresUtils.getYfIndex(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rhythm_dialog);
        closeImg = findViewById(R.id.rhythm_dialog_miss);
        // Closing does not roll back selections that the wheel listeners have already saved.
        closeImg.setOnClickListener(v->{
            dismiss();
        });
        go = findViewById(R.id.rhythm_dialog_go);
        go.setOnClickListener(v -> {
            // Dismisses before notifying; with no listener set, go only closes.
            dismiss();
            if (onCheckedRhythmListener!=null){
                onCheckedRhythmListener.onCheckedRhythm(SpfresUtils.getJp(context), SpfresUtils.getYf(context));
                // Example: built with index 2 (value 4), the user picks 8 (index 3); the stored 3
                // differs from 2, so onChangeYf runs after onCheckedRhythm.
                if (yfIndex != SpfresUtils.getYfIndex(context)){
                    onCheckedRhythmListener.onChangeYf();
                }
            }
        });
        left = findViewById(R.id.rhythm_left);
        right = findViewById(R.id.rhythm_right);

        left.setCyclic(false);
        right.setCyclic(false);


        final List<String> mOptionsItemsRight = new ArrayList<>();
        mOptionsItemsRight.add(String.valueOf(1));
        mOptionsItemsRight.add(String.valueOf(2));
        // Right wheel indexes 0 to 4 map to powers of two, so index and value differ: index 3
        // holds 8.
        mOptionsItemsRight.add(String.valueOf(4));
        mOptionsItemsRight.add(String.valueOf(8));
        mOptionsItemsRight.add(String.valueOf(16));
        right.setAdapter(new ArrayWheelAdapter(mOptionsItemsRight));
        right.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SpfresUtils.setYf(context, Long.parseLong(mOptionsItemsRight.get(index)));
                SpfresUtils.setYfIndex(context,index);
            }
        });
        final List<String> mOptionsItems = new ArrayList<>();
        // Left wheel index i holds value i + 1, so 16 items cover 1 to 16.
        for (int i = 1; i < 17; i++) {
            mOptionsItems.add(String.valueOf(i));
        }
        left.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        left.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SpfresUtils.setJp(context,Long.parseLong(mOptionsItems.get(index)));
                SpfresUtils.setJpIndex(context,index);
            }
        });
        right.setTextColorCenter(Color.parseColor("#ffffff"));
        left.setTextColorCenter(Color.parseColor("#ffffff"));
        right.setTextColorOut(Color.parseColor("#606060"));
        left.setTextColorOut(Color.parseColor("#606060"));
        // Both wheels start at the stored indexes, which agree with the stored values because the
        // listeners always write value and index together.
        left.setCurrentItem(SpfresUtils.getJpIndex(context));
        right.setCurrentItem(SpfresUtils.getYfIndex(context));

    }
}
