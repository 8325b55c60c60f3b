package com.selrivik.env.input.utils;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;

public class HttpClientUtil {

    /**
     * 以application/json提交Post请求
     * @param url 地址
     * @param json 请求体
     * @return 响应体
     */
    public static String post(String url, String json) {
        return HttpRequest.post(url).body(json, ContentType.JSON.getValue()).execute().body();
    }
}
