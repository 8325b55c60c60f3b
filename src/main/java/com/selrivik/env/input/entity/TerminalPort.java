/*
 * Holds one row of the terminal_port table. Each row has a device code and Integer links to a
 * terminal, a location and a farm. Voltage, current, temperature and leakage readings are kept as
 * strings, beside three Integer power values, three Integer warning fields, a status and an update
 * time. MyBatis-Plus fills and saves the fields through the table mapping, while callers read them
 * with getters and change them with setters that return the same object for chaining. Equality and
 * hashing cover all seventeen fields, id included, so two objects for one port differ once any
 * reading or the update time differs.
 */
package com.selrivik.env.input.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

/**
 * (TerminalPort)实体类
 *
 */
@TableName("terminal_port")
public class TerminalPort implements Serializable {
    /**
     * Fixed version id, so serialized TerminalPort objects stay readable by this class as long as
     * the value is left unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The key is generated by the database on insert, so a new object carries a null id until
     * MyBatis-Plus writes the generated value back or the row is loaded.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 终端编码
     */
    private String deviceCode;
    /**
     * 终端ID
     */
    private Integer terminalId;
    /**
     * 猪舍ID
     */
    private Integer locationId;
    /**
     * 农场ID
     */
    private Integer farmId;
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
     * 漏电值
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
     * 高温报警
     */
    private Integer heightTempWarning;
    /**
     *接地短路报警
     */
    private Integer chargingWarning;
    /**
     * 漏电报警
     */
    private Integer leakageWarning;
    /**
     * (更新时间)
     */
    private Date updateTime;

    /**
     * Takes any Integer or null with no range check here; equals and hashCode include it like
     * every other field.
     */
    private Integer status;

