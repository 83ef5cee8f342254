package com.smart.oem.client.order;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import org.junit.Test;
import standin.OrderRoutes;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying phones from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class BuyDeviceTest {

    /** The Mine tab's buy row, by its words. */
    static BuyDeviceActivity open(MainActivity main) {
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "购买云手机") != null);
        click(main.getWindow().getDecorView(), "购买云手机");
        return follow(BuyDeviceActivity.class);
    }

    @Test
    public void buyPricesTheQuantityThroughSettlementAndOpensPaymentWithTheOrdersPrice() {
        MainActivity main = loginDemo();
        BuyDeviceActivity buy = open(main);
        waitFor("price of one", () -> buy.binding.totalPriceTv.getText().toString().equals("￥3.00"));
        View screen = buy.getWindow().getDecorView();
        click(screen, "7天");
        waitFor("price of 7 days", () -> buy.binding.totalPriceTv.getText().toString().equals("￥18.00"));
        click(screen, "1天");
        waitFor("price of one day", () -> buy.binding.totalPriceTv.getText().toString().equals("￥3.00"));
        click(screen, "+");
        waitFor("price of two", () -> buy.binding.totalPriceTv.getText().toString().equals("￥6.00"));
        type(buy.binding.buyCountEv, "250");
        waitFor("clamped to 100", () -> buy.binding.totalPriceTv.getText().toString().equals("￥300.00"));
        assertEquals("100", buy.binding.buyCountEv.getText().toString());
        assertEquals(100, server().lastCall.json().getAsJsonArray("items").get(0).getAsJsonObject().get("count").getAsInt());

        assertTrue("confirm on screen", find(screen, "去支付").getGlobalVisibleRect(new Rect()));
        click(screen, "去支付");
        PaymentActivity pay = follow(PaymentActivity.class);
        waitFor("order price", () -> pay.binding.orderPriceTv.getText().toString().contains("300.00"));
        assertEquals(0, OrderRoutes.orders(server()).get(0).get("status"));
        assertEquals(30000L, OrderRoutes.orders(server()).get(0).get("payPrice"));
    }

    @Test
    public void outOfStockAsksBeforeBuyingAnyway() {
        MainActivity main = loginDemo();
        OrderRoutes.setStock(server(), 101, 0);
        BuyDeviceActivity buy = open(main);
        waitFor("price", () -> buy.binding.totalPriceTv.getText().toString().equals("￥3.00"));
        assertEquals(0, buy.getChoosePrice().getStock());
        click(buy.getWindow().getDecorView(), "去支付");
        waitFor("stock question", () -> dialog() != null && find(screen(), "确认购买") != null);
        assertNotNull(find(screen(), "库存不足"));
        click(screen(), "确认购买");
        follow(PaymentActivity.class);
        assertEquals(1, OrderRoutes.orders(server()).size());
    }
}
