/*
 * Supplies record data for a list screen. postRecordData reads the saved records through LitePal
 * and posts them to list, while showList and the change flag hold state for the view.
 */
package com.cytedex.rhythm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cytedex.rhythm.data.RecordData;

import java.util.List;

import org.litepal.LitePal;

public class RecordViewModel extends ViewModel {

    // 标识通知当前录音列表数据更新了
    public MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    // 要显示的列表数据
    public List<RecordData> showList;

    public MutableLiveData<List<RecordData>> list = new MutableLiveData<>();
    public RecordViewModel() {
    }

    /**
     * Sorting by "id desc" puts the highest id first. postValue lets this query run off the main
     * thread.
     */
    public void postRecordData() {
        List<RecordData> recordData = LitePal.order("id desc").find(RecordData.class);
        list.postValue(recordData);
    }


}
