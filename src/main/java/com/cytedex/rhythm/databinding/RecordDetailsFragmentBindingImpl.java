/*
 * Binds the record details screen. Two LiveData strings from the view model fill two TextViews,
 * the view model's seek-bar listener goes on the progress bar, and six clickable views forward to
 * the ClickProxy. Setters and LiveData changes OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Clicks run through _internalCallbackOnClick, which reads the current ClickProxy
 * at tap time, so replacing the proxy takes effect without touching any view.
 */
package com.cytedex.rhythm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;

public class RecordDetailsFragmentBindingImpl extends RecordDetailsFragmentBinding implements com.cytedex.rhythm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are listed here so mapBindings puts them in
        // fixed slots: record_title goes to slot 10 and player_view to slot 11, just past the
        // bound views in slots 0 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.record_title, 10);
        sViewsWithIds.put(R.id.player_view, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public RecordDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 12 view slots, which the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: slot 0 is vm.recordTitle and slot 1 is
        // vm.recordTotal, matching the cases in onFieldChange. Slots 7, 11, 5 and 10 become
        // playBtn, playerView, progressBar and recordTitle.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (com.cytedex.rhythm.view.VisualizerView) bindings[11]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.playBtn.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id that _internalCallbackOnClick switches on. The field
        // names run two ahead of those ids (mCallback3 is id 1, mCallback8 is id 6), so pair them
        // by the second argument, not by the name.
        mCallback4 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.cytedex.rhythm.generated.callback.OnClickListener(this, 5);
        // This is called last so every view field exists before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x20 alone is enough: every mask tested in
                // executeBindings includes 0x20, so all texts are re-read and the click listeners
                // are attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match those passed to notifyPropertyChanged. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.cytedex.rhythm.viewmodel.RecordDetailsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.cytedex.rhythm.ui.RecordDetailsActivity.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cytedex.rhythm.viewmodel.RecordDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 makes executeBindings re-read recordTitle, recordTotal and the seek-bar listener
            // from the new vm and move the LiveData observers to it. With a null vm, null goes to
            // both texts and to setOnSeekBarChangeListener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 is set but no mask in executeBindings tests it; the click handlers read mClick
            // when tapped, so a new proxy takes effect without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * This only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mEvent, so the value is visible only through getEvent.
     */
    public void setEvent(@Nullable com.cytedex.rhythm.ui.RecordDetailsActivity.EventHandler Event) {
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for vm.recordTitle and 1
        // for vm.recordTotal. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRecordTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecordTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmRecordTitle, int fieldId) {
        // BR._all is the whole-value change LiveData reports; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 selects only the title text in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordTotal(androidx.lifecycle.MutableLiveData<java.lang.String> VmRecordTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 selects only the total text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytedex.rhythm.viewmodel.RecordDetailsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRecordTitle = null;
        java.lang.String vmRecordTitleGetValue = null;
        com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRecordTotal = null;
        java.lang.String vmRecordTotalGetValue = null;
        android.widget.SeekBar.OnSeekBarChangeListener vmOnSeekBarChangeListener = null;

        // 0x27 is the union of every bit that needs the view model read (0x1, 0x2, 0x4 and 0x20);
        // a pass with only 0x8 set skips all reads.
        if ((dirtyFlags & 0x27L) != 0) {


                // 0x25 covers a recordTitle change, a new vm or a full invalidate. For example,
                // when recordTitle posts a value the flags are 0x1: 0x1 & 0x25 is nonzero, so the
                // title is re-read, while 0x1 & 0x26 is zero, so the total text is left alone.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (vm != null) {
                            // read vm.recordTitle
                            vmRecordTitle = vm.recordTitle;
                        }
                        // This re-points observer slot 0 at the current vm's LiveData and drops
                        // the old one; with a null vm it only unregisters, so a replaced view
                        // model stops driving this text.
                        updateLiveDataRegistration(0, vmRecordTitle);

                        if (vmRecordTitle != null) {
                            // read vm.recordTitle.getValue()
                            vmRecordTitleGetValue = vmRecordTitle.getValue();
                        }
                }

                if ((dirtyFlags & 0x26L) != 0) {

                        if (vm != null) {
                            // read vm.recordTotal
                            vmRecordTotal = vm.recordTotal;
                        }
                        updateLiveDataRegistration(1, vmRecordTotal);

                        if (vmRecordTotal != null) {
                            // read vm.recordTotal.getValue()
                            vmRecordTotalGetValue = vmRecordTotal.getValue();
                        }
                }

                // The seek-bar listener is a plain field, not LiveData, so it is re-read only when
                // vm changes or on a full invalidate.
                if ((dirtyFlags & 0x24L) != 0) {
                        if (vm != null) {
                            // read vm.onSeekBarChangeListener
                            vmOnSeekBarChangeListener = vm.onSeekBarChangeListener;
                        }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmRecordTitleGetValue);
        }
        // Click listeners are attached only on a full invalidate, which the constructor triggers,
        // because the listener objects never change for the life of this binding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback8);
            this.playBtn.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmRecordTotalGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.progressBar.setOnSeekBarChangeListener(vmOnSeekBarChangeListener);
        }
    }
    /**
     * Every case copies mClick to a local and skips the call when it is null, so taps before
     * setClick, or after it is set to null, do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mboundView2 and calls finishActivity.
            case 1: {
                com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.finishActivity();
                }
                break;
            }
            // Id 2 comes from mboundView3 and calls share.
            case 2: {
                com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.share();
                }
                break;
            }
            // Id 3 comes from mboundView6 and calls previous.
            case 3: {
                com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.previous();
                }
                break;
            }
            // Id 4 comes from playBtn and calls play.
            case 4: {
                com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.play();
                }
                break;
            }
            // Id 5 comes from mboundView8 and calls next.
            case 5: {
                com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.next();
                }
                break;
            }
            // Id 6 comes from mboundView9 and calls deleted.
            case 6: {
                com.cytedex.rhythm.ui.RecordDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.deleted();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.recordTitle
        0x2L: vm.recordTotal
        0x4L: vm
        0x8L: click
        0x20L: invalidate all
    flag mapping end*/
}
