/*
 * Saves the signed-in account and its tokens to the local account table through AppDataBase's
 * account DAO, updates a stored password, and clears the stored token on logout. Each method reads
 * shared static session values from Constant and NetConfig when it is called. The database work
 * runs on the RxJava io scheduler, and the outcome is reported only through log messages on the
 * main thread. Callers get nothing back, so nothing waits for a write to finish.
 */
package com.smart.oem.client.room;

import android.content.Context;
import android.text.TextUtils;

import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.util.Base64Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

public class DaoManager {

    /**
     * Declared volatile so that a thread which sees a non-null instance in the unlocked check also
     * sees a fully built object.
     */
    private static volatile DaoManager instance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    //登出移除token
    public void logout(Context mContext) {
        // Passes the refresh token current at call time to the DAO's logout query. A positive
        // count is logged as success, and zero or less as failure.
        AppDataBase.getInstance(mContext).accountDao().logout(NetConfig.refreshToken)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer aLong) throws Exception {
                        if(aLong > 0){
                            LogUtils.i("Login", "账号存储成功");
                        }else{
                            LogUtils.i("Login", "账号存储失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtils.i("Login", "账号存储出错");
                    }
                });
    }

    //保存账号
    public void update(Context mContext) {
        // The user number is captured when update is called. Because of subscribeOn below, the map
        // step runs on the io thread, so the DAO lookup and insert stay off the main thread.
        Observable.just(Constant.userNo)
                .map(new Function<String, Long>() {
                    @Override
                    public Long apply(String userNo) throws Exception {
                        // Loads the existing row for this user so that fields not set here keep
                        // their stored values. When there is no row, a new bean keyed by the user
                        // number is created.
                        AccountBean bean = AppDataBase.getInstance(mContext).accountDao().loadById(userNo);
                        if(bean == null){
                            bean = new AccountBean();
                            bean.setUserNo(Constant.userNo);
                        }
                        bean.setName(Constant.userName);
                        bean.setAvatar(Base64Util.encode(Constant.headUrl));
                        bean.setMobile(Constant.phoneNum);
                        bean.setLoginTime(System.currentTimeMillis());
                        // Tokens are written only when non-empty, so a blank session value never
                        // overwrites a token already stored for this user.
                        if(!TextUtils.isEmpty(NetConfig.refreshToken)){
                            bean.setRefreshToken(NetConfig.refreshToken);
                        }
                        if(!TextUtils.isEmpty(NetConfig.accessToken)){
                            bean.setAccessToken(NetConfig.accessToken);
                        }
                        // The value returned by add goes to the subscriber, which logs any value
                        // above 0 as a successful save.
                        return AppDataBase.getInstance(mContext).accountDao().add(bean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    if(l > 0){
                        LogUtils.i("addUser", "账号存储成功");
                    }else{
                        LogUtils.i("addUser", "账号存储失败");
                    }
                }, e -> LogUtils.i("addUser", "账号存储错误"+e.getMessage()));

    }

    //更新账号密码
    public void updatePwd(Context mContext, String userNo, String pwd) throws UnsupportedEncodingException {
        // The password is Base64-encoded on the caller's thread before the DAO update is
        // subscribed. Only the update itself runs on io, and only a positive count is logged.
        AppDataBase.getInstance(mContext).accountDao().updatePwd(userNo, Base64Util.encode(pwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer aLong) throws Exception {
                        if(aLong > 0){
                            LogUtils.i("room", "更新成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("room", "更新账号信息出错：" + throwable.getMessage());
                    }
                });
    }
}
