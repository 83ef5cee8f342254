/*
 * Holds one cloud instance as a selectable row. It reuses the instance number, name and phone
 * fields inherited from InstanceBean. It adds a selection marker and the last known install task
 * status, code and message, which the install list fills in from task results.
 */
package com.smart.oem.sdk.plus.ui.service.upload;

import com.smart.oem.sdk.plus.ui.bean.InstanceBean;

import java.io.Serializable;

public class UserInstance extends InstanceBean implements Serializable {
    /**
     * Counts as selected only while it equals the list screen's current selection timestamp; 0 or
     * any older timestamp means not selected.
     */
    public long choose;   // 用来判断是否选中
    private String taskStatus;  //安装状态
    private String executeCode;
    private String executeMsg;

    public UserInstance(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public UserInstance(String instanceNo, String instanceName, String phoneNo) {
        this.instanceNo = instanceNo;
        this.instanceName = instanceName;
        this.phoneNo = phoneNo;
    }

    /**
     * Copies only the number, name and phone; the selection and task fields start unset.
     */
    public UserInstance(InstanceBean i) {
        this.instanceNo = i.getInstanceNo();
        this.instanceName = i.getInstanceName();
        this.phoneNo = i.getPhoneNo();
    }

    public UserInstance() {
    }

    public long getChoose() {
        return choose;
    }

    public void setChoose(long choose) {
        this.choose = choose;
    }

    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }


    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getExecuteCode() {
        return executeCode;
    }

    public void setExecuteCode(String executeCode) {
        this.executeCode = executeCode;
    }

    public String getExecuteMsg() {
        return executeMsg;
    }

    public void setExecuteMsg(String executeMsg) {
        this.executeMsg = executeMsg;
    }
}
