/*
 * A dialog that applies one activation code as a renewal to a single chosen cloud phone. dialog()
 * inflates the layout, creates its own ActiveCodeModule and registers the result observer. It then
 * reads the code and its bean from the arguments, and closes at once if the code is blank.
 * setViews lists only the phones from the bean that GroupManager can resolve. DeviceAdapter keeps
 * at most one selected userPhoneId, which the activate button sends. The observer turns the first
 * result's status into a tip. On status 0 it broadcasts event 6001, closes the dialog and opens a
 * follow-up dialog.
 */
package com.smart.oem.client.mine;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.ActivationCodeAndPhoneBean;
import com.smart.oem.client.bean.ActivationCodeRenewRequestBean;
import com.smart.oem.client.bean.ActivationCodeRenewResultBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.DialogActivateCodeRenewBinding;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.client.vm.ActiveCodeModule;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择云手机 续费
 */
public class ActivateCodeRenewDialog extends BaseDialogFragment {

    /**
     * Set in dialog(), so every other member relies on dialog() having run first.
     */
    private DialogActivateCodeRenewBinding binding;
    private ActiveCodeModule viewModel;
    /**
     * Filled from the "activationCode" argument, with "" as the default when absent. It is sent
     * with the renew request.
     */
    private String activationCode;
    /**
     * Supplies the displayed code, its remaining online duration and the phones eligible for
     * renewal. setViews reads it only when activationCode is not blank.
     */
    private ActivationCodeAndPhoneBean activationCodeAndPhoneBean;

    private DeviceAdapter mAdapter;

    @Override
    protected Dialog dialog() {
        Dialog dialog = getBaseDialog();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_activate_code_renew, null, false);
        dialog.setContentView(binding.getRoot());


        // The dialog creates this view model directly with the application and repository, so its
        // LiveData belongs to this dialog alone.
        viewModel = new ActiveCodeModule(BaseApplication.getApplication(), Repository.getRepository());
        // The observer is registered before any click can send a request, so no renew result
        // arrives unobserved.
        initViewModel();

        binding.rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DeviceAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(getString(R.string.tip_empty_phone));
        mAdapter.setEmptyView(emptyView);
        binding.rvDevice.setAdapter(mAdapter);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.tvActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row is selected. DeviceAdapter sets it back to -1 when the user
                // clears the checked row.
                long userPhoneId = mAdapter.userPhoneId;
                if (userPhoneId == -1) {
                    Utils.showToast("请选择要续费的设备");
                    return;
                }

                // The request takes a list, but this dialog always sends exactly one entry: the
                // chosen phone paired with this code.
                ArrayList<ActivationCodeRenewRequestBean> activationCodeRenewRequestBeans = new ArrayList<>();

                ActivationCodeRenewRequestBean renewRequestBean = new ActivationCodeRenewRequestBean();
                renewRequestBean.setUserPhoneId(userPhoneId);
                renewRequestBean.setActivationCode(activationCode);
                activationCodeRenewRequestBeans.add(renewRequestBean);


