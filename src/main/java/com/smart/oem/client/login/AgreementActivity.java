/*
 * Shows one agreement. initData takes the "agreementId" extra and asks the view model for its
 * content, and the statementResData observer set up in initViewObservable fills in the title and
 * body when the result arrives.
 */
package com.smart.oem.client.login;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityAgreementBinding;
import com.smart.oem.client.vm.LoginViewModule;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding, LoginViewModule> {
    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        getIntent().getStringExtra("statementType");
        String agreementId = getIntent().getStringExtra("agreementId");
        binding.layoutTitle.tvTitle.setText(getString(R.string.user_agreement));
        // The title bar text is set but hidden; the agreement's own title appears in
        // agreementTitleTv instead.
        binding.layoutTitle.tvTitle.setVisibility(View.GONE);
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        viewModel.getStatementContent(agreementId, getString(R.string.company_copyright), getString(R.string.app_name));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.statementResData.observe(this, data -> {
            if (data != null) {
                // An empty title or content is skipped, leaving the layout's existing text in
                // place.
                if (!TextUtils.isEmpty(data.getTitle())) {
                    binding.agreementTitleTv.setText(data.getTitle());
                }
                if (!TextUtils.isEmpty(data.getContent())) {
                    // The body is HTML, converted to styled text with no image getter or tag
                    // handler.
                    Spanned content = Html.fromHtml(data.getContent(), null, null);
                    binding.agreementTv.setText(content);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
