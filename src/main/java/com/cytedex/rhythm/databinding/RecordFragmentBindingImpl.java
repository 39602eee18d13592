/*
 * Concrete binding for record_fragment that tracks pending work as bits in mDirtyFlags. Setters
 * and LiveData callbacks OR in a bit and request a rebind. executeBindings then takes and clears
 * the bits under the lock and touches only the views whose inputs changed. Two LiveData fields of
 * the view model are observed through slots 0 and 1, which executeBindings registers. The cancel
 * and edit views share one click path: each listener carries a source id, and
 * _internalCallbackOnClick dispatches on that id to whichever click proxy is current at tap time.
 */
package com.cytedex.rhythm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.generated.callback.OnClickListener;

public class RecordFragmentBindingImpl extends RecordFragmentBinding implements com.cytedex.rhythm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are placed at fixed indexes 4 and 5 in the
        // bindings array by mapBindings. Indexes 0 to 3 are the tagged, bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_record_layout, 4);
        sViewsWithIds.put(R.id.record_title, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x20 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;

    public RecordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering indexes 0 through 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate these views, so they stay free
        // for other use.
        this.cancelClick.setTag(null);
        this.editClick.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit tied to no variable. It lies inside the 0x2f, 0x25 and 0x2e
                // masks, so a full invalidate re-reads everything and is the only path that
                // installs the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means bits were set that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids must match the ids passed to notifyPropertyChanged in the
        // setters. An unknown id returns false and leaves everything untouched.
        if (BR.vm == variableId) {
            setVm((com.cytedex.rhythm.viewmodel.RecordViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.cytedex.rhythm.ui.RecordFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both the 0x25 and 0x2e masks, so a new view model re-reads and re-registers
     * both LiveData fields.
     */
    public void setVm(@Nullable com.cytedex.rhythm.viewmodel.RecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is only in 0x2e, so a new adapter re-runs bindList but not notifyListChanged.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask used by executeBindings. Taps read mClick when they happen, so no
     * view needs refreshing.
     */
    public void setClick(@Nullable com.cytedex.rhythm.ui.RecordFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<com.cytedex.rhythm.data.RecordData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Only BR._all, meaning the LiveData value itself, marks the field dirty. Returning true
        // lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, for slot 1 and bit 0x2.
     */
    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<com.cytedex.rhythm.data.RecordData>> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytedex.rhythm.viewmodel.RecordViewModel vm = mVm;
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
        com.cytedex.rhythm.ui.RecordFragment.ClickProxy click = mClick;
        java.util.List<com.cytedex.rhythm.data.RecordData> vmListGetValue = null;
        boolean notify = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.cytedex.rhythm.data.RecordData>> vmList = null;

        // Example: only vm.list posts, so dirtyFlags is 0x2. Then 0x2 & 0x2f is nonzero, 0x2 &
        // 0x25 is zero and 0x2 & 0x2e is nonzero, so only the list is read and only bindList runs.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.notifyCurrentListChanged
                    vmNotifyCurrentList = vm.notifyCurrentListChanged;
                }
                // With a null vm this registers null, which removes any observer left on slot 0
                // from a previous view model.
                updateLiveDataRegistration(0, vmNotifyCurrentList);


                // read vm.notifyCurrentListChanged.getValue()
                notify = ViewDataBinding.safeUnbox(vmNotifyCurrentList != null ? vmNotifyCurrentList.getValue() : null);
            }
            if ((dirtyFlags & 0x2eL) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.list;
                }
                // Same re-registration as slot 0, applied to vm.list.
                updateLiveDataRegistration(1, vmList);


                if (vmList != null) {
                    // read vm.list.getValue()
                    vmListGetValue = vmList.getValue();
                }
            }
        }
        // Listeners are attached only when the full-invalidate bit is set.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelClick.setOnClickListener(mCallback14);
            this.editClick.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Receives false whenever vm, its LiveData or the LiveData's value is null.
            com.cytedex.rhythm.adapter.binding_adapter.RecyclerViewBindingAdapter.notifyListChanged(this.mboundView3, notify);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The list value may be null when vm or vm.list is absent or holds no value yet.
            com.cytedex.rhythm.adapter.binding_adapter.RecyclerViewBindingAdapter.bindList(this.mboundView3, adapter, vmListGetValue, false, false);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean androidxDatabindingViewDataBindingSafeUnboxClick = false;
        // click
        com.cytedex.rhythm.ui.RecordFragment.ClickProxy click = mClick;



        // With no click proxy set, taps on either view do nothing.
        androidxDatabindingViewDataBindingSafeUnboxClick = (click) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxClick) {







            switch(sourceId) {
                case 1: {
                    // click.clickCancel()
                    click.clickCancel();
                    break;
                }
                case 2: {
                    // click.clickEdit()
                    click.clickEdit();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.notifyCurrentListChanged
        flag 1 (0x2L): vm.list
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
