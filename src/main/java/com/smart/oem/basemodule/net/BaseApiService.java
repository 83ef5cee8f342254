/*
 * Declares the Retrofit endpoint that trades the stored refresh token for a new token pair. It is
 * a form-encoded POST that sends the token as a query parameter and returns an Observable of the
 * usual response envelope.
 */
package com.smart.oem.basemodule.net;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseService;
import com.smart.oem.basemodule.bean.TokenRes;

import io.reactivex.Observable;

import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface BaseApiService extends BaseService {

    /**
     * 刷新token
     */
    @HTTP(hasBody = true, method = "POST", path = "/app-api/merchant/auth/refresh-token")
    @Headers(value = "Content-Type:application/x-www-form-urlencoded")
    @Streaming
    Observable<BaseResponse<TokenRes>> refreshToken(@Query("refreshToken")String refreshToken);



}
