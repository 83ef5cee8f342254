/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for the device list, banners and managing one phone (issue 6).
 */
package standin;

final class PhoneRoutes {
    private PhoneRoutes() {
    }

    static void install(PlatformServer s) {
    }
}
