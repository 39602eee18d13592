/*
 * Gives typed access to the two TextViews of the delete_dialog layout, deleteCancel and
 * deleteFile, and offers two ways to get that access. inflate builds a new view tree from
 * delete_dialog, while bind wraps a view that already holds that layout. The overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated counterparts,
 * which do the actual work.
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.R;

public abstract class DeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteCancel;

  @NonNull
  public final TextView deleteFile;

  /**
   * The two views are stored once in final fields, so a binding always refers to the views it was
   * built with.
   */
  protected DeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteCancel, TextView deleteFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCancel = deleteCancel;
    this.deleteFile = deleteFile;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and attachToRoot false, so the returned tree is not yet in any
    // hierarchy.
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, null, false, component);
  }

  public static DeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a delete_dialog layout.
    return (DeleteDialogBinding)bind(component, view, R.layout.delete_dialog);
  }
}
