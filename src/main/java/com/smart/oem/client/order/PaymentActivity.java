/*
 * Runs the payment screen for an order whose trade order id and pay order id come in the launching
 * intent. initData reads those extras, fills the order summary and the pay-mode list, and wires
 * the confirm button to ask OrderViewModule for payment data. initViewObservable reacts to the
 * view model's LiveData for order detail, pay modes, payment data and order status. Depending on
 * the channel code returned, it hands off to the Alipay SDK on a worker thread, to the WeChat SDK,
 * whose BaseResp is handled in onReceiveMsg, or to a mock path. Success-type results lead into
 * status polling on the main-thread handler, which shares the getOrderStatueTime counter, and a
 * dialog is then chosen from the final status.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.PayModeBean;
import com.smart.oem.client.bean.PayResult;
import com.smart.oem.client.databinding.ActivityPaymentBinding;
import com.smart.oem.client.util.DecimalUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
public class PaymentActivity extends BaseActivity<ActivityPaymentBinding, OrderViewModule> {
    private long goodsId;
    private int goodsCount;
    /**
     * Trade order id from the intent; used here only to fetch the order detail that refines the
     * summary.
     */
    private long tradeOrderId;
    /**
     * Pay order id from the intent; every payment and status request uses it, and a value of 0 or
     * less makes the confirm button refuse to proceed.
     */
    private long payOrderId;
    /**
     * Amount shown to the user, set from the order detail's pay price divided by 100; it stays 0
     * until that detail arrives.
     */
    private double payPrice;
    /**
     * Main-looper handler that receives the Alipay result and runs every delayed status poll;
     * onDestroy clears and nulls it, which the Alipay thread and some delayed tasks check before
     * using it.
     */
    private Handler handler;
    Thread payThread;
    private String goodsSkuName;
    /**
     * Backing list of the pay-mode adapter, filled either locally with one activation-code entry
     * or from payModeBeanListData.
     */
    private ArrayList<PayModeBean> typeList;
    private int totalCount;

    /**
     * Pay-mode value of the locally built activation-code entry; the adapter shows the activation
     * icon for it instead of the bean's own icon.
     */
    private final String ACTIVE_CODE = "ACTIVATION";
    private String systemName;

    private BaseQuickAdapter payTypeAdapter;
    @Deprecated
    private String orderBizType = "";//订单同类 订单续费
    /**
     * Currently selected pay mode; the adapter ticks the row whose pay-mode string equals this
     * one, and confirm refuses to proceed while it is null.
     */
    PayModeBean choosePayTypeBean = null;
    /**
     * Counter shared by status polling and status-error retries: startCheckStatue and the
     * 15-minute timer reset it to 0, polling continues only while it is below 5, and error retries
     * stop once it passes 5.
     */
    private int getOrderStatueTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because onReceiveMsg is subscribed with sticky = true, registering also delivers a
        // matching EventMessage that was posted before this screen existed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.pay_order));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // Missing extras fall back to 0, except goodsCount, which falls back to 1; a payOrderId of
        // 0 later blocks the confirm button.
        goodsId = intent.getLongExtra("goodsId", 0);
        goodsSkuName = intent.getStringExtra("goodsSkuName");
        systemName = intent.getStringExtra("systemName");
        goodsCount = intent.getIntExtra("goodsCount", 1);
        totalCount = intent.getIntExtra("totalCount", 0);
        tradeOrderId = intent.getLongExtra("tradeOrderId", 0);
        payOrderId = intent.getLongExtra("payOrderId", 0);
        typeList = new ArrayList<>();
        // Bound to the main looper so the Alipay result, produced on a worker thread, can touch
        // views here; every message re-enables the confirm button, but only ALI_SDK_PAY_FLAG is
        // processed further.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                binding.confirmBtn.setEnabled(true);
                if (msg.what != ALI_SDK_PAY_FLAG) {
                    return;
                }
                // msg.obj is the map returned by PayTask.payV2 in the payment observer.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知
                    startCheckStatue();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知
                    //resultStatus!=9000
                    if (TextUtils.equals(resultStatus, "6001")) {
                        showPayResDialog(PAY_CANCEL);//支付取消
                        return;
                    }
                    //动作留给服务端处理
                    getOrderStatueTime = 15;
                    // A counter of 15 is already past the polling limit of 5, so this single query
                    // ends in a dialog without polling: status 0 with counter 15 goes straight to
                    // showPayResDialog, and a failed query raises the counter to 16 and shows the
                    // error dialog.
                    viewModel.getOrderStatus(payOrderId);
                }
            }
        };

        // CODE_BUY and CODE_RENEW fill the list with one activation-code entry chosen by default;
        // any other value, the empty initial one included, loads the order detail and the pay
        // modes from the server and arms the timeout below.
        if ("CODE_BUY".equals(orderBizType)) {
            PayModeBean bean = new PayModeBean();
            bean.setPayMode(ACTIVE_CODE);
            bean.setPayModeName(getString(R.string.mine_activation_code));
            bean.setDefaultChoice(1);
            typeList.add(bean);
            choosePayTypeBean = bean;
        } else if ("CODE_RENEW".equals(orderBizType)) {
            PayModeBean bean = new PayModeBean();
            bean.setPayModeName(getString(R.string.mine_activation_code));
            bean.setDefaultChoice(1);
            bean.setPayMode(ACTIVE_CODE);
            typeList.add(bean);
            choosePayTypeBean = bean;
        } else {
            viewModel.getOrderDetail(tradeOrderId);
            viewModel.getPayMode(1L);

            //倒计时
            handler.postDelayed(() -> {
                // Fires 905000 ms (15 minutes plus 5 seconds) after setup, unless a status result
                // has already cleared it; resetting the counter lets the answer start a normal
                // poll or, for a non-zero status, show its dialog.
                getOrderStatueTime = 0;
                if (null != handler) {
                    viewModel.getOrderStatus(payOrderId);
                }
            }, 1000 * 60 * 15 + 5000);
        }
        // This text uses the current payPrice and is overwritten by the orderDetailBeanData
        // observer once the server price arrives.
        String stringPrice = getString(R.string.money) + String.format("￥%.2f", payPrice);
        CharSequence styleText = DecimalUtil.setDecimalStyle(stringPrice);
        // setDecimalStyle may return null, in which case the plain string is shown.
        binding.orderPriceTv.setText(styleText != null ? styleText : stringPrice);
        String btnText = getResources().getText(R.string.payment_confirm) + "  " + stringPrice;
        binding.confirmBtn.setText(btnText);
        binding.orderNameTv.setText(getString(R.string.pay_order_list_type) + goodsSkuName);
        binding.orderCountTv.setText("X" + goodsCount);
        binding.instanceCountTv.setText(totalCount + getString(R.string.buy_device_tai));
        if (TextUtils.isEmpty(systemName)) {
            // With no system name the whole system row is hidden rather than shown empty.
            binding.instanceSystemLlyt.setVisibility(View.GONE);
        } else {
            binding.systemVersionTv.setText(systemName);
        }
        payTypeAdapter = new BaseQuickAdapter<PayModeBean, BaseViewHolder>(R.layout.adapter_paytype_item, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, PayModeBean itemBean) {
                View parent = helper.getView(R.id.parent);
                ImageView mIconIv = helper.getView(R.id.adapter_pay_icon_iv);
                TextView mNameTv = helper.getView(R.id.adapter_pay_name_tv);
                AppCompatCheckBox checkBox = helper.getView(R.id.adapter_pay_cb);
                // Activation-code entries built locally carry no icon resource, so the icon is
                // chosen by pay mode here.
                if (itemBean.getPayMode().equals(ACTIVE_CODE)) {
                    mIconIv.setImageResource(R.mipmap.active_code);
                } else {
                    mIconIv.setImageResource(itemBean.getPayModeIcon());
                }
                mNameTv.setText(itemBean.getPayModeName());
                // Ticks come from comparing pay-mode strings with the current choice, so exactly
                // the chosen mode's row is checked, or none while nothing is chosen.
                if (choosePayTypeBean != null) {
                    checkBox.setChecked(itemBean.getPayMode().equals(choosePayTypeBean.getPayMode()));
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setClickable(false); //不可直接点击 - 父View可以点击
                // Clicking a row makes it the choice and redraws the whole list, which unticks the
                // previously chosen row through the comparison above.
                parent.setOnClickListener(v -> {
                    checkBox.setChecked(true);
                    choosePayTypeBean = itemBean;
                    notifyDataSetChanged();
                });
            }
        };
        binding.payListRv.setLayoutManager(new LinearLayoutManager(this));
        binding.payListRv.setAdapter(payTypeAdapter);

        binding.confirmBtn.setOnClickListener(view -> {
            // Disabled at once so a second tap cannot send a second payment request; each early
            // return below re-enables it, and afterwards the payment observer, the handler and
            // status results re-enable it.
            binding.confirmBtn.setEnabled(false);
            if (choosePayTypeBean == null) {
                Utils.showToast(getString(R.string.pay_choose_payment));
                binding.confirmBtn.setEnabled(true);
                return;
            }
            if (payOrderId <= 0) {
                Utils.showToast(getString(R.string.pay_renew_choose_tip2));
                binding.confirmBtn.setEnabled(true);
                return;
            }
            // The answer arrives on payMentBeanData, or on payMentBeanErrData when the request
            // fails.
            viewModel.getPayment(payOrderId, choosePayTypeBean.getPayMode());
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderDetailBeanData.observe(this, orderDetailBean -> {
            if (null != orderDetailBean) {
                // The cast happens before dividing so the decimals survive; for example a pay
                // price of 1999 becomes 19.99 and is shown with two decimals.
                payPrice = (double) orderDetailBean.getPayPrice() / 100;
                String price = getString(R.string.money) + String.format("%.2f", payPrice);
                CharSequence styleText = DecimalUtil.setDecimalStyle(price);
                binding.orderPriceTv.setText(styleText != null ? styleText : price);
                String btnText = getResources().getText(R.string.payment_confirm) + "  " + price;
                binding.confirmBtn.setText(btnText);
                //订单名称
                if (orderDetailBean.getItems() != null && orderDetailBean.getItems().size() > 0) {
                    // The first item's spu name replaces the sku name that came from the intent.
                    binding.orderNameTv.setText(getString(R.string.pay_order_list_type) + orderDetailBean.getItems().get(0).getSpuName());
                }
            }
        });
        /**
         * 请求支付方式
         */
        viewModel.payModeBeanListData.observe(this, payModeBeanList -> {
            // Each pay-mode string from the server becomes a bean, but only the four known values
            // are added to typeList; the first added one becomes the default unless a choice
            // already exists, since unknown modes have no name.
            for (String payMode : payModeBeanList) {
                PayModeBean bean = new PayModeBean();
                bean.setPayMode(payMode);
                switch (payMode) {
                    case WX_PAY:
                        bean.setPayModeName(getString(R.string.pay_wechat));
                        bean.setPayModeIcon(R.mipmap.icon_wechat_pay);
                        typeList.add(bean);
                        break;
                    case AL_PAY:
                        bean.setPayModeName(getString(R.string.pay_alipay));
                        bean.setPayModeIcon(R.mipmap.icon_ali_pay);
                        typeList.add(bean);
                        break;
                    case CODE_PAY:
                        bean.setPayModeName(getString(R.string.pay_active_code));
                        bean.setPayModeIcon(R.mipmap.active_code);
                        typeList.add(bean);
                        break;
                    case MOCK_PAY://mock 直接回调
                        bean.setPayModeName(getString(R.string.pay_mock));
                        bean.setPayModeIcon(R.mipmap.active_code);
                        typeList.add(bean);
                        break;
                }
                if (!TextUtils.isEmpty(bean.getPayModeName()) && choosePayTypeBean == null) {
                    bean.setDefaultChoice(1);
                    choosePayTypeBean = bean;
                }
            }

            ViewGroup.LayoutParams params = binding.payListRv.getLayoutParams();
            // The list is sized to fit every entry at 46 dp each, so three modes give a height of
            // 138 dp.
            params.height = typeList.size() * Utils.dp2px(MainApplication.getApplication(), 46);
            binding.payListRv.setLayoutParams(params);
            payTypeAdapter.notifyDataSetChanged();
        });
        /**
         * 支付返回
         */
        viewModel.payMentBeanData.observe(this, payMentBean -> {
            // The button stays disabled while the SDK takes over and is re-enabled after 2
            // seconds, unless a status result clears that callback and enables it itself.
            binding.confirmBtn.setEnabled(false);
            handler.postDelayed(() -> binding.confirmBtn.setEnabled(true), 2 * 1000);
            // Channel codes other than the three below only get the delayed re-enable.
            switch (payMentBean.getChannelCode()) {
                case AL_PAY:
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PaymentActivity.this);
                            // payV2 blocks until the Alipay flow ends, so its result map is passed
                            // back to the main-looper handler as a message.
                            Map<String, String> result = alipay.payV2(payMentBean.getDisplayContent(), true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = ALI_SDK_PAY_FLAG;
                            msg.obj = result;
                            // The thread can finish after onDestroy has nulled the handler, so the
                            // result is then dropped.
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }
                    };
                    // 必须异步调用
                    payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case WX_PAY:
                    String displayContent = payMentBean.getDisplayContent();
                    String sign = null;
                    String prepayId = null;
                    String partnerId = null;
                    String appId = null;
                    String packageValue = null;
                    String timeStamp = null;
                    String nonceStr = null;
                    // 解析失败时仍以空参数发起请求
                    try {
                        JSONObject jsonObject = new JSONObject(displayContent);
                        sign = jsonObject.optString("sign");
                        prepayId = jsonObject.optString("prepayId");
                        partnerId = jsonObject.optString("partnerId");
                        // Both spellings are accepted for appid, timestamp and noncestr, lowercase
                        // first; optString returns an empty string for an absent key, so the
                        // fallback runs only when the first spelling is missing or empty.
                        appId = jsonObject.optString("appid");
                        if (TextUtils.isEmpty(appId)) {
                            appId = jsonObject.optString("appId");
                        }
                        packageValue = jsonObject.optString("packageValue");
                        timeStamp = jsonObject.optString("timestamp");
                        if (TextUtils.isEmpty(timeStamp)) {
                            timeStamp = jsonObject.optString("timeStamp");
                        }
                        nonceStr = jsonObject.optString("noncestr");
                        if (TextUtils.isEmpty(nonceStr)) {
                            nonceStr = jsonObject.optString("nonceStr");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.packageValue = packageValue;
                    request.nonceStr = nonceStr;
                    request.timeStamp = timeStamp;
                    request.sign = sign;
                    // The API is created with the app id taken from the server payload rather than
                    // a fixed one.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(this, appId, true);
                    boolean b = wxapi.sendReq(request);
                    // The instance is stored on the application object whether or not sendReq
                    // succeeds.
                    MainApplication.getMainApplication().setWxApi(wxapi);
                    // A false return from sendReq means the request was not handed to WeChat, so
                    // an error dialog replaces any open one and the user may retry.
                    if (!b) {
                        if (null != oneButtonAlertDialog) {
                            oneButtonAlertDialog.dismissAllowingStateLoss();
                        }
                        oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.tip), getString(R.string.pay_wechat_pay_err), false, getString(R.string.ok), () -> {

                        });
                        binding.confirmBtn.setEnabled(true);
                    }
                    Log.e("TAG", "initViewObservable: b===" + b);
                    break;
                case MOCK_PAY:
                    Log.e("TAG", "initViewObservable: mock");
                    // The mock path keeps the current counter instead of resetting it, so it polls
                    // from whatever value earlier queries left.
                    handler.postDelayed(() -> {
                        getOrderStatueTime += 1;
                        viewModel.getOrderStatus(payOrderId);
                    }, 1000);
                    break;
            }
        });
        // Payment request failures use the same dialog as status failures, whose button action
        // closes the screen.
        viewModel.payMentBeanErrData.observe(PaymentActivity.this, this::showErrDialog);

        viewModel.orderStatusBeanData.observe(this, orderStatusBean -> {
            // Clears every pending task on the handler, including the 15-minute timer and the
            // 2-second re-enable, so each status result leaves at most the one poll scheduled
            // below.
            handler.removeCallbacksAndMessages(null);
            if (orderStatusBean != null) {
                int payStatus = orderStatusBean.getStatus();
                binding.confirmBtn.setEnabled(true);
                // Trace from startCheckStatue: queries at counter 0 through 4 that return status 0
                // each schedule another, so a still-unpaid order is queried six times and the
                // sixth answer, seen with counter 5, shows the status-0 case.
                if (payStatus == 0 && getOrderStatueTime < 5) {
                    handler.postDelayed(() -> {
                        getOrderStatueTime += 1;
                        viewModel.getOrderStatus(payOrderId);
                    }, 1000);
                } else {
                    showPayResDialog(payStatus);
                }
            } else {
                // A null body neither schedules another poll nor shows a dialog.
                Log.e("TAG", "check order statue err :data is null");
            }
        });
        viewModel.orderStatusErr.observe(this, errorData -> {
            // Errors advance the same counter as polling; starting from 0, errors at counts 1 to 5
            // retry after 500 ms, and the sixth in a row shows the error dialog.
            getOrderStatueTime += 1;
            if (getOrderStatueTime > 5) {
                showErrDialog(errorData);
                return;
            }
            handler.postDelayed(() -> {
                if (null != handler) {
                    viewModel.getOrderStatus(payOrderId);
                }
            }, 500);
        });

    }

    /**
     * Builds a one-button dialog from the server's code and message; every branch passes finish as
     * the button action, so the screen closes from it.
     */
    private void showErrDialog(BaseResponse errorData) {
        if (null != oneButtonAlertDialog) {
            oneButtonAlertDialog.dismissAllowingStateLoss();
        }
        binding.confirmBtn.setEnabled(true);
        String cancel = getString(R.string.confirm);
        String title = getString(R.string.tip);
        String confirm = getString(R.string.ok);
        String content = errorData.getMsg();
        int code = errorData.getCode();
        Runnable cancelRunnable = () -> {
        };
        // 100000 keeps the server message under an order-creation title, 112034 swaps in the local
        // timeout text, and other codes show the server message under the generic tip title.
        switch (code) {
            case 100000:
                title = getString(R.string.buy_order_create_err);
                content = errorData.getMsg();
                cancel = "";
                confirm = cancel;
                cancelRunnable = PaymentActivity.this::finish;
                break;
            case 112034:
                title = getString(R.string.buy_order_timeout);
                confirm = getString(R.string.ok);
                content = getString(R.string.buy_order_timeout_tip);
                cancelRunnable = PaymentActivity.this::finish;
                break;
            default:
                cancelRunnable = PaymentActivity.this::finish;
                break;
        }
        oneButtonAlertDialog = OneButtonAlertDialog.showDialog(PaymentActivity.this, title, content, false, confirm, cancelRunnable);
    }

    //获取支付结果
    private static final int ALI_SDK_PAY_FLAG = 200;
    private static final int WECHA_SDK_PAY_FLAG = 400;
    private final String WX_PAY = "wx_app"; //微信
    private final String AL_PAY = "alipay_app"; //支付宝
    private final String CODE_PAY = "ACTIVE_CODE"; //激活码
    private final String MOCK_PAY = "mock";
    /**
     * Passed to showPayResDialog, where it selects the cancel branch (case -1).
     */
    private final int PAY_CANCEL = -1;//支付取消 - 特殊定义
    private OneButtonAlertDialog oneButtonAlertDialog;

    /**
     * Maps a status to its dialog after dismissing any open one; statuses not listed, 0 included,
     * only dismiss the previous dialog.
     */
    private void showPayResDialog(int payStatus) {
        if (null != oneButtonAlertDialog) {
            oneButtonAlertDialog.dismissAllowingStateLoss();
        }
        String cancel = getString(R.string.confirm);
        String title = "";
        String confirm = "";
        String content = "";
        switch (payStatus) {
            // 10, 20 and 30 share the finished dialog, whose action leaves this screen for the
            // main activity.
            case 10:
            case 20:
            case 30:
                title = getString(R.string.pay_order_finish);
                confirm = getString(R.string.pay_back_to_main);
                content = getString(R.string.pay_back_to_main_tip);
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, title, content, false, confirm, () -> {
                    // The 6001 event is posted before navigating, so subscribers can react before
                    // this screen finishes.
                    EventBus.getDefault().post(new EventMessage(6001, ""));
                    MainApplication.getMainApplication().toMainActivity();
                    finish();
                });
                break;
            case 0:
                title = getString(R.string.pay_order_wait);
                confirm = getString(R.string.confirm);
                Runnable runnable = () -> {

                };
                //初始 未支付
                break;
            // Cancel keeps the screen open so the user can pick a mode and pay again.
            case -1://取消
                title = getString(R.string.pay_order_list_cancel);
                confirm = getString(R.string.confirm);
                content = getString(R.string.pay_cancel_tip);
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.pay_order_list_cancel), getString(R.string.pay_cancel_tip), false, confirm, () -> {
                });
                break;
            // Timeout closes the screen from the dialog's button.
            case -2://超时
                title = getString(R.string.pay_order_timeout);
                confirm = getString(R.string.ok);
                content = getString(R.string.pay_order_timeout_tip);
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.pay_order_timeout), getString(R.string.pay_order_timeout_tip), false, confirm, () -> {
                    finish();
                });
                break;
            // Closed shows its dialog but keeps the screen open.
            case 40://关闭
                title = getString(R.string.pay_order_close);
                confirm = getString(R.string.confirm);
                content = getString(R.string.pay_order_close_tip);
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.pay_order_close), getString(R.string.pay_order_close_tip), false, confirm, () -> {
                });
                break;
        }
    }

    /**
     * POSTING delivers on the poster's thread, and sticky lets a result posted before registration
     * arrive at register time.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(EventMessage<BaseResp> msg) {
        Log.e("EventBus", getClass().getName() + "onReceiveMsg_POSTING:" + "type= " + msg.getType());
        String cancel = getString(R.string.confirm);
        switch (msg.getType()) {
            case 9001:
                // Taken once: a later payment screen must not get this order's result.
                EventBus.getDefault().removeStickyEvent(msg);
                BaseResp baseResp = msg.getT();
                // errCode 0 starts status polling, -1 re-enables the button and shows errStr, and
                // -2 shows the cancel dialog; other codes do nothing.
                int errCode = baseResp.errCode;
                String errStr = baseResp.errStr;
                if (errCode == 0) {//支付成功
                    startCheckStatue();
                } else if (-1 == errCode) {//发生错误
                    if (null != oneButtonAlertDialog) {
                        oneButtonAlertDialog.dismissAllowingStateLoss();
                    }
                    binding.confirmBtn.setEnabled(true);
                    // The button is re-enabled either way, but an empty errStr shows no dialog.
                    if (!TextUtils.isEmpty(errStr)) {
                        oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.tip), errStr, false, cancel, null);
                    }
                } else if (errCode == -2) {//取消支付，
                    //显示取消的结果
                    showPayResDialog(PAY_CANCEL);
                }
                break;
        }
    }

    /**
     * Resets the counter so a fresh poll of up to six queries can run, and waits one second before
     * the first query.
     */
    private void startCheckStatue() {
        getOrderStatueTime = 0;
        handler.postDelayed(() -> viewModel.getOrderStatus(payOrderId), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending tasks stops delayed status queries and timers, and nulling the handler
        // makes the Alipay thread drop a late result.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        EventBus.getDefault().unregister(this);
    }
}
