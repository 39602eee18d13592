/*
 * Declares the typed handle for the record_details_fragment layout. It exposes four views as final
 * fields (the play button, the VisualizerView, the SeekBar and the title bar) and three bindable
 * variables: a RecordDetailsViewModel, plus a ClickProxy and an EventHandler from
 * RecordDetailsActivity. The setters are abstract, so the concrete binding decides what each
 * assignment updates, while the getters only return the stored field. The static inflate and bind
 * methods build or wrap that layout, and the overloads without a component delegate through
 * DataBindingUtil's default component.
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.R;
import com.cytedex.rhythm.ui.RecordDetailsActivity;
import com.cytedex.rhythm.view.VisualizerView;
import com.cytedex.rhythm.viewmodel.RecordDetailsViewModel;

public abstract class RecordDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final VisualizerView playerView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RelativeLayout recordTitle;

  /**
   * mVm, mClick and mEvent stay null until their setters run, so the getters below may return
   * null.
   */
  @Bindable
  protected RecordDetailsViewModel mVm;

  @Bindable
  protected RecordDetailsActivity.ClickProxy mClick;

  @Bindable
  protected RecordDetailsActivity.EventHandler mEvent;

  protected RecordDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playBtn, VisualizerView playerView, SeekBar progressBar, RelativeLayout recordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playBtn = playBtn;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.recordTitle = recordTitle;
  }

  /**
   * In RecordDetailsFragmentBindingImpl, setVm and setClick record the value and schedule a
   * rebind, whereas setEvent only stores it.
   */
  public abstract void setVm(@Nullable RecordDetailsViewModel vm);

  @Nullable
  public RecordDetailsViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable RecordDetailsActivity.ClickProxy click);

  @Nullable
  public RecordDetailsActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setEvent(@Nullable RecordDetailsActivity.EventHandler event);

  @Nullable
  public RecordDetailsActivity.EventHandler getEvent() {
    return mEvent;
  }

  @NonNull
  public static RecordDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordDetailsFragmentBinding>inflateInternal(inflater, R.layout.record_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecordDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<RecordDetailsFragmentBinding>inflateInternal(inflater, R.layout.record_details_fragment, null, false, component);
  }

  public static RecordDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a record_details_fragment layout.
    return (RecordDetailsFragmentBinding)bind(component, view, R.layout.record_details_fragment);
  }
}
