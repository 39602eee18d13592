/*
 * Holds two string LiveData channels that views post to. One asks the activity to open the side
 * drawer, and the other says whether the drawer may open.
 */
package com.cytedex.rhythm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MainActivityViewModel extends ViewModel {

    // 标识View向Activity传递打开侧滑按钮
    public final MutableLiveData<String> openDrawer = new MutableLiveData<>();

    // 标识View向Activity传递是否允许打开侧滑按钮
    public final MutableLiveData<String> allowDrawerOpen = new MutableLiveData<>();

}
