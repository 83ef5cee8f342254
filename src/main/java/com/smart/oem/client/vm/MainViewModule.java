package com.smart.oem.client.vm;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.bean.ImitateBean;
import com.smart.oem.client.bean.SetNewDeviceDetailBean;
import com.smart.oem.client.bean.SetNewDeviceHistoryBean;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * New-device identity (device/phone-mock-model/*): the phone makers and their models, the
 * identity the phones have now, its parameters, setting a new one, and the history of changes.
 */
public class MainViewModule extends BaseViewModel {
    public MutableLiveData<ArrayList<ImitateBean>> mockManufacturerLiveData = new MutableLiveData<>();
    /**
     * Models per maker name, filled as getMockDeviceList answers.
     */
    public HashMap<String, ArrayList<ImitateBean>> hashMapData = new HashMap<>();
    /**
     * The maker whose models just arrived (its list is in hashMapData).
     */
    public MutableLiveData<String> mockDeviceListLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ImitateBean>> currentMockLiveData = new MutableLiveData<>();
    public MutableLiveData<SetNewDeviceDetailBean> mockParamsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mockResult = new MutableLiveData<>();
    public MutableLiveData<SetNewDeviceHistoryBean> SetNewDeviceHistoryResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> mockResetResult = new MutableLiveData<>();

    public MainViewModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    @Override
    public MainApiService getApiService() {
        return m.getService(MainApiService.class);
    }

    public void getMockManufacturerList() {
        Observable<BaseResponse<ArrayList<ImitateBean>>> observable = getApiService().getMockManufacturerList();
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ImitateBean>>() {
            @Override
            public void onSuccess(ArrayList<ImitateBean> list) {
                mockManufacturerLiveData.postValue(list);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    public void getMockDeviceList(String manufacturer) {
        Observable<BaseResponse<ArrayList<ImitateBean>>> observable = getApiService().getMockDeviceList(manufacturer);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ImitateBean>>() {
            @Override
            public void onSuccess(ArrayList<ImitateBean> list) {
                if (list != null && !list.isEmpty()) {
                    hashMapData.put(manufacturer, list);
                }
                mockDeviceListLiveData.postValue(manufacturer);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    public void getCurrentMockDevice(long[] userPhoneIds) {
        Observable<BaseResponse<ArrayList<ImitateBean>>> observable = getApiService().getCurrentMockDevice(userPhoneIds);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ImitateBean>>() {
            @Override
            public void onSuccess(ArrayList<ImitateBean> list) {
                currentMockLiveData.postValue(list);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                currentMockLiveData.postValue(null);
            }
        });
    }

    public void getMockParams(String paramType, long mockModelId, String manufacturer) {
        Observable<BaseResponse<SetNewDeviceDetailBean>> observable = getApiService().getMockParams(paramType, mockModelId, manufacturer);
        m.rxSubscribe(observable, new MainResultCallback<SetNewDeviceDetailBean>() {
            @Override
            public void onSuccess(SetNewDeviceDetailBean bean) {
                mockParamsLiveData.postValue(bean);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Gives the phones the identity of the model mockModelId (one phone: mock, more: batch-mock).
     */
    public void mockDeviceImitate(long[] userPhoneIds, long mockModelId) {
        RequestBody body = HttpLoginParams.mockDeviceImitate(userPhoneIds, String.valueOf(mockModelId));
        Observable<BaseResponse<Boolean>> observable = userPhoneIds.length > 1
                ? getApiService().batchMockDeviceImitate(body) : getApiService().mockDeviceImitate(body);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                mockResult.postValue(ok != null && ok);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
                mockResult.postValue(false);
            }
        });
    }

    public void setNewDeviceHistory(int pageNo, int pageSize) {
        Observable<BaseResponse<SetNewDeviceHistoryBean>> observable = getApiService().setNewDeviceHistory(pageNo, pageSize);
        m.rxSubscribe(observable, new MainResultCallback<SetNewDeviceHistoryBean>() {
            @Override
            public void onSuccess(SetNewDeviceHistoryBean bean) {
                SetNewDeviceHistoryResult.postValue(bean);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                SetNewDeviceHistoryResult.postValue(null);
            }
        });
    }

    /**
     * Undoes (RECOVER) or repeats (RETRY) one logged change.
     */
    public void mockReset(long mockId, String mockIdType, String mockType) {
        Observable<BaseResponse<Boolean>> observable = getApiService().mockReset(mockId, mockIdType, mockType);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                mockResetResult.postValue(ok != null && ok);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
                mockResetResult.postValue(false);
            }
        });
    }
}
