/*
 * Abstract binding for one record_item row. It exposes the fileSelectorClick image view and holds
 * a single bindable RecordData. The static inflate and bind factories resolve to
 * R.layout.record_item. setRecord is abstract, and getRecord returns only what that setter stored,
 * which is null until it is called. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.R;
import com.cytedex.rhythm.data.RecordData;

public abstract class RecordItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileSelectorClick;

  @Bindable
  protected RecordData mRecord;

  /**
   * _localFieldCount is the number of observable slots; the Impl passes 0.
   */
  protected RecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileSelectorClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileSelectorClick = fileSelectorClick;
  }

  public abstract void setRecord(@Nullable RecordData record);

  @Nullable
  public RecordData getRecord() {
    return mRecord;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; otherwise root only supplies layout params.
    return ViewDataBinding.<RecordItemBinding>inflateInternal(inflater, R.layout.record_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned detached.
    return ViewDataBinding.<RecordItemBinding>inflateInternal(inflater, R.layout.record_item, null, false, component);
  }

  public static RecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated record_item layout.
    return (RecordItemBinding)bind(component, view, R.layout.record_item);
  }
}
