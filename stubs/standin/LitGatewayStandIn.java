// LIT 网关替身: 客户端凭证令牌(有效7天)、令牌校验、应用注册/重置、消息发送; 仅供本机运行与测试
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yuansong.tools.lit.LitHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LitGatewayStandIn {

    private static final Logger logger = LoggerFactory.getLogger(LitGatewayStandIn.class);

    private static final long TOKEN_SECONDS = 7 * 24 * 3600L;

    private static final long REGISTER_MILLIS = 30 * 24 * 3600 * 1000L;

    private final Gson gson = new Gson();

    private final int port;

    private final String appid;

    private final String secret;

    /**
     * 已发放的令牌 -> 过期时间
     */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    /**
     * 应用 -> 注册id
     */
    private final Map<String, Long> registrations = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    public LitGatewayStandIn(int port, String appid, String secret) {
        this.port = port;
        this.appid = appid;
        this.secret = secret;
    }

    public void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                answer(exchange, 400, Map.of("error", String.valueOf(e)));
            }
        });
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                JsonObject.class);
        if (path.startsWith("/transfer/")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !isIssued(authorization.replaceFirst("^Bearer ", ""))) {
                answer(exchange, 401, Map.of("error", "invalid access token"));
                return;
            }
        }
        switch (path) {
            case "/app/accesstoken":
                if (!appid.equals(text(request, "appid")) || !secret.equals(text(request, "secret"))) {
                    answer(exchange, 401, Map.of("error", "invalid client"));
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
                answer(exchange, 200, Map.of("access_token", token, "expires_in", TOKEN_SECONDS,
                        "refresh_token", UUID.randomUUID().toString()));
                return;
            case "/app/checkaccesstoken":
                answer(exchange, 200, Map.of("valid", isIssued(text(request, "access_token"))));
                return;
            case "/transfer/app/reset":
                if (registrations.remove(text(request, "appId")) == null) {
                    answer(exchange, 404, Map.of("error", "app not registered"));
                    return;
                }
                answer(exchange, 200, Map.of());
                return;
            case "/transfer/app/register":
                long registryId = ids.incrementAndGet();
                registrations.put(text(request, "appId"), registryId);
                answer(exchange, 200, Map.of("registryId", registryId, "serverUrl", "http://localhost:" + port,
                        "username", text(request, "appId"), "password", UUID.randomUUID().toString(),
                        "expires", new SimpleDateFormat(LitHelper.DATE_FORMAT)
                                .format(new Date(System.currentTimeMillis() + REGISTER_MILLIS))));
                return;
            case "/transfer/msg/send":
                String mt = text(request, "mt");
                if (mt == null || mt.isEmpty()) {
                    answer(exchange, 400, Map.of("error", "empty message"));
                    return;
                }
                long mid = ids.incrementAndGet();
                logger.info("msg " + mid + " sent: " + request);
                answer(exchange, 200, Map.of("mid", mid));
                return;
            default:
                answer(exchange, 404, Map.of("error", "unknown path " + path));
        }
    }

    private boolean isIssued(String token) {
        Long expires = token == null ? null : tokens.get(token);
        return expires != null && expires > System.currentTimeMillis();
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request == null ? null : request.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
