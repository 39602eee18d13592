/*
 * Asks for a name for a recorded file and then either keeps or discards it. The name field starts
 * as the current time formatted by TimeUtils. Saving builds a RecordData row from the path carried
 * by the RecordChangeEvent, the typed name, the current time and the file's duration, and on
 * success posts that same event on the bus. Discarding deletes the file at the event's path.
 * setRecordChangeEvent must be called before either button is used, since both read the event's
 * file path.
 */
package com.cytedex.rhythm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.RecordChangeEvent;
import com.cytedex.rhythm.utils.FileUtils;
import com.cytedex.rhythm.utils.TimeUtils;
import com.cytedex.rhythm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FileNameDialog extends Dialog {
    Context context;
    TextView editDeleted;
    TextView editSave;
    EditText editText;
    RecordChangeEvent recordChangeEvent;

    public void setRecordChangeEvent(RecordChangeEvent recordChangeEvent) {
        this.recordChangeEvent = recordChangeEvent;
    }

    public FileNameDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_name_dialog);
        editDeleted = findViewById(R.id.edit_deleted);
        editSave = findViewById(R.id.edit_save);
        editText = findViewById(R.id.edit_new_name);
        editText.setText(TimeUtils.millis4String(System.currentTimeMillis()));
        editDeleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discard dismisses first and then deletes the file; no row is written and no
                // event is posted.
                dismiss();
                FileUtils.delete(recordChangeEvent.getFilePath());
            }
        });
        editSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFile();
            }
        });

    }
    private void saveFile() {
        UMPostUtils.INSTANCE.onEvent(context,"record_save_click");
        String name = editText.getText().toString();
        // An empty name keeps the dialog open with a hint toast; text of only spaces is not empty
        // and is saved.
        if(!name.isEmpty()){
            Map<String,String> maps=new HashMap<>();
            maps.put("sound_name",name);
            // Reports the chosen name as the sound_name entry of a sound_name event, after the
            // click event sent above.
            UMPostUtils.INSTANCE.onEventMap(context,"sound_name",maps);

            RecordData data=new RecordData();
            data.setAbsolutePath(recordChangeEvent.getFilePath());
            data.setName(editText.getText().toString());
            data.setTime(TimeUtils.millis3String(System.currentTimeMillis()));
            data.setDura(TimeUtils.getDuracion(recordChangeEvent.getFilePath()));
            // The dialog closes and the event is posted only when the row was stored; on failure
            // it stays open so the user can retry.
            if (data.save()) {
                dismiss();
                BusProvider.getBus().post(recordChangeEvent);
                Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context,"保存失败",Toast.LENGTH_SHORT).show();
            }

        }  else {
            ToastUtils.showShort("请输入名称");
        }
    }
}
