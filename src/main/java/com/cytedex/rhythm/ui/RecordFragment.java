/*
 * Shows the list of saved recordings, with an empty-state layout and an edit/cancel toggle.
 * Entering or leaving edit mode posts a RecordChangeEvent with show and cancel flags. The fragment
 * subscribes to that event in onResume, so its own posts, as well as others', reload the list and
 * the empty-state view. It registers with the bus in onCreateView and unregisters in onPause.
 */
package com.cytedex.rhythm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.adapter.RecordListAdapter;
import com.cytedex.rhythm.base.BaseFragment;
import com.cytedex.rhythm.base.DataBindingConfig;
import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.databinding.RecordFragmentBinding;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.RecordChangeEvent;
import com.cytedex.rhythm.viewmodel.RecordViewModel;

import org.litepal.LitePal;

public class RecordFragment extends BaseFragment {
    private RecordViewModel mViewModel;
    RecordFragmentBinding binding;
    /**
     * True while edit mode is on; clickEdit toggles it and clickCancel clears it.
     */
    private boolean isClickEdit = false;
    @Override
    public void onResume() {
        super.onResume();
        initEvent();
        binding = (RecordFragmentBinding) getBinding();
        // Reloads the records each time the page resumes, then marks the list as changed.
        mViewModel.postRecordData();
        mViewModel.notifyCurrentListChanged.setValue(true);
        // findAll loads every row just to count them; zero rows shows the empty-state layout.
        if (LitePal.findAll(RecordData.class).size() == 0) {
            binding.noRecordLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noRecordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentViewModel(RecordViewModel.class);
        mViewModel.postRecordData();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.record_fragment, BR.vm, mViewModel)
                .addBindingParam(BR.adapter, new RecordListAdapter(getContext()))
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusProvider.getBus().register(this);
        UMPostUtils.INSTANCE.onEvent(getActivity(),"my_record_show");
        return super.onCreateView(inflater, container, savedInstanceState);

    }
    public class ClickProxy{
        public void clickEdit(){
            UMPostUtils.INSTANCE.onEvent(getActivity(),"my_record_edit_click");
            // First tap posts show=true, cancel=false and relabels the button record_deleted with
            // cancel visible; a second tap posts show=false, cancel=false and restores the
            // record_edit label.
            if (!isClickEdit){
                binding.editClick.setText(getString(R.string.record_deleted));
                binding.cancelClick.setVisibility(View.VISIBLE);
                isClickEdit=true;
                BusProvider.getBus().post(new RecordChangeEvent(true,false));
            }else {
                BusProvider.getBus().post(new RecordChangeEvent(false,false));
                binding.editClick.setText(getString(R.string.record_edit));
                binding.cancelClick.setVisibility(View.GONE);
                isClickEdit=false;
            }
            mViewModel.notifyCurrentListChanged.setValue(true);
        }
        public void clickCancel(){
            // Posts show=false, cancel=true; there is no list refresh here, since the subscribed
            // callback below does it.
            BusProvider.getBus().post(new RecordChangeEvent(false,true));
            binding.cancelClick.setVisibility(View.GONE);
            binding.editClick.setText(getString(R.string.record_edit));
            isClickEdit=false;
        }

    }

    private void initEvent(){
        BusProvider.getBus().subscribe(this, new RxBus.Callback<RecordChangeEvent>() {
            @Override
            public void onEvent(RecordChangeEvent recordChangeEvent) {
                // Any RecordChangeEvent, whatever its flags or file fields, rechecks emptiness and
                // reloads the list.
                if (LitePal.findAll(RecordData.class).size()==0){
                    binding.noRecordLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.noRecordLayout.setVisibility(View.GONE);
                }
                mViewModel.postRecordData();
                mViewModel.notifyCurrentListChanged.setValue(true);
            }
        });
    }
}
