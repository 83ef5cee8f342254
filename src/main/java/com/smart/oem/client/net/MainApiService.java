/*
 * Declares the Retrofit HTTP endpoints the client uses for login and account changes, cloud phone
 * instances, snapshot templates, grants, orders and payment, activation codes, device transfer and
 * mock models, groups, file upload, adverts and client settings. Retrofit turns each annotated
 * method into one request: the annotation fixes the verb, path and headers, and the parameters
 * fill the query string, headers or JSON body. Most methods return a cold RxJava Observable
 * wrapping BaseResponse, so nothing is sent until a subscriber attaches. A few take a full @Url
 * from the caller instead of a fixed path, and getFileData returns a raw streaming Call instead of
 * an Observable.
 */
package com.smart.oem.client.net;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseService;
import com.smart.oem.basemodule.bean.TokenRes;
import com.smart.oem.client.bean.ActivateCodeHistoryBean;
import com.smart.oem.client.bean.ActivateCodeHistoryDetailBean;
import com.smart.oem.client.bean.ActivateCodeResultBean;
import com.smart.oem.client.bean.ActivationCodeAndPhoneBean;
import com.smart.oem.client.bean.ActivationCodeRenewResultBean;
import com.smart.oem.client.bean.ActivityInfo;
import com.smart.oem.client.bean.AuthorCodeBean;
import com.smart.oem.client.bean.AuthorCodesBean;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.CategoryBean;
import com.smart.oem.client.bean.ChangeCloudPhonePreviewResultBean;
import com.smart.oem.client.bean.ChangeCloudPhoneSubmitResultBean;
import com.smart.oem.client.bean.DeviceCloneHistoryListBean;
import com.smart.oem.client.bean.DeviceTransferHistoryBean;
import com.smart.oem.client.bean.FileSaveServiceBean;
import com.smart.oem.client.bean.FileUploadRes;
import com.smart.oem.client.bean.FreeDeviceResBean;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.ImitateBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.LoginDeviceBean;
import com.smart.oem.client.bean.LoginRes;
import com.smart.oem.client.bean.OrderBean;
import com.smart.oem.client.bean.OrderDetailBean;
import com.smart.oem.client.bean.OrderRecordRes;
import com.smart.oem.client.bean.OrderStatusBean;
import com.smart.oem.client.bean.PayMentBean;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.ScreenShotOemRes;
import com.smart.oem.client.bean.ScreenShotRes;
import com.smart.oem.client.bean.SecureDataBean;
import com.smart.oem.client.bean.SecurityTokenBean;
import com.smart.oem.client.bean.SetNewDeviceDetailBean;
import com.smart.oem.client.bean.SetNewDeviceHistoryBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.TemplateListBean;
import com.smart.oem.client.bean.UserDataRes;
import com.smart.oem.client.bean.VersionBean;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.remote.req.ScreenshotReq;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MainApiService extends BaseService {
    /**
     * 密码登录
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @POST("/app-api/merchant/auth/login")
    Observable<BaseResponse<LoginRes>> loginPwd(@Header("USERAGENT") String userAgent,
                                                @Body RequestBody requestBody);

    /**
     * Takes no arguments. Retrofit still sends this POST with an empty body, and the method adds
     * no token itself, so any credentials must already be attached to the client that executes it.
     * The Boolean in the response data reports the server's result.
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @POST("/app-api/merchant/auth/logout")
    Observable<BaseResponse<Boolean>> logout(
    );

    /**
     * The refresh token is sent in the URL query string, not as a form field. For example, a token
     * value abc is sent to refresh-token?refreshToken=abc with an empty POST body, despite the
     * fixed form Content-Type header. The returned TokenRes is the base module's token type, not
     * this package's LoginRes.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @Streaming
    @POST("/app-api/merchant/auth/refresh-token")
    Observable<BaseResponse<TokenRes>> refreshToken(@Query("refreshToken") String refreshToken);

    /**
     * 重置密码
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @PUT("/app-api/merchant/user/reset-password")
    Observable<BaseResponse<Object>> resetPasswd(@Body RequestBody requestBody);

    /**
     * Differs from resetPasswd above by one letter but calls a different endpoint: update-password
     * instead of reset-password. It also returns Boolean data rather than Object. Callers must
     * pick the method by the server path they mean, not by the name.
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @PUT("/app-api/merchant/user/update-password")
    Observable<BaseResponse<Boolean>> resetPassword(@Body RequestBody requestBody);

    /**
     * 获取手机短信验证码
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @POST("/app-api/merchant/auth/send-sms-code")
    Observable<BaseResponse<Boolean>> getVerifyCode(@Body RequestBody requestBody);

    /**
     * 短信验证码登录
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @POST("/app-api/merchant/auth/sms-login")
    Observable<BaseResponse<LoginRes>> verifyCodeLogin(@Header("USERAGENT") String userAgent, @Body RequestBody requestBody);

    /**
     * 一键登录
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/merchant/auth/one-click-login")
    Observable<BaseResponse<LoginRes>> oneKeyLogin(@Header("USERAGENT") String userAgent, @Body RequestBody requestBody);

    /**
     * 获取设备登录验证码
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/merchant/auth/send-sms-code-logging")
    @Streaming
    Observable<BaseResponse<Boolean>> getLoggingVerifyCode(@Body RequestBody requestBody);

    /**
     * 获取当前登录用户信息
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/merchant/user/get")
    @Streaming
    Observable<BaseResponse<UserDataRes>> loginUser();

    /**
     * 查询当前所有登录设备
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/merchant/user/login-device-list")
    Observable<BaseResponse<ArrayList<LoginDeviceBean>>> loginDeviceList();


    /**
     * 帐号信息变更
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/merchant/user/update")
    @Streaming
    Observable<BaseResponse<Boolean>> updateUserData(@Body RequestBody requestBody);

    /**
     * 注销账号
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/merchant/user/unregister")
    @Streaming
    Observable<BaseResponse<Object>> closeUser(@Body RequestBody requestBody);

    /**
     * 绑定新手机
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/merchant/user/update-mobile")
    @Streaming
    Observable<BaseResponse<Boolean>> updateUserPhone(@Body RequestBody requestBody);

    /**
     * 删除登录过的设备信息
     */
    @Headers("Content-Type:application/json")
    @HTTP(hasBody = true, method = "DELETE", path = "/app-api/merchant/user/delete-login-device")
    Observable<BaseResponse<Boolean>> deleteLoginDevice(@Body RequestBody requestBody);


    /**
     * 校验是否可以变更手机号
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/merchant/user/can-change-mobile")
    Observable<BaseResponse<Boolean>> canChangeMobile(@Body RequestBody requestBody);

    /**
     * 变更手机号
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/merchant/user/change-mobile")
    Observable<BaseResponse<Boolean>> changePhone(@Body RequestBody requestBody);

    /**
     * 校验短信验证码
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/merchant/auth/validate-sms-code")
    Observable<BaseResponse<Boolean>> validateSmsCode(@Body RequestBody requestBody);

    /**
     * 实名认证
     */
    @POST("/app-api/merchant/user/real-name")
    Observable<BaseResponse<Boolean>> realNameCertification(@Body RequestBody requestBody);

    /************************************实例*****************************************************************************************/
    /**
     * 批量查询实例详情
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/device/user/phone/get-extend-batch")
    Observable<BaseResponse<ArrayList<ResolutionBean>>> getPhoneExtendBatch(@Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * 获取实例列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/device/user/phone/list")
    @Streaming
    Observable<BaseResponse<InstancePhoneRes>> getPhoneList(@Query("pageNo") String pageNo,
                                                            @Query("pageSize") String pageSize);

    /**
     * 按分组获取实例列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/device/user/phone/list")
    Observable<BaseResponse<InstancePhoneRes>> getPhoneList(@Query("pageNo") String pageNo,
                                                            @Query("pageSize") String pageSize, @Query("groupId") String groupId);

    /**
     * 批量查询实例状态
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/device/user/phone/status")
    Observable<BaseResponse<ArrayList<PhoneStatusBean>>> getPhoneStatus(@Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * 实例截图
     */
    @Headers("Content-Type:application/json")
    @POST
    @Streaming
    Observable<BaseResponse<ArrayList<ScreenShotRes>>> getScreenshotInstance(@Url String url, @HeaderMap Map<String, String> headers, @Body ScreenshotReq requestBody);

    /**
     * 实例截图
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/screenshot")
    @Streaming
    Observable<BaseResponse<ArrayList<ScreenShotOemRes>>> getScreenshotInstanceOem(@Query("userPhoneIds") Long[] userPhoneIds,
                                                                                   @Query("screenshotType") String screenshotType);

    /**
     * 根据套餐等级查询实例
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/trade/order/get-userphones-by-phonegrade")
    Observable<BaseResponse<ArrayList<GradePhone>>> getUserPhoneByPhoneGrade(@Body RequestBody requestBody);

    /**
     * 检查实例是否可升配
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/app-api/trade/order/check-userphone-upgrade")
    Observable<BaseResponse<GradePhone>> checkUserPhoneUpgrade(@Query("userPhoneId") long userPhoneId);

    /**
     * 实例重命名
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/rename")
    @Streaming
    Observable<BaseResponse<Boolean>> renamePhone(@Body RequestBody requestBody);

    /**
     * 重启实例
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/reboot")
    @Streaming
    Observable<BaseResponse<Boolean>> phoneRebootOem(@Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * 重置实例
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/reset")
    @Streaming
    Observable<BaseResponse<Boolean>> phoneResetOem(@Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * 设置实例 root
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/set-root")
    Observable<BaseResponse<Boolean>> phoneSetRoot(@Body RequestBody requestBody);

    /**
     * 设置实例分辨率
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/set-resolution")
    Observable<BaseResponse<Boolean>> phoneSetResolution(@Body RequestBody requestBody);

    /**
     * 创建模板
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/phone-snapshot/create")
    Observable<BaseResponse<String>> templateOperation(@Body RequestBody requestBody);

    /**
     * 重新加载模板
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/phone-snapshot/reload")
    Observable<BaseResponse<Boolean>> reloadTemplate(@Body RequestBody requestBody);

    /**
     * 模板列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/device/phone-snapshot/list")
    Observable<BaseResponse<TemplateListBean>> getTemplateList(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 获取实例安全令牌
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/user/phone/security-token")
    @Streaming
    Observable<BaseResponse<SecurityTokenBean>> getSecurityToken(@Query("userPhoneId") long userPhoneId,
                                                                 @Query("validTime") long validTime);

    /**
     * 模板重命名
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/phone-snapshot/rename")
    Observable<BaseResponse<Boolean>> templateRename(@Body RequestBody requestBody);

    /**
     * 模板续期
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/phone-snapshot/renew")
    Observable<BaseResponse<Boolean>> templateRenew(@Body RequestBody requestBody);

    /**
     * 模板重试
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/phone-snapshot/retry")
    Observable<BaseResponse<Boolean>> templateRetry(@Body RequestBody requestBody);

    /**
     * 删除模板
     */
    @Headers("Content-Type:application/json")
    @HTTP(hasBody = true, method = "DELETE", path = "/app-api/device/phone-snapshot/delete")
    Observable<BaseResponse<Boolean>> templateDelete(@Body RequestBody requestBody);

    /*************************************授权*************************************************************/


    /**
     * 创建授权码
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/user/phone/create-grant-code")
    @Streaming
    Observable<BaseResponse<AuthorCodeBean>> createGrantCode(@Body RequestBody requestBody);

    /**
     * 通过授权码授权
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/grant-with-code")
    @Streaming
    Observable<BaseResponse<AuthorCodeBean>> grantWithCode(@Body RequestBody requestBody);

    /**
     * 授权给指定用户
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/grant-to-user")
    @Streaming
    Observable<BaseResponse<AuthorCodeBean>> grantToUser(@Body RequestBody requestBody);

    /**
     * 取消授权
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/cancel-grant")
    @Streaming
    Observable<BaseResponse<Boolean>> grantCancel(@Query("id") String id);

    /**
     * 查询被授权的手机列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/user/phone/be-grant-list")
    @Streaming
    Observable<BaseResponse<AuthorCodesBean>> getBeGrantList(@Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize);

    /**
     * 获取授权详情
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/user/phone/grant-get")
    Observable<BaseResponse<AuthorCodeBean>> getGrant(@Query("userPhoneId") long userPhoneId);

    /**
     * 查询已授权的手机列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/user/phone/grant-list")
    @Streaming
    Observable<BaseResponse<AuthorCodesBean>> getGrantList(@Query("pageNo") String pageNo,
                                                           @Query("pageSize") String pageSize);

    /********************************************订单*****/

    /**
     * 订单结算价格计算
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/trade/order/settlement")
    @Streaming
    Observable<BaseResponse<PriceResBean>> calculatePrice(@Body RequestBody requestBody);

    /**
     * 创建激活码购买订单
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/trade/order/activation/create")
    @Streaming
    Observable<BaseResponse<OrderBean>> activationSubmit(@Body RequestBody requestBody);

    /**
     * 提交支付
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/pay/order/submit")
    @Streaming
    Observable<BaseResponse<PayMentBean>> getPayment(@Body RequestBody requestBody);

    /**
     * 订单创建
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/trade/order/create")
    @Streaming
    Observable<BaseResponse<OrderBean>> orderCreate(@Body RequestBody requestBody);

    /**
     * 订单查询
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/trade/order/list")
    @Streaming
    Observable<BaseResponse<OrderRecordRes>> getOrderList(@Query("pageNo") String pageNo,
                                                          @Query("pageSize") String pageSize, @Query("status") String status);

    /**
     * 订单查询
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/trade/order/list")
    @Streaming
    Observable<BaseResponse<OrderRecordRes>> getOrderList(@Query("pageNo") String pageNo,
                                                          @Query("pageSize") String pageSize);

    /**
     * 订单支付查询
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/pay/order/get")
    @Streaming
    Observable<BaseResponse<OrderStatusBean>> getOrderStatus(@Query("id") long id);

    /**
     * 支付方式列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/pay/channel/get-enable-code-list")
    @Streaming
    Observable<BaseResponse<ArrayList<String>>> getPayMode(@Query("appId") long appId);

    /**
     * 订单详情
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/trade/order/get")
    @Streaming
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("id") long id);

    /**
     * 商品分类列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/product/category/list")
    @Streaming
    Observable<BaseResponse<ArrayList<CategoryBean>>> getCategoryList();

    /**
     * 商品列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/product/spu/list")
    @Streaming
    Observable<BaseResponse<ArrayList<SpuDetailBean>>> getProductSpuList(@QueryMap Map<String, Object> paramMap);

    /**
     * 商品列表-根据分类列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/product/category/list-by-ids")
    @Streaming
    Observable<BaseResponse<ArrayList<CategoryBean>>> getCategoryListById();

    /**
     * 实例升配
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/trade/order/get-spus-by-upgrade")
    Observable<BaseResponse<ArrayList<SpuDetailBean>>> getSpuByUpgrade(@Body RequestBody requestBody);

    /**
     * 实例续费
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/trade/order/get-spus-by-userphone")
    Observable<BaseResponse<ArrayList<SpuDetailBean>>> getSpuByUserPhoneId(@Body RequestBody requestBody);


    /**
     * 续费校验
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/app-api/trade/order/get-userphone-list-by-grade")
    @Streaming
    Observable<BaseResponse<ArrayList<GradePhone>>> getUserPhoneListByGrade(@Query("phoneGradeIds") Long[] phoneGradeIds);


    /********************************************激活码*****/

    /**
     * 查询激活码列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/product/activationcode/list")
    Observable<BaseResponse<ActivateCodeHistoryBean>> getActivateCodeHistory(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 查询激活码
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/product/activationcode/get")
    Observable<BaseResponse<ActivateCodeHistoryDetailBean>> getActivateCodeDetail(@Query("activationCode") String activationCode);

    /**
     * 激活码续费
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/product/activationcode/renew")
    Observable<BaseResponse<ArrayList<ActivationCodeRenewResultBean>>> activationCodeRenew(@Body RequestBody requestBody);

    /**
     * 查询激活码可分配实例列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/product/activationcode/get-user-phones")
    Observable<BaseResponse<ActivationCodeAndPhoneBean>> getActivateCodeAndPhone(@Query("activationCode") String activationCode);

    /**
     * 创建新激活码
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/product/activationcode/buy")
    Observable<BaseResponse<ArrayList<ActivateCodeResultBean>>> addNewActivateCode(@Body RequestBody requestBody);

    /********************************************更换手机*****/

    /**
     * 更换手机预览
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/user/phone/replace-preview")
    Observable<BaseResponse<ArrayList<ChangeCloudPhonePreviewResultBean>>> getChangeCloudPhonePreview(@Body RequestBody requestBody);

    /**
     * 更换手机提交
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/user/phone/replace-submit")
    Observable<BaseResponse<ArrayList<ChangeCloudPhoneSubmitResultBean>>> changeCloudPhoneSubmit(@Body RequestBody requestBody);

    /********************************************设备转让*****/

    /**
     * 设备转让接口
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/give")
    Observable<BaseResponse<String>> deviceTransfer(@Body RequestBody requestBody);

    /**
     * 设备转让校验接口
     */
    @PUT("/app-api/device/user/phone/give-check")
    Observable<BaseResponse<Boolean>> deviceTransferCheck(@Body RequestBody requestBody);

    /**
     * 设备转让历史列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/phone-give-record/list")
    Observable<BaseResponse<DeviceTransferHistoryBean>> deviceTransferHistory(@Query("giveType") int giveType,
                                                                              @Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize);

    /********************************************镜像设备*****/

    /**
     * 查询可用设备列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/phone-mock-model/list")
    Observable<BaseResponse<ArrayList<ImitateBean>>> getMockDeviceList(@Query("manufacturer") String manufacturer);

    /**
     * 批量镜像设备
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/phone-mock-model/batch-mock")
    Observable<BaseResponse<Boolean>> batchMockDeviceImitate(@Body RequestBody requestBody);

    /**
     * 设置镜像设备
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/phone-mock-model/mock")
    Observable<BaseResponse<Boolean>> mockDeviceImitate(@Body RequestBody requestBody);

    /**
     * 获取当前镜像设备
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/phone-mock-model/current")
    Observable<BaseResponse<ArrayList<ImitateBean>>> getCurrentMockDevice(@Query("userPhoneIds") long[] userPhoneIds);

    /**
     * 获取机型品牌列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/phone-mock-model/list-manufacturer")
    Observable<BaseResponse<ArrayList<ImitateBean>>> getMockManufacturerList();

    /**
     * 镜像设备重置
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/app-api/device/phone-mock-model/mock-by-id")
    Observable<BaseResponse<Boolean>> mockReset(@Query("mockId") long mockId, @Query("mockIdType") String mockIdType, @Query("mockType") String mockType);

    /**
     * 镜像设备参数查询
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/phone-mock-model/get-mock-params")
    Observable<BaseResponse<SetNewDeviceDetailBean>> getMockParams(@Query("paramType") String paramType, @Query("mockModelId") long mockModelId, @Query("manufacturer") String manufacturer);

    /**
     * 镜像设备历史查询
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/phone-mock-model/mock-log-list")
    Observable<BaseResponse<SetNewDeviceHistoryBean>> setNewDeviceHistory(@Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 设置实例分组
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/user/phone/set-group")
    @Streaming
    Observable<BaseResponse<Object>> setPhoneSetGroup(@Body RequestBody requestBody);

    /**
     * 获取手机组
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/device/phone-group/simple-list")
    @Streaming
    Observable<BaseResponse<ArrayList<GroupListBean.ListBean>>> getDeviceGroupSimpleList();

    /**
     * 创建手机组
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/phone-group/create")
    @Streaming
    Observable<BaseResponse<Object>> getDeviceGroupCreate(@Body RequestBody requestBody);

    /**
     * 修改手机组
     */
    @Headers("Content-Type:application/json")
    @PUT("/app-api/device/phone-group/update")
    @Streaming
    Observable<BaseResponse<Object>> getDeviceGroupUpdate(@Body RequestBody requestBody);

    /**
     * 删除手机组
     */
    @Headers("Content-Type:application/json")
    @DELETE("/app-api/device/phone-group/delete")
    @Streaming
    Observable<BaseResponse<Object>> getDeviceGroupDelete(@Query("id") long id);

    /**
     * 克隆历史查询
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/device/phone-reduction/list")
    Observable<BaseResponse<DeviceCloneHistoryListBean>> cloneHistory(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 克隆提交任务
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/device/phone-reduction/create")
    Observable<BaseResponse<String>> cloneCreate(@Body RequestBody requestBody);


    /********************************************文件服务 OSS*****/
    /**
     * 文件-获取文件服务配置
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @POST("/app-api/infra/file/get-upload-mode")
    Observable<BaseResponse<FileUploadRes>> fileUploadConfigStep1(@Body RequestBody requestBody);
    /**
     * 文件-上传文件
     */
    @Streaming
    @PUT
    @Headers("Content-Type:application/octet-stream")
    Observable<Response<ResponseBody>> uploadIconStep2(@Url String url, @Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * 文件-保存文件元数据
     */
    @Headers("Content-Type:application/json")
    @Streaming
    @POST("/app-api/infra/file/save")
    Observable<BaseResponse<FileSaveServiceBean>> fileSaveInService(@Body RequestBody requestBody);

    /********************************************广告*****/

    /**
     * 广告列表
     */
    @Headers("Content-Type:application/json")
    @GET("/app-api/cms/advertisement/list")
    Observable<BaseResponse<List<BannerBean>>> getAdvertisementList(@Query("adPosition") String adPosition, @Query("platformNo") String platformNo);

    /**
     * 文件资源下载
     */
    @Streaming
    @Headers("type:downloadlistener")
    @GET
    Call<ResponseBody> getFileData(@Url String fileUri);

    /**
     * 客服信息
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/merchant/customer-service/get")
    Observable<BaseResponse<IMHelpBean>> getCustomerService();

    /**
     * 获取客户端安全数据
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/merchant/client/get-client-secure-data")
    @Streaming
    Observable<BaseResponse<SecureDataBean>> getClientNoSecureData(@Query("clientNo") String clientNo);

    /**
     * 客户端版本查询
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/merchant/client/check-client-version")
    @Streaming
    Observable<BaseResponse<VersionBean>> checkClientVersion(@Body RequestBody requestBody);

    /**
     * 用户协议名称列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/cms/agreement/get-name")
    @Streaming
    Observable<BaseResponse<ArrayList<StatementNameRes>>> getStatementName(@Query("categorys") String[] categorys);

    /**
     * 获取用户协议内容
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/cms/agreement/get-content")
    @Streaming
    Observable<BaseResponse<StatementRes>> getStatementContent(@Query("agreementId") String agreementId, @Query("companyName") String companyName, @Query("appName") String appName);

    /**
     * 按套餐等级获取实例列表
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("/app-api/device/user/phone/get-list-by-grade")
    @Streaming
    Observable<BaseResponse<ArrayList<InstancePhoneRes.InstancePhone>>> getGoodsPhoneList(@Query("phoneGradeIds") Long[] phoneGradeIds);

    /**
     * 根据激活码获取商品详情
     */
    @GET("/app-api/product/spu/get-detail-by-activationcode")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @Streaming
    Observable<BaseResponse<SpuDetailBean>> activationCodeBuy(@Query("activationCode") String activationCode);

    /**
     * The annotation has no path, so the caller's string is the whole endpoint. Retrofit resolves
     * a relative value against the client's base URL and uses an absolute one as is. The JSON body
     * is passed through unchanged, and the reply is parsed as FreeDeviceResBean inside
     * BaseResponse.
     */
    @POST
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<FreeDeviceResBean>> getActiveReq(@Url String getActiveReq,
                                                             @Body RequestBody requestBody);

    /**
     * 获取活动信息
     */
    @Headers("Content-Type:application/json")
    @POST("/app-api/promotion/activity/get-activity-info")
    Observable<BaseResponse<ActivityInfo>> getActivityInfo(@Body RequestBody requestBody);
}
