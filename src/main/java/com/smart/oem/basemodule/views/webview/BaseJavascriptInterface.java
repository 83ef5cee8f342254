package com.smart.oem.basemodule.views.webview;

/**
 * Base of the objects a page's script calls (CommonWebView.addJavascriptInterface); subclasses
 * expose their methods with @JavascriptInterface.
 */
public abstract class BaseJavascriptInterface {
}
