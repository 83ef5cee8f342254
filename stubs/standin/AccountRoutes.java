/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for signing in again, password reset, environment, agreements, upgrade and saved accounts.
 */
package standin;

final class AccountRoutes {
    /** The SMS scene of ForgetPwdActivity's code. */
    static final int SCENE_RESET_PASSWORD = 4;

    private AccountRoutes() {
    }

    static void install(PlatformServer s) {
        // Forgot password: the scene-4 code sent to the phone sets a new password.
        s.publicRoute("PUT", "/app-api/merchant/user/reset-password", c -> {
            String mobile = String.valueOf(c.str("mobile"));
            String password = c.str("password");
            if (password == null || !password.matches(PlatformServer.PASSWORD_RULE)) {
                throw new PlatformServer.ApiError(1004001014, "密码需为6-16位字母和数字组合");
            }
            if (!s.useSmsCode(mobile, SCENE_RESET_PASSWORD, c.str("code"))) {
                throw new PlatformServer.ApiError(1002014000, "验证码不正确或已失效");
            }
            PlatformServer.User u = s.user(mobile);
            if (u == null) {
                throw new PlatformServer.ApiError(1004003005, "用户不存在");
            }
            u.password = password;
            return true;
        });
    }
}
