/*
 * Sends the same alarm template message through the second account, configured under the
 * wechat.account2 prefix.
 */
package com.selrivik.env.input.config;

import java.util.Date;

/**
 * 公众号模板消息(公众号二),配置见 wechat.account2
 */
public class WeChatMessage2 {

    public static void sendMsg(Date time, String warning, String building, String pen, String openId) {
        WeChatMessage.send("wechat.account2", time, warning, building, pen, openId);
    }
}
