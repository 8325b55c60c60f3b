/*
 * Wraps a payload in a JSON envelope and posts it through HttpClientUtil, returning the response
 * text. basePost and heartPost build the same envelope. They differ only in the id key (gateway_id
 * versus device_id) and in taking a Map versus a List as data.
 */
package com.selrivik.env.input.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElePostUtils {


    /**
     * 基础Post请求
     * @param gatewayId 网关编号
     * @param data 参数集合
     * @throws IOException
     */
    public static String basePost(String url,String gatewayId,Map data) throws IOException {
        // The current millisecond clock serves as message_id, and timestamp is that value in whole
        // seconds: 1234567 ms gives 1234. Two calls in the same millisecond share an id.
        long message_id = System.currentTimeMillis();
        //发送
        Map<String, Object> map = new HashMap<>();
        map.put("message_id", message_id);
        map.put("gateway_id",gatewayId);
        map.put("timestamp",(message_id/1000));
        map.put("method","4g");
        map.put("signal",null);
        map.put("data",data);

        String jsonStr = JSONObject.toJSONString(map);
        System.out.println("data---->" + jsonStr);
        return HttpClientUtil.post(url,jsonStr);

    }

      //Post请求
     public static String heartPost(String url, String deviceId,List data) throws IOException {
         long message_id = System.currentTimeMillis();
         //发送
         Map<String, Object> map = new HashMap<>();
         map.put("message_id", message_id);
         map.put("device_id",deviceId);
         map.put("timestamp",(message_id/1000));
         map.put("method","4g");
         map.put("signal",null);
         map.put("data",data);

         String jsonStr = JSONObject.toJSONString(map);
         System.out.println("data---->" + jsonStr);
         return HttpClientUtil.post(url,jsonStr);

     }



}
