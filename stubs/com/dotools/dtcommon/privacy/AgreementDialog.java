// Stand-in for the maker's privacy library (com.dotools.dtcommon.privacy.AgreementDialog); not the library's
// code: a plain consent dialog with the caller's message and two buttons.
package com.dotools.dtcommon.privacy;

import android.app.AlertDialog;
import android.content.Context;

public class AgreementDialog {
    private final Context context;
    private final String message;
    private OnBtnClickListener listener;

    public AgreementDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void setOkClick(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /** The dialog can only be left through one of its buttons. */
    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onOkClick())
                .setNegativeButton("不同意", (dialog, which) -> listener.onUnOKClick())
                .show();
    }

    public interface OnBtnClickListener {
        void onOkClick();

        void onUnOKClick();
    }
}