                viewModel.activationCodeRenew(activationCodeRenewRequestBeans);
            }
        });

        // Both arguments must be supplied by whoever opens the dialog. A blank or undefined code
        // shows a toast and closes the dialog before setViews runs.
        activationCode = getArguments().getString("activationCode", "");
        activationCodeAndPhoneBean = (ActivationCodeAndPhoneBean) getArguments().getSerializable("activationCodeAndPhoneBean");
        if (StrKit.isBlankOrUndefined(activationCode)) {
            Utils.showToast("激活码为空");
            dismissAllowingStateLoss();
        } else {
            setViews();
        }


        return dialog;
    }

    private void initViewModel() {
        // 续费结果
        viewModel.activationCodeRenewResultLiveData.observe(this, new Observer<ArrayList<ActivationCodeRenewResultBean>>() {
            @Override
            public void onChanged(ArrayList<ActivationCodeRenewResultBean> activationCodeRenewResultBeans) {
                if (activationCodeRenewResultBeans != null && !activationCodeRenewResultBeans.isEmpty()) {
                    // Only the first result entry is read, which matches the single-entry request
                    // sent from the activate button.
                    int activateStatus = activationCodeRenewResultBeans.get(0).getActivateStatus();
                    String tip = "";
                    // Statuses 0 to 5 each pick a tip string. Any other status leaves the tip as
                    // "".
                    switch (activateStatus) {
                        case 0:
                            //待激活
                            tip = getString(R.string.activate_code_state_to_be_activated);
                            break;
                        case 1:
                            //已激活
                            tip = getString(R.string.activate_code_state_activated);
                            break;
                        case 2:
                            //已过期
                            tip = getString(R.string.activate_code_state_overtime);
                            break;
                        case 3:
                            //不存在
                            tip = getString(R.string.activate_code_state_no_exist);
                            break;
                        case 4:
                            //不匹配
                            tip = getString(R.string.activate_code_state_no_match);
                            break;
                        case 5:
                            //库存不足
                            tip = getString(R.string.activate_code_state_out_of_stock);
                            break;
                    }
                    Utils.showToast(tip);
                    // Status 0 counts as success here and is the only status that closes this
                    // dialog.
                    if (activateStatus == 0) {
                        // 激活成功
                        EventBus.getDefault().post(new EventMessage<>(6001, ""));
                        dismissAllowingStateLoss();
                        WholeFunctionDialog.Builder builder = new WholeFunctionDialog.Builder(getActivity());
                        builder.setBgColor(builder.getContext().getColor(R.color.white))
                                .setTitle(R.string.activate_success)
                                .setMsg(R.string.activate_success_desc)
                                .setLeftText(R.string.activation_code_continue_add)
                                .setRightText(R.string.pay_back_to_main)
                                .setLeftRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The left action clears the code input only when the host
                                        // is ActiveCodeActivity, so another code can be entered.
                                        // For any other host it does nothing.
                                        if (builder.getContext() instanceof ActiveCodeActivity) {
                                            ((ActiveCodeActivity) builder.getContext()).binding.activieCodeEdt.setText("");
                                        }
                                    }
                                })
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The right action closes the host activity itself.
                                        builder.getContext().finish();
                                    }
                                })
                                .show();
                    } else {
                        Utils.showToast(tip);
                    }
                } else {
                    // A null or empty result list shows a generic renewal-failed toast and keeps
                    // the dialog open.
                    Utils.showToast("续费失败");
                }
            }
        });
    }

    private void setViews() {
        binding.tvActivateCode.setText(activationCodeAndPhoneBean.getActivationCode());
        // onlineDuration is in seconds. It is converted to milliseconds and added to the current
        // time to get the remaining time, so 3600 gives a point one hour from now.
        binding.tvActivateCodeLastTime.setText(Util.getRemainTimeShortChinese(getContext(), System.currentTimeMillis() + activationCodeAndPhoneBean.getOnlineDuration() * 1000, 0));
        // With no phones in the bean the list stays empty and the empty view shows.
        if (activationCodeAndPhoneBean.getUserPhoneVOList() == null || activationCodeAndPhoneBean.getUserPhoneVOList().isEmpty()) {
            return;
        }
        List<InstancePhoneRes.InstancePhone> devices = new ArrayList<>(activationCodeAndPhoneBean.getUserPhoneVOList().size());
        // Phones that GroupManager cannot find by userPhoneId are skipped, so the list can be
        // shorter than the bean's list.
        for (ActivationCodeAndPhoneBean.UserPhoneVo userPhoneVo : activationCodeAndPhoneBean.getUserPhoneVOList()) {
            InstancePhoneRes.InstancePhone device = GroupManager.getInstance().getDeviceByUserPhoneId(userPhoneVo.getUserPhoneId());
            if (device == null) {
                continue;
            }
            devices.add(device);
        }
        mAdapter.setNewInstance(devices);
    }

    /**
     * 设备适配器
     */
    private static class DeviceAdapter extends BaseQuickAdapter<InstancePhoneRes.InstancePhone, BaseViewHolder> {

        /**
         * Holds the single selected phone id, or -1 for none. All rows compare against this one
         * field, so at most one row appears checked.
         */
        private long userPhoneId = -1;

        public DeviceAdapter() {
            super(R.layout.item_activate_device);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, InstancePhoneRes.InstancePhone instancePhone) {
            baseViewHolder.setText(R.id.tv_phone_name, instancePhone.getPhoneName());
            baseViewHolder.setText(R.id.tv_expire_time, Util.getRemainTime(getContext(), instancePhone.getExpireTime(), 0));
            View itemView = baseViewHolder.getView(R.id.fl_parent);
            ImageView imgCheck = baseViewHolder.getView(R.id.img_check);
            // Each rebind redraws the check icon and its selected state from userPhoneId, not from
            // the view's old state.
            imgCheck.setImageResource(instancePhone.getUserPhoneId() == userPhoneId ? R.mipmap.user_btn_xz1_sel : R.mipmap.user_btn_xz1);
            imgCheck.setSelected(instancePhone.getUserPhoneId() == userPhoneId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row toggles it. Selecting sets userPhoneId to this phone's id, and
                    // tapping it again resets it to -1. notifyDataSetChanged then rebinds every
                    // row, so a previously checked row loses its mark.
                    imgCheck.setSelected(!imgCheck.isSelected());
                    userPhoneId = imgCheck.isSelected() ? instancePhone.getUserPhoneId() : -1;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
