/*
 * A ViewModel with no fields or logic beyond an empty constructor.
 */
package com.cytedex.rhythm.viewmodel;

import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {

    public SettingViewModel() {

    }

}
