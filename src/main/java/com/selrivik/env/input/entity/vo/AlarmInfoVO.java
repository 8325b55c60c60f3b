package com.selrivik.env.input.entity.vo;

import lombok.Data;

/**
 * @Description: 数据采集版异常包解析后实体
 */
@Data
public class AlarmInfoVO {

    //设备唯一标识
    private String device_id;
    //异常代码
    private Integer error_code;
    //异常值
    private String error_value;
    //频率
    private Integer frequency;
    //漏电
    private String leakage;
    //电压A
    private String volt_a;
    //电压B
    private String volt_b;
    //电压C
    private String volt_c;
    //电流A
    private String curr_a;
    //电流B
    private String curr_b;
    //电流C
    private String curr_c;
    //温度A
    private String temp_a;
    //温度B
    private String temp_b;
    //温度C
    private String temp_c;
    //功率 a
    private Integer power_a;
    //功率 b
    private String power_b;
    //功率 c
    private String power_c;

}
