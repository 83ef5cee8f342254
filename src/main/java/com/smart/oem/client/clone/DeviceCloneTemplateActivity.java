/*
 * Shows the user's paged list of clone templates, lets the user create, rename, renew, retry,
 * delete or reload them, and returns the chosen template to the caller. initData wires the list,
 * the click handlers and the first requests, and initViewObservable listens to the view model's
 * LiveData results. Most successful operations end in refresh(), which resets pageNo to 1 so that
 * the next page result replaces the list instead of appending to it. A row click copies the item
 * into currentTemplateDetailBean, which the rename and delete observers read later, so it must
 * still describe the template whose request is pending. The template rule text is fetched in two
 * steps and kept in templateRule for the reload dialog.
 */
package com.smart.oem.client.clone;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.date.DateBetween;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.TemplateDetailBean;
import com.smart.oem.client.bean.TemplateListBean;
import com.smart.oem.client.databinding.ActivityDeviceCloneTemplateBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.view.ChooseDeviceDialog;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DeviceCloneTemplateActivity extends BaseActivity<ActivityDeviceCloneTemplateBinding, DeviceCloneViewModel> {

    private TemplateAdapter mAdapter;
    /**
     * Next page to request, counted from 1. The list observer advances it after each non-null
     * page, refresh() resets it to 1, and the observer uses it to tell a first page from a later
     * one.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every list request. Paging ends when the loaded count reaches the total
     * reported with the page, not when a short page arrives.
     */
    private static final int PAGE_SIZE = 20;


    /**
     * Defaults to 0 when the extra is absent. Any value above 0 makes create skip the device
     * picker and use this phone.
     */
    private long userPhoneId;//从设备模块创建时会传入云手机id

    //当前操作的模板
    private TemplateDetailBean currentTemplateDetailBean;
    //编辑模板名称的弹窗
    private TwoBtnEdtAlertDialog editTemplateNameDialog;
    //模板的规则
    private String templateRule;
    /**
     * The template picked for cloning. It is only set from status 4 rows, it is cleared when that
     * template is deleted, and the use button needs it before it returns a result.
     */
    private TemplateDetailBean chooseTemplateDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_clone_template;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText("我的模板");

        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra yields 0, which takes the plain create-label branch below.
        userPhoneId = getIntent().getLongExtra("userPhoneId", 0);
        if (userPhoneId > 0) {
            // Looks up the device held by DeviceManager by its id so that its name can go into the
            // create button label.
            InstancePhoneRes.InstancePhone instancePhone = DeviceManager.getInstance().getDeviceInstanceByUserPhoneId(userPhoneId);
            binding.tvCreateTemplate.setText(String.format("使用 %s 创建模板", instancePhone.getPhoneName()));
        } else {
            binding.tvCreateTemplate.setText("创建模板");
        }

        mAdapter = new TemplateAdapter();
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTemplate.setAdapter(mAdapter);
        // Inflated with no parent so the adapter can host it as its empty view when the list has
        // no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("手机模板为空");
        mAdapter.setEmptyView(emptyView);


        // Auto load-more asks for the next page as the list nears its end. Each request uses the
        // current pageNo, so a page whose result came back null is requested again.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getTemplateList();
            }
        });

        // Registers the row views whose clicks reach the child listener below; a view id not
        // listed here never reaches it.
        mAdapter.addChildClickViewIds(R.id.ll_parent, R.id.img_edit_template_name, R.id.tv_function1, R.id.tv_function2, R.id.img_template_refresh);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops clicks whose position has no backing item in the adapter's data.
                if (position >= mAdapter.getData().size()) return;
                TemplateDetailBean item = (TemplateDetailBean) mAdapter.getData().get(position);
                if (null == item) return;
                // Works on a copy, so edits such as the new name don't touch the listed item until
                // a result arrives. The observers later read this copy to know which template a
                // result belongs to.
                currentTemplateDetailBean = item.clone();
                if (view.getId() == R.id.ll_parent) {//选择模板
                    // Only status 4 rows, the only ones the adapter shows a check icon for, can be
                    // chosen; taps on rows in other states are ignored.
                    if (currentTemplateDetailBean.getStatus() != 4) return;
                    mAdapter.chooseTemplate(currentTemplateDetailBean.getId());
                    binding.tvUseTemplate.setBackgroundResource(R.drawable.shape_bg_ret_maincolor_r16);
                    binding.tvUseTemplate.setText(String.format("使用 %s 进行克隆", currentTemplateDetailBean.getUserTemplateName()));

                    chooseTemplateDetailBean = currentTemplateDetailBean;
                } else if (view.getId() == R.id.img_edit_template_name) {//修改模板名称
                    // On confirm, the typed name is written into the copy first and then sent. The
                    // rename observer later pushes that same name into the adapter's row.
                    editTemplateNameDialog = TwoBtnEdtAlertDialog.showDialog(DeviceCloneTemplateActivity.this,
                            "修改模板名称",
                            currentTemplateDetailBean.getUserTemplateName(),
                            "请输入模板名称",
                            12,
                            "确定",
                            "取消",
                            () -> {
                                currentTemplateDetailBean.setUserTemplateName(editTemplateNameDialog.getEdtText());
                                viewModel.templateRename(currentTemplateDetailBean.getId(), currentTemplateDetailBean.getUserTemplateName());
                            });
                } else if (view.getId() == R.id.img_template_refresh) {//模板时间延长
                    // The refresh icon that triggers renew is shown by the adapter only on status
                    // 4 rows that expire within three days.
                    viewModel.templateRenew(currentTemplateDetailBean.getId());
                } else if (view.getId() == R.id.tv_function1) {//删除/重试
                    // Function 1 means delete for status 4 and 7 rows and retry for status 3 rows,
                    // matching the labels the adapter sets. The adapter hides this button for the
                    // other statuses.
                    if (currentTemplateDetailBean.getStatus() == 4 || currentTemplateDetailBean.getStatus() == 7) {//删除
                        //删除模板
                        new WholeFunctionDialog.Builder(DeviceCloneTemplateActivity.this)
                                .setTitle(R.string.agreement_dialog_title)
                                .setMsg("是否确认删除模板" + currentTemplateDetailBean.getUserTemplateName())
                                .setBgColorResource(R.color.white)
                                .setBgResource(R.mipmap.tk1_bg)
                                .setIcon(R.mipmap.icon_wxts)
                                .setLeftText("我再想想")
                                .setRightText("确认")
                                .setLeftRunnable(() -> {
                                })
                                .setRightRunnable(() -> {
                                    viewModel.templateDelete(currentTemplateDetailBean.getId());
                                })
                                .show();
                    } else if (currentTemplateDetailBean.getStatus() == 3) {//重试
                        viewModel.templateRetry(currentTemplateDetailBean.getId());
                    }
                } else if (view.getId() == R.id.tv_function2) {
                    // Function 2 means delete for status 3 rows and modify for status 4 rows. The
                    // adapter hides it for every other status.
                    if (currentTemplateDetailBean.getStatus() == 3) {//删除
                        //删除模板
                        new WholeFunctionDialog.Builder(DeviceCloneTemplateActivity.this)
                                .setTitle(R.string.agreement_dialog_title)
                                .setMsg("是否确认删除模板" + currentTemplateDetailBean.getUserTemplateName())
                                .setBgColorResource(R.color.white)
                                .setBgResource(R.mipmap.tk1_bg)
                                .setIcon(R.mipmap.icon_wxts)
                                .setLeftText("我再想想")
                                .setRightText("确认")
                                .setLeftRunnable(() -> {
                                })
                                .setRightRunnable(() -> {
                                    viewModel.templateDelete(currentTemplateDetailBean.getId());
                                })
                                .show();
                    } else if (currentTemplateDetailBean.getStatus() == 4) {//修改
                        // The message is the rule text held in templateRule, which reflects
                        // whatever the rule lookup has delivered by the time the dialog opens.
                        new WholeFunctionDialog.Builder(DeviceCloneTemplateActivity.this)
                                .setTitle(R.string.agreement_dialog_title)
                                .setMsg(templateRule)
                                .setBgColorResource(R.color.white)
                                .setBgResource(R.mipmap.tk1_bg)
                                .setIcon(R.mipmap.icon_wxts)
                                .setLeftText("我再想想")
                                .setRightText("确认")
                                .setLeftRunnable(() -> {
                                })
                                .setRightRunnable(() -> {
                                    viewModel.templateReload(currentTemplateDetailBean.getId());
                                })
                                .show();

                    }
                }
            }
        });

        binding.tvCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a phone from the caller, the user first picks a device. The listener's
                // own userPhoneId parameter shadows the field, so the picked device is the one
                // sent.
                if (userPhoneId <= 0) {
                    ChooseDeviceDialog.showDialog(DeviceCloneTemplateActivity.this, "选择云手机模板", true, new ChooseDeviceDialog.OnDeviceChooseListener() {
                        @Override
                        public void onNothingChoose() {
                        }

                        @Override
                        public void onDevicesChoose(boolean isSingleChoice, long userPhoneId, ArrayList<Long> userPhoneIds) {
                            // A second confirm dialog collects a text value, which is passed to
                            // templateCreate together with the fixed string "CREATE".
                            TemplateCreateTwiceConfirmDialog.showDialog(DeviceCloneTemplateActivity.this, new TemplateCreateTwiceConfirmDialog.OnDialogOperationListener() {
                                @Override
                                public void onConfirmClick(String edtStr) {
                                    viewModel.templateCreate(userPhoneId, edtStr, "CREATE");
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                        }
                    });
                } else {
                    // With a phone supplied by the caller, the device picker is skipped and the
                    // field's value is sent.
                    TemplateCreateTwiceConfirmDialog.showDialog(DeviceCloneTemplateActivity.this, new TemplateCreateTwiceConfirmDialog.OnDialogOperationListener() {
                        @Override
                        public void onConfirmClick(String edtStr) {
                            viewModel.templateCreate(userPhoneId, edtStr, "CREATE");
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
            }
        });


        binding.tvUseTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until a status 4 template has been chosen.
                if (null == chooseTemplateDetailBean) return;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("template", chooseTemplateDetailBean);
                // The caller gets the chosen bean under the "template" key with result code 9988,
                // which it has to match when it reads the result.
                setResult(9988, resultIntent);
                finish();
            }
        });
        // Starts the two-step rule lookup, which ends in the statementResData observer filling
        // templateRule.
        viewModel.getGrantNameList(new String[]{"PHONE_TEMPLATE_RULE"});
        // Loads the first page; pageNo still holds its starting value of 1 here.
        getTemplateList();

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any generic operation result, whatever its text, reloads the list from page 1.
        viewModel.templateOperationResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resultStr) {
                refresh();
            }
        });

        viewModel.getTemplateListResult.observe(this, new Observer<TemplateListBean>() {
            @Override
            public void onChanged(TemplateListBean templateListBean) {
                if (null != templateListBean) {
                    // A pageNo of 1 means a first load or a refresh, so the list is replaced;
                    // later pages are appended.
                    if (pageNo == 1) {
                        mAdapter.setNewInstance(templateListBean.getList());
                    } else {
                        mAdapter.addData(templateListBean.getList());
                    }
                    // Example: with a total of 45 and a page size of 20, the list holds 20, then
                    // 40, then 45 items. The first two pages keep load-more on, and the third ends
                    // it.
                    if (mAdapter.getData().size() < templateListBean.getTotal()) {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }

                    // Advanced only for a non-null result, so a failed page is requested again on
                    // the next load-more.
                    pageNo++;
                } else {
                    // On a null result the loading state is cleared without ending paging, so
                    // another load-more can retry the same page.
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

        viewModel.templateRenameResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    // Uses the copy taken at click time, so the name belongs to the last row
                    // clicked. The row is updated in place, without reloading the list.
                    mAdapter.templateRename(currentTemplateDetailBean.getId(), currentTemplateDetailBean.getUserTemplateName());
                    // Keeps the pending result in step with the new name when the renamed template
                    // is the chosen one.
                    if (null != chooseTemplateDetailBean && chooseTemplateDetailBean.getId() == currentTemplateDetailBean.getId()) {
                        chooseTemplateDetailBean.setUserTemplateName(currentTemplateDetailBean.getUserTemplateName());
                    }
                    // isChoose was copied at click time, so the use button label is rewritten only
                    // if this row was the chosen one then.
                    if (currentTemplateDetailBean.isChoose()) {
                        binding.tvUseTemplate.setBackgroundResource(R.drawable.shape_bg_ret_maincolor_r16);
                        binding.tvUseTemplate.setText(String.format("使用 %s 进行克隆", currentTemplateDetailBean.getUserTemplateName()));
                    }
                }
            }
        });

        viewModel.templateRenewResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    // Reloads so that the row shows its new expiry.
                    refresh();
                    Utils.showToast("模板到期时间已延长");
                }
            }
        });

        viewModel.templateDeleteResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    Utils.showToast("正在删除模板数据，请稍后返回确认");
                    // Forgets the choice when the deleted template was the chosen one, so the use
                    // button can no longer return it.
                    if (null != chooseTemplateDetailBean && chooseTemplateDetailBean.getId() == currentTemplateDetailBean.getId()) {
                        chooseTemplateDetailBean = null;
                    }
                    refresh();
                }
            }
        });

        viewModel.templateRetryResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    // Reloads so that the row shows its new status.
                    refresh();
                }
            }
        });

        viewModel.templateReloadResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    refresh();
                }
            }
        });

        //观察规则的grantId 拿到规则的id 查询内容
        viewModel.grantAgreementData.observe(this, new Observer<StatementNameRes>() {
            @Override
            public void onChanged(StatementNameRes statementNameRes) {
                // A null result or a blank agreement id stops the lookup and leaves templateRule
                // unchanged.
                if (statementNameRes == null || StrKit.isBlankOrUndefined(statementNameRes.getAgreementId())) return;
                viewModel.getStatementContent(statementNameRes.getAgreementId(), getString(R.string.company_copyright), getString(R.string.app_name));
            }
        });
        //查询到了规则的具体内容
        viewModel.statementResData.observe(this, new Observer<StatementRes>() {
            @Override
            public void onChanged(StatementRes statementRes) {
                if (null != statementRes) {
                    // Converts the HTML content to plain text for the dialog message, dropping the
                    // tags.
                    templateRule = Html.fromHtml(statementRes.getContent(), Html.FROM_HTML_MODE_LEGACY).toString();
                }
            }
        });
    }

    /**
     * Requests the page held in pageNo; the counter itself only moves in the list observer.
     */
    private void getTemplateList() {
        viewModel.getTemplateList(pageNo, PAGE_SIZE);
    }

    /**
     * Resets to page 1 before requesting, so the observer replaces the list rather than appending
     * to it.
     */
    private void refresh() {
        pageNo = 1;
        getTemplateList();
    }

    /**
     * Binds one template per row and keeps each row's chosen and expanded flags on the bean
     * itself, so they survive view recycling.
     */
    private static class TemplateAdapter extends BaseQuickAdapter<TemplateDetailBean, BaseViewHolder> implements LoadMoreModule {
        public TemplateAdapter() {
            super(R.layout.item_device_clone_template);
        }

        /**
         * Fills one row. The status decides which actions, labels and detail block appear; then
         * expiry, create time and size are formatted and the expand toggle is wired.
         */
        @Override
        protected void convert(BaseViewHolder holder, TemplateDetailBean templateDetailBean) {
            //01.模板选择
            ImageView imgCheck = holder.getView(R.id.img_check);
            //02.模板名称
            TextView tvTemplateName = holder.getView(R.id.tv_template_name);
            //03.编辑模板名称
            ImageView imgEditTemplateName = holder.getView(R.id.img_edit_template_name);
            //04.模板状态
            TextView tvTemplateStatus = holder.getView(R.id.tv_template_status);
            //05.模板功能1
            TextView tvFunction1 = holder.getView(R.id.tv_function1);
            //06.模板功能2
            TextView tvFunction2 = holder.getView(R.id.tv_function2);
            //07.模板功能分割线
            View vFunctionSplitter = holder.getView(R.id.v_function_splitter);
            //08.模板到期时间
            TextView tvTemplateExpireTime = holder.getView(R.id.tv_template_expire_time);
            //09.模板到期刷新
            ImageView imgTemplateRefresh = holder.getView(R.id.img_template_refresh);
            //10.展开隐藏按钮布局
            View llShowHideDetail = holder.getView(R.id.ll_show_hide_detail);
            //11.展开隐藏文本
            TextView tvShowHideDetail = holder.getView(R.id.tv_show_hide_detail);
            //12.展开隐藏箭头
            ImageView imgShowHideDetail = holder.getView(R.id.img_show_hide_detail);
            //13.模板详情布局
            View llTemplateDetail = holder.getView(R.id.ll_template_detail);
            //14.模板创建时间
            TextView tvTemplateCreateTime = holder.getView(R.id.tv_template_create_time);
            //15.模板大小
            TextView tvTemplateSize = holder.getView(R.id.tv_template_size);
            //16.模板全部展开展示的 详情
            //01.模板成功
            View llStatusSuccess = holder.getView(R.id.ll_status_success);
            //02.模板非成功
            View llStatusOther = holder.getView(R.id.ll_status_other);
            //03.模板创建时间
            TextView tvTemplateCreateTime2 = holder.getView(R.id.tv_template_create_time2);
            //04.模板大小
            TextView tvTemplateSize2 = holder.getView(R.id.tv_template_size2);


            imgCheck.setImageResource(templateDetailBean.isChoose() ? R.mipmap.user_btn_xz3 : R.mipmap.user_btn_xz4);
            tvTemplateName.setText(templateDetailBean.getUserTemplateName());
            // The check icon and the rename pencil appear only for status 4 rows, and these are
            // also the only rows the activity lets the user choose.
            imgCheck.setVisibility(templateDetailBean.getStatus() == 4 ? View.VISIBLE : View.GONE);
            imgEditTemplateName.setVisibility(templateDetailBean.getStatus() == 4 ? View.VISIBLE : View.GONE);
            // Status 4 shows the normal detail block, with delete as function 1 and modify as
            // function 2.
            if (templateDetailBean.getStatus() == 4) {//成功 显示模板正常的详情
                llStatusSuccess.setVisibility(View.VISIBLE);
                llStatusOther.setVisibility(View.GONE);
                tvTemplateStatus.setVisibility(View.GONE);//模板状态
                tvFunction1.setVisibility(View.VISIBLE);//模板功能1
                tvFunction2.setVisibility(View.VISIBLE);//模板功能2
                vFunctionSplitter.setVisibility(View.VISIBLE);//模板功能分割线

                tvFunction1.setText("删除");
                tvFunction2.setText("修改");
            } else {//其他 显示其他状态
                llStatusSuccess.setVisibility(View.GONE);
                llStatusOther.setVisibility(View.VISIBLE);

                tvTemplateStatus.setVisibility(View.VISIBLE);//模板状态
                // Status 3 shows a failed label, with retry as function 1 and delete as function
                // 2.
                if (templateDetailBean.getStatus() == 3) {//失败
                    tvTemplateStatus.setText("创建失败");
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFEB9AF5));
                    tvFunction1.setVisibility(View.VISIBLE);//模板功能1
                    tvFunction2.setVisibility(View.VISIBLE);//模板功能2
                    vFunctionSplitter.setVisibility(View.VISIBLE);//模板功能分割线

                    tvFunction1.setText("重试");
                    tvFunction2.setText("删除");
                } else if (templateDetailBean.getStatus() == 1 || templateDetailBean.getStatus() == 2) {//创建中
                    tvTemplateStatus.setText("创建中...");
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFunction1.setVisibility(View.GONE);//模板功能1
                    tvFunction2.setVisibility(View.GONE);//模板功能2
                    vFunctionSplitter.setVisibility(View.GONE);//模板功能分割线

                } else if (templateDetailBean.getStatus() == 7) {//已过期
                    tvTemplateStatus.setText("已过期");
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFunction1.setVisibility(View.VISIBLE);//模板功能1
                    tvFunction2.setVisibility(View.GONE);//模板功能2
                    vFunctionSplitter.setVisibility(View.GONE);//模板功能分割线

                    tvFunction1.setText("删除");
                } else if (templateDetailBean.getStatus() == 5) {//删除中
                    tvTemplateStatus.setText("删除中...");
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFunction1.setVisibility(View.GONE);//模板功能1
                    tvFunction2.setVisibility(View.GONE);//模板功能2
                    vFunctionSplitter.setVisibility(View.GONE);//模板功能分割线
                } else if (templateDetailBean.getStatus() == 6) {
                    tvTemplateStatus.setText("已删除");
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFunction1.setVisibility(View.GONE);//模板功能1
                    tvFunction2.setVisibility(View.GONE);//模板功能2
                    vFunctionSplitter.setVisibility(View.GONE);//模板功能分割线
                }
            }
            // The expire time must be a numeric string of epoch milliseconds; a blank or
            // non-numeric value shows "--" and hides the renew icon.
            if (!StrKit.isBlankOrUndefined(templateDetailBean.getExpireTime()) && StrKit.isNumeric(templateDetailBean.getExpireTime())) {
                long expireTime = Long.parseLong(templateDetailBean.getExpireTime());
                Date cDate = new Date();
                Date eDate = new Date(expireTime);
                // Measures the whole days between expiry and now, truncated.
                DateBetween dateBetween = DateBetween.create(eDate, cDate);
                // Example: an expiry 3 days and 20 hours away gives 3, an expiry 30 hours away
                // gives 1, and one less than a day away gives 0.
                long days = dateBetween.between(DateUnit.DAY);

                // Within three days the remaining count is shown, and only status 4 rows get the
                // renew icon. Beyond that the expiry date itself is shown.
                if (days <= 3) {//临近到期 显示剩余天数
                    if (days == 0) {
                        tvTemplateExpireTime.setText("模板到期：今天到期");
                    } else {
                        tvTemplateExpireTime.setText(String.format(Locale.getDefault(), "模板到期：%d天后到期", days));
                    }

                    if (templateDetailBean.getStatus() == 4) {
                        imgTemplateRefresh.setVisibility(View.VISIBLE);
                    } else {
                        imgTemplateRefresh.setVisibility(View.GONE);
                    }

                } else {//显示到期日期
                    tvTemplateExpireTime.setText(String.format("模板到期：%s", DateUtil.format(eDate, "yyyy-MM-dd")));

                    imgTemplateRefresh.setVisibility(View.GONE);
                }
            } else {
                tvTemplateExpireTime.setText(String.format("模板到期：%s", "--"));
                imgTemplateRefresh.setVisibility(View.GONE);
            }

            // The expanded state lives on the bean and is toggled below, so rows keep it when they
            // are rebound.
            tvShowHideDetail.setText(templateDetailBean.isExpend() ? "收起" : "展开");
            imgShowHideDetail.setImageResource(templateDetailBean.isExpend() ? R.mipmap.icon_down_arrow : R.mipmap.icon_up_arrow);
            llTemplateDetail.setVisibility(templateDetailBean.isExpend() ? View.VISIBLE : View.GONE);
            String createTime = templateDetailBean.getCreateTime();
            // The create time goes through the same numeric check and is written to both the
            // collapsed and the expanded views.
            if (!StrKit.isBlankOrUndefined(createTime) && StrKit.isNumeric(createTime)) {
                long createTimeLong = Long.parseLong(createTime);
                tvTemplateCreateTime.setText(String.format("创建时间：%s", DateUtil.format(new Date(createTimeLong), "yyyy-MM-dd")));
                tvTemplateCreateTime2.setText(String.format("创建时间：%s", DateUtil.format(new Date(createTimeLong), "yyyy-MM-dd")));
            } else {
                tvTemplateCreateTime.setText(String.format("创建时间：%s", "--"));
                tvTemplateCreateTime2.setText(String.format("创建时间：%s", "--"));
            }
            // The size is shown as KB in the last branch. Above 1024*1024 it is divided twice and
            // shown in G, and above 1024 it is divided once and shown in M. For example, 1536
            // gives 1.50M and 3145728 gives 3.00G, while 0 shows "--".
            long fileSize = templateDetailBean.getFileSize();
            if (fileSize > 1024 * 1024) {
                tvTemplateSize.setText(String.format(Locale.getDefault(), "模版大小：%.2fG", templateDetailBean.getFileSize() / 1024f / 1024f));
                tvTemplateSize2.setText(String.format(Locale.getDefault(), "模版大小：%.2fG", templateDetailBean.getFileSize() / 1024f / 1024f));
            } else if (fileSize > 1024) {
                tvTemplateSize.setText(String.format(Locale.getDefault(), "模版大小：%.2fM", templateDetailBean.getFileSize() / 1024f));
                tvTemplateSize2.setText(String.format(Locale.getDefault(), "模版大小：%.2fM", templateDetailBean.getFileSize() / 1024f));
            } else if (fileSize == 0) {
                tvTemplateSize.setText("模版大小：--");
                tvTemplateSize2.setText("模版大小：--");
            } else {
                tvTemplateSize.setText(String.format(Locale.getDefault(), "模版大小：%dKB", templateDetailBean.getFileSize()));
                tvTemplateSize2.setText(String.format(Locale.getDefault(), "模版大小：%dKB", templateDetailBean.getFileSize()));
            }

            llShowHideDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the listed bean and rebinds all rows, so the detail block
                    // shows or hides.
                    templateDetailBean.setExpend(!templateDetailBean.isExpend());
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Sets the chosen flag on rows whose id matches and clears it on all the others, then
         * rebinds every row.
         */
        public void chooseTemplate(int templateId) {
            for (TemplateDetailBean item : getData()) {
                item.setChoose(templateId == item.getId() ? true : false);
            }
            notifyDataSetChanged();
        }

        /**
         * Renames the first row with a matching id and stops. If no id matches, the rows stay
         * unchanged, but all rows are still rebound.
         */
        public void templateRename(int templateId, String templateName) {
            for (TemplateDetailBean item : getData()) {
                if (templateId == item.getId()) {
                    item.setUserTemplateName(templateName);
                    break;
                }
            }
            notifyDataSetChanged();
        }

    }
}
