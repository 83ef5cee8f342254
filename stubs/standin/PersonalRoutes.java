/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for personal data, security, settings, login devices and new-device identity (issue 10).
 */
package standin;

final class PersonalRoutes {
    private PersonalRoutes() {
    }

    static void install(PlatformServer s) {
    }
}
