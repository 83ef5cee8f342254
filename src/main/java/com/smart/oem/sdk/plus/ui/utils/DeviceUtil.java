/*
 * Classifies cloud phone instances. Mark-based checks look for a given string in the instance's
 * marks. Status-based checks read the online and maintenance codes and count a null state as
 * affected. getDeviceErrorMsg turns a status into a message, giving maintenance codes priority
 * over the online code. Two reflective lookups read from a DeviceManager singleton and fall back
 * to 0 or "" on any failure.
 */
package com.smart.oem.sdk.plus.ui.utils;

import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.oembean.PhoneStatusOemBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DeviceUtil {

    private static List<InstancePhoneOemRes.InstancePhone> errorDeviceList=new ArrayList<>();

    /**
     * 判断设备是否带有 GRANTED 标记
     */
    public static boolean isDeviceGranted(InstancePhoneOemRes.InstancePhone device){
        boolean result=false;
        //设备为null，直接返回false
        if(device==null){
            return false;
        }
        // The literal is on the left of equals, so null entries in the array are passed over. A
        // null or empty array gives false.
        String[] marks =device.getMarks();
        if(marks!=null&&marks.length>0){
            for(String mark:marks){
                if("GRANTED".equals(mark)){
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * 判断设备是否被授权
     */
    public static boolean isDeviceBeGrant(InstancePhoneOemRes.InstancePhone device){
        boolean result=false;
        //设备为null，直接返回false
        if(device==null){
            return false;
        }
        String[] marks =device.getMarks();
        // Only this check has a fallback. When there are no marks, ownership 1 counts as granted.
        // When marks exist, ownership is ignored, so marks without BE_GRANT give false even if
        // ownership is 1.
        if(marks!=null&&marks.length>0){
            //通过标记判断
            for(String mark:marks){
                if("BE_GRANT".equals(mark)){
                    return true;
                }
            }
        }else{
            //无标记时按所有者判断
            if(device.getOwnership()==1){
                return true;
            }
        }
        return result;
    }

    /**
     * 判断设备是否为试用设备
     */
    public static boolean isDeviceTrial(InstancePhoneOemRes.InstancePhone device){
        boolean result=false;
        //设备为null，直接返回false
        if(device==null){
            return false;
        }
        String[] marks =device.getMarks();
        if(marks!=null&&marks.length>0){
            for(String mark:marks){
                if("TRIAL".equals(mark)){
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * 判断是否为异常设备
     */
    public static boolean isDeviceError(PhoneStatusOemBean state){
        // Example: online 0 with maintain 0 gives false, while online 0 with maintain 3 gives
        // true. Any nonzero code in either field counts as an error.
        if(state==null){
            return true;
        }
        //在线状态与维护状态均为0时为正常
        if(state.getOnlineStatus()==0 && state.getMaintainStatus()==0){
            return false;
        }
        return true;
    }

    /**
     * 判断设备是否离线
     */
    public static boolean isDeviceOffline(PhoneStatusOemBean state){
        if(state==null){
            return true;
        }
        // Only code 1 counts as offline. Other nonzero online codes are not offline here, though
        // isDeviceError still reports them.
        if(state.getOnlineStatus() == 1){
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否在维护
     */
    public static boolean isDeviceMaintaining(PhoneStatusOemBean state){
        if(state==null){
            return true;
        }
        // Maintenance codes: 1 is maintenance, 2 is changing, 3 and 4 are transferring, 5 and 6
        // are cloning. The codes are disjoint, so a non-null state passes at most one of these
        // four checks.
        if(state.getMaintainStatus() == 1){
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否在更换机型
     */
    public static boolean isDeviceChanging(PhoneStatusOemBean state){
        if(state==null){
            return true;
        }
        if(state.getMaintainStatus() == 2){
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否在转移
     *
     * 兼容 4=转移失败 状态
     */
    public static boolean isDeviceTransferring(PhoneStatusOemBean state){
        if(state==null){
            return true;
        }
        if(state.getMaintainStatus() == 3||
                state.getMaintainStatus() == 4){
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否在克隆数据
     *
     * 兼容 6 状态
     */
    public static boolean isDeviceCloning(PhoneStatusOemBean state){
        if(state==null){
            return true;
        }
        if(state.getMaintainStatus() == 5||
                state.getMaintainStatus() == 6){
            return true;
        }
        return false;
    }

    /**
     * 得到设备异常信息
     */
    public static String getDeviceErrorMsg(PhoneStatusOemBean state ){
        // state must be non-null, because there is no null check here. Example: online 1 with
        // maintain 3 returns the transfer message. Unknown maintenance codes fall through to the
        // online check, and online 0 with maintain 0 also yields the generic fault message.
        int onlineStatus=state.getOnlineStatus();
        int maintainStatus=state.getMaintainStatus();

        //判断维护状态
        if(maintainStatus==1){
            return  "当前设备正在维护中,请联系客服处理";
        }else if(maintainStatus==2){
            return  "正在更换云手机";
        }else if(maintainStatus==3){
            return "设备转移中";
        }else if(maintainStatus==4){
            return "设备转移失败";
        }else if(maintainStatus==5){
            return "设备正在克隆数据";
        }else if(maintainStatus==6){
            return "设备正在克隆数据";
        }

        //其他情况判断在线状态
        if(onlineStatus==1){
            return "当前设备离线,请联系客服处理";
        }else{
            return "当前设备故障,请联系客服处理";
        }

    }

    //反射调用
    public static int reflectGetDeviceCount(){
        int res=0;
        Class<?> clazz=null;
        Object deviceManagerObject=null;
        try {
            // getInstance is static, hence invoke(null). The result is unboxed from Integer by the
            // int cast.
            clazz=Class.forName("com.smart.oem.client.manager.DeviceManager");
            Method method= clazz.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            deviceManagerObject=method.invoke(null);

            method= clazz.getDeclaredMethod("getDeviceCount");
            method.setAccessible(true);
            res= (int) method.invoke(deviceManagerObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }

    public static String reflectGetDeviceNameByPhoneId(long phoneId){
        String res="";
        Class<?> clazz=null;
        Object DeviceManagerObject=null;
        try{
            clazz=Class.forName("com.smart.oem.client.manager.DeviceManager");
            Method method= clazz.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            DeviceManagerObject=method.invoke(null);

            // The parameter type must be the primitive long to match the declared method. A null
            // instance leaves "". getDeclaredField searches only the runtime class itself, so an
            // inherited phoneName, like a null value, ends in the catch and gives "".
            method= clazz.getDeclaredMethod("getDeviceInstanceByPhoneId",long.class);
            method.setAccessible(true);
            Object phoneObject=method.invoke(DeviceManagerObject,phoneId);
            if(null!=phoneObject){
                Field field = phoneObject.getClass().getDeclaredField("phoneName");
                field.setAccessible(true);
                res= field.get(phoneObject).toString();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return res;
    }

}
