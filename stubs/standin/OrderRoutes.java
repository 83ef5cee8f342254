/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for buying, renewing, upgrading, paying, orders and activation codes (issue 9).
 */
package standin;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void install(PlatformServer s) {
    }
}
