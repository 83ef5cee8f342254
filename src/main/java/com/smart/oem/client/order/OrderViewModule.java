/*
 * Issues the order-flow network requests of the client and publishes each outcome on a public
 * MutableLiveData field. It covers order lists, product categories and SPUs, device instances,
 * price quotes, order creation, payment and payment status. Every request method builds query
 * arguments or a JSON RequestBody, gets the call from getApiService(), and subscribes it with a
 * MainResultCallback whose handlers post success data, null, or a locally built BaseResponse
 * carrying code and message. Several methods also write into a HashMap the caller passes in,
 * grouping returned devices by id, so the caller owns that map and what accumulates in it.
 * initSpuDetailMap, calculatePrice and calculatePrice2 make no request: they match selected
 * property value ids against SKUs through string keys, and calculatePrice2 needs a map already
 * filled by initSpuDetailMap.
 */
package com.smart.oem.client.order;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.bean.CategoryBean;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.OrderBean;
import com.smart.oem.client.bean.OrderDetailBean;
import com.smart.oem.client.bean.OrderRecordRes;
import com.smart.oem.client.bean.OrderStatusBean;
import com.smart.oem.client.bean.PayMentBean;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.PropertyRequestBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.bean.UpgradePriceBeanReq;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each public request method returns at once, and its outcome arrives later on one of the fields
 * below. Values are sent with postValue, so they may come from any thread and reach observers on
 * the main thread. If several values are posted to one field before the main thread runs, only the
 * latest is delivered, so two quick replies on the same field can collapse into one.
 */
public class OrderViewModule extends BaseViewModel {
    /**
     * These start as empty strings rather than null, so a read before any post yields "" instead
     * of null.
     */
    public MutableLiveData<String> systemVersion = new MutableLiveData<>("");
    public MutableLiveData<String> deviceLeftTime = new MutableLiveData<>("");
    public MutableLiveData<OrderRecordRes> orderResData = new MutableLiveData<>();
    /**
     * Page size sent with every order list request, converted to a string; it is public, so a
     * caller can change it before calling getOrderList.
     */
    public int pageSize = 50;

    /**
     * Holds the result of getCategoryList; it is not reset on failure, so observers keep the last
     * successful list.
     */
    public MutableLiveData<ArrayList<CategoryBean>> productCategoryBeanData = new MutableLiveData<>();
    /**
     * Filled by getProductSpuList, while spuDetailBeanData below is filled by getSpuByUserPhoneId
     * and spuDetailLiveData by getSpuByUpgrade; these are three separate channels for three
     * separate requests.
     */
    public MutableLiveData<ArrayList<SpuDetailBean>> spuDetailBeanBeanData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<SpuDetailBean>> spuDetailBeanData = new MutableLiveData<>();
    /**
     * Holds the raw reply of getGoodsInstanceList, or null on fail and error; the grouped form
     * goes into the map the caller passes.
     */
    public MutableLiveData<ArrayList<InstancePhoneRes.InstancePhone>> goodInstanceListData = new MutableLiveData<>();
    /**
     * Holds the reply of getGradeInstanceList, or null on failure; gradePhoneLiveData below
     * carries getUserPhoneByPhoneGrade instead, whose onFail posts nothing.
     */
    public MutableLiveData<ArrayList<GradePhone>> gradePhoneListData = new MutableLiveData<>();
    /**
     * Shared by getBugPrice and getBugPriceToUpgrade, so whichever reply lands last wins; null
     * means the most recent price request failed.
     */
    public MutableLiveData<PriceResBean> bugPriceData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<String>> payModeBeanListData = new MutableLiveData<>();
    public MutableLiveData<OrderBean> createOrderData = new MutableLiveData<>();
    /**
     * Failure channel for orderCreate, upgradeOrderCreate and also getOrderDetail, carrying the
     * server status code and message in a BaseResponse built on the client.
     */
    public MutableLiveData<BaseResponse> createOrderErrData = new MutableLiveData<>();
    public MutableLiveData<OrderDetailBean> orderDetailBeanData = new MutableLiveData<>();
    public MutableLiveData<PayMentBean> payMentBeanData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> payMentBeanErrData = new MutableLiveData<>();
    public MutableLiveData<OrderStatusBean> orderStatusBeanData = new MutableLiveData<>();
    /**
     * Failure channel for getOrderStatus; code -1 marks a thrown error rather than a
     * server-reported failure.
     */
    public MutableLiveData<BaseResponse> orderStatusErr = new MutableLiveData<>();

