/*
 * MyBatis-Plus entity for table terminal. deviceCode joins the gateway code and the terminal
 * number with no separator, so gateway 2 and terminal 1 give 21. A heartbeat sets status to 1 on
 * the row with exactly that code.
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
 * 终端设备
 */
@TableName("terminal")
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class Terminal implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 终端编码(网关编码+终端编号)
     */
    private String deviceCode;
    /**
     * 状态(1 在线)
     */
    private Integer status;
}
