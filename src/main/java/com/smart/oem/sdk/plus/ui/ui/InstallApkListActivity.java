/*
 * Shows the user's cloud instances for one uploaded app package and lets the user pick which ones
 * to install it on. onCreate reads the package and its app info, then fills the list from the
 * instances cached in UploadManager or, when none are cached, from one server page of up to 500.
 * It then calls getTaskResult to tag each row with the status of earlier install tasks for that
 * package. Selection lives in chooseInstanceMap, keyed by instance number, and in each row's
 * choose marker, which counts only when it equals curTimeStamp. Confirm sends the chosen numbers
 * to miaoSendFile on a pool thread and records the returned task id under the package.
 */
package com.smart.oem.sdk.plus.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.UploadManager;
import com.smart.oem.sdk.plus.ui.application.CommonService;
import com.smart.oem.sdk.plus.ui.application.form.Page;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.bo.QryUserInstanceBO;
import com.smart.oem.sdk.plus.ui.bo.TaskResultBO;
import com.smart.oem.sdk.plus.ui.bo.UploadLogBO;
import com.smart.oem.sdk.plus.ui.exception.SdkError;
import com.smart.oem.sdk.plus.ui.remote.CallBack;
import com.smart.oem.sdk.plus.ui.remote.rsp.QryUserInstanceRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.TaskResultRsp;
import com.smart.oem.sdk.plus.ui.service.upload.ActivityUpLoad;
import com.smart.oem.sdk.plus.ui.service.upload.UserInstance;
import com.smart.oem.sdk.plus.ui.utils.ExecutorPoolTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InstallApkListActivity extends AppCompatActivity {
    private View close_llyt;
    private RecyclerView data_rv;
    private AppCompatCheckBox chooseAll_cb;
    private TextView chooseAll_tv;
    private TextView confirm_tv;
    /**
     * Marks the current selection round; rows whose choose equals this value are checked.
     * Replacing it clears every row's check at once without touching the rows.
     */
    private long curTimeStamp = 0;
    // 接收用户选择的实例
    private HashMap<String, UserInstance> chooseInstanceMap;
    // 显示用的实例列表
    private ArrayList<UserInstance> instanceList;
    /**
     * Instances cached by UploadManager; when this is null, onCreate queries the server instead.
     */
    private ArrayList<InstanceBean> instanceInfoList;
    private BaseQuickAdapter<UserInstance, BaseViewHolder> listAdapter;
    private String userId;
    private int green_A5D63F;
    private int red_FF5733;
    private int black;
    //传过来的包名
    private String pkg, apkUrl, iconUrl;
    private AppInfo appInfo;
    /**
     * Created on the main thread so that task result callbacks can post adapter refreshes back to
     * it.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_list);
        handler = new Handler();
        close_llyt = findViewById(R.id.close_llyt);
        data_rv = findViewById(R.id.data_rv);
        chooseAll_cb = findViewById(R.id.choose_all_checkBox);
        chooseAll_tv = findViewById(R.id.choose_all_tv);
        confirm_tv = findViewById(R.id.confirm_tv);
        green_A5D63F = getResources().getColor(R.color.green_A5D63F);
        red_FF5733 = getResources().getColor(R.color.red_FF5733);
        black = getResources().getColor(R.color.black);
        // Set before any row is bound, so the default choose value of 0 never matches and every
        // row starts unchecked.
        curTimeStamp = System.currentTimeMillis();
        // 关闭当前页面
        close_llyt.setOnClickListener(view -> this.finish());
        chooseInstanceMap = new HashMap<>();
        instanceList = new ArrayList<>();
        userId = UploadManager.getInstance().getCommonService().getUid();
        Intent intent = getIntent();
        pkg = intent.getStringExtra("pkg");
        apkUrl = intent.getStringExtra("apkurl");
        iconUrl = intent.getStringExtra("iconurl");
        // App details recorded for this package after its upload; the confirm handler copies them
        // into the install request.
        appInfo = (AppInfo)UploadManager.getInstance().getUploadSucInfoBypkg(pkg);
        instanceInfoList = UploadManager.getInstance().getInstanceBeanList();
        if (instanceInfoList == null) {
            // Only the first page, sized 500, is requested. When it arrives, its rows are added
            // and the list refreshed, and only then are task statuses fetched, so they can be
            // matched against these rows.
            getUserInstances(1, 500, new ActivityUpLoad.qryCallBack<Page<UserInstance>>() {
                @Override
                public void error(int code, String msg) {
                    Log.e("TAG", "error: code" + code + "msg" + msg);
                }

                @Override
                public void success(Page<UserInstance> userInstancePage) {
                    Log.e("TAG", "success: " + userInstancePage.getTotal());
                    instanceList.addAll(userInstancePage.getData());
                    listAdapter.notifyDataSetChanged();
                    getTaskResult();
                }
            });
        } else {
            // Wraps each cached bean in a new UserInstance, so selection and status are set on the
            // copies rather than on the cached beans.
            for (InstanceBean i : instanceInfoList) {
                UserInstance userInstance = new UserInstance(i);
                instanceList.add(userInstance);
            }
            getTaskResult();
        }

        listAdapter = new BaseQuickAdapter<UserInstance, BaseViewHolder>(R.layout.user_instance_list, instanceList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, UserInstance userInstance) {
                View layoutItem = baseViewHolder.getView(R.id.layout_item);
                TextView name_tv = baseViewHolder.getView(R.id.name_tv);
                TextView id_tv = baseViewHolder.getView(R.id.id_tv);
                TextView install_tv = baseViewHolder.getView(R.id.install_tv);
                AppCompatCheckBox ys_checkBox = baseViewHolder.getView(R.id.ys_checkBox);
                // 实例名称
                name_tv.setText(userInstance.getInstanceName());
                // 实例手机号
                if (TextUtils.isEmpty(userInstance.getPhoneNo())) {
                    // When there is no phone number, as with rows built from the server query, the
                    // instance number is shown instead.
                    id_tv.setText(userInstance.getInstanceNo());
                } else {
                    id_tv.setText("ID:" + userInstance.getPhoneNo());
                }
                // 是否选中
                ys_checkBox.setChecked(curTimeStamp == userInstance.getChoose());
                // 设置任务
                String taskStatus = userInstance.getTaskStatus();
                // Rows with no known task show no status text; the others get a label and color
                // from convertStatus.
                if (TextUtils.isEmpty(taskStatus)) {
                    install_tv.setText("");
                } else {
                    convertStatus(install_tv, taskStatus);
                }

                // Tapping the row toggles selection unless its task is still pending or running.
                // The row's choose marker and the map are updated together, so confirm and select
                // all see the same state.
                layoutItem.setOnClickListener(view -> {
                    if (!canChoose(userInstance.getTaskStatus())) {
                        return;
                    }
                    if (userInstance.getChoose() == curTimeStamp) {
                        userInstance.setChoose(0);
                        ys_checkBox.setChecked(false);
                        // 移除选中的
                        chooseInstanceMap.remove(userInstance.getInstanceNo());
                    } else {
                        userInstance.setChoose(curTimeStamp);
                        ys_checkBox.setChecked(true);
                        // 添加选中的
                        chooseInstanceMap.put(userInstance.getInstanceNo(), userInstance);
                    }
                });
                // The checkbox toggles itself before this listener runs, so a blocked row has its
                // check restored from the stored marker instead of staying flipped.
                ys_checkBox.setOnClickListener(view -> {
                    if (!canChoose(userInstance.getTaskStatus())) {
                        ys_checkBox.setChecked(userInstance.getChoose() == curTimeStamp);
                        return;
                    }
                    if (userInstance.getChoose() == curTimeStamp) {
                        userInstance.setChoose(0);
                        ys_checkBox.setChecked(false);
                        // 移除选中的
                        chooseInstanceMap.remove(userInstance.getInstanceNo());
                    } else {
                        userInstance.setChoose(curTimeStamp);
                        ys_checkBox.setChecked(true);
                        // 添加选中的
                        chooseInstanceMap.put(userInstance.getInstanceNo(), userInstance);
                    }
                });

            }

        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        data_rv.setAdapter(listAdapter);
        data_rv.setLayoutManager(layoutManager);
        // 确定按钮监听
        confirm_tv.setOnClickListener(view -> {
            // An empty selection only shows a prompt and keeps the screen open.
            if (chooseInstanceMap.size() > 0) {
                // The request is built and sent on a pool thread; the toast and finish below
                // follow right away, without waiting for the result.
                ExecutorPoolTool.getInstance().execute(() -> {
                    // Copies the map keys into an array sized to the map; for example, two chosen
                    // instances give a two-element array in the map's iteration order.
                    String[] instanceNoArray = new String[chooseInstanceMap.size()];
                    Iterator<Map.Entry<String, UserInstance>> iterator = chooseInstanceMap.entrySet().iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Map.Entry<String, UserInstance> next = iterator.next();
                        instanceNoArray[index] = next.getKey();
                        index++;
                    }

                    // Every field comes from appInfo; the platform file id fills both the file id
                    // and the file record id.
                    UploadLogBO uploadLogBO = new UploadLogBO();
                    uploadLogBO.setPlatformFileId(appInfo.getPlatformFileId());
                    uploadLogBO.setName(appInfo.getName());
                    uploadLogBO.setFileMd5(appInfo.getFileMd5());
                    uploadLogBO.setPlatformFilePath(appInfo.getUrlFilePath());
                    uploadLogBO.setPlatformIconPath(appInfo.getUrlFileIconPath());
                    uploadLogBO.setFileSize(appInfo.getSize());
                    uploadLogBO.setAppPackage(appInfo.getPackageName());
                    uploadLogBO.setVersion(appInfo.getVersion() + "");
                    uploadLogBO.setVersionName(appInfo.getVersionName());
                    uploadLogBO.setPlatformFileRecordId(appInfo.getPlatformFileId());
                    UploadManager.getInstance().miaoSendFile(uploadLogBO, instanceNoArray, new CommonService.UploadResultCallBack() {
                        @Override
                        public void result(int code, String taskId) {
                            // Only a zero code stores the task id, parsed as a long, under this
                            // package; getTaskResult reads the ids back by package on a later
                            // visit.
                            if (code == 0) {
                                UploadManager.getInstance().addTaskIdToMap(pkg, Long.parseLong(taskId));
                            }
                        }
                    });
                });
                Toast.makeText(view.getContext(), "应用安装中，请稍后至桌面查看。", Toast.LENGTH_LONG).show();
                this.finish();
            } else {
                Toast.makeText(view.getContext(), "请先选择需要安装的设备。", Toast.LENGTH_LONG).show();
            }
        });
        chooseAll_cb.setOnClickListener(view -> {
            chooseAll();
        });
        chooseAll_tv.setOnClickListener(view -> {
            // setChecked does not fire the checkbox's click listener, so the label flips the box
            // itself and then runs the same selection pass.
            chooseAll_cb.setChecked(!chooseAll_cb.isChecked());
            chooseAll();
        });

    }

    private void chooseAll() {
        // Checking adds every row whose task allows selection and stamps it with the current
        // timestamp. Rows with pending or running tasks are skipped, so the map can end up smaller
        // than the list.
        if (chooseAll_cb.isChecked()) {
            for (UserInstance user : instanceList) {
                if (!canChoose(user.getTaskStatus())) {
                    continue;
                }
                user.setChoose(curTimeStamp);
                chooseInstanceMap.put(user.getInstanceNo(), user);
            }
            listAdapter.notifyDataSetChanged();
        } else {
            // Unchecking empties the map and takes a new timestamp, which makes every stored
            // choose value stale, so the full redraw shows all rows unchecked.
            chooseInstanceMap.clear();
            curTimeStamp = System.currentTimeMillis();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Queries one page of the user's instances and turns it into a Page of UserInstance rows for
     * the callback. A failure is reported as an SDK error code and message, followed by the
     * server's text.
     */
    public void getUserInstances(int pageNo, int pageSize, ActivityUpLoad.qryCallBack<Page<UserInstance>> callBack) {
        QryUserInstanceBO qryUserInstanceBO = new QryUserInstanceBO();
        qryUserInstanceBO.setPageNo(pageNo);
        qryUserInstanceBO.setPageSize(pageSize);
        qryUserInstanceBO.setUserId(userId);
        UploadManager.getInstance().getCommonService().qryUserInstance(qryUserInstanceBO, new CallBack<QryUserInstanceRsp>() {
            @Override
            public void onSuccess(QryUserInstanceRsp result) {
                Page<UserInstance> page = new Page<>();
                page.setPageNo(result.getData().getPageNo());
                page.setPageSzie(result.getData().getPageSize());
                page.setTotalPage(result.getData().getTotalPage());
                page.setTotal(result.getData().getTotal());
                List<QryUserInstanceRsp.PageData> pageDataList = result.getData().getPageData();
                List<UserInstance> pageDataListTmp = new ArrayList<>();
                if (pageDataList.size() > 0) {
                    for (QryUserInstanceRsp.PageData pageData : pageDataList) {
                        // Only the instance number is read from each entry, so every row gets a
                        // fixed name and an empty phone, and the list therefore shows its instance
                        // number.
                        UserInstance userInstance = new UserInstance(pageData.getInstanceNo(), "我的设备", "");
                        pageDataListTmp.add(userInstance);
                    }
                }
                page.setData(pageDataListTmp);
                callBack.success(page);
            }

            @Override
            public void onFail(String data) {
                callBack.error(SdkError.SDK_6_05_02_004.getCode(), SdkError.SDK_6_05_02_004.getMessage("获取用户实例") + "," + data);
            }
        });
    }

    /**
     * Asks for the results of every task id recorded for this package and copies the status, code
     * and message onto the row with the same instance number; a failure leaves the rows unchanged.
     */
    private void getTaskResult() {
        Long[] taskIds = UploadManager.getInstance().getTaskIds(pkg);
        TaskResultBO taskResultBO = new TaskResultBO();
        taskResultBO.setTaskIds(taskIds);
        UploadManager.getInstance().getCommonService().taskResult(taskResultBO, new CallBack<TaskResultRsp>() {
            @Override
            public void onSuccess(TaskResultRsp result) {
                //更新实例列表中的状态
                if(result!=null && result.getData()!=null) {
                    List<TaskResultRsp.RspData> rspData = java.util.Arrays.asList(result.getData());
                    for (TaskResultRsp.RspData data : rspData) {
                        String instId = data.getInstanceNo();
                        // Linear search by instance number; only the first matching row is
                        // updated.
                        for (int j = 0; j < instanceList.size(); j++) {
                            UserInstance instanceInfo = instanceList.get(j);
                            if (instId.equals(instanceInfo.getInstanceNo())) {
                                instanceInfo.setTaskStatus(data.getTaskStatus());
                                instanceInfo.setExecuteCode(data.getExecuteCode());
                                instanceInfo.setExecuteMsg(data.getExecuteMsg());
                                break;
                            }
                        }
                    }
                    // One refresh per response, posted to the main-thread handler.
                    handler.post(() -> listAdapter.notifyDataSetChanged());
                }
            }
            @Override
            public void onFail(String data) {
            }
        });
    }

    /**
     * Maps a task status to a label and text color; for example, both "FAILED" and "fail" show the
     * failed label in red. An unknown status ends with empty text and leaves the color as it was.
     */
    public void convertStatus(TextView tv, String executeStatus) {
        if (TextUtils.isEmpty(executeStatus)) {
            tv.setText("");
            return;
        }
        String msg = "";
        switch (executeStatus) {
            case "PENDING":
                msg = "等待执行";tv.setTextColor(green_A5D63F);
                break;
            case "RUNNING":
                msg = "处理中";tv.setTextColor(black);
                break;
            case "FAILED":
            case "fail":
                msg = "安装失败";tv.setTextColor(red_FF5733);
                break;
            case "SUCCEEDED":
            case "success":
                msg = "安装成功";tv.setTextColor(green_A5D63F);
                break;
            case "skip":
                msg = "跳过执行";tv.setTextColor(red_FF5733);
                break;
            case "timeout":
                msg = "执行超时";tv.setTextColor(red_FF5733);
                break;
            default:
                break;
        }
        tv.setText(msg);
    }

    /**
     * Rows with no status, or with any status other than RUNNING or PENDING, can be chosen; for
     * example, "FAILED" returns true and "RUNNING" returns false.
     */
    public boolean canChoose(String executeStatus) {
        if (TextUtils.isEmpty(executeStatus)) {
            return true;
        }
        if (!executeStatus.equals("RUNNING") && !executeStatus.equals("PENDING")) {
            return true;
        }
        return false;
    }
}
