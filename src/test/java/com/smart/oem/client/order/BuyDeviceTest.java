package com.smart.oem.client.order;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import org.junit.Test;
import standin.OrderRoutes;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1 of issue 9: buying phones from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class BuyDeviceTest {

    @Test
    public void buyPricesTheQuantityThroughSettlementAndOpensPaymentWithTheOrdersPrice() {
        MainActivity main = loginDemo();
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> view(main, R.id.llyt_bug_device) != null);
        view(main, R.id.llyt_bug_device).performClick();
        BuyDeviceActivity buy = follow(BuyDeviceActivity.class);
        waitFor("price of one", () -> buy.binding.totalPriceTv.getText().toString().equals("￥3.00"));
        buy.binding.tvAdd.performClick();
        waitFor("price of two", () -> buy.binding.totalPriceTv.getText().toString().equals("￥6.00"));
        type(buy.binding.buyCountEv, "250");
        waitFor("clamped to 100", () -> buy.binding.totalPriceTv.getText().toString().equals("￥300.00"));
        assertEquals("100", buy.binding.buyCountEv.getText().toString());
        assertEquals(100, server().lastCall.json().getAsJsonArray("items").get(0).getAsJsonObject().get("count").getAsInt());

        buy.binding.confirmBtn.performClick();
        PaymentActivity pay = follow(PaymentActivity.class);
        waitFor("order price", () -> pay.binding.orderPriceTv.getText().toString().contains("300.00"));
        assertEquals(0, OrderRoutes.orders(server()).get(0).get("status"));
        assertEquals(30000L, OrderRoutes.orders(server()).get(0).get("payPrice"));
    }

    @Test
    public void outOfStockAsksBeforeBuyingAnyway() {
        MainActivity main = loginDemo();
        OrderRoutes.setStock(server(), 101, 0);
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> view(main, R.id.llyt_bug_device) != null);
        view(main, R.id.llyt_bug_device).performClick();
        BuyDeviceActivity buy = follow(BuyDeviceActivity.class);
        waitFor("price", () -> buy.binding.totalPriceTv.getText().toString().equals("￥3.00"));
        assertEquals(0, buy.getChoosePrice().getStock());
        buy.binding.confirmBtn.performClick();
        waitFor("stock question", () -> dialog() != null && find(screen(), "确认购买") != null);
        assertNotNull(find(screen(), "库存不足"));
        click(screen(), "确认购买");
        follow(PaymentActivity.class);
        assertEquals(1, OrderRoutes.orders(server()).size());
    }
}
