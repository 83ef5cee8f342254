package com.smart.oem.basemodule.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.smart.oem.basemodule.net.Repository;

/**
 * Tab/page base: inflates initContentView() through data binding, makes the view model (the VM
 * type argument) through AppViewModelFactory, and once the view exists calls initData and
 * initViewObservable.
 */
public abstract class BaseFragment<VD extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public VD binding;
    public VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = (VM) new ViewModelProvider(this,
                new AppViewModelFactory(BaseApplication.getApplication(), Repository.getRepository()))
                .get(BaseActivity.viewModelClass(getClass()));
        binding.setLifecycleOwner(this);
        initData();
        initViewObservable();
    }

    public abstract int initContentView();

    public void initData() {
    }

    public void initViewObservable() {
    }
}
