/*
 * Base fragment that builds its view from a data-binding layout. initViewModel runs once, in
 * onCreate. onCreateView, which can run again after the view is destroyed, asks
 * getDataBindingConfig anew each time, inflates the layout and binds the config's variables, so
 * mBinding refers to the latest view.
 */
package com.cytedex.rhythm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment whose view comes from a data-binding layout: the view model is made in onCreate, and
 * the view is inflated and bound to it in onCreateView.
 */
public abstract class DataBindingFragment extends Fragment {
    private ViewDataBinding mBinding;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DataBindingConfig config = getDataBindingConfig();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, config.getLayout(), container, false);
        // This uses the view's lifecycle, not the fragment's, so LiveData observers in the layout
        // stop when the view is destroyed, even while the fragment itself lives on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        config.bind(mBinding);
        return mBinding.getRoot();
    }

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * Scoped to this fragment: calls with the same class return the same instance until the
     * fragment is finally removed.
     */
    protected <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }
}
