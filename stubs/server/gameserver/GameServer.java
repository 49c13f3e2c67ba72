/* Stand-in for the game server: an HTTP server on loopback at the URLs in poolsdk_config.properties. */
package gameserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sybevio.app.sdk.framework.PoolSdkConfig;

import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Function;

public class GameServer {
    private static HttpServer server;
    private static int orders;

    public static synchronized void start() throws Exception {
        if (server != null) return;
        URL login = new URL(PoolSdkConfig.getConfigByKey("loginCheckUrl"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", login.getPort()), 0);
        server.createContext(login.getPath(), handler("userId", form -> present(form.get("token")) && present(form.get("openId"))
                ? "u" + form.get("openId") : null, "token or openId missing"));
        server.createContext(new URL(PoolSdkConfig.getConfigByKey("createOrderUrl")).getPath(), handler("queryId", form ->
                present(form.get("sdkUserId")) && positive(form.get("amount")) ? "Q" + ++orders : null,
                "sdkUserId missing or amount not a positive number"));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static boolean present(String value) {
        return value != null && !value.matches("|null");
    }

    private static boolean positive(String amount) {
        try {
            return Double.parseDouble(amount) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Answers {"ok":true,key:value} when the rule gives a value for the form, else {"ok":false,"msg":reason}. */
    private static HttpHandler handler(String key, Function<Map<String, String>, String> rule, String reason) {
        return exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
            }
            String value = rule.apply(form);
            byte[] body = ("{\"ok\":" + (value != null) + ",\"" + (value != null ? key : "msg") + "\":"
                    + JSONObject.quote(value != null ? value : reason) + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        };
    }
}
