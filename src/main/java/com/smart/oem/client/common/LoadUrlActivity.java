/*
 * Shows a web page in a WebView inside an activity, reading the URL, an optional title and a flag
 * that hides the title bar from the launching intent. A blank or undefined URL only shows a toast
 * and skips the rest of the setup. Back navigation, from the title bar's back icon or the hardware
 * back key, first steps back through the page history and closes the activity only when there is
 * none left.
 */
package com.smart.oem.client.common;

import android.view.KeyEvent;
import android.view.View;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.basemodule.views.webview.CommonWebView;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityLoadUrlBinding;
import com.smart.oem.client.index.jsInterface.JsActivityMethod;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

public class LoadUrlActivity extends BaseActivity<ActivityLoadUrlBinding, BaseViewModelImpl> {

    public static final String PARAM_URL = "PARAM_URL";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_JS = "PARAM_JS";
    public static final String HIDE_TITLE = "HIDE_TITLE";

    @Override
    public void initData() {
        super.initData();

        String url = getIntent().getStringExtra(PARAM_URL);

        if (StrKit.isBlankOrUndefined(url)) {
            Utils.showToast("网址为空");
            // Returning here leaves the activity open with an empty page; nothing finishes it.
            return;
        }
        boolean hideTitle = getIntent().getBooleanExtra(HIDE_TITLE, false);
        binding.layoutTitle.llTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);

        String title = getIntent().getStringExtra(PARAM_TITLE);
        if (!StrKit.isBlankOrUndefined(title)) {
            binding.layoutTitle.tvTitle.setText(title);
        }

        binding.webView.setOnWebViewLoadingListener(new CommonWebView.OnWebViewLoadingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

                // Once a page finishes loading, the view is made fully opaque whatever alpha it
                // had before; the check skips the call when it already is.
                if (binding.webView.getAlpha() != 1f) {
                    binding.webView.setAlpha(1f);
                }

            }
        });
        binding.webView.init(this, binding.layoutTitle.progressBar, binding.layoutTitle.tvTitle);

        binding.webView.loadUrl(url);

        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // Page scripts reach a JsActivityMethod object through the global name clientApp.
        binding.webView.addJavascriptInterface(new JsActivityMethod(), "clientApp");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_url;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With history present the back key is consumed here; otherwise the activity finishes and
        // the event still goes on to the superclass.
        if (binding.webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            binding.webView.goBack();
            return true;

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
