package com.selrivik.env.input.entity.vo;

import lombok.Data;

/**
 * @Description: 心跳包数据实体
 */
@Data
public class HeartInfoVo {

    //设备唯一标识
    private String device_id;
    //设备名称
    private String device_name;
    //设备地址
    private String device_address;
    //模式
    private String mode;
    //版本
    private String version;
    //回路数
    private Integer np;
}
