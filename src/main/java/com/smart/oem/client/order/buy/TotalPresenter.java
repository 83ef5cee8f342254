/*
 * Shows the quantity, price breakdown and order submission for a device purchase screen, keeping a
 * 1–100 unit count in step with two sets of quantity controls and two price panels. Minus and add
 * buttons, and typing into either count field after a 500 ms pause, change totalCount and call
 * calculatePrice, which asks the host's view model for a price. setLastPrice takes that reply, or
 * rolls the count back to the last good reply when it is null, and redraws prices and the
 * promotion breakdown. Confirming calls the host's createOrder; the view model's result then opens
 * PaymentActivity, or its error code picks a dialog.
 */
package com.smart.oem.client.order.buy;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseUILogicPresenter;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.order.PaymentActivity;
import com.smart.oem.client.util.DecimalUtil;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

public class TotalPresenter extends BaseUILogicPresenter<BuyDeviceActivity> {

    /**
     * Bounds applied by the buttons and by the typed-value clamp; the count can still drop to 0,
     * but only through calculatePrice when no price tier is chosen.
     */
    private static final int MIN_COUNT =1;
    private static final int MAX_COUNT =100;
    /*当前总购买数量*/
    private int totalCount = MIN_COUNT;
    /*选中的价格档位*/
    private SpuDetailBean.SkusBean choosePrice;
    /*上一次成功的档位价格*/
    private PriceResBean lastSucRes =null;
    /**
     * Pending debounce for typed counts; each text change cancels it and starts a new one, so only
     * the last edit within 500 ms is parsed.
     */
    private CountDownTimer changeTimer;

    public TotalPresenter(BuyDeviceActivity host) {
        super(host);
    }

