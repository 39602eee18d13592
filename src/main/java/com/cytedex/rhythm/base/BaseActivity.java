/*
 * Base activity that builds its content from a data-binding layout. onCreate first calls
 * initViewModel, so any state a subclass gets through getActivityViewModel exists before
 * getDataBindingConfig reads it. It then sets the layout as content and binds the config's
 * variables to it.
 */
package com.cytedex.rhythm.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity whose content comes from a data-binding layout: the view model is made first, then the
 * layout is set and bound to it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewDataBinding mBinding;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        mBinding = DataBindingUtil.setContentView(this, config.getLayout());
        // With the activity as lifecycle owner, LiveData read in the layout updates the views
        // while the activity is active.
        mBinding.setLifecycleOwner(this);
        config.bind(mBinding);
    }

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * Scoped to this activity: each call with the same class returns the same instance until the
     * activity finishes.
     */
    protected <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }
}
