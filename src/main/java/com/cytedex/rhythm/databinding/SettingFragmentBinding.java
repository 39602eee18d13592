/*
 * Declares the settings screen's binding: five laid-out views exposed as fields, a
 * SettingViewModel, and a click proxy as bindable variables. Subclasses store the variables
 * through the abstract setters. Static inflate methods build the binding from
 * R.layout.setting_fragment, and the bind methods build it from an existing view of that layout.
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.R;

public abstract class SettingFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Held for subclasses; getVm returns whatever the last setVm stored, or null.
     */
    @Nullable
    @Bindable
    protected com.cytedex.rhythm.viewmodel.SettingViewModel mVm;
    @NonNull
    public final TextView caseNumber;
    @NonNull
    public final ImageView flash;
    @NonNull
    public final ImageView imgAppwall;
    @NonNull
    public final RelativeLayout settingTitle;
    @NonNull
    public final ImageView vibrate;
    @Nullable
    @Bindable
    protected com.cytedex.rhythm.ui.SettingFragment.ClickProxy mClick;

    /**
     * _localFieldCount is handed to the base class as the number of observable slots the subclass
     * uses.
     */
    protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView caseNumber, ImageView flash, ImageView imgAppwall, RelativeLayout settingTitle,
        ImageView vibrate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caseNumber = caseNumber;
        this.flash = flash;
        this.imgAppwall = imgAppwall;
        this.settingTitle = settingTitle;
        this.vibrate = vibrate;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setVm(@Nullable com.cytedex.rhythm.viewmodel.SettingViewModel Vm);
    @Nullable
    public com.cytedex.rhythm.viewmodel.SettingViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.cytedex.rhythm.ui.SettingFragment.ClickProxy Click);
    @Nullable
    public com.cytedex.rhythm.ui.SettingFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (SettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
    }
    public static SettingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a setting_fragment layout, otherwise the cast of the result
        // can fail.
        return (SettingFragmentBinding) bind(component, view, R.layout.setting_fragment);
    }
}
