/*
 * Hosts the device purchase screen, binding its layout and back button, and hands the work to two
 * presenters: one for the product and its options, one for the order total. The presenters reach
 * each other only through this activity's public methods, which forward to whichever presenter
 * owns the data. Order creation goes to the shared view model.
 */
package com.smart.oem.client.order.buy;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.databinding.ActivityBuyDeviceBinding;
import com.smart.oem.client.order.OrderViewModule;

public class BuyDeviceActivity extends BaseActivity<ActivityBuyDeviceBinding, OrderViewModule> {

    private SpuPresenter spuPresenter = null;
    private TotalPresenter totalPresenter = null;

    @Override
    protected void initUILogicPresenter() {
        super.initUILogicPresenter();

        spuPresenter = new SpuPresenter(this);
        // Both presenters must exist before initData or initViewObservable runs, since those
        // forward to them without null checks.
        totalPresenter = new TotalPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_device;
    }

    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_bug));
        binding.layoutTitle.imageBack.setOnClickListener((v) -> {
            finish();
        });
        spuPresenter.initData();
        totalPresenter.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        spuPresenter.initViewObservable();
        totalPresenter.initViewObservable();
    }

    public void calculatePrice() {
        totalPresenter.calculatePrice();
    }

    /**
     * Only the goods id and count come from the caller; every other orderCreate argument is fixed
     * here.
     */
    public void createOrder(long goodsId, int goodsCount) {
        viewModel.orderCreate(0, goodsId, goodsCount, null, "",
                null, true);
    }

    public SpuDetailBean.SkusBean getChoosePrice() {
        return spuPresenter.getChoosePrice();
    }

    public void resetTotal() {
        totalPresenter.resetTotal();
    }

    /**
     * Named setLatPrice here, but it forwards to the total presenter's setLastPrice.
     */
    public void setLatPrice(PriceResBean lastSucRes) {
        totalPresenter.setLastPrice(lastSucRes);
    }


    public void setChoosePrice(SpuDetailBean.SkusBean skusBean) {
        totalPresenter.setChoosePrice(skusBean);
    }

    public SpuDetailBean.PropertiesBean.PropertyValuesBean getSysPropertiesBean() {
        return spuPresenter.getSysPropertiesBean();
    }

    public SpuDetailBean getChooseSpu() {
        return spuPresenter.getChooseSpu();
    }

}
