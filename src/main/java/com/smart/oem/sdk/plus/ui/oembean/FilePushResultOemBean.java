/*
 * Holds the result of pushing a user-uploaded file to one instance: a task id, the phone it
 * targets and the id of the uploaded file's record. All three are primitive longs, so each reads 0
 * until set. The empty constructor and the setters fill it one field at a time, and toString
 * prints all three.
 */
package com.smart.oem.sdk.plus.ui.oembean;

/*************************************************************************
 * Description 实例命令执行结果实体
 *
 *************************************************************************/
public class FilePushResultOemBean {

    private long taskId;
    private long phoneId;
    /**
     * 用户上传文件id
     */
    private long userFileId;

    public FilePushResultOemBean() {
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public long getUserFileId() {
        return userFileId;
    }

    public void setUserFileId(long userFileId) {
        this.userFileId = userFileId;
    }

    @Override
    public String toString() {
        return "FilePushResultOemBean{" +
                "taskId=" + taskId +
                ", phoneId=" + phoneId +
                ", userFileId=" + userFileId +
                '}';
    }
}
