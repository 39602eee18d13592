/*
 * Binds the rhythm screen's views to a RhythmViewModel, a seek-bar event handler, a list adapter
 * and a click proxy. Setters and observable-change callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, reads only the view-model fields
 * whose masks match, re-registers observers on them, and pushes the values into text views, the
 * RecyclerView and the rhythm bar. Eight click listeners are built once in the constructor and all
 * route through _internalCallbackOnClick, which calls whichever ClickProxy is set when the click
 * happens. Every read and write of mDirtyFlags takes the instance lock.
 */
package com.cytedex.rhythm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each of the eight per-view listeners can report its
 * numeric id back to this one object.
 */
public class RhythmFragmentBindingImpl extends RhythmFragmentBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. They take slots 15–21, after the expression-bound views in slots 0–14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rhythm_top_control, 15);
        sViewsWithIds.put(R.id.start_record, 16);
        sViewsWithIds.put(R.id.top_timer_start, 17);
        sViewsWithIds.put(R.id.top_timer_show, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.rhythmBarWrapper, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
    }

    // views

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Shows vm.bpmString, written when any bit of mask 0x2220 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView12;

    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * Each callback wraps this binding with its own id from 1 to 8; a click hands that id back to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback7;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Case n sets dirty bit 1 << n; for
        // example, case 8 sets 0x100 for currentSeekPosition.
        switch (localFieldId) {
        case 0: {
            return onChangeVmMaxSeekDuration((androidx.databinding.ObservableInt) object, fieldId);
        }
        case 1: {
            return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        case 2: {
            return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        case 3: {
            return onChangeVmAcoustics((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        case 4: {
            return onChangeVmBpmInt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        case 5: {
            return onChangeVmBpmString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        case 6: {
            return onChangeVmRhythmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        case 7: {
            return onChangeVmIsCheckedlist((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Boolean>>) object, fieldId);
        }
        case 8: {
            return onChangeVmCurrentSeekPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        }
        // A slot outside 0–8 reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Only BR._all, the whole-object change, marks the field dirty. Any other property id is
     * ignored and returns false, so no rebind follows.
     */
    private boolean onChangeVmMaxSeekDuration(androidx.databinding.ObservableInt VmMaxSeekDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above. Bit 0x2 is tested by mask 0x2202, so only vm.time is re-read and only
     * topTimerTxt is rewritten.
     */
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData slot follows the same rule. Bit 0x4 re-reads the flag and calls
     * notifyListChanged again.
     */
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAcoustics(androidx.databinding.ObservableField<java.lang.String> VmAcoustics, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives textView3, through mask 0x2210.
     */
    private boolean onChangeVmBpmInt(androidx.databinding.ObservableField<java.lang.String> VmBpmInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBpmString(androidx.databinding.ObservableField<java.lang.String> VmBpmString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRhythmValue(androidx.databinding.ObservableField<java.lang.String> VmRhythmValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads the checked list and calls bindList again, through mask 0x2a80.
     */
    private boolean onChangeVmIsCheckedlist(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Boolean>> VmIsCheckedlist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates only the rhythm bar's progress, not its maximum.
     */
    private boolean onChangeVmCurrentSeekPosition(androidx.databinding.ObservableInt VmCurrentSeekPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public RhythmFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: 15 views with bindings (0–14) plus the 7 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RhythmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to super is the number of observable slots, matching onFieldChange cases
        // 0–8. Each bindings[n] cast must match the view type in that slot.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.cytedex.rhythm.view.RhythmBar) bindings[13]
            , (com.cytedex.rhythm.view.RhythmBarWrapper) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags of bound views removes the markers the layout used to locate them
        // during mapBindings.
        this.acousticsTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.pointListview.setTag(null);
        this.rhythmBar.setTag(null);
        this.rhythmTxt.setTag(null);
        this.startRhythm.setTag(null);
        this.textView3.setTag(null);
        this.topTimerStop.setTag(null);
        this.topTimerTxt.setTag(null);
        // Marks the root so this binding can be found from the root view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // The listeners are final and never swapped. They are attached only on a full invalidate,
        // and they look up mClick only when a click fires.
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full binding pass, which sets every value and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the all-ones starting value with bit 13 alone.
            // Every mask in executeBindings includes 0x2000, so one pass re-reads everything.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an event or click bit that no view reads, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than vm, event, adapter and click returns false and stores nothing.
     * A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches no known variable leaves this false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.cytedex.rhythm.viewmodel.RhythmViewModel) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.cytedex.rhythm.ui.RhythmFragment.EventHandler) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.cytedex.rhythm.ui.RhythmFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x200. Every vm-field mask includes this bit, so all nine fields are re-read and
     * re-registered against the new vm. The notified id matches setVariable.
     */
    public void setVm(@Nullable com.cytedex.rhythm.viewmodel.RhythmViewModel Vm) {
        // The field is written before the dirty bit is set, so the next pass reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears only in mask 0x2400, so changing the handler just re-sets the seek-bar
     * listener.
     */
    public void setEvent(@Nullable com.cytedex.rhythm.ui.RhythmFragment.EventHandler Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is part of masks 0x2bff and 0x2a80. A new adapter therefore re-reads
     * vm.isCheckedlist and calls bindList again with both values.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x1000. A new proxy takes effect on the next click
     * because each click handler reads mClick itself.
     */
    public void setClick(@Nullable com.cytedex.rhythm.ui.RhythmFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. A change that lands during this
            // pass sets new bits and leads to another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when vm or its LiveData is null, or when the LiveData holds null.
        boolean notifyCurrentListChangedVmNotifyCurrentListChangedGetValueJavaLangBooleanFalseDataBindingUtilSafeUnboxNotifyCurrentListChangedVmNotifyCurrentListChangedGetValue = false;
        // Reads vm once, so the whole pass works with a single view-model even if setVm runs
        // during it.
        com.cytedex.rhythm.viewmodel.RhythmViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmAcoustics = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Boolean>> vmIsCheckedlist = null;
        androidx.databinding.ObservableInt vmMaxSeekDuration = null;
        androidx.databinding.ObservableField<java.lang.String> vmBpmString = null;
        java.util.List<java.lang.Boolean> vmIsCheckedlistGetValue = null;
        int vmMaxSeekDurationInt0 = 0;
        int vmCurrentSeekPositionInt0 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        java.lang.String acousticsTxtAndroidStringVmAcoustics = null;
        androidx.databinding.ObservableField<java.lang.String> vmBpmInt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
        java.lang.String timeTopTimerTxtGetVmTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmRhythmValue = null;
        androidx.databinding.ObservableInt vmCurrentSeekPosition = null;
        java.lang.String startRhythmJavaLangStringVmBpmIntGet = null;
        java.lang.String mboundView12JavaLangStringVmBpmStringGet = null;
        java.lang.String rhythmTxtAndroidStringVmRhythmValueGet = null;

        // Mask 0x2bff covers bits 0–9, 11 and 13, which is every bit except event (10) and click
        // (12). Those two need no view-model reads.
        if ((dirtyFlags & 0x2bffL) != 0) {


            // Example: after setVm, the flags are 0x200, and 0x200 & 0x2201 is not zero, so
            // maxSeekDuration is re-read. A change in vm.time alone (0x2) fails this test.
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (vm != null) {
                        // read vm.maxSeekDuration
                        vmMaxSeekDuration = vm.maxSeekDuration;
                    }
                    // Ties slot 0 to whatever observable was read, so its later changes come back
                    // through onFieldChange case 0. When vm is null, null is passed here.
                    updateRegistration(0, vmMaxSeekDuration);


                    if (vmMaxSeekDuration != null) {
                        // read vm.maxSeekDuration.get()
                        vmMaxSeekDurationInt0 = vmMaxSeekDuration.get();
                    }
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.time;
                    }
                    updateRegistration(1, vmTime);


                    if (vmTime != null) {
                        // read vm.time.get()
                        timeTopTimerTxtGetVmTime = vmTime.get();
                    }
            }
            if ((dirtyFlags & 0x2204L) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.notifyCurrentListChanged;
                    }
                    // Uses the LiveData form of registration because this field is a
                    // MutableLiveData rather than an Observable.
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
                    notifyCurrentListChangedVmNotifyCurrentListChangedGetValueJavaLangBooleanFalseDataBindingUtilSafeUnboxNotifyCurrentListChangedVmNotifyCurrentListChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
            if ((dirtyFlags & 0x2208L) != 0) {

                    if (vm != null) {
                        // read vm.acoustics
                        vmAcoustics = vm.acoustics;
                    }
                    updateRegistration(3, vmAcoustics);


                    if (vmAcoustics != null) {
                        // read vm.acoustics.get()
                        acousticsTxtAndroidStringVmAcoustics = vmAcoustics.get();
                    }
            }
            if ((dirtyFlags & 0x2210L) != 0) {

                    if (vm != null) {
                        // read vm.bpmInt
                        vmBpmInt = vm.bpmInt;
                    }
                    updateRegistration(4, vmBpmInt);


                    if (vmBpmInt != null) {
                        // read vm.bpmInt.get()
                        startRhythmJavaLangStringVmBpmIntGet = vmBpmInt.get();
                    }
            }
            if ((dirtyFlags & 0x2220L) != 0) {

                    if (vm != null) {
                        // read vm.bpmString
                        vmBpmString = vm.bpmString;
                    }
                    updateRegistration(5, vmBpmString);


                    if (vmBpmString != null) {
                        // read vm.bpmString.get()
                        mboundView12JavaLangStringVmBpmStringGet = vmBpmString.get();
                    }
            }
            if ((dirtyFlags & 0x2240L) != 0) {

                    if (vm != null) {
                        // read vm.rhythmValue
                        vmRhythmValue = vm.rhythmValue;
                    }
                    updateRegistration(6, vmRhythmValue);


                    if (vmRhythmValue != null) {
                        // read vm.rhythmValue.get()
                        rhythmTxtAndroidStringVmRhythmValueGet = vmRhythmValue.get();
                    }
            }
            // Mask 0x2a80 is bits 7, 9, 11 and 13. A change to the list, the vm, the adapter, or a
            // full invalidate all lead to a re-read here.
            if ((dirtyFlags & 0x2a80L) != 0) {

                    if (vm != null) {
                        // read vm.isCheckedlist
                        vmIsCheckedlist = vm.isCheckedlist;
                    }
                    updateLiveDataRegistration(7, vmIsCheckedlist);


                    // When the LiveData holds no value, this stays null and null is passed to
                    // bindList.
                    if (vmIsCheckedlist != null) {
                        // read vm.isCheckedlist.getValue()
                        vmIsCheckedlistGetValue = vmIsCheckedlist.getValue();
                    }
            }
            if ((dirtyFlags & 0x2300L) != 0) {

                    if (vm != null) {
                        // read vm.currentSeekPosition
                        vmCurrentSeekPosition = vm.currentSeekPosition;
                    }
                    updateRegistration(8, vmCurrentSeekPosition);


                    if (vmCurrentSeekPosition != null) {
                        // read vm.currentSeekPosition.get()
                        vmCurrentSeekPositionInt0 = vmCurrentSeekPosition.get();
                    }
            }
        }
        // The view writes happen after all reads, and each is guarded by the same mask as its
        // read. Any value written is therefore fresh from this pass.
        if ((dirtyFlags & 0x2208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acousticsTxt, acousticsTxtAndroidStringVmAcoustics);
        }
        // Only a full invalidate sets bit 0x2000. That happens in the constructor, so the
        // listeners are attached once and need no reattaching after setClick.
        if ((dirtyFlags & 0x2000L) != 0) {

            // callbacks
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.startRhythm.setOnClickListener(mCallback8);
            this.textView3.setOnClickListener(mCallback7);
            this.topTimerStop.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12JavaLangStringVmBpmStringGet);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            // Called with the unboxed flag whenever notifyCurrentListChanged or vm changes, even
            // if the flag's value is unchanged.
            com.cytedex.rhythm.adapter.binding_adapter.RecyclerViewBindingAdapter.notifyListChanged(this.pointListview, notifyCurrentListChangedVmNotifyCurrentListChangedGetValueJavaLangBooleanFalseDataBindingUtilSafeUnboxNotifyCurrentListChangedVmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x2a80L) != 0) {

            // Passes the current adapter and the checked list together. The list may be null if
            // vm, the LiveData or its value is null.
            com.cytedex.rhythm.adapter.binding_adapter.RecyclerViewBindingAdapter.bindList(this.pointListview, adapter, vmIsCheckedlistGetValue, false, false);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            // Runs before setProgress in the same pass. When both change, the new progress is
            // applied after the new maximum is in place.
            this.rhythmBar.setMax(vmMaxSeekDurationInt0);
        }
        if ((dirtyFlags & 0x2300L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.rhythmBar, vmCurrentSeekPositionInt0);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            // Re-set on an event change or a full invalidate. When no handler has been set, mEvent
            // is passed as null.
            this.rhythmBar.setOnSeekBarChangeListener(mEvent);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rhythmTxt, rhythmTxtAndroidStringVmRhythmValueGet);
        }
        if ((dirtyFlags & 0x2210L) != 0) {

            // textView3 shows vm.bpmInt. Clicks on it go to callback 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, startRhythmJavaLangStringVmBpmIntGet);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            // Writes vm.time into the top timer text. It stays null when vm or the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTimerTxt, timeTopTimerTxtGetVmTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dispatch by the callback id given to each OnClickListener
        switch (sourceId) {
            // Id to view: 1 is mboundView1, 2 is mboundView3, 3 is mboundView4, 4 is topTimerStop,
            // 5 is mboundView7, 6 is mboundView9, 7 is textView3 and 8 is startRhythm. Ids outside
            // 1–8 do nothing.
            case 1:
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            case 2:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            case 3:
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            case 4:
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            case 5:
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            case 6:
                _internalCallbackOnClick6(sourceId, callbackArg_0);
                break;
            case 7:
                _internalCallbackOnClick7(sourceId, callbackArg_0);
                break;
            case 8:
                _internalCallbackOnClick8(sourceId, callbackArg_0);
                break;
            default:
                break;
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        // A click that comes before setClick, or after it has been set to null, is silently
        // ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onTopRhythmClick();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onTopRecordClick();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onTopTimerClick();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            // Bound to topTimerStop.
            click.onTopTimerClose();
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onTopAcousticsClick();
        }
    }
    private void _internalCallbackOnClick6(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            // Callbacks 6 (mboundView9) and 7 (textView3) both end in onClickBPM, so either view
            // opens the same action.
            click.onClickBPM();
        }
    }
    private void _internalCallbackOnClick7(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onClickBPM();
        }
    }
    private void _internalCallbackOnClick8(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.cytedex.rhythm.ui.RhythmFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            // Bound to startRhythm. That view's text is never set here; the bpmInt text goes to
            // textView3.
            click.startRhythmClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.maxSeekDuration
        flag 1 (0x2L): vm.time
        flag 2 (0x4L): vm.notifyCurrentListChanged
        flag 3 (0x8L): vm.acoustics
        flag 4 (0x10L): vm.bpmInt
        flag 5 (0x20L): vm.bpmString
        flag 6 (0x40L): vm.rhythmValue
        flag 7 (0x80L): vm.isCheckedlist
        flag 8 (0x100L): vm.currentSeekPosition
        flag 9 (0x200L): vm
        flag 10 (0x400L): event
        flag 11 (0x800L): adapter
        flag 12 (0x1000L): click
        flag 13 (0x2000L): null
    flag mapping end*/
}
