/*
 * Decides which devices may run a numbered function and builds the messages shown when some may
 * not. A device is judged from two sources: the mark strings and expiry time on the device itself,
 * and a status bean looked up from DeviceManager by user phone id, whose online and maintain codes
 * cover offline, maintenance, phone change, transfer and cloning. isFunctionErrorInDevice maps
 * each function id to a combination of these checks. filterInvalidDeviceByFunctionId returns a
 * copy of a list without the failing devices and keeps the removed devices in a static list, which
 * getInvalidDeviceToastMsg reads later, so the filter has to run before the toast message for the
 * same function.
 */
package com.smart.oem.client.util;

import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DeviceUtil {

    /**
     * Holds the devices removed by the most recent filterInvalidDeviceByFunctionId call, whatever
     * its function id.
     */
    private static List<InstancePhoneRes.InstancePhone> errorDeviceList = new ArrayList<>();

    /**
     * 是否为授权设备
     */
    public static boolean isDeviceGranted(InstancePhoneRes.InstancePhone device) {
        if (device == null) {
            return false;
        }
        // Any mark equal to GRANTED makes the device granted. Null or empty marks mean it is not
        // granted.
        String[] marks = device.getMarks();
        if (marks != null && marks.length > 0) {
            for (String mark : marks) {
                if ("GRANTED".equals(mark)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否为被授权设备
     */
    public static boolean isDeviceBeGrant(InstancePhoneRes.InstancePhone device) {
        if (device == null) {
            return false;
        }
        String[] marks = device.getMarks();
        if (marks != null && marks.length > 0) {
            for (String mark : marks) {
                if ("BE_GRANT".equals(mark)) {
                    return true;
                }
            }
        } else if (device.getOwnership() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 是否设备即将过期
     */
    public static boolean isDeviceExpire(InstancePhoneRes.InstancePhone device, int limitSecond) {
        if (device == null) {
            return false;
        }
        // The remaining seconds until expiry are compared with the limit. With limit 300, 299 s
        // left returns true and 300 s left returns false.
        long remainTime = Util.getRemainTimeSecond(device.getExpireTime());
        return remainTime < limitSecond;
    }

    /**
     * 是否为试用设备
     */
    public static boolean isDeviceTrial(InstancePhoneRes.InstancePhone device) {
        if (device == null) {
            return false;
        }
        String[] marks = device.getMarks();
        if (marks != null && marks.length > 0) {
            for (String mark : marks) {
                if ("TRIAL".equals(mark)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设备是否故障中，包含下线，维护等状态
     */
    public static boolean isDeviceError(InstancePhoneRes.InstancePhone device) {
        // device must be non-null because it is dereferenced directly. A phone id with no cached
        // status counts as an error, and any nonzero online or maintain code is also an error, so
        // this covers offline and every maintain code that the later checks test.
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        if (statusBean == null) {
            return true;
        }
        return statusBean.getOnlineStatus() != 0
                || statusBean.getMaintainStatus() != 0;
    }

    /**
     * 设备是否离线
     */
    public static boolean isDeviceOffline(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // As in isDeviceError, a missing status returns true, so a device unknown to DeviceManager
        // counts as offline, maintaining, changing, transferring and cloning all at once.
        if (statusBean == null) {
            return true;
        }
        return statusBean.getOnlineStatus() == 1;
    }

    /**
     * 设备是否维护中
     */
    public static boolean isDeviceMaintaining(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        if (statusBean == null) {
            return true;
        }
        return statusBean.getMaintainStatus() == 1;
    }

    /**
     * 设备是否在更换云手机
     */
    public static boolean isDeviceChanging(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        if (statusBean == null) {
            return true;
        }
        return statusBean.getMaintainStatus() == 2;
    }

    /**
     * 设备是否转移中
     */
    public static boolean isDeviceTransferring(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        if (statusBean == null) {
            return true;
        }
        // Codes 3 and 4 both count as transferring. getDeviceErrorMsg shows code 4 as a failed
        // transfer.
        return statusBean.getMaintainStatus() == 3 ||
                statusBean.getMaintainStatus() == 4;
    }

    /**
     * 设备是否克隆中
     */
    public static boolean isDeviceCloning(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        if (statusBean == null) {
            return true;
        }
        // Codes 5 and 6 are cloning and re-cloning.
        return statusBean.getMaintainStatus() == 5 ||
                statusBean.getMaintainStatus() == 6;
    }

    /**
     * 指定设备功能是否被禁用
     */
    public static boolean isFunctionErrorInDevice(int function, InstancePhoneRes.InstancePhone device) {
        // A true result means the function is blocked for this device. A null device is blocked,
        // and so is any id without a case, such as 12.
        if (device == null) {
            return true;
        }
        // Expiry limits are in seconds: 86400 is one day and 300 is five minutes.
        switch (function) {
            case 1:
            case 5:
            case 6:
                return isDeviceError(device);
            case 2:
                return isDeviceBeGrant(device);
            case 3:
                return isDeviceError(device) || isDeviceBeGrant(device)
                        || isDeviceExpire(device, 86400);
            case 4:
                return isDeviceError(device) || isDeviceTrial(device) || isDeviceBeGrant(device)
                        || isDeviceExpire(device, 300);
            case 7:
                return isDeviceError(device) || isDeviceBeGrant(device)
                        || isDeviceExpire(device, 300);
            case 8:
                return isDeviceError(device)
                        || isDeviceBeGrant(device);
            case 9:
            case 11:
                return isDeviceError(device) || isDeviceTrial(device) || isDeviceBeGrant(device)
                        || isDeviceExpire(device, 86400);
            case 10:
                // Function 10 ignores online status and the other maintain codes. Only a transfer
                // code (3 or 4), a missing status or the TRIAL mark blocks it.
                return isDeviceTransferring(device) || isDeviceTrial(device);
            case 13:
                // Only function 13 also blocks granted devices. Its expiry limit comes from the
                // server config key PHONE_CLONE_BY_EXPIRE_TIME_LIMIT and falls back to 7200
                // seconds.
                return isDeviceError(device)
                        || isDeviceTrial(device)
                        || isDeviceGranted(device)
                        || isDeviceBeGrant(device)
                        || isDeviceExpire(device, Constant.getServerConfig("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", 7200));
            default:
                return true;
        }
    }

    public static List<InstancePhoneRes.InstancePhone> filterInvalidDeviceByFunctionId(int functionId, List<InstancePhoneRes.InstancePhone> devices) {
        // A null list is rejected. The caller's list is never modified, because removal works on a
        // copy.
        if (devices == null) {
            throw new IllegalArgumentException("devices is null");
        }

        // Clearing first makes the static list reflect only this call's rejections.
        errorDeviceList.clear();
        List<InstancePhoneRes.InstancePhone> resultDevices = new ArrayList(devices);
        Iterator<InstancePhoneRes.InstancePhone> iterator = resultDevices.iterator();
        while (iterator.hasNext()) {
            InstancePhoneRes.InstancePhone device = iterator.next();
            if (isFunctionErrorInDevice(functionId, device)) {
                errorDeviceList.add(device);
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // copy is being walked.
                iterator.remove();
            }
        }

        return resultDevices;
    }

    public static String getInvalidDeviceToastMsg(int functionId) {
        // The reasons come from the devices rejected by the last filter call, so functionId should
        // match that call. If no reason matches, the placeholder is filled with an empty string.
        return String.format("部分设备不支持操作（%s），是否自动移出选中？", getActuallyErrorMsg(functionId, errorDeviceList));
    }

    public static String getDeviceErrorMsg(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // device must be non-null. A missing status is replaced by online 0 and maintain 100, a
        // code that no branch below matches, so it ends at the generic fault message.
        if (statusBean == null) {
            // 异常状态
            statusBean = new PhoneStatusBean();
            statusBean.setOnlineStatus(0);
            statusBean.setMaintainStatus(100);
        }
        int onlineStatus = statusBean.getOnlineStatus();
        int maintainStatus = statusBean.getMaintainStatus();
        // Maintain codes are checked before online status, so a device that is both offline and
        // under maintenance gets the maintenance message.
        if (maintainStatus == 1) {
            // 维护中
            return "当前设备正在维护中,请联系客服处理";
        }
        if (maintainStatus == 2) {
            // 更换云手机中
            return "正在更换云手机";
        }
        if (maintainStatus == 3) {
            // 转移中
            return "设备转移中";
        }
        if (maintainStatus == 4) {
            return "设备转移失败";
        }
        if (maintainStatus == 5) {
            // 克隆中
            return "设备正在克隆数据";
        }
        if (maintainStatus == 6) {
            // 重新克隆中
            return "设备正在克隆数据";
        }
        if (onlineStatus == 1) {
            // 离线
            return "当前设备离线,请联系客服处理";
        }
        // Returned for every other combination, including a status of online 0 and maintain 0.
        return "当前设备故障,请联系客服处理";
    }

    private static String getActuallyErrorMsg(int function, List<InstancePhoneRes.InstancePhone> devices) {
        // Each device adds at most one reason, the first match in its case's else-if chain. The
        // TreeSet merges duplicate reasons and orders them by string comparison, not by device
        // order.
        TreeSet<String> errorMsgSet = new TreeSet<>();
        // Function 2 has no case here and falls to default, so devices rejected for it add no
        // reason.
        switch (function) {
            case 1:
            case 5:
            case 6:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceError(device)) {
                        errorMsgSet.add("状态异常");
                    }
                }
                break;
            case 3:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceError(device)) {
                        errorMsgSet.add("状态异常");
                    } else if (isDeviceBeGrant(device)) {
                        errorMsgSet.add("被授权设备");
                    } else if (isDeviceExpire(device, 86400)) {
                        errorMsgSet.add("时长不足");
                    }
                }
                break;
            case 4:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceError(device)) {
                        errorMsgSet.add("状态异常");
                    } else if (isDeviceBeGrant(device)) {
                        errorMsgSet.add("被授权设备");
                    } else if (isDeviceTrial(device)) {
                        errorMsgSet.add("免费设备");
                    } else if (isDeviceExpire(device, 300)) {
                        errorMsgSet.add("即将解绑");
                    }
                }
                break;
            case 7:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceError(device)) {
                        errorMsgSet.add("状态异常");
                    } else if (isDeviceBeGrant(device)) {
                        errorMsgSet.add("被授权设备");
                    } else if (isDeviceExpire(device, 300)) {
                        errorMsgSet.add("即将解绑");
                    }
                }
                break;
            case 8:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceError(device)) {
                        errorMsgSet.add("状态异常");
                    } else if (isDeviceBeGrant(device)) {
                        errorMsgSet.add("被授权设备");
                    }
                }
                break;
            case 10:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceTransferring(device)) {
                        errorMsgSet.add("状态异常");
                    } else if (isDeviceTrial(device)) {
                        errorMsgSet.add("免费设备");
                    }
                }
                break;
            case 9:
            case 11:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceError(device)) {
                        errorMsgSet.add("状态异常");
                    } else if (isDeviceBeGrant(device)) {
                        errorMsgSet.add("被授权设备");
                    } else if (isDeviceTrial(device)) {
                        errorMsgSet.add("免费设备");
                    } else if (isDeviceExpire(device, 86400)) {
                        errorMsgSet.add("时长不足");
                    } else if (isDeviceGranted(device)) {
                        errorMsgSet.add("授权设备");
                    }
                }
                break;
            case 13:
                for (InstancePhoneRes.InstancePhone device : devices) {
                    if (isDeviceError(device)) {
                        errorMsgSet.add("状态异常");
                    } else if (isDeviceBeGrant(device)) {
                        errorMsgSet.add("被授权设备");
                    } else if (isDeviceTrial(device)) {
                        errorMsgSet.add("免费设备");
                    } else if (isDeviceExpire(device, Constant.getServerConfig("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", 7200))) {
                        errorMsgSet.add("时长不足");
                    } else if (isDeviceGranted(device)) {
                        errorMsgSet.add("授权设备");
                    }
                }
                break;
            default:
                break;
        }

        // When no device produced a reason, an empty string is returned.
        if (errorMsgSet.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String msg : errorMsgSet) {
            sb.append(msg).append("，");
        }
        // Drops the trailing full-width comma, so two reasons X and Y give "X，Y".
        sb.delete(sb.length() - 1, sb.length());
        return sb.toString();
    }
}
