/*
 * Concrete binding for record_item. It copies three string properties of the bound RecordData into
 * three text views. Pending work is kept in mDirtyFlags: setRecord sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings takes and clears the bits under the lock, then refreshes all three
 * texts when either bit is present. No observable fields are registered, so only a new setRecord
 * call or an invalidate updates the row.
 */
package com.cytedex.rhythm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;

public class RecordItemBindingImpl extends RecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has an id but no expression, so mapBindings places it at index 4.
        sViewsWithIds.put(R.id.file_selector_click, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: indexes 0 to 3 for bound views plus 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit tied to no variable; the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
        // The id must match notifyPropertyChanged in setRecord.
        if (BR.record == variableId) {
            setRecord((com.cytedex.rhythm.data.RecordData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changes made inside the same RecordData object are not seen unless setRecord is called again
     * or the binding is invalidated.
     */
    public void setRecord(@Nullable com.cytedex.rhythm.data.RecordData Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytedex.rhythm.data.RecordData record = mRecord;
        java.lang.String recordDura = null;
        java.lang.String recordName = null;
        java.lang.String recordTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null record leaves all three strings null, and the text views receive null.
            if (record != null) {
                // read record.dura
                recordDura = record.getDura();
                // read record.name
                recordName = record.getName();
                // read record.time
                recordTime = record.getTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recordDura);
        }
    }
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
