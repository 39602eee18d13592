/*
 * Gives typed access to the single plain View, point, in the point_item layout; PointListAdapter
 * sets its selected state on each bind. inflate creates a new point_item tree and bind wraps an
 * existing one. The overloads without a component pass DataBindingUtil's default component along.
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.R;

public abstract class PointItemBinding extends ViewDataBinding {
  @NonNull
  public final View point;

  protected PointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View point) {
    super(_bindingComponent, _root, _localFieldCount);
    // The point view is kept in a final field, so each binding stays tied to one row's view.
    this.point = point;
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointItemBinding>inflateInternal(inflater, R.layout.point_item, root, attachToRoot, component);
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so a RecyclerView or other caller must attach
    // the returned root itself.
    return ViewDataBinding.<PointItemBinding>inflateInternal(inflater, R.layout.point_item, null, false, component);
  }

  public static PointItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a point_item layout.
    return (PointItemBinding)bind(component, view, R.layout.point_item);
  }
}
