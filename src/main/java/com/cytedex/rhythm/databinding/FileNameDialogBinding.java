/*
 * Gives typed access to the three views of the file_name_dialog layout: the TextViews editDeleted
 * and editSave, and the EditText editNewName. inflate creates a fresh view tree from
 * file_name_dialog, and bind wraps a view that already holds that layout. Each overload without a
 * component argument forwards DataBindingUtil's default component to its deprecated counterpart,
 * and only those counterparts call inflateInternal or bind.
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.R;

public abstract class FileNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView editDeleted;

  @NonNull
  public final EditText editNewName;

  @NonNull
  public final TextView editSave;

  /**
   * The three views are fixed at construction in final fields and never reassigned.
   */
  protected FileNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editDeleted, EditText editNewName, TextView editSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDeleted = editDeleted;
    this.editNewName = editNewName;
    this.editSave = editSave;
  }

  @NonNull
  public static FileNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileNameDialogBinding>inflateInternal(inflater, R.layout.file_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FileNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached until the caller adds
    // it somewhere.
    return ViewDataBinding.<FileNameDialogBinding>inflateInternal(inflater, R.layout.file_name_dialog, null, false, component);
  }

  public static FileNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a file_name_dialog layout; any other layout cannot
    // yield this type.
    return (FileNameDialogBinding)bind(component, view, R.layout.file_name_dialog);
  }
}
