/*
 * Abstract binding for the record_fragment layout. It keeps four views as final fields and three
 * bindable inputs: a RecordViewModel, a ListAdapter and a RecordFragment.ClickProxy. It offers
 * static inflate and bind factories that tie those views to R.layout.record_fragment. The setters
 * are abstract, so a concrete subclass decides how a new value is stored and redrawn. The getters
 * only return what that setter last stored, and they return null before the first call. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * overload that takes one.
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.cytedex.rhythm.R;
import com.cytedex.rhythm.ui.RecordFragment;
import com.cytedex.rhythm.viewmodel.RecordViewModel;

public abstract class RecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelClick;

  @NonNull
  public final TextView editClick;

  @NonNull
  public final LinearLayout noRecordLayout;

  @NonNull
  public final RelativeLayout recordTitle;

  @Bindable
  protected RecordViewModel mVm;

  @Bindable
  protected ListAdapter mAdapter;

  @Bindable
  protected RecordFragment.ClickProxy mClick;

  /**
   * The views arrive already found. _localFieldCount tells the base class how many observable
   * slots the subclass will register; the Impl passes 2.
   */
  protected RecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelClick, TextView editClick, LinearLayout noRecordLayout,
      RelativeLayout recordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelClick = cancelClick;
    this.editClick = editClick;
    this.noRecordLayout = noRecordLayout;
    this.recordTitle = recordTitle;
  }

  /**
   * The subclass must write mVm and schedule a rebind. Nothing else here updates mVm, so getVm
   * reflects only this call.
   */
  public abstract void setVm(@Nullable RecordViewModel vm);

  @Nullable
  public RecordViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, applied to mAdapter.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Same contract as setVm, applied to mClick.
   */
  public abstract void setClick(@Nullable RecordFragment.ClickProxy click);

  @Nullable
  public RecordFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is also added to root.
    return ViewDataBinding.<RecordFragmentBinding>inflateInternal(inflater, R.layout.record_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<RecordFragmentBinding>inflateInternal(inflater, R.layout.record_fragment, null, false, component);
  }

  public static RecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated record_fragment layout.
    return (RecordFragmentBinding)bind(component, view, R.layout.record_fragment);
  }
}
