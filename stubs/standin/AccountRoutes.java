/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for signing in again, password reset, environment, agreements, upgrade and saved accounts (issue 5).
 */
package standin;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void install(PlatformServer s) {
    }
}
