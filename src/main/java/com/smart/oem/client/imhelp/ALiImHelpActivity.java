/*
 * Shows a customer-service web page in a WebView that runs JavaScript, has DOM storage and prefers
 * cached content. The page URL comes from the "channelValue" intent extra, with userId and
 * userName query parameters added. A loading overlay stays until the first page finishes. File
 * inputs on the page open the system content picker; the WebView's callback is kept in filePathCb
 * until onActivityResult answers it. A global layout listener measures the soft keyboard and sets
 * the WebView's bottom margin to its height.
 */
package com.smart.oem.client.imhelp;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityAliimHelpBinding;
import com.smart.oem.client.index.MineViewModule;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.Locale;

public class ALiImHelpActivity extends BaseActivity<ActivityAliimHelpBinding, MineViewModule> {

    private int REQUEST_CODE = 301;

    /**
     * Both picker intents are launched with this code, and onActivityResult matches it to send the
     * chosen Uri back to the page.
     */
    private int REQUEST_FILE_CODE = 302;

    @Override
    public void initData() {
        super.initData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        paddingStatusBar(R.id.tv_status_bar);
        // When this extra is null or blank, the check further down skips loading, and the WebView
        // stays empty.
        String url = getIntent().getStringExtra("channelValue");
        binding.layoutTitle.tvTitle.setText("客服");

        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());


        WebSettings webSettings = binding.webview.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        //设置适应Htm5的一些方法
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
// 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
//开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //其他细节操作
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND); //支持插件
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级

        //允许访问内容提供者
        webSettings.setAllowContentAccess(true);
        //获取默认的UserAgent，再用用户编号替换
        String userAgent = webSettings.getUserAgentString();

        webSettings.setUserAgentString(Constant.userNo);
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置默认字符编码
        webSettings.setTextSize(WebSettings.TextSize.NORMAL); //文本缩放.
        webSettings.setSupportZoom(false);//不支持缩放


        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        //初始化loading
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.start();
        // Hides the loading container and stops the animation started above once a page finishes
        // loading.
        binding.webview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.loadingLlyt.setVisibility(View.GONE);
                binding.loadingView.stop();
            }

        });
        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // If the array is null or empty, neither flag is set, so the callback is stored
                // but no picker intent is sent.
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                boolean getImage = false, getFile = false;

                if (acceptTypes != null) {

                    // Only the last entry decides; an image or video type switches to image mode,
                    // and an empty entry or any other type switches to any-file mode.
                    for (String acceptType : fileChooserParams.getAcceptTypes()) {
                        if (!TextUtils.isEmpty(acceptType)) {
                            if (acceptType.contains("image") || acceptType.contains("video")) {
                                getImage = true;
                                getFile = false;
                            } else {
                                getFile = true;
                                getImage = false;
                            }
                        } else {
                            getFile = true;
                            getImage = false;
                        }

                        Log.e("TAG", "onShowFileChooser: acceptType" + acceptType);
                    }
                }
                // Kept so that onActivityResult can hand the picked Uri, or null, back to the
                // WebView. The WebView waits for one answer per chooser request.
                filePathCb = filePathCallback;
                // The loop always sets the two flags to opposite values, so at most one of these
                // two intents is launched.
                if (getImage) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, REQUEST_FILE_CODE);
                }

                if (getFile) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, REQUEST_FILE_CODE);
                }
                // Returning true tells the WebView that the app handles the chooser and will
                // answer filePathCallback itself.
                return true;
            }
        });

        if (!StrKit.isBlankOrUndefined(url)) {
            // If the URL already has a query, the user fields are joined with "&", otherwise with
            // "?". For example, "page?a=1" becomes "page?a=1&userId=…". Uri.encode escapes
            // characters such as spaces (%20) in both values.
            int index = url.indexOf("?");
            if (index > -1) {
                binding.webview.loadUrl(url + String.format(Locale.getDefault(), "&userId=%s&userName=%s", Uri.encode(Constant.userNo), Uri.encode(Constant.userName)));
            } else {
                binding.webview.loadUrl(url + String.format(Locale.getDefault(), "?userId=%s&userName=%s", Uri.encode(Constant.userNo), Uri.encode(Constant.userName)));
            }
        }
        // These layout params are read once and changed inside the listener. requestLayout is then
        // needed for the new margin to take effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.webview.getLayoutParams();
        View decorView = getWindow().getDecorView();
        // This fires on every layout pass. Comparing with currentHeight means the margin only
        // changes, and a new layout is only requested, when the keyboard height differs, so
        // setting the margin does not retrigger itself endlessly.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //1.获取当前页面的可视区域
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r); //r是软件盘顶部到屏幕顶部的距离，如果软键盘弹起这个值会变小
                //2.获取当前页面的可见高度
                int viewH = decorView.getHeight();//当前页面的高度，也是最外层的decorview的高度，该高度减去r就是软键盘的高度
                //3.计算出当前页面的软件盘高度
                int keypadHeight = viewH - r.bottom;
                //4.上移或者下移界面
                if (currentHeight != keypadHeight && keypadHeight > 1) {
                    currentHeight = keypadHeight;
                    layoutParams.bottomMargin = currentHeight;
                    binding.webview.requestLayout();
                } else if (currentHeight != keypadHeight && keypadHeight < 1) {
                    currentHeight = 0;
                    layoutParams.bottomMargin = 0;
                    binding.webview.requestLayout();
                }

            }
        });
    }

    /**
     * The bottom margin last applied, in pixels. It is 0 while no keyboard is shown.
     */
    int currentHeight = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker usually returns a null intent. That case falls through to the last
        // branch, which answers the WebView with null.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(
                    "select_result");
            Log.e("TAG", "onActivityResult: images.get(0)");

        } else if (requestCode == REQUEST_FILE_CODE && data != null) {
            // 选择文件回传
            Uri fileUri = data.getData(); // 获取文件uri
            if (filePathCb != null) {
                filePathCb.onReceiveValue(new Uri[]{fileUri});
                // Cleared after answering so the callback is used only once and a later result
                // does not reach an old request.
                filePathCb = null;
            }
        } else {
            Log.e("TAG", "onActivityResult: ");
            if (filePathCb != null) {
                filePathCb.onReceiveValue(null);
                filePathCb = null;
            }
        }
    }

    /**
     * The pending chooser callback, set in onShowFileChooser and cleared once it has been
     * answered.
     */
    ValueCallback<Uri[]> filePathCb;


    @Override
    public int getLayoutId() {
        return R.layout.activity_aliim_help;
    }
}
