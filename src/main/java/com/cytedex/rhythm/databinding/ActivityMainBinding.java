/*
 * Holds the two id-bearing views of the main screen as public fields, the tab layout and the view
 * pager, set once by the subclass constructor. The layout has no variables to bind.
 */
package com.cytedex.rhythm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_main: the page pager and the tab bar under it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout bottomControl;

  @NonNull
  public final ViewPager mainPager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout bottomControl, ViewPager mainPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControl = bottomControl;
    this.mainPager = mainPager;
  }
}
