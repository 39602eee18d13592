// Stand-in for the maker's privacy library (com.dotools.dtcommon.privacy.PraiseDialog); not the library's
// code: a plain rating prompt whose buttons and tick box call the listener.
package com.dotools.dtcommon.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CheckBox;

public class PraiseDialog {
    private final Context context;
    private final PraiseBtnClickListener listener;

    public PraiseDialog(Context context, PraiseBtnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText("不再提示");
        checkBox.setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedClick(isChecked));
        new AlertDialog.Builder(context)
                .setTitle("喜欢这个应用吗？")
                .setView(checkBox)
                .setPositiveButton("好评", (dialog, which) -> listener.onThumbUpClick())
                .setNegativeButton("吐槽", (dialog, which) -> listener.onComplainClick())
                .setNeutralButton("关闭", (dialog, which) -> listener.onCloseClick())
                .show();
    }

    public interface PraiseBtnClickListener {
        void onThumbUpClick();

        void onComplainClick();

        void onCheckedClick(boolean isChecked);

        void onCloseClick();
    }
}
