/*
 * Stand-in for the two outside HTTP APIs the program calls and that cannot be reached here: the
 * WeChat official-account API (access tokens, template messages) and the monitoring platform's
 * imports (/airswitch/message/elec/.../import). Not the real services: it prints each request it
 * gets (method, path and body), issues access tokens, accepts template messages only with a token
 * it issued, and accepts the platform's import posts.
 * Run: java stubs/OutsideApis.java [port]   (port 8090 when none is given)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class OutsideApis {
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final AtomicLong MESSAGE_IDS = new AtomicLong(1000);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", OutsideApis::handle);
        server.start();
        System.out.println("outside APIs stand-in listening on port " + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        int status = 200;
        String answer;
        if (path.equals("/cgi-bin/token")) {
            // Any non-null appid and secret get a token here, whereas the WeChat API checks them
            // against a registered account.
            if ("client_credential".equals(query.get("grant_type")) && query.get("appid") != null && query.get("secret") != null) {
                String token = UUID.randomUUID().toString().replace("-", "");
                // Tokens are kept for the life of the process, while WeChat tokens expire after
                // expires_in seconds.
                TOKENS.add(token);
                answer = "{\"access_token\":\"" + token + "\",\"expires_in\":7200}";
            } else {
                answer = "{\"errcode\":40002,\"errmsg\":\"invalid grant_type, appid or secret\"}";
            }
        } else if (path.equals("/cgi-bin/message/template/send") && "POST".equals(exchange.getRequestMethod())) {
            // Only the token is checked. The body is not, whereas WeChat rejects an unknown touser
            // or template_id.
            if (TOKENS.contains(query.get("access_token"))) {
                answer = "{\"errcode\":0,\"errmsg\":\"ok\",\"msgid\":" + MESSAGE_IDS.incrementAndGet() + "}";
            } else {
                answer = "{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid\"}";
            }
        } else if (path.matches("/airswitch/message/elec/.+/import") && "POST".equals(exchange.getRequestMethod())) {
            answer = "{\"code\":200,\"msg\":\"success\"}";
        } else {
            status = 404;
            answer = "{\"errcode\":404,\"errmsg\":\"not found\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }
}