    /**
     * Null on objects that were neither inserted nor loaded, which keeps them unequal to any
     * stored row.
     */
    public Integer getId() {
        return id;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    /**
     * terminalId, locationId and farmId are plain Integers; nothing in this class checks that they
     * refer to existing rows.
     */
    public Integer getTerminalId() {
        return terminalId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getFarmId() {
        return farmId;
    }

    /**
     * The string readings come back exactly as stored, with no parsing, so a caller needing a
     * number must convert the text and handle null or non-numeric values itself.
     */
    public String getVoltage() {
        return voltage;
    }

    public String getElectricCurrent() {
        return electricCurrent;
    }

    public String getTemp() {
        return temp;
    }

    public String getLeakageValue() {
        return leakageValue;
    }

    /**
     * Power values are Integers, unlike the string readings, and may be null.
     */
    public Integer getActivePower() {
        return activePower;
    }

    public Integer getReactivePower() {
        return reactivePower;
    }

    public Integer getApparentPower() {
        return apparentPower;
    }

    /**
     * Warning getters return the stored Integer as is; this class attaches no meaning to
     * particular values.
     */
    public Integer getHeightTempWarning() {
        return heightTempWarning;
    }

    public Integer getChargingWarning() {
        return chargingWarning;
    }

    public Integer getLeakageWarning() {
        return leakageWarning;
    }

    /**
     * Returns the stored Date itself, so changing the returned object changes this port's state
     * and hash code.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Each setter stores the value as given, with no check, and returns this so calls chain, as in
     * new TerminalPort().setDeviceCode(code).setStatus(status).
     */
    public TerminalPort setId(final Integer id) {
        this.id = id;
        return this;
    }

    /**
     * The device code is later compared with String.equals, so letter case and spaces matter.
     */
    public TerminalPort setDeviceCode(final String deviceCode) {
        this.deviceCode = deviceCode;
        return this;
    }

    public TerminalPort setTerminalId(final Integer terminalId) {
        this.terminalId = terminalId;
        return this;
    }

    public TerminalPort setLocationId(final Integer locationId) {
        this.locationId = locationId;
        return this;
    }

    public TerminalPort setFarmId(final Integer farmId) {
        this.farmId = farmId;
        return this;
    }

    /**
     * String readings keep the text exactly as passed, so "220" and "220.0" later compare as
     * different values.
     */
    public TerminalPort setVoltage(final String voltage) {
        this.voltage = voltage;
        return this;
    }

    public TerminalPort setElectricCurrent(final String electricCurrent) {
        this.electricCurrent = electricCurrent;
        return this;
    }

    public TerminalPort setTemp(final String temp) {
        this.temp = temp;
        return this;
    }

    public TerminalPort setLeakageValue(final String leakageValue) {
        this.leakageValue = leakageValue;
        return this;
    }

    /**
     * Accepts null, which equals then treats as equal only to another null.
     */
    public TerminalPort setActivePower(final Integer activePower) {
        this.activePower = activePower;
        return this;
    }

    public TerminalPort setReactivePower(final Integer reactivePower) {
        this.reactivePower = reactivePower;
        return this;
    }

    public TerminalPort setApparentPower(final Integer apparentPower) {
        this.apparentPower = apparentPower;
        return this;
    }

    /**
     * The three warning setters accept any Integer, with no link checked between the warnings and
     * the readings they relate to.
     */
    public TerminalPort setHeightTempWarning(final Integer heightTempWarning) {
        this.heightTempWarning = heightTempWarning;
        return this;
    }

    public TerminalPort setChargingWarning(final Integer chargingWarning) {
        this.chargingWarning = chargingWarning;
        return this;
    }

    public TerminalPort setLeakageWarning(final Integer leakageWarning) {
        this.leakageWarning = leakageWarning;
        return this;
    }

    /**
     * Keeps the caller's Date by reference; no annotation here asks MyBatis-Plus to fill this
     * field, so it holds only what is set.
     */
    public TerminalPort setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public TerminalPort setStatus(final Integer status) {
        this.status = status;
        return this;
    }

    /**
     * Prints all seventeen fields through the getters in declaration order, null as the word null,
     * readings as their raw strings and updateTime through Date.toString.
     */
    public String toString() {
        return "TerminalPort(id=" + this.getId() + ", deviceCode=" + this.getDeviceCode() + ", terminalId=" + this.getTerminalId() + ", locationId=" + this.getLocationId() + ", farmId=" + this.getFarmId() + ", voltage=" + this.getVoltage() + ", electricCurrent=" + this.getElectricCurrent() + ", temp=" + this.getTemp() + ", leakageValue=" + this.getLeakageValue() + ", activePower=" + this.getActivePower() + ", reactivePower=" + this.getReactivePower() + ", apparentPower=" + this.getApparentPower() + ", heightTempWarning=" + this.getHeightTempWarning() + ", chargingWarning=" + this.getChargingWarning() + ", leakageWarning=" + this.getLeakageWarning() + ", updateTime=" + this.getUpdateTime() + ", status=" + this.getStatus() + ")";
    }

    /**
     * Two ports are equal only when all seventeen fields match, with null matching only null; the
     * Integer fields are checked first, then the strings, then updateTime, and the first mismatch
     * returns false.
     */
    public boolean equals(final Object o) {
        // The same reference is equal to itself without any field comparison.
        if (o == this) {
            return true;
        } else if (!(o instanceof TerminalPort)) {
            // Also covers a null argument, since instanceof is false for null.
            return false;
        } else {
            TerminalPort other = (TerminalPort) o;
            // Asking the other object's canEqual lets a subclass refuse equality with a plain
            // TerminalPort, so both directions of equals agree.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block breaks out when the field matches, both null or equal, and
                // otherwise falls through to return false.
                idMatches:
                {
                    // Including id means a copy with a null id never equals the stored row it came
                    // from, even when every reading matches.
                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break idMatches;
                        }
                    } else if (this$id.equals(other$id)) {
                        break idMatches;
                    }

                    return false;
                }

                terminalIdMatches:
                {
                    Object this$terminalId = this.getTerminalId();
                    Object other$terminalId = other.getTerminalId();
                    if (this$terminalId == null) {
                        if (other$terminalId == null) {
                            break terminalIdMatches;
                        }
                    } else if (this$terminalId.equals(other$terminalId)) {
                        break terminalIdMatches;
                    }

                    return false;
                }

                locationIdMatches:
                {
                    Object this$locationId = this.getLocationId();
                    Object other$locationId = other.getLocationId();
                    if (this$locationId == null) {
                        if (other$locationId == null) {
                            break locationIdMatches;
                        }
                    } else if (this$locationId.equals(other$locationId)) {
                        break locationIdMatches;
                    }

                    return false;
                }

                farmIdMatches:
                {
                    Object this$farmId = this.getFarmId();
                    Object other$farmId = other.getFarmId();
                    if (this$farmId == null) {
                        if (other$farmId == null) {
                            break farmIdMatches;
                        }
                    } else if (this$farmId.equals(other$farmId)) {
                        break farmIdMatches;
                    }

                    return false;
                }

                activePowerMatches:
                {
                    Object this$activePower = this.getActivePower();
                    Object other$activePower = other.getActivePower();
                    if (this$activePower == null) {
                        if (other$activePower == null) {
                            break activePowerMatches;
                        }
                    } else if (this$activePower.equals(other$activePower)) {
                        break activePowerMatches;
                    }

                    return false;
                }

                reactivePowerMatches:
                {
                    Object this$reactivePower = this.getReactivePower();
                    Object other$reactivePower = other.getReactivePower();
                    if (this$reactivePower == null) {
                        if (other$reactivePower == null) {
                            break reactivePowerMatches;
                        }
                    } else if (this$reactivePower.equals(other$reactivePower)) {
                        break reactivePowerMatches;
                    }

                    return false;
                }

                apparentPowerMatches:
                {
                    Object this$apparentPower = this.getApparentPower();
                    Object other$apparentPower = other.getApparentPower();
                    if (this$apparentPower == null) {
                        if (other$apparentPower == null) {
                            break apparentPowerMatches;
                        }
                    } else if (this$apparentPower.equals(other$apparentPower)) {
                        break apparentPowerMatches;
                    }

                    return false;
                }

                heightTempWarningMatches:
                {
                    Object this$heightTempWarning = this.getHeightTempWarning();
                    Object other$heightTempWarning = other.getHeightTempWarning();
                    if (this$heightTempWarning == null) {
                        if (other$heightTempWarning == null) {
                            break heightTempWarningMatches;
                        }
                    } else if (this$heightTempWarning.equals(other$heightTempWarning)) {
                        break heightTempWarningMatches;
                    }

                    return false;
                }

                chargingWarningMatches:
                {
                    Object this$chargingWarning = this.getChargingWarning();
                    Object other$chargingWarning = other.getChargingWarning();
                    if (this$chargingWarning == null) {
                        if (other$chargingWarning == null) {
                            break chargingWarningMatches;
                        }
                    } else if (this$chargingWarning.equals(other$chargingWarning)) {
                        break chargingWarningMatches;
                    }

                    return false;
                }

                leakageWarningMatches:
                {
                    Object this$leakageWarning = this.getLeakageWarning();
                    Object other$leakageWarning = other.getLeakageWarning();
                    if (this$leakageWarning == null) {
                        if (other$leakageWarning == null) {
                            break leakageWarningMatches;
                        }
                    } else if (this$leakageWarning.equals(other$leakageWarning)) {
                        break leakageWarningMatches;
                    }

                    return false;
                }

                // This unlabelled form tests the same condition inverted, returning false on
                // mismatch and continuing on a match, with the same outcome as the blocks.
                Object this$status = this.getStatus();
                Object other$status = other.getStatus();
                if (this$status == null) {
                    if (other$status != null) {
                        return false;
                    }
                } else if (!this$status.equals(other$status)) {
                    return false;
                }

                deviceCodeMatches:
                {
                    Object this$deviceCode = this.getDeviceCode();
                    Object other$deviceCode = other.getDeviceCode();
                    if (this$deviceCode == null) {
                        if (other$deviceCode == null) {
                            break deviceCodeMatches;
                        }
                    } else if (this$deviceCode.equals(other$deviceCode)) {
                        break deviceCodeMatches;
                    }

                    return false;
                }

                voltageMatches:
                {
                    Object this$voltage = this.getVoltage();
                    Object other$voltage = other.getVoltage();
                    if (this$voltage == null) {
                        if (other$voltage == null) {
                            break voltageMatches;
                        }
                    } else if (this$voltage.equals(other$voltage)) {
                        break voltageMatches;
                    }

                    return false;
                }

                // Currents are compared as strings, so "1.5" and "1.50" count as different.
                Object this$electricCurrent = this.getElectricCurrent();
                Object other$electricCurrent = other.getElectricCurrent();
                if (this$electricCurrent == null) {
                    if (other$electricCurrent != null) {
                        return false;
                    }
                } else if (!this$electricCurrent.equals(other$electricCurrent)) {
                    return false;
                }

                tempMatches:
                {
                    Object this$temp = this.getTemp();
                    Object other$temp = other.getTemp();
                    if (this$temp == null) {
                        if (other$temp == null) {
                            break tempMatches;
                        }
                    } else if (this$temp.equals(other$temp)) {
                        break tempMatches;
                    }

                    return false;
                }

                Object this$leakageValue = this.getLeakageValue();
                Object other$leakageValue = other.getLeakageValue();
                if (this$leakageValue == null) {
                    if (other$leakageValue != null) {
                        return false;
                    }
                } else if (!this$leakageValue.equals(other$leakageValue)) {
                    return false;
                }

                // Date.equals compares millisecond values, so two snapshots of one port taken at
                // different update times are never equal, even with identical readings.
                Object this$updateTime = this.getUpdateTime();
                Object other$updateTime = other.getUpdateTime();
                if (this$updateTime == null) {
                    if (other$updateTime != null) {
                        return false;
                    }
                } else if (!this$updateTime.equals(other$updateTime)) {
                    return false;
                }

                // Reached only after all seventeen comparisons have passed.
                return true;
            }
        }
    }

    /**
     * Accepts any TerminalPort, subclasses included; a subclass with extra fields would override
     * this so equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TerminalPort;
    }

    /**
     * Folds the seventeen fields that equals compares into one int, so equal ports hash alike:
     * from 1, each step multiplies by 59 and adds the field's hash, or 43 for null. With id and
     * terminalId both null, the steps give 1*59+43 = 102, then 102*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        // Int arithmetic wraps around silently on overflow, which is expected once seventeen
        // multiplications by 59 exceed the int range.
        int result = 1;
        Object $id = this.getId();
        // Integer.hashCode is the value itself, so id 5 adds 5 and a null id adds 43.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $terminalId = this.getTerminalId();
        result = result * 59 + ($terminalId == null ? 43 : $terminalId.hashCode());
        Object $locationId = this.getLocationId();
        result = result * 59 + ($locationId == null ? 43 : $locationId.hashCode());
        Object $farmId = this.getFarmId();
        result = result * 59 + ($farmId == null ? 43 : $farmId.hashCode());
        Object $activePower = this.getActivePower();
        result = result * 59 + ($activePower == null ? 43 : $activePower.hashCode());
        Object $reactivePower = this.getReactivePower();
        result = result * 59 + ($reactivePower == null ? 43 : $reactivePower.hashCode());
        Object $apparentPower = this.getApparentPower();
        result = result * 59 + ($apparentPower == null ? 43 : $apparentPower.hashCode());
        Object $heightTempWarning = this.getHeightTempWarning();
        result = result * 59 + ($heightTempWarning == null ? 43 : $heightTempWarning.hashCode());
        Object $chargingWarning = this.getChargingWarning();
        result = result * 59 + ($chargingWarning == null ? 43 : $chargingWarning.hashCode());
        Object $leakageWarning = this.getLeakageWarning();
        result = result * 59 + ($leakageWarning == null ? 43 : $leakageWarning.hashCode());
        Object $status = this.getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        Object $deviceCode = this.getDeviceCode();
        // String.hashCode depends only on the characters, so equal strings add the same amount.
        result = result * 59 + ($deviceCode == null ? 43 : $deviceCode.hashCode());
        Object $voltage = this.getVoltage();
        result = result * 59 + ($voltage == null ? 43 : $voltage.hashCode());
        Object $electricCurrent = this.getElectricCurrent();
        result = result * 59 + ($electricCurrent == null ? 43 : $electricCurrent.hashCode());
        Object $temp = this.getTemp();
        result = result * 59 + ($temp == null ? 43 : $temp.hashCode());
        Object $leakageValue = this.getLeakageValue();
        result = result * 59 + ($leakageValue == null ? 43 : $leakageValue.hashCode());
        Object $updateTime = this.getUpdateTime();
        // Date.hashCode is derived from the millisecond time, keeping it in step with Date.equals.
        result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
        // Any setter call changes this value, so a port must not be modified while it is a HashMap
        // key or in a HashSet.
        return result;
    }
}
