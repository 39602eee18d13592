/*
 * Binds the settings screen layout by resolving its views once from the inflated root and routing
 * clicks on five of them to the current click proxy. Views land in a nine-slot array, where slots
 * 6 to 8 come from the id table and the other slots go to the base class or to fields here. Dirty
 * bits decide what a binding pass redoes, and only the full-invalidate bit attaches listeners.
 * Each listener looks up the proxy only when clicked, so a proxy set later still takes effect
 * without rewiring.
 */
package com.cytedex.rhythm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;

/**
 * Implements the callback interface so that every listener built with this object and a numeric id
 * reports back through _internalCallbackOnClick.
 */
public class SettingFragmentBindingImpl extends SettingFragmentBinding implements com.cytedex.rhythm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps three layout view ids to fixed slots 6, 7 and 8 of the bindings array, which the
        // constructor then reads by those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_title, 6);
        sViewsWithIds.put(R.id.case_number, 7);
        sViewsWithIds.put(R.id.img_appwall, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback12;
    /**
     * The listener fields carry source ids 1 to 5: mCallback9 is 1, mCallback10 is 2, and so on up
     * to mCallback13 with 5; each id selects one case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root into a nine-entry view array, using sViewsWithIds for the id-mapped
        // slots, before the private constructor hands the entries out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which agrees with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
        );
        this.flash.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.vibrate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 0x4, the only bit that makes executeBindings attach
            // listeners; a pending 0x2 is overwritten, which loses nothing since no code acts on
            // 0x2 alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm and BR.click are the generated variable ids. Any other id returns false
        // so the caller knows it was not handled.
        if (BR.vm == variableId) {
            setVm((com.cytedex.rhythm.viewmodel.SettingViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((com.cytedex.rhythm.ui.SettingFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cytedex.rhythm.viewmodel.SettingViewModel Vm) {
        // No binding pass reads mVm, so storing it sets no dirty bit and requests no rebind.
        mVm = Vm;
    }

    @Override
    public void setClick(@Nullable com.cytedex.rhythm.ui.SettingFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x2 marks the click variable as changed; no rewiring follows from it because
            // listeners read mClick at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter racing with this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytedex.rhythm.ui.SettingFragment.ClickProxy click = mClick;

        // True only after invalidateAll; with just 0x2 set, the listeners from the first pass stay
        // attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.flash.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
            this.vibrate.setOnClickListener(mCallback10);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source id picks the proxy method; an id outside 1 to 5 matches no case and the click
        // is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.cytedex.rhythm.ui.SettingFragment.ClickProxy click = mClick;


                // With mClick read once into a local, the check and the call use the same
                // reference; a null proxy makes the click do nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 1 comes from mCallback9, the listener set on flash.
                    click.clickFlash();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.cytedex.rhythm.ui.SettingFragment.ClickProxy click = mClick;


                // Id 2 comes from mCallback10, the listener set on vibrate.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickVibrate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.cytedex.rhythm.ui.SettingFragment.ClickProxy click = mClick;


                // Id 3 comes from mCallback11 on mboundView3.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickFeedBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.cytedex.rhythm.ui.SettingFragment.ClickProxy click = mClick;


                // Id 4 comes from mCallback12 on mboundView4.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickPrivacy();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.cytedex.rhythm.ui.SettingFragment.ClickProxy click = mClick;


                // Id 5 comes from mCallback13 on mboundView5.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickAgreement();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
