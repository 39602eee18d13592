/*
 * Confirms removal of one stored recording. On confirm it closes itself, loads the RecordData row
 * by id, deletes the file at its path, deletes the row, stops the shared player and finishes the
 * host activity; cancel only dismisses.
 */
package com.cytedex.rhythm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytedex.rhythm.R;
import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.utils.FileUtils;
import com.cytedex.rhythm.utils.PlayerUtils;

import org.litepal.LitePal;

public class DeleteDialog extends Dialog {
    Activity context;
    TextView deleteFile;
    TextView deleteCancel;
    private int recordId = 0;
    /**
     * Takes an Activity rather than any Context because confirming calls finish on it.
     */
    public DeleteDialog(@NonNull Activity context, int recordId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.recordId = recordId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_dialog);
        deleteCancel = findViewById(R.id.delete_cancel);
        deleteFile = findViewById(R.id.delete_file);
        deleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The row is read before it is deleted, since its absolute path is needed to
                // remove the file.
                RecordData recordData = LitePal.find(RecordData.class,recordId);
                String path = recordData.getAbsolutePath();
                FileUtils.delete(path);
                LitePal.delete(RecordData.class,recordId);
                PlayerUtils.getInstance().stop();
                context.finish();

            }
        });
        deleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
