package com.smart.oem.basemodule.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.ScreenUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen base: binds getLayoutId() as content, makes the screen's view model (the VM type
 * argument) through AppViewModelFactory; initParam runs before the content is set, then
 * initUILogicPresenter, initData and initViewObservable; subclasses override the ones they need.
 */
public abstract class BaseActivity<VD extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public VD binding;
    public VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        binding.setLifecycleOwner(this);
        initUILogicPresenter();
        initData();
        initViewObservable();
    }

    public abstract int getLayoutId();

    public void initParam() {
    }

    /**
     * Makes the screen's BaseUILogicPresenters; binding and viewModel are set, initData follows.
     */
    protected void initUILogicPresenter() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Gives the view with this id (a spacer at the top of the layout) the status bar's height.
     */
    public void paddingStatusBar(int viewId) {
        View view = findViewById(viewId);
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = ScreenUtil.getStatusBarHeight(this);
            view.setLayoutParams(lp);
        }
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<? extends BaseViewModel> vmClass = viewModelClass(getClass());
        return (VM) new ViewModelProvider(this,
                new AppViewModelFactory(BaseApplication.getApplication(), Repository.getRepository())).get(vmClass);
    }

    /**
     * The view model class named by the nearest superclass whose second type argument is a
     * concrete BaseViewModel; BaseViewModelImpl when none is.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) args[1])) {
                    return (Class<? extends BaseViewModel>) args[1];
                }
            }
        }
        return BaseViewModelImpl.class;
    }
}
