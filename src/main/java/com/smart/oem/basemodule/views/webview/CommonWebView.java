package com.smart.oem.basemodule.views.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * WebView for the app's own pages: scripts and DOM storage on, links stay in the view, the
 * progress bar follows loading and an empty title view takes the page's title.
 */
public class CommonWebView extends WebView {

    public interface OnWebViewLoadingListener {
        void onStart();

        void onFinish();
    }

    private OnWebViewLoadingListener loadingListener;

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWebViewLoadingListener(OnWebViewLoadingListener listener) {
        this.loadingListener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Activity activity, ProgressBar progressBar, TextView titleView) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingListener != null) {
                    loadingListener.onStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingListener != null) {
                    loadingListener.onFinish();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleView != null && TextUtils.isEmpty(titleView.getText()) && !activity.isFinishing()) {
                    titleView.setText(title);
                }
            }
        });
    }
}
