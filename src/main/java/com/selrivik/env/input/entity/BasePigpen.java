/*
 * MyBatis-Plus entity for table base_pigpen, whose rows are buildings and the pens inside them.
 * Alarm code reads the second entry of other2 to load the parent building. It then cuts the
 * building's name off the front of the pen's name to get the pen's own part.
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
 * 栋舍/栏
 */
@TableName("base_pigpen")
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class BasePigpen implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 名称(栏的名称以所属栋舍名称开头)
     */
    private String buildName;
    /**
     * 上级id路径,逗号分隔,第二个为所属栋舍id
     */
    private String other2;
    /**
     * 经度
     */
    private String lng;
    /**
     * 纬度
     */
    private String lat;
}
