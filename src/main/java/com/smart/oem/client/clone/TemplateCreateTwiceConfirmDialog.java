/*
 * Shows a dialog that asks the user to confirm template creation, to enter a template name, and to
 * read the template rule text. dialog() inflates the layout, builds its own DeviceCloneViewModel,
 * prefills the name and wires both buttons to the listener set by showDialog. The rule text comes
 * from two chained requests: the agreement-name result triggers the content request, whose HTML
 * result fills tvTemplateRuleContent. Both observers are bound to this fragment's lifecycle.
 */
package com.smart.oem.client.clone;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import cn.hutool.core.date.DateUtil;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.databinding.DialogTemplateCreateTwiceConfirmBinding;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.Date;

public class TemplateCreateTwiceConfirmDialog extends BaseDialogFragment {

	private DialogTemplateCreateTwiceConfirmBinding binding;
	private DeviceCloneViewModel viewModel;

	@Override
	protected Dialog dialog() {
		Dialog dialog = getBaseDialog();

		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_template_create_twice_confirm, null, false);

		// A new view model is built on each call, so its LiveData is not shared with other
		// screens.
		viewModel = new DeviceCloneViewModel(MainApplication.getMainApplication(), Repository.getRepository());
		binding.setViewModel(viewModel);
		dialog.setContentView(binding.getRoot());
		// MMddHHmm yields eight digits: month, day, 24-hour hour and minute, after the fixed
		// prefix.
		binding.etTemplateName.setText(String.format("模板%s", DateUtil.format(new Date(), "MMddHHmm")));

		binding.tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is optional; cancelling closes the dialog either way.
				if (onDialogOperationListener != null) {
					onDialogOperationListener.onCancelClick();
				}
				dismissAllowingStateLoss();
			}
		});

		binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String templateName = binding.etTemplateName.getText().toString();
				// An empty name toasts the field's hint and keeps the dialog open; a name of only
				// spaces passes this check.
				if (TextUtils.isEmpty(templateName)) {
					Utils.showToast(binding.etTemplateName.getHint().toString());
					return;
				}

				if (onDialogOperationListener != null) {
					onDialogOperationListener.onConfirmClick(templateName);

				}
				// Dismissed only after the listener has received the name.
				dismissAllowingStateLoss();
			}
		});
		// The request starts before the observers are registered. LiveData hands its latest value
		// to an observer once it becomes active, so the result is not lost.
		viewModel.getGrantNameList(new String[]{"PHONE_TEMPLATE_RULE"});
		viewModel.grantAgreementData.observe(this, new Observer<StatementNameRes>() {
			@Override
			public void onChanged(StatementNameRes statementNameRes) {
				// A missing entry or a blank or undefined agreement id skips the content request,
				// and the rule text stays empty.
				if (statementNameRes != null
						&& !StrKit.isBlankOrUndefined(statementNameRes.getAgreementId())) {
					viewModel.getStatementContent(statementNameRes.getAgreementId(), getString(R.string.company_copyright),
							getString(R.string.app_name));
				}
			}
		});
		//声明的内容
		viewModel.statementResData.observe(this, new Observer<StatementRes>() {
			@Override
			public void onChanged(StatementRes statementRes) {
				if (statementRes != null) {
					// The HTML is converted to plain text, so links and styling are dropped.
					binding.tvTemplateRuleContent.setText(Html.fromHtml(statementRes.getContent(), Html.FROM_HTML_MODE_LEGACY).toString());

				}
			}
		});
		return dialog;
	}

	private OnDialogOperationListener onDialogOperationListener;

	/**
	 * The listener is set before show() because both click handlers read it; the fragment tag is
	 * the class name.
	 */
	public static TemplateCreateTwiceConfirmDialog showDialog(FragmentActivity activity, OnDialogOperationListener onDialogOperationListener) {
		TemplateCreateTwiceConfirmDialog dialog = new TemplateCreateTwiceConfirmDialog();
		dialog.onDialogOperationListener = onDialogOperationListener;
		dialog.show(activity.getSupportFragmentManager(), "TemplateCreateTwiceConfirmDialog");
		return dialog;
	}

	public interface OnDialogOperationListener {
		void onCancelClick();

		void onConfirmClick(String templateName);
	}
}
