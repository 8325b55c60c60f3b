/*
 * Sends an alarm as a WeChat official-account template message. Each call exchanges the app id and
 * secret configured under an account prefix for an access token at the configured API base URL. It
 * then builds a message whose time, warning, building and pen fields are each wrapped as {"value":
 * text} and posts it to the template-send endpoint. Spring hands over the Environment once, when
 * it creates this bean, and it is kept in a static field, so the static send methods work only
 * after that. Any failure is logged with the recipient's openId and not rethrown.
 */
package com.selrivik.env.input.config;

import cn.hutool.core.date.DateUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selrivik.env.input.utils.HttpClientUtil;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 公众号模板消息(公众号一),配置见 wechat.account1
 */
@Component
public class WeChatMessage implements EnvironmentAware {
    private static final Logger log = LogManager.getLogger(WeChatMessage.class);

    /**
     * Static so the static send methods can read configuration; it stays null until Spring calls
     * setEnvironment on the bean.
     */
    private static Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        WeChatMessage.environment = environment;
    }

    /**
     * Uses the wechat.account1 prefix, so it reads wechat.account1.app-id, wechat.account1.secret
     * and wechat.account1.template-id.
     */
    public static void sendMsg(Date time, String warning, String building, String pen, String openId) {
        send("wechat.account1", time, warning, building, pen, openId);
    }

    /**
     * 获取access_token后发送模板消息
     * @param account 公众号配置前缀
     */
    static void send(String account, Date time, String warning, String building, String pen, String openId) {
        String apiUrl = environment.getProperty("wechat.api-url");
        try {
            // A new token is requested for every message; nothing is cached between calls.
            String tokenJson = HttpUtil.get(apiUrl + "/cgi-bin/token?grant_type=client_credential&appid=" + environment.getProperty(account + ".app-id")
                    + "&secret=" + environment.getProperty(account + ".secret"));
            String accessToken = JSONObject.parseObject(tokenJson).getString("access_token");
            JSONObject data = new JSONObject();
            // Hutool's formatDateTime renders the time as yyyy-MM-dd HH:mm:ss.
            data.put("time", value(DateUtil.formatDateTime(time)));
            data.put("warning", value(warning));
            data.put("building", value(building));
            data.put("pen", value(pen));
            JSONObject msg = new JSONObject();
            msg.put("touser", openId);
            msg.put("template_id", environment.getProperty(account + ".template-id"));
            msg.put("data", data);
            // The reply is only logged, so a message the API rejects is not reported to the
            // caller.
            String result = HttpClientUtil.post(apiUrl + "/cgi-bin/message/template/send?access_token=" + accessToken, msg.toJSONString());
            log.info(String.format("公众号消息发送结果--> %s", result));
        } catch (Exception e) {
            // Catches everything, including a missing Environment or unparsable JSON, so the alarm
            // code that calls this carries on with its next recipient.
            log.error(String.format("公众号消息发送失败--> %s", openId), e);
        }
    }

    /**
     * Builds the {"value": text} object that each template data entry needs.
     */
    private static JSONObject value(String value) {
        JSONObject item = new JSONObject();
        item.put("value", value);
        return item;
    }
}
