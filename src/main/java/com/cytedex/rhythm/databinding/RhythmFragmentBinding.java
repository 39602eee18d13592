/*
 * Abstract binding for the rhythm_fragment layout. It exposes fifteen views as final fields,
 * including a RecyclerView, a RhythmBar and the RhythmBarWrapper around it, several image buttons
 * and text views. It also holds four bindable inputs: a RhythmViewModel, a click proxy, an event
 * handler and a list adapter. The static inflate and bind factories tie the views to
 * R.layout.rhythm_fragment. Setters are abstract, and each getter returns only what its setter
 * stored, which is null until then.
 */
package com.cytedex.rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rhythm.R;
import com.cytedex.rhythm.ui.RhythmFragment;
import com.cytedex.rhythm.view.RhythmBar;
import com.cytedex.rhythm.view.RhythmBarWrapper;
import com.cytedex.rhythm.viewmodel.RhythmViewModel;

public abstract class RhythmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView acousticsTxt;

  @NonNull
  public final ImageView imageView3;

  /**
   * RecyclerView field given to callers directly, as it is used to display a list in this layout.
   */
  @NonNull
  public final RecyclerView pointListview;

  @NonNull
  public final RhythmBar rhythmBar;

  @NonNull
  public final RhythmBarWrapper rhythmBarWrapper;

  @NonNull
  public final LinearLayout rhythmTopControl;

  @NonNull
  public final TextView rhythmTxt;

  @NonNull
  public final ImageView startRecord;

  @NonNull
  public final ImageView startRhythm;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout topTimerShow;

  @NonNull
  public final ImageView topTimerStart;

  @NonNull
  public final ImageView topTimerStop;

  @NonNull
  public final TextView topTimerTxt;

  /**
   * Written only by the subclass's setVm; getVm returns null before that call.
   */
  @Bindable
  protected RhythmViewModel mVm;

  /**
   * Holds the click handler for this layout; read back through getClick.
   */
  @Bindable
  protected RhythmFragment.ClickProxy mClick;

  /**
   * Holds the event handler, stored separately from the click proxy and read back through
   * getEvent.
   */
  @Bindable
  protected RhythmFragment.EventHandler mEvent;

  /**
   * Typed as the raw ListAdapter, so no item type is enforced here.
   */
  @Bindable
  protected ListAdapter mAdapter;

  /**
   * The fifteen views arrive already found and are stored once; because the fields are final, they
   * cannot be swapped later. _localFieldCount is the number of observable slots the subclass will
   * register.
   */
  protected RhythmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acousticsTxt, ImageView imageView3, RecyclerView pointListview, RhythmBar rhythmBar,
      RhythmBarWrapper rhythmBarWrapper, LinearLayout rhythmTopControl, TextView rhythmTxt,
      ImageView startRecord, ImageView startRhythm, TextView textView, TextView textView3,
      LinearLayout topTimerShow, ImageView topTimerStart, ImageView topTimerStop,
      TextView topTimerTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acousticsTxt = acousticsTxt;
    this.imageView3 = imageView3;
    this.pointListview = pointListview;
    this.rhythmBar = rhythmBar;
    this.rhythmBarWrapper = rhythmBarWrapper;
    this.rhythmTopControl = rhythmTopControl;
    this.rhythmTxt = rhythmTxt;
    this.startRecord = startRecord;
    this.startRhythm = startRhythm;
    this.textView = textView;
    this.textView3 = textView3;
    this.topTimerShow = topTimerShow;
    this.topTimerStart = topTimerStart;
    this.topTimerStop = topTimerStop;
    this.topTimerTxt = topTimerTxt;
  }

  /**
   * The concrete subclass must store vm in mVm and schedule a rebind for the layout to reflect it.
   */
  public abstract void setVm(@Nullable RhythmViewModel vm);

  @Nullable
  public RhythmViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, applied to mClick.
   */
  public abstract void setClick(@Nullable RhythmFragment.ClickProxy click);

  @Nullable
  public RhythmFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Same contract as setVm, applied to mEvent.
   */
  public abstract void setEvent(@Nullable RhythmFragment.EventHandler event);

  @Nullable
  public RhythmFragment.EventHandler getEvent() {
    return mEvent;
  }

  /**
   * Same contract as setVm, applied to mAdapter.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static RhythmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RhythmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<RhythmFragmentBinding>inflateInternal(inflater, R.layout.rhythm_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RhythmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RhythmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the tree is returned detached.
    return ViewDataBinding.<RhythmFragmentBinding>inflateInternal(inflater, R.layout.rhythm_fragment, null, false, component);
  }

  public static RhythmFragmentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RhythmFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated rhythm_fragment layout.
    return (RhythmFragmentBinding)bind(component, view, R.layout.rhythm_fragment);
  }
}
