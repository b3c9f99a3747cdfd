// 替身: 原 com.yuansong.tools 库(厂商自有库, 无法获取)的 SvrZ5Helper, 按本项目的调用编写
package com.yuansong.tools.svrz5;

import com.google.gson.Gson;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.slf4j.LoggerFactory;

public class SvrZ5Helper {

    /**
     * Z5服务端的端口
     */
    public static final int PORT = 19050;

    /**
     * 向地址 address 上的Z5服务端获取md库的SQL配置, 无应答时返回 null
     */
    public static SQLConfig getMDSQLConfig(String address) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + address + ":" + PORT + "/md/sqlconfig"))
                    .timeout(Duration.ofSeconds(10)).build();
            HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                return null;
            }
            return new Gson().fromJson(response.body(), SQLConfig.class);
        } catch (Exception e) {
            LoggerFactory.getLogger(SvrZ5Helper.class).warn("z5 server " + address + ": " + e);
            return null;
        }
    }
}
