/*
 * Sends device-group and cloud-phone requests through MainApiService and reports the results to
 * the UI through its LiveData fields. Every request method builds an Observable, pairs it with a
 * MainResultCallback and hands both to m.rxSubscribe. In every onFail the server message is shown
 * as a toast. On success, most methods post true to a LiveData and show a toast, or only show a
 * toast. The group list is the exception: it gets an entry with id -1 put first, and the result is
 * stored in the GroupManager singleton as well as published.
 */
package com.smart.oem.client.group;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;

import com.smart.oem.basemodule.base.BaseResponse;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class GroupViewModule extends BaseViewModel {

    /**
     * Holds the list built by getDeviceGroupSimpleList, with the id -1 entry at index 0. It is the
     * only field here filled with setValue rather than postValue, so it is updated at once and
     * must be set from the main thread.
     */
    public MutableLiveData<ArrayList<GroupListBean.ListBean>> groupListData = new MutableLiveData<>();

    /**
     * createData, deleteData, updateData and setGroupData are only ever posted true, when their
     * matching request succeeds. A failed request posts nothing to them and only shows a toast.
     */
    public MutableLiveData<Boolean> createData = new MutableLiveData<>();

    public MutableLiveData<Boolean> deleteData = new MutableLiveData<>();

    public MutableLiveData<Boolean> updateData = new MutableLiveData<>();

    public MutableLiveData<Boolean> setGroupData = new MutableLiveData<>();

    //设备转让
    public MutableLiveData<Boolean> deviceTransferPreviewBeanLiveData = new MutableLiveData<>();


    public GroupViewModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    @Override
    public MainApiService getApiService() {
        // Every request method below gets its MainApiService through this override.
        return m.getService(MainApiService.class);
    }

    public void getDeviceGroupSimpleList() {
        Observable<BaseResponse<ArrayList<GroupListBean.ListBean>>> rxObservable = getApiService().getDeviceGroupSimpleList();
        MainResultCallback<ArrayList<GroupListBean.ListBean>> httpScriber = new MainResultCallback<ArrayList<GroupListBean.ListBean>>() {
            @Override
            public void onSuccess(ArrayList<GroupListBean.ListBean> data) {
                // A new list is built instead of adding to data, so the placeholder can go first.
                // For example, 3 groups from the server give 4 entries, where index 0 has id -1
                // and no other field set.
                ArrayList<GroupListBean.ListBean> groupList = new ArrayList<>();
                GroupListBean.ListBean listBean = new GroupListBean.ListBean();
                listBean.setId(-1);
                groupList.add(listBean);
                groupList.addAll(data);
                // The same list instance goes to the GroupManager singleton and to observers, so
                // both see the placeholder entry.
                GroupManager.getInstance().setGroupList(groupList);
                groupListData.setValue(groupList);
            }

            @Override
            public void onFail(String message, int code) {
                Utils.showToast(message);
            }

        };

        m.rxSubscribe(rxObservable, httpScriber);
    }


    public void getDeviceGroupCreate(long id, String name) {
        RequestBody requestBody = HttpLoginParams.getDeviceGroupCreate(id, name);
        Observable<BaseResponse<Object>> rxObservable = getApiService().getDeviceGroupCreate(requestBody);
        MainResultCallback<Object> httpScriber = new MainResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Unlike delete, update and set-group, create shows no success toast. Its observer
                // only gets true.
                createData.postValue(true);
            }

            @Override
            public void onFail(String message, int code) {
                Utils.showToast(message);
            }

        };
        m.rxSubscribe(rxObservable, httpScriber);
    }


    public void getDeviceGroupDelete(long id) {

        Observable<BaseResponse<Object>> rxObservable = getApiService().getDeviceGroupDelete(id);
        MainResultCallback<Object> httpScriber = new MainResultCallback<Object>() {

            @Override
            public void onSuccess(Object data) {
                Utils.showToast(getApplication().getString(R.string.do_work_suc));
                deleteData.postValue(true);
            }

            @Override
            public void onFail(String message, int code) {
                Utils.showToast(message);
            }

        };
        m.rxSubscribe(rxObservable, httpScriber);
    }

    public void getDeviceGroupUpdate(long id, String name) {
        // The body comes from the same helper as create, so update sends id and name in the same
        // form and differs only in the endpoint.
        RequestBody requestBody = HttpLoginParams.getDeviceGroupCreate(id, name);
        Observable<BaseResponse<Object>> rxObservable = getApiService().getDeviceGroupUpdate(requestBody);
        MainResultCallback<Object> httpScriber = new MainResultCallback<Object>() {

            @Override
            public void onSuccess(Object data) {
                Utils.showToast(getApplication().getString(R.string.do_work_suc));
                updateData.postValue(true);
            }

            @Override
            public void onFail(String message, int code) {
                Utils.showToast(message);
            }

        };
        m.rxSubscribe(rxObservable, httpScriber);
    }


    /**
     * Moves all the given phone ids into groupId with a single request body.
     */
    public void setPhoneSetGroup(long[] userPhoneIds, int groupId) {
        RequestBody requestBody = HttpLoginParams.setPhoneSetGroup(userPhoneIds, groupId);
        Observable<BaseResponse<Object>> rxObservable = getApiService().setPhoneSetGroup(requestBody);

        MainResultCallback<Object> httpScriber = new MainResultCallback<Object>() {

            @Override
            public void onSuccess(Object data) {
                Utils.showToast(getApplication().getString(R.string.do_work_suc));
                setGroupData.postValue(true);

            }

            @Override
            public void onFail(String message, int code) {
                Utils.showToast(message);
            }


        };
        m.rxSubscribe(rxObservable, httpScriber);
    }


    /**
     * Reset and reboot post to no LiveData. A toast is their only feedback, on success as on
     * failure.
     */
    public void phoneResetOem(Long[] ids) {
        Observable<BaseResponse<Boolean>> rxObservable = getApiService().phoneResetOem(ids);
        MainResultCallback<Boolean> httpScriber = new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Utils.showToast(MainApplication.getApplication().getString(R.string.do_work_suc));
            }

            @Override
            public void onFail(String message, int code) {
                Utils.showToast(message);
            }

        };
        m.rxSubscribe(rxObservable, httpScriber);
    }

    public void phoneRebootOem(Long[] ids) {
        Observable<BaseResponse<Boolean>> rxObservable = getApiService().phoneRebootOem(ids);
        MainResultCallback<Boolean> httpScriber = new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Utils.showToast("云手机即将进行重启");
            }

            @Override
            public void onFail(String message, int code) {
                Utils.showToast(message);
            }

        };
        m.rxSubscribe(rxObservable, httpScriber);
    }

    /**
     * 设备转让检查
     */
    public void deviceTransferCheck(ArrayList<Long> userIds) {
        // The ids are sent under the key userPhoneIds in a JSON body built from this one-entry
        // map.
        HashMap<String, Object> args = new HashMap<>(1);
        args.put("userPhoneIds", userIds);
        RequestBody body = HttpLoginParams.getJsonRequestBodyByMap(args);
        final Observable<BaseResponse<Boolean>> rxObservable = getApiService().deviceTransferCheck(body);
        MainResultCallback<Boolean> httpScriber = new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                deviceTransferPreviewBeanLiveData.postValue(data);

            }

            @Override
            public void onFail(String message, int code) {
                deviceTransferPreviewBeanLiveData.postValue(false);
                Utils.showToast(message);

            }

        };

        m.rxSubscribe(rxObservable, httpScriber);
    }
}
