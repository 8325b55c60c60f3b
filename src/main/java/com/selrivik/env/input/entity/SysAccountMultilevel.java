/*
 * MyBatis-Plus entity for table sys_account_multilevel. Alarm code selects accounts whose
 * lastFarmId is the alarm's farm and whose subscribe is 1, and messages each wechatId. It then
 * sets subscribe to 0, so later alarms skip the account while the flag stays 0.
 */
package com.selrivik.env.input.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 系统帐号
 */
@TableName("sys_account_multilevel")
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class SysAccountMultilevel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 最近访问的场ID
     */
    private Integer lastFarmId;
    /**
     * 公众号openId
     */
    private String wechatId;
    /**
     * 是否接收告警消息(1 是)
     */
    private Integer subscribe;
}
