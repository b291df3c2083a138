/*
 * Copies cookies held by a java.net.CookieManager onto an outgoing HttpURLConnection as request
 * headers. The static instance field is volatile, so a value written to it by one thread is
 * visible to others.
 */
package renbezo.view;

import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CookieSyncer {
    public static volatile CookieSyncer instance;
    public final CookieManager cookieManager;

    /**
     * Looks up the headers for the connection's URL, passing an empty request-header map. Each
     * returned value is added with addRequestProperty, so a header with several values appears
     * once per value instead of being replaced. Errors from the lookup or while adding headers are
     * caught, and headers added before the error stay on the connection. URI.create runs before
     * the try, so a URL it rejects throws IllegalArgumentException to the caller.
     */
    public final void applyCookies(HttpURLConnection connection) {
        Map<String, List<String>> headerMap = new HashMap<>();
        URI uri = URI.create(connection.getURL().toString());
        try {
            Map<String, List<String>> map = cookieManager.get(uri, headerMap);
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                String key = entry.getKey();
                List<String> cookies = entry.getValue();
                for (String cookie : cookies) {
                    connection.addRequestProperty(key, cookie);
                }
            }
        } catch (Throwable error) {
            androidx.fragment.app.s0_2.o(error,
                    new StringBuilder("MyTargetCookieManager: Unable to set cookies to urlconnection - "), null);
        }
    }

    public CookieSyncer(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
