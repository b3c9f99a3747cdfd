// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 ILitAppHelper 与 ILitTransferHelper 实现, 按本项目的调用编写
package com.yuansong.tools.lit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.yuansong.tools.lit.app.AccessTokenResp;
import com.yuansong.tools.lit.transfer.TransferAppRegisterReq;
import com.yuansong.tools.lit.transfer.TransferAppRegisterResp;
import com.yuansong.tools.lit.transfer.TransferAppResetReq;
import com.yuansong.tools.lit.transfer.TransferMsgSendReq;
import com.yuansong.tools.lit.transfer.TransferMsgSendResp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 以 JSON over HTTP 访问 ILitConfig.getBaseUrl() 上的 LIT 网关; transfer 接口带 ILitConfig.getAccessToken() 令牌
 */
@Component
public class LitHelper implements ILitAppHelper, ILitTransferHelper {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    private final HttpClient client = HttpClient.newHttpClient();

    @Autowired
    private ILitConfig litConfig;

    @Override
    public AccessTokenResp accesstokenByClientCredentials(String appid, String secret, String scope) throws Exception {
        return post("/app/accesstoken", Map.of("grant_type", "client_credentials", "appid", appid, "secret", secret,
                "scope", scope), false, AccessTokenResp.class);
    }

    @Override
    public Boolean checkAccessToken(String accessToken) throws Exception {
        return post("/app/checkaccesstoken", Map.of("access_token", accessToken), false, JsonObject.class)
                .get("valid").getAsBoolean();
    }

    @Override
    public void transferAppReset(TransferAppResetReq request) throws Exception {
        post("/transfer/app/reset", request, true, JsonObject.class);
    }

    @Override
    public TransferAppRegisterResp transferAppRegister(TransferAppRegisterReq request) throws Exception {
        return post("/transfer/app/register", request, true, TransferAppRegisterResp.class);
    }

    @Override
    public TransferMsgSendResp transferMsgSend(TransferMsgSendReq request) throws Exception {
        return post("/transfer/msg/send", request, true, TransferMsgSendResp.class);
    }

    private <T> T post(String path, Object request, boolean authorized, Class<T> type) throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(litConfig.getBaseUrl() + path))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(request)));
        if (authorized) {
            builder.header("Authorization", "Bearer " + litConfig.getAccessToken());
        }
        HttpResponse<String> response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new Exception("lit " + path + ": " + response.statusCode() + " " + response.body());
        }
        return gson.fromJson(response.body(), type);
    }
}
