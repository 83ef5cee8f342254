/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for groups, batch actions, transfer, clone and authorization (issue 8).
 */
package standin;

final class TeamRoutes {
    private TeamRoutes() {
    }

    static void install(PlatformServer s) {
    }
}
