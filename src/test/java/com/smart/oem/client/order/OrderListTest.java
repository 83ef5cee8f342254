package com.smart.oem.client.order;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.OrderRoutes;
import standin.PlatformServer;

/** The order records. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private static RecordListActivity records(MainActivity main) {
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "购买记录") != null);
        click(main.getWindow().getDecorView(), "购买记录");
        return follow(RecordListActivity.class);
    }

    @Test
    public void tabsListOrdersByStatusAndAnUnpaidOneOpensPayment() {
        MainActivity main = loginDemo();
        PlatformServer.User u = server().user(DEMO_PHONE);
        OrderRoutes.placeOrder(server(), u, 0, 103, 2, List.of());
        Map<String, Object> unpaid = OrderRoutes.placeOrder(server(), u, 0, 101, 1, List.of());
        OrderRoutes.paid(server(), (long) OrderRoutes.orders(server()).get(0).get("payOrderId"));

        RecordListActivity list = records(main);
        waitFor("both orders", () -> list.binding.recordListRv.getAdapter().getItemCount() == 2);
        click(list.getWindow().getDecorView(), "支付完成");
        waitFor("finished order", () -> list.binding.recordListRv.getAdapter().getItemCount() == 1
                && find(list.binding.recordListRv, "支付完成") != null);
        assertEquals("x2", ((android.widget.TextView) view(list.binding.recordListRv, R.id.record_goods_count)).getText().toString());
        click(list.getWindow().getDecorView(), "等待支付");
        waitFor("unpaid order", () -> find(list.binding.recordListRv, "等待支付") != null && find(list.binding.recordListRv, "支付完成") == null);
        view(list.binding.recordListRv, R.id.plane_llyt).performClick();
        PaymentActivity pay = follow(PaymentActivity.class);
        waitFor("its price", () -> pay.binding.orderPriceTv.getText().toString().contains("3.00"));
        assertEquals(unpaid.get("payOrderId"), pay.getIntent().getLongExtra("payOrderId", 0));
    }

    @Test
    public void withNoOrdersTheEmptyViewLeadsToBuying() {
        RecordListActivity list = records(loginDemo());
        waitFor("empty view", () -> server().hits("GET", "/app-api/trade/order/list") > 0 && view(list, R.id.record_list_rv) != null);
        idle();
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.binding.recordListRv.getAdapter()).getEmptyLayout().performClick();
        follow(BuyDeviceActivity.class);
    }
}
