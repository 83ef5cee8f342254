package com.smart.oem.client.order;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.OrderRoutes;
import standin.PlatformServer;

/** Renewing several phones, renewing one, upgrading one. */
@RunWith(RobolectricTestRunner.class)
public class RenewAndUpgradeTest {

    private static MainActivity mineTab() {
        MainActivity main = loginDemo();
        waitFor("phone list", () -> find(main.getWindow().getDecorView(), "我的云手机") != null);
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "续费云手机") != null);
        return main;
    }

    private static Map<String, Object> phone(String name) {
        PlatformServer.User u = server().user(DEMO_PHONE);
        return u.phones.stream().filter(p -> p.get("phoneName").equals(name)).findFirst().get();
    }

    @Test
    public void renewingSeveralPhonesPricesThemAndAPaidRenewalMovesTheirExpiry() {
        MainActivity main = mineTab();
        click(main.getWindow().getDecorView(), "续费云手机");
        RenewDeviceActivity renew = follow(RenewDeviceActivity.class);
        waitFor("phones", () -> find(renew.binding.deviceListRv, "即将到期") != null);
        click(renew.getWindow().getDecorView(), "共2台");
        waitFor("price of 1 day for 2 phones", () -> renew.binding.totalPriceTv.getText().toString().equals("￥6.00"));
        long expiry = (long) phone("即将到期").get("expireTime");

        click(renew.getWindow().getDecorView(), "去支付");
        follow(PaymentActivity.class);
        Map<String, Object> order = OrderRoutes.orders(server()).get(0);
        assertEquals(1, order.get("bizType"));
        assertEquals(2, ((List<?>) order.get("userPhoneIds")).size());
        OrderRoutes.paid(server(), (long) order.get("payOrderId"));
        assertEquals(expiry + 24 * 3600 * 1000L, (long) phone("即将到期").get("expireTime"));
    }

    @Test
    public void renewingOnePhoneFromItsCardCreatesARenewalOfThatPhone() {
        MainActivity main = loginDemo();
        waitFor("renew icon", () -> view(main, R.id.adapter_device_renew_iv) != null);
        view(main, R.id.adapter_device_renew_iv).performClick();
        RenewSingleDeviceActivity renew = follow(RenewSingleDeviceActivity.class);
        waitFor("price", () -> renew.binding.totalPriceTv.getText().toString().equals("￥3.00"));
        assertEquals("即将到期", renew.binding.renewDeviceNameTv.getText().toString());
        click(renew.getWindow().getDecorView(), "去支付");
        follow(PaymentActivity.class);
        Map<String, Object> order = OrderRoutes.orders(server()).get(0);
        assertEquals(1, order.get("bizType"));
        assertEquals(List.of(phone("即将到期").get("userPhoneId")), order.get("userPhoneIds"));
    }

    @Test
    public void upgradingAPhoneWarnsFirstThenCreatesAnUpgradeOrder() {
        MainActivity main = mineTab();
        click(main.getWindow().getDecorView(), "升级云手机");
        UpgradeChooseDeviceActivity choose = follow(UpgradeChooseDeviceActivity.class);
        waitFor("phones", () -> find(choose.binding.deviceListRv, "即将到期") != null);
        click(choose.binding.deviceListRv, "即将到期");
        click(choose.binding.deviceListRv, "我的云手机");
        click(choose.getWindow().getDecorView(), "立即升级");
        UpgradeDeviceActivity upgrade = follow(UpgradeDeviceActivity.class);
        // 300 cents a day more for the 30 days left
        waitFor("upgrade price", () -> upgrade.binding.totalPriceTv.getText().toString().equals("￥90.00"));
        click(upgrade.getWindow().getDecorView(), "立即升级");
        waitFor("warning", () -> dialog() != null && find(screen(), "确认升级") != null);
        click(screen(), "确认升级");
        follow(PaymentActivity.class);
        Map<String, Object> order = OrderRoutes.orders(server()).get(0);
        assertEquals(2, order.get("bizType"));
        assertEquals(List.of(phone("我的云手机").get("userPhoneId")), order.get("userPhoneIds"));
        assertEquals(9000L, order.get("payPrice"));
    }
}