    /**
     * Must run before any interaction: it wires both quantity rows to the same listener instances,
     * so the main bar and the detail panel always change one shared totalCount.
     */
    public void initData() {
        MinusClickListener minusClickListener= new MinusClickListener();
        AddClickListener addClickListener = new AddClickListener();

        host.binding.tvMinus.setOnClickListener(minusClickListener);
        host.binding.tvAdd.setOnClickListener(addClickListener);

        host.binding.tvDetailMinus.setOnClickListener(minusClickListener);
        host.binding.tvDetailAdd.setOnClickListener(addClickListener);

        // Tapping the detail overlay itself, or the discount row, hides it again.
        host.binding.flPriceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
        host.binding.llDiscountDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.binding.flPriceDetail.setVisibility(View.GONE);
            }
        });
        host.binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no count (after calculatePrice zeroed it) there is nothing to break down,
                // so the detail panel stays closed.
                if(totalCount<=0) {
                    return;
                }
                host.binding.flPriceDetail.setVisibility(View.VISIBLE);
            }
        });
        host.binding.confirmBtn.setOnClickListener(v -> {
            createOrder();
        });
        host.binding.tvDetailConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        // An empty listener makes this view consume taps, so they are not handled as clicks by a
        // view beneath it.
        host.binding.llDetailParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //什么也不做
            }
        });
        setUpNumberComponent();
    }

    /**
     * The order result and the order error arrive as LiveData tied to the host's lifecycle, so
     * callbacks stop once the host is destroyed.
     */
    public void initViewObservable() {
        host.viewModel.createOrderData.observe(host,orderBean -> {
            toPayMent(orderBean.getTradeOrderId(),orderBean.getPayOrderId());
        });
        host.viewModel.createOrderErrData.observe(host,baseResponse -> {
            showErrDialog(baseResponse);
        });
    }

    private void createOrder() {
        // Ordering needs a tier from the host, a nonzero count, and at least one price reply
        // received through setLastPrice; lastSucRes is null until then and after calculatePrice
        // clears it.
        if(host.getChoosePrice()==null||totalCount==0||lastSucRes==null) {
            Utils.showToast(host.getString(R.string.pay_renew_choose_tip));
            return;
        }
        host.createOrder(host.getChoosePrice().getId(), totalCount);

    }
    /**
     * Only the main count field and label are reset; the detail panel's count views keep their old
     * text until the next price reply.
     */
    public void resetTotal() {
        totalCount = MIN_COUNT;
        host.binding.buyCountEv.setText(totalCount+ "");
        host.binding.buyTotalCountTv.setText(totalCount + host.getString(R.string.buy_device_tai));
    }

    /**
     * This field, not the host's getChoosePrice, drives price requests, the breakdown and the
     * payment intent, so the host must keep both in step.
     */
    public void setChoosePrice(SpuDetailBean.SkusBean choosePrice) {
        this.choosePrice = choosePrice;
    }


    /**
     * Both quantity buttons are re-enabled whether or not the reply is usable.
     */
    public void setLastPrice(PriceResBean priceResBean) {
        host.binding.tvMinus.setEnabled(true);
        host.binding.tvAdd.setEnabled(true);
        if(priceResBean!=null) {
            lastSucRes = priceResBean;
            // Prices are in cents, so a payPrice of 12345 prints as "￥123.45".
            String price = String.format("￥%.2f",priceResBean.getPrice().getPayPrice()/100.0);
            CharSequence priceChar = price;
            host.binding.tvDetailTotalPrice.setText(priceChar);
            // The styled version is used where available; a null result falls back to the plain
            // string.
            CharSequence newPr = DecimalUtil.setDecimalStyle(price);
            host.binding.totalPriceTv.setText(newPr==null?priceChar:newPr);
            host.binding.tvDetailTotalPrice2.setText(newPr==null?priceChar:newPr);
            host.binding.buyCountEv.setText(totalCount+ "");
            host.binding.buyTotalCountTv.setText(totalCount + host.getString(R.string.buy_device_tai));

            host.binding.buyDetailCountEv.setText(totalCount+ "");
            host.binding.tvTotalCount.setText(totalCount + host.getString(R.string.buy_device_tai));
            setPriceDetail(priceResBean.getPromotions());
        }else {
            if(lastSucRes!=null) {
                // A failed reply restores the count last priced successfully, read from the first
                // item of that reply, so the shown count matches the shown price again.
                totalCount = lastSucRes.getItems().get(0).getCount();
                host.binding.buyCountEv.setText(totalCount+ "");
                host.binding.buyTotalCountTv.setText(totalCount + host.getString(R.string.buy_device_tai));
                host.binding.buyDetailCountEv.setText(totalCount+ "");
                host.binding.tvTotalCount.setText(totalCount + host.getString(R.string.buy_device_tai));

                String price = String.format("￥%.2f",lastSucRes.getPrice().getPayPrice()/100.0);
                CharSequence priceChar = price;
                CharSequence newPr = DecimalUtil.setDecimalStyle(price);
                host.binding.totalPriceTv.setText(newPr==null?priceChar:newPr);
                host.binding.tvDetailTotalPrice2.setText(newPr==null?priceChar:newPr);
                setPriceDetail(lastSucRes.getPromotions());
            }
        }

    }

    private void setPriceDetail(List<PriceResBean.Promotions>  promList) {
        // The breakdown shows a promotion when the reply has any promotion, or when the tier's
        // market price is above its selling price; otherwise it is hidden and the totals are plain
        // price times count.
        if((promList!=null&&!promList.isEmpty())||choosePrice.getMarketPrice()>choosePrice.getPrice()) {
            host.binding.llPromotion.setVisibility(View.VISIBLE);
            if(promList!=null&&!promList.isEmpty()) {
                // Only the first promotion is shown; its discount and total come straight from the
                // reply, not from the count.
                PriceResBean.Promotions promotions = promList.get(0);
                host.binding.tvPromotionName.setText(promotions.getName());
                host.binding.tvPromotionPrice.setText(String.format(Locale.getDefault(), "-￥%.2f", promotions.getDiscountPrice()/100.0));
                String dis = String.format(Locale.getDefault(), "￥%.2f",promotions.getDiscountPrice()/100.0);
                host.binding.tvDiscountPrice.setText("已优惠"+dis);
                host.binding.tvDetailDiscountPrice.setText("已优惠"+dis);
                host.binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", promotions.getTotalPrice()/100.0));
                host.binding.tvPackagePrice.setText(String.format(Locale.getDefault(), "￥%.2f", choosePrice.getMarketPrice()/100.0));
                host.binding.tvDiscountTotalPrice.setText("-"+dis);
            }else {
                if(choosePrice.getMarketPrice()>choosePrice.getPrice()) {
                    // Without a promotion the discount is derived locally: market 2000, price
                    // 1500, count 3 gives a total of ￥60.00 and a discount of (500/100.0)·3 =
                    // ￥15.00.
                    host.binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", (choosePrice.getMarketPrice()*totalCount)/100.0));
                    host.binding.tvPackagePrice.setText(String.format(Locale.getDefault(), "￥%.2f", choosePrice.getPrice()/100.0));
                    host.binding.tvPromotionName.setText(   "平台优惠");
                    String dis = String.format(Locale.getDefault(), "￥%.2f", (choosePrice.getMarketPrice()-choosePrice.getPrice())/100.0*totalCount);
                    host.binding.tvDiscountPrice.setText("已优惠"+dis);
                    host.binding.tvDetailDiscountPrice.setText("已优惠"+dis);
                    host.binding.tvDiscountTotalPrice.setText("-"+dis);
                    host.binding.tvPromotionPrice.setText("-"+dis);
                }
            }
        }else {
            host.binding.llPromotion.setVisibility(View.GONE);
            host.binding.tvDiscountPrice.setText("");
            host.binding.tvDetailDiscountPrice.setText("");
            host.binding.tvPromotionName.setText(   "--");
            host.binding.tvPromotionPrice.setText(   "¥0");
            // No discount: price 1500 and count 2 give ￥30.00.
            host.binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", (choosePrice.getPrice()*totalCount)/100.0));
            host.binding.tvPackagePrice.setText(String.format(Locale.getDefault(), "￥%.2f", choosePrice.getPrice()/100.0));
        }
        // The package label joins the SPU name, the system property value and the tier's first
        // property value, each only when present, then the count, e.g. "（3台）".
        StringBuilder packName= new StringBuilder();
        if(host.getChooseSpu()!=null) {
            packName.append(host.getChooseSpu().getName());
        }
        SpuDetailBean.PropertiesBean.PropertyValuesBean propertyValuesBean = host.getSysPropertiesBean();
        if(propertyValuesBean!=null) {
            packName.append(propertyValuesBean.getValueName());
        }
        if(choosePrice!=null&&choosePrice.getProperties()!=null&&!choosePrice.getProperties().isEmpty()) {
            packName.append(" ").append(choosePrice.getProperties().get(0).getValueName());
        }
        packName.append("（").append(totalCount).append("台）");
        host.binding.tvPackageName.setText(packName);


    }

    /**
     * Runs when the view model reports a created order; it repeats createOrder's checks against
     * the presenter's own state before leaving the screen.
     */
    private void toPayMent(long tradeOrderId,long payOrderId) {
        if(choosePrice==null||totalCount==0||lastSucRes==null) {
            Utils.showToast(host.getString(R.string.pay_renew_choose_tip));
            return;
        }
        // A non-positive trade order id is treated as a failed creation and shows its own toast.
        if(tradeOrderId<=0L) {
            Utils.showToast(host.getString(R.string.pay_renew_choose_tip2));
            return;
        }
        Intent intent = new Intent(host, PaymentActivity.class);
        intent.putExtra("orderBizType", "BUY");
        intent.putExtra("goodsId", choosePrice.getId());
        intent.putExtra("goodsSkuName",host.getChooseSpu().getName() );
        intent.putExtra("totalCount",totalCount);
        // The quantity travels in totalCount while goodsCount is always 1.
        intent.putExtra("goodsCount", 1);
        intent.putExtra("tradeOrderId", tradeOrderId);
        intent.putExtra("payOrderId", payOrderId);
        if(host.getSysPropertiesBean()!=null) {
            intent.putExtra("systemName", host.getSysPropertiesBean().getValueName());
        }
        host.startActivity(intent);
    }

    private OneButtonAlertDialog oneButtonAlertDialog;
    /**
     * Any dialog still showing is dismissed first so only one is open, and the confirm button is
     * re-enabled so the user can try again.
     */
    private void showErrDialog(BaseResponse baseResponse) {
        if(oneButtonAlertDialog!=null) {
            oneButtonAlertDialog.dismissAllowingStateLoss();
        }
        host.binding.confirmBtn.setEnabled(true);
        String sureStr = host.getString(R.string.confirm);
        String title ;
        String msg =  "";
        String btnText ="";
        Runnable runnable =null;
        boolean cancelable = true;
        switch (baseResponse.getCode()) {
            // This code gets a two-button dialog instead of the one-button alert; its right button
            // resubmits the order for the current tier and count through the view model directly,
            // and the method returns without reaching the shared dialog below.
            case 1008006005:
                new WholeFunctionDialog.Builder(host)
                        .setTitle(R.string.agreement_dialog_title)
                        .setMsg("当前类型设备库存不足，购买后我们将尽快为您分配。\n是否确认继续购买？\n"+baseResponse.getMsg())
                        .setBgColorResource(R.color.white)
                        .setBgResource(R.mipmap.tk1_bg)
                        .setIcon(R.mipmap.icon_wxts)
                        .setLeftText("稍后再说")
                        .setRightText("确认购买")
                        .setLeftRunnable(new Runnable() {
                            @Override
                            public void run() {
                            }
                        })
                        .setRightRunnable(new Runnable() {
                            @Override
                            public void run() {
                                host.viewModel.orderCreate(0, host.getChoosePrice().getId(), totalCount, null,"");
                            }
                        })
                        .show();
                return;
            // These two codes close the purchase screen when the dialog's button runs its action;
            // the default case only informs.
            case 100000:
                title = host.getString(R.string.buy_order_create_err);
                msg = baseResponse.getMsg();
                runnable = ()->{
                    host.finish();
                };
                btnText = "";
                break;
            case 112034:
                title = host.getString(R.string.buy_order_timeout);
                msg = host.getString(R.string.buy_order_timeout_tip);
                btnText = host.getString(R.string.ok);;
                runnable = ()->{
                    host.finish();
                };
                break;
            default:
                title = host.getString(R.string.tip);
                btnText = host.getString(R.string.ok);;
                msg = baseResponse.getMsg();
        }
        oneButtonAlertDialog = OneButtonAlertDialog.showDialog(host,title,msg,cancelable,btnText,runnable);

    }

    /**
     * Each tap adds one and stops at MAX_COUNT, updates the count views in both panels, then asks
     * for a new price.
     */
    private class AddClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            totalCount++;
            if(totalCount>MAX_COUNT) {
                totalCount = MAX_COUNT;
            }
            host.binding.buyCountEv.setText(totalCount+ "");
            host.binding.buyTotalCountTv.setText(totalCount + host.getString(R.string.buy_device_tai));
            host.binding.buyDetailCountEv.setText(totalCount+ "");
            host.binding.tvTotalCount.setText(totalCount + host.getString(R.string.buy_device_tai));
            calculatePrice();
        }
    }
    /**
     * A chosen tier and a positive count trigger a price request whose answer is expected back
     * through setLastPrice; without a tier every count and price view is zeroed and lastSucRes is
     * cleared, which blocks ordering until a new reply arrives.
     */
    public void calculatePrice() {
        if(choosePrice!=null&&totalCount>0) {
            host.viewModel.getBugPrice(0,choosePrice.getId(), totalCount,null);
        }else {
            lastSucRes = null;
            totalCount = 0;
            host.binding.buyCountEv.setText("0");
            host.binding.buyTotalCountTv.setText("0" + host.getString(R.string.buy_device_tai));
            host.binding.totalPriceTv.setText(   "¥0");
            host.binding.buyDetailCountEv.setText("0");
            host.binding.tvTotalCount.setText("0" + host.getString(R.string.buy_device_tai));
            host.binding.tvDetailTotalPrice2.setText(   "¥0");
        }

    }

    /**
     * Each tap removes one and stops at MIN_COUNT, so the buttons alone never reach 0.
     */
    private class MinusClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            totalCount--;
            if(totalCount<MIN_COUNT) {
                totalCount = MIN_COUNT;
            }
            host.binding.buyCountEv.setText(totalCount+ "");
            host.binding.buyTotalCountTv.setText(totalCount + host.getString(R.string.buy_device_tai));
            host.binding.buyDetailCountEv.setText(totalCount+ "");
            host.binding.tvTotalCount.setText(totalCount + host.getString(R.string.buy_device_tai));
            calculatePrice();
        }
    }


    /**
     * One watcher serves both count fields, so edits in either share the same debounce timer.
     */
    private void setUpNumberComponent() {
        CountTextWatcher countTextWatcher = new CountTextWatcher();
        host.binding.buyCountEv.addTextChangedListener(countTextWatcher);
        host.binding.buyDetailCountEv.addTextChangedListener(countTextWatcher);

    }
    private class CountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            timeOut(s);
        }
    }
    /**
     * Setting text from code also fires the watcher, so every programmatic update schedules
     * another run; that run finds the text equal to totalCount and stops at the equality check,
     * which is what prevents an endless request loop.
     */
    private void timeOut(Editable s) {
        if(changeTimer!=null) {
            changeTimer.cancel();
        }
        // The 100 ms ticks do nothing; only onFinish after 500 ms acts.
        changeTimer = new CountDownTimer(500,100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Non-numeric text makes BigInteger throw; the catch leaves totalCount and the
                // views as they were.
                try {
                    if(s==null) { return; }
                    // A cleared field becomes MIN_COUNT in both fields and is priced again, rather
                    // than staying empty.
                    if(TextUtils.isEmpty(s.toString())) {
                        totalCount = MIN_COUNT;
                        host.binding.buyCountEv.setText(""+ totalCount);
                        host.binding.buyDetailCountEv.setText(""+ totalCount);
                        calculatePrice();
                        return;
                    }
                    BigInteger typed = new BigInteger(s.toString());
                    // Equality is checked on BigInteger so overlong input is compared without
                    // overflowing an int.
                    if(BigInteger.valueOf(totalCount).equals(typed)) {
                        return;
                    }
                    // Typed values are clamped to MIN_COUNT..MAX_COUNT, e.g. "0" becomes 1 and
                    // "250" becomes 100, and both fields are rewritten with the clamped value. A
                    // value too large for an int, such as "99999999999", is clamped the same way.
                    totalCount = typed.max(BigInteger.valueOf(MIN_COUNT)).min(BigInteger.valueOf(MAX_COUNT)).intValue();
                    if(totalCount<MIN_COUNT) {
                        totalCount = MIN_COUNT;
                    }
                    if(totalCount>MAX_COUNT) {
                        totalCount = MAX_COUNT;
                    }
                    // The cursor is moved to the end of each rewritten field, so typing continues
                    // after the digits.
                    host.binding.buyCountEv.setText(""+ totalCount);
                    host.binding.buyCountEv.setSelection(String.valueOf(totalCount).length());
                    host.binding.buyTotalCountTv.setText(totalCount + host.getString(R.string.buy_device_tai));
                    host.binding.buyDetailCountEv.setText(""+ totalCount);
                    host.binding.buyDetailCountEv.setSelection(String.valueOf(totalCount).length());
                    host.binding.tvTotalCount.setText(totalCount + host.getString(R.string.buy_device_tai));
                    calculatePrice();
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }
}
