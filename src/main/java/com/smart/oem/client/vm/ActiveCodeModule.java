package com.smart.oem.client.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.client.bean.ActivateCodeHistoryBean;
import com.smart.oem.client.bean.ActivateCodeResultBean;
import com.smart.oem.client.bean.ActivationCodeAndPhoneBean;
import com.smart.oem.client.bean.ActivationCodeRenewRequestBean;
import com.smart.oem.client.bean.ActivationCodeRenewResultBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.OrderBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Activation codes: redeem for a new phone (activationcode/buy), renew a phone with one
 * (get-user-phones, renew), the code history, and the orders paid by a code (trade/order/activation/create).
 */
public class ActiveCodeModule extends BaseViewModel {
    public MutableLiveData<ActivateCodeHistoryBean> activateCodeHistoryLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ActivateCodeResultBean>> activateCodeResultLiveData = new MutableLiveData<>();
    public MutableLiveData<ActivationCodeAndPhoneBean> activationCodeAndPhoneLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ActivationCodeRenewResultBean>> activationCodeRenewResultLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> codeStatusErr = new MutableLiveData<>();
    public MutableLiveData<SpuDetailBean> goodsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<InstancePhoneRes.InstancePhone>> goodInstanceListData = new MutableLiveData<>();
    public MutableLiveData<OrderBean> orderBeanData = new MutableLiveData<>();

    public ActiveCodeModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    @Override
    public MainApiService getApiService() {
        return m.getService(MainApiService.class);
    }

    private void postCodeErr(String msg, int code) {
        BaseResponse<Object> result = new BaseResponse<>();
        result.setCode(code);
        result.setMsg(msg);
        codeStatusErr.postValue(result);
    }

    public void getActivateCodeHistory(int pageNo, int pageSize) {
        Observable<BaseResponse<ActivateCodeHistoryBean>> observable = getApiService().getActivateCodeHistory(pageNo, pageSize);
        m.rxSubscribe(observable, new MainResultCallback<ActivateCodeHistoryBean>() {
            @Override
            public void onSuccess(ActivateCodeHistoryBean bean) {
                activateCodeHistoryLiveData.postValue(bean);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                activateCodeHistoryLiveData.postValue(null);
            }
        });
    }

    /**
     * Redeems a code for a new phone.
     */
    public void addNewActivateCode(String activationCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("activationCode", activationCode);
        Observable<BaseResponse<ArrayList<ActivateCodeResultBean>>> observable =
                getApiService().addNewActivateCode(HttpLoginParams.getJsonRequestBodyByMap(params));
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ActivateCodeResultBean>>() {
            @Override
            public void onSuccess(ArrayList<ActivateCodeResultBean> list) {
                activateCodeResultLiveData.postValue(list);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                postCodeErr(errorMsg, errorCode);
            }
        });
    }

    /**
     * The phones a renewal code can go to.
     */
    public void getActivateCodeAndPhone(String activationCode) {
        Observable<BaseResponse<ActivationCodeAndPhoneBean>> observable = getApiService().getActivateCodeAndPhone(activationCode);
        m.rxSubscribe(observable, new MainResultCallback<ActivationCodeAndPhoneBean>() {
            @Override
            public void onSuccess(ActivationCodeAndPhoneBean bean) {
                activationCodeAndPhoneLiveData.postValue(bean);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                postCodeErr(errorMsg, errorCode);
            }
        });
    }

    /**
     * The goods a code buys.
     */
    public void activationCodeBuy(String activationCode) {
        Observable<BaseResponse<SpuDetailBean>> observable = getApiService().activationCodeBuy(activationCode);
        m.rxSubscribe(observable, new MainResultCallback<SpuDetailBean>() {
            @Override
            public void onSuccess(SpuDetailBean bean) {
                goodsMutableLiveData.postValue(bean);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                postCodeErr(errorMsg, errorCode);
            }
        });
    }

    public void activationCodeRenew(List<ActivationCodeRenewRequestBean> requestBeans) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBeans));
        Observable<BaseResponse<ArrayList<ActivationCodeRenewResultBean>>> observable = getApiService().activationCodeRenew(body);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ActivationCodeRenewResultBean>>() {
            @Override
            public void onSuccess(ArrayList<ActivationCodeRenewResultBean> list) {
                activationCodeRenewResultLiveData.postValue(list);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                activationCodeRenewResultLiveData.postValue(null);
                postCodeErr(errorMsg, errorCode);
            }
        });
    }

    /**
     * The user's phones of the given grades (those a code can renew).
     */
    public void getGoodsInstanceList(ArrayList<Long> phoneGradeIds) {
        Observable<BaseResponse<ArrayList<InstancePhoneRes.InstancePhone>>> observable =
                getApiService().getGoodsPhoneList(phoneGradeIds.toArray(new Long[0]));
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<InstancePhoneRes.InstancePhone>>() {
            @Override
            public void onSuccess(ArrayList<InstancePhoneRes.InstancePhone> list) {
                goodInstanceListData.postValue(list);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                goodInstanceListData.postValue(null);
            }
        });
    }

    /**
     * An order paid by a code: bizType 0 new phone, 1 renewal of userPhoneId.
     */
    public void activationSubmit(int bizType, String activationCode, long userPhoneId) {
        Observable<BaseResponse<OrderBean>> observable =
                getApiService().activationSubmit(HttpLoginParams.activationSubmit(bizType, activationCode, userPhoneId));
        m.rxSubscribe(observable, new MainResultCallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                orderBeanData.postValue(bean);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                postCodeErr(errorMsg, errorCode);
            }
        });
    }
}
