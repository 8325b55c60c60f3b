/*
 * MyBatis-Plus entity for table port_warning_info, with one row per alarm raised for a terminal
 * port. The codes are stored joined with no separator. terminalCode is the gateway code plus the
 * terminal number, and terminalPortCode adds the port number, so gateway 2, terminal 1 and port 1
 * give 2, 21 and 211. The database assigns the id on insert.
 */
package com.selrivik.env.input.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 端口告警
 */
@TableName("port_warning_info")
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class PortWarningInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 网关编码
     */
    private String gatwayCode;
    /**
     * 终端编码
     */
    private String terminalCode;
    /**
     * 终端端口号
     */
    private String terminalPortCode;
    /**
     * 猪舍ID
     */
    private Integer locationId;
    /**
     * 农场ID
     */
    private Integer farmId;
    /**
     * 告警类型(1 高温 2 充电 3 漏电)
     */
    private Integer warningType;
    /**
     * 告警内容
     */
    private String content;
    /**
     * 创建时间
     */
    private Date createTime;
}
