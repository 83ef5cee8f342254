/*
 * Binds one order record to a list row: creation time, order number, the first item's product,
 * package, counts, unit and total price, status label and color, and system type. Only the first
 * entry of the order's items is read; its first property supplies the package text and its second
 * the system type. When the items list is null or empty, only the business label, time and order
 * number are set. Unpaid rows also show a pay button and open the payment screen when tapped. The
 * LoadMoreModule interface lets the host screen page in further records.
 */
package com.smart.oem.client.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.OrderRecordRes;
import com.smart.oem.client.util.DecimalUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<OrderRecordRes.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for every string and color lookup and as the launching context for the payment screen.
     */
    private Activity mContext;
    /**
     * One formatter is shared by all rows; with only a pattern given, it formats in the device's
     * default locale and time zone.
     */
    public SimpleDateFormat sdf;

    public RecordAdapter(Activity context, int layoutResId, List<OrderRecordRes.ListBean> data) {
        super(layoutResId, data);
        mContext = context;

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderRecordRes.ListBean orderRecordRes) {
        View itemLayout = baseViewHolder.getView(R.id.plane_llyt);
        TextView recordTimeTv = baseViewHolder.getView(R.id.record_time_tv);
        TextView recordIdTv = baseViewHolder.getView(R.id.record_id_tv);
        TextView recordTypeTv = baseViewHolder.getView(R.id.record_type_tv);
        TextView recordDayTv = baseViewHolder.getView(R.id.record_day_tv);
        TextView recordGoodsCountTv = baseViewHolder.getView(R.id.record_goods_count);
        TextView recordInstanceCountTv = baseViewHolder.getView(R.id.record_instance_count_tv);
        TextView recordInstanceSystemTypeTv = baseViewHolder.getView(R.id.record_instance_system_type_tv);
        TextView recordMoneyTv = baseViewHolder.getView(R.id.record_money_tv);
        TextView recordStatueTv = baseViewHolder.getView(R.id.record_statue_tv);
        TextView recordActualPayTv = baseViewHolder.getView(R.id.tv_actual_pay);
        TextView recordActualPayTv1 = baseViewHolder.getView(R.id.tv_pay_type);
        View layout_biz = baseViewHolder.getView(R.id.ll_record_biz);
        // Business type 0, 1 and 2 map to buy, renew and upgrade labels; other values set no
        // label.
        if (orderRecordRes.getBizType() == 0) {
            recordActualPayTv1.setText("购买");
        } else if (orderRecordRes.getBizType() == 1) {
            recordActualPayTv1.setText("续费");
        } else if (orderRecordRes.getBizType() == 2) {
            recordActualPayTv1.setText("升级");
        }

        // Upgrade orders hide the business block; every other type shows it.
        layout_biz.setVisibility(orderRecordRes.getBizType() == 2 ? View.GONE : View.VISIBLE);
        // createTime is passed straight to Date, so it is read as milliseconds since the epoch.
        String recordTime = sdf.format(new Date(orderRecordRes.getCreateTime()));
        recordTimeTv.setText(recordTime);
        recordIdTv.setText(mContext.getString(R.string.pay_order_list_id) + orderRecordRes.getNo());
        List<OrderRecordRes.ItemsBean> items = orderRecordRes.getItems();
        // All item-dependent fields, including the click listener, are set only when at least one
        // item exists.
        if (items != null && items.size() > 0) {
            OrderRecordRes.ItemsBean itemsBean = items.get(0);
            String spuName = itemsBean.getSpuName();
            int skuCount = itemsBean.getCount();
            int phoneCount = itemsBean.getPhoneCount();
            recordTypeTv.setText(mContext.getString(R.string.pay_order_list_type) + itemsBean.getSpuName());
            List<OrderRecordRes.ItemsBean.PropertiesBean> properties = itemsBean.getProperties();

            // The package name is the first property's value, or empty when there are no
            // properties.
            String name = properties != null && properties.size() > 0 ? properties.get(0).getValueName() : "";
            recordDayTv.setText(mContext.getString(R.string.pay_order_list_taocan) + name);
            recordInstanceCountTv.setText(mContext.getString(R.string.buy_record_count, phoneCount));
            recordGoodsCountTv.setText("x" + skuCount);
            // Type 1 shows a fixed code-payment text instead of a price. Otherwise the unit price
            // is payPrice in cents divided by 100 and by the item count, rounded half up to two
            // places: payPrice 3000 with count 4 gives 30.0 / 4 = 7.5, shown as 7.50.
            if (orderRecordRes.getType() == 1) {
                recordMoneyTv.setText(mContext.getString(R.string.pay_order_list_codepay));
            } else {
                BigDecimal skuPriceBignum = BigDecimal.valueOf(itemsBean.getPayPrice() / 100.0 / skuCount);
                recordMoneyTv.setText(DecimalUtil.setDecimalStyle(mContext.getString(R.string.money) + skuPriceBignum.setScale(2, BigDecimal.ROUND_HALF_UP)));
            }

            int status = orderRecordRes.getStatus();
            String statusName = orderRecordRes.getStatusName();
            String actStatue = "";
            // Status codes 0, 10, 20, 30 and 40 each pick a label and color. Any other code leaves
            // the label empty and keeps the color the row already had.
            switch (status) {
                case 0:
                    actStatue = mContext.getString(R.string.pay_order_wait);
                    recordStatueTv.setTextColor(mContext.getColor(R.color.color_FFEB9AF5));
                    break;
                case 10:
                    actStatue = mContext.getString(R.string.order_list_allocated);
                    recordStatueTv.setTextColor(mContext.getColor(R.color.black));
                    break;
                case 20:
                    actStatue = mContext.getString(R.string.pay_order_assigned);
                    recordStatueTv.setTextColor(mContext.getColor(R.color.black));
                    break;
                case 30:
                    actStatue = mContext.getString(R.string.pay_order_finish);
                    recordStatueTv.setTextColor(mContext.getColor(R.color.color_FF03EB73));
                    break;
                case 40:
                    actStatue = mContext.getString(R.string.pay_order_close);
                    recordStatueTv.setTextColor(mContext.getColor(R.color.black));
                    break;
            }
            // The pay button is shown only for status 0.
            baseViewHolder.getView(R.id.tv_pay).setVisibility(status == 0 ? View.VISIBLE : View.GONE);

            // A non-empty status name from the record wins over the locally chosen label.
            recordStatueTv.setText(TextUtils.isEmpty(statusName) ? actStatue : statusName);
            List<OrderRecordRes.ItemsBean> itemsBeans = orderRecordRes.getItems();
            List<OrderRecordRes.ItemsBean.PropertiesBean> propertiesBeans;
            String systemType = "";
            // The system type is the second property's value, so it needs at least two properties.
            // Otherwise it stays empty and the field is cleared.
            if (itemsBeans != null && itemsBeans.size() > 0 && (propertiesBeans = itemsBeans.get(0).getProperties()) != null && propertiesBeans.size() > 1) {
                systemType = propertiesBeans.get(1).getValueName();
            }

            if (TextUtils.isEmpty(systemType)) {
                recordInstanceSystemTypeTv.setText("");
            } else {
                recordInstanceSystemTypeTv.setText(mContext.getString(R.string.buy_record_system, systemType));
            }
            // The total paid is the item's payPrice in cents over 100, not divided by count: 3000
            // becomes 30.00.
            BigDecimal skuPriceBignum1 = BigDecimal.valueOf(itemsBean.getPayPrice() / 100.0);
            recordActualPayTv.setText(DecimalUtil.setDecimalStyle(mContext.getString(R.string.money) + skuPriceBignum1.setScale(2, BigDecimal.ROUND_HALF_UP)));
            // The status is copied into a final local so the click lambda can read it.
            int finalStatus = status;
            itemLayout.setOnClickListener(view -> {
                // only unpaid orders open the payment page
                if (finalStatus == 0) {
                    Intent intent = new Intent(mContext, PaymentActivity.class);
                    // Business type, goods id and system name are sent empty. The order itself is
                    // identified by tradeOrderId and payOrderId.
                    intent.putExtra("orderBizType", "");
                    intent.putExtra("goodsId", "");
                    intent.putExtra("goodsSkuName", spuName);
                    intent.putExtra("totalCount", phoneCount);
                    intent.putExtra("goodsCount", skuCount);
                    intent.putExtra("systemName", "");
                    intent.putExtra("tradeOrderId", orderRecordRes.getId());
                    intent.putExtra("payOrderId", orderRecordRes.getPayOrderId());
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
