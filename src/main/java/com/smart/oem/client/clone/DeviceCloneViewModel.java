/*
 * Wraps the template and clone endpoints of MainApiService for the device-clone screens. Each
 * public method builds its arguments, either a small map turned into a RequestBody by
 * HttpLoginParams or plain values, and subscribes through rxSubscribe. On success it posts the
 * response, or a value derived from it, into the MutableLiveData field declared just above it.
 * Every failure only shows a toast and leaves the matching LiveData unchanged, so observers hear
 * only about successes. The statement lookup needs two calls in order: getGrantNameList yields an
 * agreement id that getStatementContent then takes.
 */
package com.smart.oem.client.clone;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.bean.DeviceCloneHistoryListBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.TemplateListBean;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;

import com.smart.oem.basemodule.base.BaseResponse;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class DeviceCloneViewModel extends BaseViewModel {
	public DeviceCloneViewModel(BaseApplication application, Repository model) {
		super(application, model);
	}

	/**
	 * Every request method below gets its MainApiService through this override, so the service
	 * type is chosen in one place.
	 */
	@Override
	public MainApiService getApiService() {
		return m.getService(MainApiService.class);
	}

	/**
	 * Receives the operate type passed to templateCreate, not the server's reply, so observers
	 * learn which mode succeeded.
	 */
	public MutableLiveData<String> templateOperationResult = new MutableLiveData<>();

	/**
	 * 创建模板
	 *
	 * @param userPhoneId         选中镜像Id
	 * @param templateName        模板名称
	 * @param templateOperateType 操作模式
	 */
	public void templateCreate(long userPhoneId, String templateName, String templateOperateType) {

		// These keys become the field names of the JSON request body; the capacity only presizes
		// the map.
		HashMap<String, Object> map = new HashMap<>(3);
		map.put("userPhoneId", userPhoneId);
		map.put("templateName", templateName);
		map.put("templateOperateType", templateOperateType);

		RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
		Observable<BaseResponse<String>> observable = getApiService().templateOperation(requestBody);
		m.rxSubscribe(observable, new MainResultCallback<String>() {
			@Override
			public void onSuccess(String bean) {
				// The returned string is ignored; the caller's templateOperateType is posted
				// instead.
				templateOperationResult.postValue(templateOperateType);
			}

			@Override
			public void onFail(String msg, int code) {
				// Like every onFail in this class, the server message is only toasted and no
				// LiveData is updated, so a screen waiting on a result sees nothing change.
				Utils.showToast(msg);
			}
		});
	}

	public MutableLiveData<TemplateListBean> getTemplateListResult = new MutableLiveData<>();

	/**
	 * 获取模板列表
	 */
	public void getTemplateList(int pageNo, int pageSize) {
		// pageNo and pageSize go straight into the request; no range or sign check is made here.
		Observable<BaseResponse<TemplateListBean>> observable = getApiService().getTemplateList(pageNo, pageSize);
		m.rxSubscribe(observable, new MainResultCallback<TemplateListBean>() {
			@Override
			public void onSuccess(TemplateListBean bean) {
				// postValue can be called from any thread, and LiveData delivers the bean to
				// observers on the main thread.
				getTemplateListResult.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	public MutableLiveData<Boolean> templateRenameResult = new MutableLiveData<>();

	/**
	 * 模板重命名
	 *
	 * @param id           模板ID
	 * @param templateName 模板名称
	 */
	public void templateRename(int id, String templateName) {

		// Only the id and the new name are sent; an empty or null name is not checked here.
		HashMap<String, Object> map = new HashMap<>(2);
		map.put("id", id);
		map.put("templateName", templateName);

		RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
		Observable<BaseResponse<Boolean>> observable = getApiService().templateRename(requestBody);
		m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean bean) {
				// The server's Boolean is forwarded as is, so observers must test it for false
				// themselves.
				templateRenameResult.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	public MutableLiveData<Boolean> templateRenewResult = new MutableLiveData<>();

	/**
	 * 模板续费
	 *
	 * @param id 模板ID
	 */
	public void templateRenew(int id) {

		// The body carries only the template id.
		HashMap<String, Object> map = new HashMap<>(1);
		map.put("id", id);

		RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
		Observable<BaseResponse<Boolean>> observable = getApiService().templateRenew(requestBody);
		m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean bean) {
				// The Boolean is forwarded unchanged, so false still reaches observers.
				templateRenewResult.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	public MutableLiveData<Boolean> templateDeleteResult = new MutableLiveData<>();

	/**
	 * 模板删除
	 *
	 * @param id 模板ID
	 */
	public void templateDelete(int id) {

		// The body carries only the template id; nothing here checks that it exists.
		HashMap<String, Object> map = new HashMap<>(1);
		map.put("id", id);

		RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
		Observable<BaseResponse<Boolean>> observable = getApiService().templateDelete(requestBody);
		m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean bean) {
				// Observers get the raw Boolean and decide whether to refresh their list.
				templateDeleteResult.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}


	public MutableLiveData<Boolean> templateRetryResult = new MutableLiveData<>();

	/**
	 * 模板重试
	 *
	 * @param id 模板ID
	 */
	public void templateRetry(int id) {

		// Same one-field body as renew and delete, sent to the retry endpoint.
		HashMap<String, Object> map = new HashMap<>(1);
		map.put("id", id);

		RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
		Observable<BaseResponse<Boolean>> observable = getApiService().templateRetry(requestBody);
		m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean bean) {
				templateRetryResult.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	public MutableLiveData<DeviceCloneHistoryListBean> cloneHistoryResult = new MutableLiveData<>();

	/**
	 * 克隆历史
	 *
	 * @param pageNo   当前页
	 * @param pageSize 页面大小
	 */
	public void cloneHistory(int pageNo, int pageSize) {
		// Paging values pass through unchanged, as in getTemplateList.
		Observable<BaseResponse<DeviceCloneHistoryListBean>> observable = getApiService().cloneHistory(pageNo, pageSize);
		m.rxSubscribe(observable, new MainResultCallback<DeviceCloneHistoryListBean>() {
			@Override
			public void onSuccess(DeviceCloneHistoryListBean bean) {
				cloneHistoryResult.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	/**
	 * Carries the server's string reply unchanged.
	 */
	public MutableLiveData<String> cloneCreateResult = new MutableLiveData<>();

	/**
	 * 创建镜像
	 *
	 * @param snapshotId    模板ID
	 * @param userPhoneIds  镜像Ids
	 */
	public void cloneCreate(int snapshotId, ArrayList<Long> userPhoneIds) {
		HashMap<String, Object> map = new HashMap<>(2);
		map.put("snapshotId", snapshotId);
		// The whole id list goes into the body under a single key; an empty or null list is not
		// checked here.
		map.put("userPhoneIds", userPhoneIds);

		RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
		Observable<BaseResponse<String>> observable = getApiService().cloneCreate(requestBody);
		m.rxSubscribe(observable, new MainResultCallback<String>() {
			@Override
			public void onSuccess(String bean) {
				cloneCreateResult.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	public MutableLiveData<StatementNameRes> grantAgreementData = new MutableLiveData<>();

	/**
	 * 模板规则 协议名称
	 *
	 * @param categories 协议类别
	 */
	public void getGrantNameList(String[] categories) {
		// The categories array is passed through as given; the dialog sends a single category.
		Observable<BaseResponse<ArrayList<StatementNameRes>>> observable = getApiService().getStatementName(categories);
		m.rxSubscribe(observable, new MainResultCallback<ArrayList<StatementNameRes>>() {
			@Override
			public void onSuccess(ArrayList<StatementNameRes> statementNameResArrayList) {
				// Only the first entry is posted, so a list of three names posts element 0 alone.
				// A null or empty list posts nothing, and observers keep their previous value.
				if (statementNameResArrayList != null && statementNameResArrayList.size() > 0) {
					grantAgreementData.postValue(statementNameResArrayList.get(0));
				}
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	public MutableLiveData<StatementRes> statementResData = new MutableLiveData<>();

	/***
	 * 获取声明的内容
	 * @param agreementId  协议id
	 * @param companyName  公司名称
	 * @param appName  项目名称
	 */
	public void getStatementContent(String agreementId, String companyName, String appName) {
		// A null or empty company name becomes the empty string before the request; agreementId
		// and appName are sent unchanged.
		if (TextUtils.isEmpty(companyName)) {
			companyName = "";
		}
		Observable<BaseResponse<StatementRes>> observable = getApiService().getStatementContent(agreementId, companyName, appName);
		m.rxSubscribe(observable, new MainResultCallback<StatementRes>() {
			@Override
			public void onSuccess(StatementRes bean) {
				statementResData.postValue(bean);
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

	/**
	 * Only ever receives true; see templateReload.
	 */
	public MutableLiveData<Boolean> templateReloadResult = new MutableLiveData<>();

	/**
	 * 模板重试加载
	 *
	 * @param id 模板ID
	 */
	public void templateReload(int id) {

		HashMap<String, Object> map = new HashMap<>(1);
		map.put("id", id);

		RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
		Observable<BaseResponse<Boolean>> observable = getApiService().reloadTemplate(requestBody);
		m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean deleteBean) {
				// A false result posts nothing, so observers of templateReloadResult only ever see
				// true.
				if (deleteBean) {
					templateReloadResult.postValue(deleteBean);
				}
			}

			@Override
			public void onFail(String msg, int code) {
				Utils.showToast(msg);
			}
		});
	}

}
