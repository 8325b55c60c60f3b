/*
 * Maps one row of the heart_info table through MyBatis-Plus, recording when a terminal behind a
 * gateway reported and the raw message received. Lombok supplies chainable setters, getters,
 * equals, hashCode and toString, and id is left to the database's auto-increment.
 */
package com.selrivik.env.input.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@TableName("heart_info")
@Data
@NoArgsConstructor
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class HeartInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 终端编码
     */
    private String  terminalCode;

    /**
     * 网关编码
     */
    private String  gatwayCode;
    /**
     * 原始数据
     */
    private String  originalData;

    /**
     * 除主键外的全部字段
     */
    public HeartInfo(Date createTime, String terminalCode, String gatwayCode, String originalData) {
        // Copies the four values unchecked, and id stays null so the database's auto-increment
        // supplies it on insert.
        this.createTime = createTime;
        this.terminalCode = terminalCode;
        this.gatwayCode = gatwayCode;
        this.originalData = originalData;
    }

}
