package com.selrivik.env.input.entity.vo;

import lombok.Data;

/**
 * @Description: 数据采集版数据包解析后的实体
 */
@Data
public class DataInfoVO {

    //设备ID
    private String device_id;
    //开关状态
    private String switch_state;
    //频率
    private String frequency;
    //漏电
    private String leakage;
    //A相电压
    private String volt_a;
    //B相电压
    private String volt_b;
    //C相电压
    private String volt_c;
    //A相电流
    private String curr_a;
    //B相电流
    private String curr_b;
    //C相电流
    private String curr_c;
    //A相温度
    private String temp_a;
    //B相温度
    private String temp_b;
    //C相温度
    private String temp_c;
    //A相功率
    private String power_a;
    //B相功率
    private String power_b;
    //C相功率
    private String power_c;
    //功率因数
    private String power_factor;
    //今日电量
    private String today_elec;
    //总电量
    private String total_elec;

}
