/*
 * Maps one row of the env_data table through MyBatis-Plus, holding a terminal's electrical
 * readings, warning flags and the raw message they came from. Lombok generates getters, setters
 * that return the object so calls can be chained, and equals, hashCode and toString over every
 * instance field including id. Callers build a row for insert with the long constructor, which
 * leaves id null so the database's auto-increment fills it.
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

@TableName("env_data")
@Data
@NoArgsConstructor
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class EnvData implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay compatible while the field list is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 终端端口号
     */
    private String terminalPortCode;
    /**
     * 终端编码
     */
    private String terminalCode;

    /**
     * 网关编码
     */
    private String gatwayCode;
    /**
     * 电压
     */
    private String voltage;
    /**
     * 电流
     */
    private String electricCurrent;
    /**
     * 温度
     */
    private String temp;
    /**
     * 漏电流
     */
    private String leakageValue;
    /**
     * 有功功率
     */
    private Integer activePower;
    /**
     * 无功功率
     */
    private Integer reactivePower;
    /**
     * 视在功率
     */
    private Integer apparentPower;
    /**
     * 高温告警
     */
    private int heightTempWarning;
    /**
     * 充电告警
     */
    private int chargingWarning;
    /**
     * 漏电告警
     */
    private int leakageWarning;
    /**
     * 原始数据
     */
    private String originalData;
    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 除主键外的全部字段
     */
    public EnvData(String terminalPortCode, String terminalCode, String gatwayCode, String voltage,
            String electricCurrent, String temp, String leakageValue, Integer activePower, Integer reactivePower,
            Integer apparentPower, int heightTempWarning, int chargingWarning, int leakageWarning, String originalData,
            Date createTime) {
        // Every field but id is copied as given, and nothing is checked, so null strings or null
        // powers pass straight through to the row.
        this.terminalPortCode = terminalPortCode;
        this.terminalCode = terminalCode;
        this.gatwayCode = gatwayCode;
        this.voltage = voltage;
        this.electricCurrent = electricCurrent;
        this.temp = temp;
        this.leakageValue = leakageValue;
        this.activePower = activePower;
        this.reactivePower = reactivePower;
        this.apparentPower = apparentPower;
        // The three warning flags are primitive int, so they are never null and default to 0 when
        // the no-argument constructor is used instead.
        this.heightTempWarning = heightTempWarning;
        this.chargingWarning = chargingWarning;
        this.leakageWarning = leakageWarning;
        this.originalData = originalData;
        this.createTime = createTime;
    }

}
