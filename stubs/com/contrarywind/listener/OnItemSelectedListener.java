// Stand-in for com.contrarywind.listener.OnItemSelectedListener (Android-PickerView's wheel, not
// served by any registry): told the index the user picks on a WheelView.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
