/*
 * Shows a settings screen whose vibrate and flash switches mirror two stored flags, and also opens
 * feedback email, privacy, agreement and record-number pages. getDataBindingConfig ties the layout
 * to the view model and to a ClickProxy, whose methods the layout calls on taps. The binding is
 * fetched again and the switches re-synced from preferences on every onResume, and ClickProxy
 * writes through the same binding. The context saved in onAttach feeds the analytics calls and the
 * page launches.
 */
package com.cytedex.rhythm.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.ICPActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.dotools.dtcommon.utils.Utils;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.BR;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.base.BaseFragment;
import com.cytedex.rhythm.base.DataBindingConfig;
import com.cytedex.rhythm.databinding.SettingFragmentBinding;
import com.cytedex.rhythm.utils.SpfresUtils;
import com.cytedex.rhythm.viewmodel.SettingViewModel;

public class SettingFragment extends BaseFragment {


    private SettingViewModel mViewModel;
    SettingFragmentBinding binding;
    /**
     * Set in onAttach and used by ClickProxy and onCreateView for analytics events and for
     * starting activities.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentViewModel(SettingViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Passes whatever mViewModel holds when this runs, so initViewModel needs to have run
        // first or the layout gets a null view model.
        return new DataBindingConfig(R.layout.setting_fragment, BR.vm, mViewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps run on every resume, so each return to the screen shows the stored flag
        // values.
        binding = (SettingFragmentBinding) getBinding();
        init();
    }

    private void init() {
        // Selected state equals the stored flag, the same as setSelected with the flag itself.
        if (SpfresUtils.isOptenVibrate(getActivity())) {
            binding.vibrate.setSelected(true);
        } else {
            binding.vibrate.setSelected(false);
        }
        if (SpfresUtils.isOptenFlash(getActivity())) {
            binding.flash.setSelected(true);
        } else {
            binding.flash.setSelected(false);
        }

        binding.imgAppwall.setVisibility(View.GONE);
        binding.imgAppwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // fromHtml turns the u tag into underlined text so the number reads as a link, and a tap
        // opens ICPActivity.
        binding.caseNumber.setText(Html.fromHtml("备案号：<u>京ICP备18003326号-28A</u>"));
        binding.caseNumber.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), ICPActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public class ClickProxy {
        /**
         * Reads the stored flag and writes its opposite to both the view and preferences, e.g.
         * stored false gives a selected view and stored true.
         */
        public void clickVibrate() {
            UMPostUtils.INSTANCE.onEvent(context, "viberate_switch_click");
            if (!SpfresUtils.isOptenVibrate(getActivity())) {
                binding.vibrate.setSelected(true);
                SpfresUtils.setIsOptenVibrate(getActivity(), true);

            } else {
                binding.vibrate.setSelected(false);
                SpfresUtils.setIsOptenVibrate(getActivity(), false);
            }
        }

        public void clickFlash() {
            if (!SpfresUtils.isOptenFlash(getActivity())) {
                binding.flash.setSelected(true);
                SpfresUtils.setIsOptenFlash(getActivity(), true);
            } else {
                SpfresUtils.setIsOptenFlash(getActivity(), false);
                binding.flash.setSelected(false);
            }
            // The flash event is logged after the toggle, while the vibrate event is logged before
            // it; the order does not change the stored value.
            UMPostUtils.INSTANCE.onEvent(context, "flash_switch_click");
        }


        public void clickFeedBack() {
            // requireContext throws if the fragment is no longer attached.
            Utils.INSTANCE.sendEmail(requireContext(), "support@mail.example", "意见反馈");
        }

        public void clickPrivacy() {
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
        }

        public void clickAgreement() {
            context.startActivity(new Intent(context, AgreementActivity.class));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onAttach runs before onCreateView, so context is already set here.
        UMPostUtils.INSTANCE.onEvent(context, "settings_show");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
