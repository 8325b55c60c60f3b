/*
 * MyBatis-Plus entity for table base_farm, holding only the auto-increment id; V1 alarm handling
 * loads it by farm id only to check that the farm exists.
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
 * 场
 */
@TableName("base_farm")
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class BaseFarm implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
}
