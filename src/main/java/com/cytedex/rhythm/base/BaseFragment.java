package com.cytedex.rhythm.base;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * 所有 Fragment 的基类
 * 继承自 DataBindingFragment，提供获取 NavController 的方法。
 */
public abstract class BaseFragment extends DataBindingFragment {

    /**
     * 获取导航控制器
     *
     * @return 与当前 Fragment 关联的 NavController 实例。
     */
    protected NavController nav() {
        // Throws IllegalStateException when this fragment is not inside a NavHostFragment.
        return NavHostFragment.findNavController(this);
    }
}