    public MutableLiveData<ArrayList<GradePhone>> gradePhoneLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<SpuDetailBean>> spuDetailLiveData = new MutableLiveData<>();
    /**
     * Error messages as plain strings: this one for getSpuByUpgrade, spuDetailErrorBeanData for
     * getSpuByUserPhoneId.
     */
    public MutableLiveData<String> spuDetailErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> spuDetailErrorBeanData = new MutableLiveData<>();


    public OrderViewModule(BaseApplication app, Repository model) {
        super(app, model);
    }

    @Override
    public MainApiService getApiService() {
        // Each request method calls this again to get the MainApiService instance for that single
        // call.
        return m.getService(MainApiService.class);
    }


    /** The status of the latest order list request; a reply for another status came too late. */
    private int orderListBizStatus;

    /**
     * A negative bizStatus means no status filter: the two-argument overload is called and no
     * status string is sent. Example: getOrderList(1, -1, false) asks for page 1 of all orders,
     * with 50 per page by default.
     */
    public void getOrderList(int pageNo, int bizStatus, boolean isLoadMore) {
        // Recorded before the request goes out, so a later call for a different status supersedes
        // this one even while it is still in flight.
        orderListBizStatus = bizStatus;
        Observable<BaseResponse<OrderRecordRes>> observable;
        if (bizStatus >= 0) {
            String bizStatusStr = "" + bizStatus;
            observable = getApiService().getOrderList("" + pageNo, "" + pageSize, bizStatusStr);
        } else {
            observable = getApiService().getOrderList("" + pageNo, "" + pageSize);
        }
        m.rxSubscribe(observable, new MainResultCallback<OrderRecordRes>() {
            @Override
            public void onSuccess(OrderRecordRes orderRecordRes) {
                // Example: a call for status 1 is followed by a call for status 2. The late reply
                // for 1 then finds 2 recorded and returns here, so it cannot overwrite the list
                // for 2. Two calls with the same status both pass.
                if (bizStatus != orderListBizStatus) {
                    return;
                }
                // Stamps the reply with the paging inputs of its own request, so observers of
                // orderResData get the page number and the load-more flag together with the
                // records.
                orderRecordRes.setLoadMore(isLoadMore);
                orderRecordRes.setPageNo(pageNo);
                orderResData.postValue(orderRecordRes);
            }

            @Override
            public void onFail(String err, int statusCode) {
                // Failures skip the status check, so a failed earlier request still posts null;
                // null is what observers get for both fail and error.
                orderResData.postValue(null);
                Utils.showToast(err);
            }

            @Override
            public void onError(Throwable err) {
                super.onError(err);
                orderResData.postValue(null);
            }
        });
    }

    /**
     * 获取系统所有商品分类
     */
    public void getCategoryList() {

        // On failure only a toast is shown, and productCategoryBeanData keeps its previous value.
        Observable<BaseResponse<ArrayList<CategoryBean>>> observable = getApiService().getCategoryList();
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<CategoryBean>>() {
            @Override
            public void onSuccess(ArrayList<CategoryBean> productSpuBean) {
                productCategoryBeanData.postValue(productSpuBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                Utils.showToast(err);
            }
        });
    }

