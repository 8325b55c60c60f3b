/*
 * MyBatis-Plus entity for table gateway, with an auto-increment id. A collector heartbeat matches
 * a row by deviceCode, using the exact gateway code sent, and sets only its status to 1.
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
 * 网关设备
 */
@TableName("gateway")
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class Gateway implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 网关编码
     */
    private String deviceCode;
    /**
     * 猪舍ID
     */
    private Integer locationId;
    /**
     * 状态(1 在线)
     */
    private Integer status;
}
