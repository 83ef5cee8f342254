/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for the control screen's REST calls and the open API (issue 7).
 */
package standin;

final class ControlRoutes {
    private ControlRoutes() {
    }

    static void install(PlatformServer s) {
    }
}