    public void getProductSpuList(Map<String, Object> params) {

        // The params map goes to the service exactly as the caller built it; the caller decides
        // the query keys.
        Observable<BaseResponse<ArrayList<SpuDetailBean>>> observable = getApiService().getProductSpuList(params);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<SpuDetailBean>>() {
            @Override
            public void onSuccess(ArrayList<SpuDetailBean> productSpuBean) {
                spuDetailBeanBeanData.postValue(productSpuBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                // The failure is logged and shown but not posted, so spuDetailBeanBeanData keeps
                // its last list.
                Log.e("TAG", "getProductSpuList onFail: " + err);
                Utils.showToast(err);
            }
        });
    }

    /**
     * 查询商品机器列表
     */
    public void getGoodsInstanceList(ArrayList<Long> spuIds, HashMap<Long, ArrayList<InstancePhoneRes.InstancePhone>> spuInstanceHashMap) {
        Log.e("TAG", "getGoodsInstanceList:phoneGradeIds.size()== " + spuIds.size());
        // The id list goes to the service as a Long array.
        Observable<BaseResponse<ArrayList<InstancePhoneRes.InstancePhone>>> observable = getApiService().getGoodsPhoneList(spuIds.toArray(new Long[0]));
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<InstancePhoneRes.InstancePhone>>() {
            @Override
            public void onSuccess(ArrayList<InstancePhoneRes.InstancePhone> instancePhones) {
                // Groups the reply by productSpuId into the caller's map, appending to lists
                // already there. The map is never cleared here, so calling twice with the same map
                // adds each instance again. Example: instances with spu ids 7, 7, 9 give entries 7
                // → two items and 9 → one item.
                if (instancePhones != null && instancePhones.size() > 0) {
                    for (InstancePhoneRes.InstancePhone instancePhone : instancePhones) {
                        long spuId = instancePhone.getProductSpuId();
                        ArrayList<InstancePhoneRes.InstancePhone> list = spuInstanceHashMap.get(spuId);
                        if (list == null) {
                            list = new ArrayList<>();
                            list.add(instancePhone);
                            spuInstanceHashMap.put(spuId, list);
                        } else {
                            list.add(instancePhone);
                        }
                    }
                }
                // The ungrouped list is posted only after the map is filled; it may be null or
                // empty when the server returned nothing.
                goodInstanceListData.postValue(instancePhones);
            }

            @Override
            public void onFail(String err, int statusCode) {
                goodInstanceListData.postValue(null);
                Utils.showToast(err);
            }

            @Override
            public void onError(Throwable err) {
                // Runs the inherited onError first, then posts null just as onFail does.
                super.onError(err);
                goodInstanceListData.postValue(null);
            }
        });
    }


    /**
     * 查询商品机器列表 使用userPhoneId gradeId 查询
     */
    public void getGradeInstanceList(ArrayList<Long> userPhoneRecycleIds, HashMap<Long, ArrayList<GradePhone>> spuInstanceHashMap) {
        Log.e("TAG", "getGoodsInstanceList:phoneGradeIds.size()== " + userPhoneRecycleIds.size());
        Observable<BaseResponse<ArrayList<GradePhone>>> observable = getApiService().getUserPhoneListByGrade(userPhoneRecycleIds.toArray(new Long[0]));
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<GradePhone>>() {
            @Override
            public void onSuccess(ArrayList<GradePhone> gradePhones) {
                // Same grouping as getGoodsInstanceList, but keyed by phoneGradeId; a null map is
                // tolerated, and then only the list is posted.
                if (spuInstanceHashMap != null && gradePhones != null && gradePhones.size() > 0) {
                    for (GradePhone gradePhone : gradePhones) {
                        long gradeId = gradePhone.getPhoneGradeId();
                        ArrayList<GradePhone> list = spuInstanceHashMap.get(gradeId);
                        if (list == null) {
                            list = new ArrayList<>();
                            list.add(gradePhone);
                            spuInstanceHashMap.put(gradeId, list);
                        } else {
                            list.add(gradePhone);
                        }
                    }
                }
                gradePhoneListData.postValue(gradePhones);
            }

            @Override
            public void onFail(String err, int statusCode) {
                gradePhoneListData.postValue(null);
                Utils.showToast(err);
            }

            @Override
            public void onError(Throwable err) {
                super.onError(err);
                gradePhoneListData.postValue(null);
            }
        });
    }

    public void getBugPrice(int bizType, long productSpuId, int count, List<Long> userPhoneIds) {

        // HttpLoginParams.calculatePrice builds the body from the four arguments; the reply, or
        // null on fail or error, is posted to bugPriceData.
        RequestBody requestBody = HttpLoginParams.calculatePrice(bizType, productSpuId, count, userPhoneIds);
        Observable<BaseResponse<PriceResBean>> observable = getApiService().calculatePrice(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<PriceResBean>() {
            @Override
            public void onSuccess(PriceResBean priceResBean) {
                bugPriceData.postValue(priceResBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                Utils.showToast(err);
                bugPriceData.postValue(null);
            }

            @Override
            public void onError(Throwable err) {
                super.onError(err);
                bugPriceData.postValue(null);
            }
        });
    }

    public void getBugPriceToUpgrade(int bizType, long productSpuId, int count, List<Long> userPhoneIds, ArrayList<PropertyRequestBean> propertiesBeanArrayList) {

        // Unlike getBugPrice, this body is assembled here, and pointStatus is always sent as
        // false.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bizType", bizType);
        params.put("pointStatus", false);

        UpgradePriceBeanReq upgradePriceBeanReq = new UpgradePriceBeanReq();
        upgradePriceBeanReq.setCount(count);
        upgradePriceBeanReq.setSpuId(productSpuId);
        upgradePriceBeanReq.setUserPhoneIds(userPhoneIds);
        upgradePriceBeanReq.setProperties(propertiesBeanArrayList);

        // items is a one-element list holding a single UpgradePriceBeanReq with count, spu id,
        // phone ids and the chosen properties.
        ArrayList<UpgradePriceBeanReq> upgradePriceArrayList = new ArrayList<>();
        upgradePriceArrayList.add(upgradePriceBeanReq);

        params.put("items", upgradePriceArrayList);

        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<PriceResBean>> observable = getApiService().calculatePrice(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<PriceResBean>() {
            @Override
            public void onSuccess(PriceResBean priceResBean) {
                bugPriceData.postValue(priceResBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                Utils.showToast(err);
                bugPriceData.postValue(null);
            }

            @Override
            public void onError(Throwable err) {
                super.onError(err);
                bugPriceData.postValue(null);
            }
        });
    }

    /**
     * app获取支付方式
     * WX_APP = 微信APP支付   ｜ WX_H5（微信公众号,微信H5）｜ALIPAY_APP = 支付宝APP支付
     * ALiPAY_H5    ｜  ALIPAY_WAP = 支付宝WAP支付    ｜ WX_LITE = 微信小程序支付
     */
    public void getPayMode(long appId) {
        // A failure shows a toast only and payModeBeanListData is not updated, so an observer
        // waiting for pay modes gets no value from onFail.
        Observable<BaseResponse<ArrayList<String>>> observable = getApiService().getPayMode(appId);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                payModeBeanListData.postValue(strings);
            }

            @Override
            public void onFail(String err, int statusCode) {
                Utils.showToast(err);
            }
        });
    }


    /**
     * 创建订单
     *
     * @param bizType        00. 未知 10. 品牌 STORE 20. 服务 SAAS 30. 采购 PO 40. 下级 SUB 50. 销售 SO 60. 云机 100. 测试
     * @param productSpuId   商品ID
     * @param count          数量
     * @param userPhoneIds   用户机器ID集合
     * @param activationCode 福利码
     */
    public void orderCreate(int bizType, long productSpuId, int count,
                            ArrayList<Long> userPhoneIds, String activationCode) {
        // Shorter form: it delegates with no channel code and with the stock check off.
        orderCreate(bizType, productSpuId, count, userPhoneIds, activationCode, null, false);
    }

    /**
     * 创建订单
     *
     * @param bizType        00. 未知 10. 品牌 STORE 20. 服务 SAAS 30. 采购 PO 40. 下级 SUB 50. 销售 SO 60. 云机 100. 测试
     * @param productSpuId   商品ID
     * @param count          数量
     * @param userPhoneIds   用户机器ID集合
     * @param activationCode 福利码
     * @param channelCode    激活通道,key
     * @param checkStock     检查库存
     */
    public void orderCreate(int bizType, long productSpuId, int count, ArrayList<Long> userPhoneIds,
                            String activationCode, String channelCode, boolean checkStock) {

        // HttpLoginParams.orderCreate builds the body. Success posts the created OrderBean, and
        // onFail posts a BaseResponse with the server code and message to createOrderErrData.
        RequestBody requestBody = HttpLoginParams.orderCreate(bizType, productSpuId, count, userPhoneIds,
                activationCode, channelCode, checkStock);
        Observable<BaseResponse<OrderBean>> observable = getApiService().orderCreate(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean orderBean) {
                createOrderData.postValue(orderBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                BaseResponse<OrderBean> result = new BaseResponse<>();
                result.setCode(statusCode);
                result.setMsg(err);
                createOrderErrData.postValue(result);
            }
        });
    }

    /**
     * 创建订单
     *
     * @param bizType        00. 未知 10. 品牌 STORE 20. 服务 SAAS 30. 采购 PO 40. 下级 SUB 50. 销售 SO 60. 云机 100. 测试
     * @param spuId          商品ID
     * @param count          数量
     * @param userPhoneIds   用户机器ID集合
     * @param activationCode 福利码
     * @param channelCode    激活通道,key
     * @param checkStock     检查库存
     */
    public void upgradeOrderCreate(int bizType, long spuId, int count, ArrayList<Long> userPhoneIds,
                                   String activationCode, String channelCode, boolean checkStock, ArrayList<PropertyRequestBean> propertiesBeanArrayList) {

        // The body is assembled here in the same shape as getBugPriceToUpgrade's, plus checkStock
        // and an optional channelCode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bizType", bizType);
        params.put("pointStatus", false);
        // TextUtils.isEmpty is true for both null and "", so in either case the channelCode key is
        // left out of the body rather than sent empty.
        if (!TextUtils.isEmpty(channelCode)) {
            params.put("channelCode", channelCode);
        }

        UpgradePriceBeanReq upgradePriceBeanReq = new UpgradePriceBeanReq();
        upgradePriceBeanReq.setCount(count);
        upgradePriceBeanReq.setSpuId(spuId);
        upgradePriceBeanReq.setUserPhoneIds(userPhoneIds);
        upgradePriceBeanReq.setProperties(propertiesBeanArrayList);

        ArrayList<UpgradePriceBeanReq> upgradePriceArrayList = new ArrayList<>();
        upgradePriceArrayList.add(upgradePriceBeanReq);

        params.put("items", upgradePriceArrayList);
        params.put("checkStock", checkStock);

        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);

        Observable<BaseResponse<OrderBean>> observable = getApiService().orderCreate(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean orderBean) {
                // Posts to the same fields as orderCreate, so an observer cannot tell which of the
                // two creation methods produced a result.
                createOrderData.postValue(orderBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                BaseResponse<OrderBean> result = new BaseResponse<>();
                result.setCode(statusCode);
                result.setMsg(err);
                createOrderErrData.postValue(result);
            }
        });
    }


    /**
     * app获取交易订单
     */
    public void getOrderDetail(long orderId) {

        Observable<BaseResponse<OrderDetailBean>> observable = getApiService().getOrderDetail(orderId);
        m.rxSubscribe(observable, new MainResultCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                orderDetailBeanData.postValue(orderDetailBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                BaseResponse<OrderDetailBean> result = new BaseResponse<>();
                result.setCode(statusCode);
                result.setMsg(err);
                // Failures go to createOrderErrData, the field that order creation also uses, so
                // one observer receives both kinds of failure.
                createOrderErrData.postValue(result);
            }
        });
    }

    /**
     * 请求支付
     */
    public void getPayment(long payOrderId, String channelCode) {

        RequestBody requestBody = HttpLoginParams.getPayment(payOrderId, channelCode);

        Observable<BaseResponse<PayMentBean>> observable = getApiService().getPayment(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<PayMentBean>() {
            @Override
            public void onSuccess(PayMentBean payMentBean) {
                // The reply is stamped with the channel code this request was made with, so
                // observers of payMentBeanData receive it together with the payment data.
                payMentBean.setChannelCode(channelCode);
                payMentBeanData.postValue(payMentBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                BaseResponse<PayMentBean> result = new BaseResponse<>();
                result.setCode(statusCode);
                result.setMsg(err);
                payMentBeanErrData.postValue(result);
            }
        });
    }

    /**
     * 获取支付状态
     */
    public void getOrderStatus(long orderId) {
        Observable<BaseResponse<OrderStatusBean>> observable = getApiService().getOrderStatus(orderId);
        m.rxSubscribe(observable, new MainResultCallback<OrderStatusBean>() {
            @Override
            public void onSuccess(OrderStatusBean orderStatusBean) {
                orderStatusBeanData.postValue(orderStatusBean);
            }

            @Override
            public void onFail(String err, int statusCode) {
                BaseResponse<OrderStatusBean> result = new BaseResponse<>();
                result.setCode(statusCode);
                result.setMsg(err);
                orderStatusErr.postValue(result);
            }

            @Override
            public void onError(Throwable err) {
                // This handler does not call the inherited onError. It turns the throwable into a
                // BaseResponse with code -1 and the throwable's message, which may be null, so
                // both the fail and the error paths reach orderStatusErr.
                BaseResponse<OrderStatusBean> result = new BaseResponse<>();
                result.setCode(-1);
                result.setMsg(err.getMessage());
                orderStatusErr.postValue(result);
            }
        });
    }


    /**
     * 获取语言，属性对应的商品计算价格
     *
     * @param index 哪一个属性
     */
    public void calculatePrice(SpuDetailBean spuDetailBean, HashMap<String, SpuDetailBean.SkusBean> propertyListMap,
                               ArrayList<SpuDetailBean.SkusBean> priceList, ArrayList<SpuDetailBean.PropertiesBean.PropertyValuesBean> itemList, int index) {

        // Step one indexes every SKU by its property value ids, joined with "/-/" in the SKU's own
        // order. SKUs without properties are skipped, and a later SKU with the same key replaces
        // an earlier one. Example: a SKU with value ids 12 then 34 is stored under "12/-/34".
        // Neither the map nor priceList is cleared, so reused ones accumulate entries.
        List<SpuDetailBean.SkusBean> skus = spuDetailBean.getSkus();
        if (skus != null && skus.size() > 0) {
            for (SpuDetailBean.SkusBean skusBean : skus) {
                List<SpuDetailBean.SkusBean.PropertiesBean> propertiesBeanList = skusBean.getProperties();
                if (propertiesBeanList != null && propertiesBeanList.size() > 0) {
                    StringBuilder propertiesStr = new StringBuilder();
                    for (SpuDetailBean.SkusBean.PropertiesBean propertiesBean : propertiesBeanList) {
                        if (propertiesStr.length() > 0) {
                            propertiesStr.append("/-/");
                        }
                        propertiesStr.append(propertiesBean.getValueId());
                    }
                    propertyListMap.put(propertiesStr.toString(), skusBean);
                }

            }
        }


        // Step two takes each value of the first property and builds a key from it plus, for every
        // later property, that property's value at position index. The SKU found under the key is
        // appended to priceList. Example: properties [1, 2] and [5, 6] with index 1 give keys
        // "1/-/6" and "2/-/6"; a key with no SKU adds nothing.
        List<SpuDetailBean.PropertiesBean> propertiesBeans = spuDetailBean.getProperties();
        if (propertiesBeans != null && propertiesBeans.size() > 0) {
            //计算价格
            List<SpuDetailBean.PropertiesBean.PropertyValuesBean> langList = propertiesBeans.get(0).getPropertyValues();
            for (SpuDetailBean.PropertiesBean.PropertyValuesBean colorValues : langList) {
                StringBuilder logStr = new StringBuilder();
                logStr.append(colorValues.getValueId());

                for (int i = 1; i < propertiesBeans.size(); i++) {
                    List<SpuDetailBean.PropertiesBean.PropertyValuesBean> localArrList = propertiesBeans.get(i).getPropertyValues();
                    // index must be below the value count of every property after the first, or
                    // get throws IndexOutOfBoundsException.
                    SpuDetailBean.PropertiesBean.PropertyValuesBean valuesBean = localArrList.get(index);
                    logStr.append("/-/");
                    logStr.append(valuesBean.getValueId());
                }

                SpuDetailBean.SkusBean exitSkuBean = propertyListMap.get(logStr.toString());
                if (exitSkuBean != null) {
                    priceList.add(exitSkuBean);
                }
            }
        }
    }

    /**
     * Builds the same keys as the first step of calculatePrice but does no price lookup;
     * calculatePrice2 expects propertyListMap to be filled by this method first.
     */
    public void initSpuDetailMap(SpuDetailBean spuDetailBean, HashMap<String, SpuDetailBean.SkusBean> propertyListMap) {
        List<SpuDetailBean.SkusBean> skus = spuDetailBean.getSkus();
        if (skus != null && skus.size() > 0) {
            for (SpuDetailBean.SkusBean skusBean : skus) {
                List<SpuDetailBean.SkusBean.PropertiesBean> propertiesBeanList = skusBean.getProperties();
                if (propertiesBeanList != null && propertiesBeanList.size() > 0) {
                    StringBuilder propertiesStr = new StringBuilder();
                    for (SpuDetailBean.SkusBean.PropertiesBean propertiesBean : propertiesBeanList) {
                        if (propertiesStr.length() > 0) {
                            propertiesStr.append("/-/");
                        }
                        propertiesStr.append(propertiesBean.getValueId());
                    }
                    propertyListMap.put(propertiesStr.toString(), skusBean);
                }

            }
        }
    }

    /**
     * 计算价格
     */
    public void calculatePrice2(HashMap<String, SpuDetailBean.SkusBean> propertyListMap, SpuDetailBean.PropertiesBean currentSpuBean, SpuDetailBean.PropertiesBean.PropertyValuesBean systemBean,
                                ArrayList<SpuDetailBean.SkusBean> priceList) {

        // The key is each value id of currentSpuBean, followed by "/-/" and systemBean's value id
        // when systemBean is non-null. It matches only SKUs whose properties are exactly those one
        // or two values, in that order. Example: values 3 and 4 with system value 8 look up
        // "3/-/8" and "4/-/8".
        for (SpuDetailBean.PropertiesBean.PropertyValuesBean propertyBean : currentSpuBean.getPropertyValues()) {
            StringBuilder logStr = new StringBuilder();
            logStr.append(propertyBean.getValueId());

            if (systemBean != null) {
                logStr.append("/-/");
                logStr.append(systemBean.getValueId());
            }
            SpuDetailBean.SkusBean exitSkuBean = propertyListMap.get(logStr.toString());
            if (exitSkuBean != null) {
                priceList.add(exitSkuBean);
            }
        }
    }

    /**
     * 获取产品用户机器
     */
    public void getUserPhoneByPhoneGrade(int plan, long[] phoneGradeIds, HashMap<Long, ArrayList<GradePhone>> gradeInstanceHashMap) {
        // bizType carries plan, and the phoneGradeIds array is placed in the map as is for the
        // JSON body.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("bizType", plan);
        params.put("phoneGradeIds", phoneGradeIds);
        RequestBody bizBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<ArrayList<GradePhone>>> observable = getApiService().getUserPhoneByPhoneGrade(bizBody);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<GradePhone>>() {
            @Override
            public void onSuccess(ArrayList<GradePhone> gradePhoneArrayList) {
                // Groups by phoneGradeId as getGradeInstanceList does, but posts to
                // gradePhoneLiveData; onFail only shows a toast and posts nothing.
                if (gradeInstanceHashMap != null && gradePhoneArrayList != null && !gradePhoneArrayList.isEmpty()) {
                    for (GradePhone gradePhone : gradePhoneArrayList) {
                        long gradeId = gradePhone.getPhoneGradeId();
                        ArrayList<GradePhone> list = gradeInstanceHashMap.get(gradeId);
                        if (list == null) {
                            list = new ArrayList<>();
                            list.add(gradePhone);
                            gradeInstanceHashMap.put(gradeId, list);
                        } else {
                            list.add(gradePhone);
                        }
                    }
                }
                gradePhoneLiveData.postValue(gradePhoneArrayList);
            }

            @Override
            public void onFail(String err, int statusCode) {
                Utils.showToast(err);
            }

            @Override
            public void onError(Throwable err) {
                super.onError(err);
            }
        });
    }


    /**
     * 获取配置属性对应的商品
     *
     * @param spuId               目标商品
     * @param properties          属性值（这是一个数组，[{id: 内存id,values:[内存值id]},{id: 运行内存id,values:[运行内存值id]}]）
     * @param userPhoneRecycleIds 闲置Id(数组，只支持一个，[用户机器ID])
     */
    public void getSpuByUpgrade(long spuId, ArrayList<PropertyRequestBean> properties, ArrayList<Long> userPhoneRecycleIds) {
        // On failure only the message string goes to spuDetailErrorLiveData, and spuDetailLiveData
        // keeps its last value.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("spuId", spuId);
        params.put("properties", properties);
        params.put("userPhoneIds", userPhoneRecycleIds);
        RequestBody bizBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<ArrayList<SpuDetailBean>>> observable = getApiService().getSpuByUpgrade(bizBody);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<SpuDetailBean>>() {
            @Override
            public void onSuccess(ArrayList<SpuDetailBean> spuDetailBeanArrayList) {
                spuDetailLiveData.postValue(spuDetailBeanArrayList);
            }

            @Override
            public void onFail(String err, int statusCode) {
                spuDetailErrorLiveData.postValue(err);
            }

            @Override
            public void onError(Throwable err) {
                super.onError(err);
            }
        });
    }

    /**
     * 获取用户手机商品详情
     */
    public void getSpuByUserPhoneId(long phoneId, int plan) {
        // bizType carries plan as in getUserPhoneByPhoneGrade; the reply goes to spuDetailBeanData
        // and a failure message to spuDetailErrorBeanData.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("userPhoneId", phoneId);
        params.put("bizType", plan);
        RequestBody bizBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<ArrayList<SpuDetailBean>>> observable = getApiService().getSpuByUserPhoneId(bizBody);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<SpuDetailBean>>() {
            @Override
            public void onSuccess(ArrayList<SpuDetailBean> spuDetailBeanArrayList) {
                spuDetailBeanData.postValue(spuDetailBeanArrayList);
            }

            @Override
            public void onFail(String err, int statusCode) {
                spuDetailErrorBeanData.postValue(err);
            }
        });
    }
}
