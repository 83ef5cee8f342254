package com.smart.oem.basemodule.bean;

/**
 * The tokens auth/refresh-token (and the login calls) hand back.
 */
public class TokenRes {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
