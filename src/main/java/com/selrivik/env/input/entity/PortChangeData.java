/*
 * Holds one row of the port_change_data table as a plain mutable record. The row carries a
 * terminal port code, a terminal code and a gateway code, three Integer power values each paired
 * with a before value, a current and a before current kept as strings, a creation time and a
 * count. MyBatis-Plus reads and writes the fields through the table mapping. Callers fill them
 * either through the eleven-argument constructor or through setters that return the same object so
 * calls can be chained. Equality and hashing use every field, the database id included.
 */
package com.selrivik.env.input.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

/**
 * The class is bound to the table named here; under MyBatis-Plus's default camel-case to
 * underscore naming, a field such as terminalPortCode reads and writes a terminal_port_code
 * column, so renaming a field changes the column it maps to.
 */
@TableName("port_change_data")
public class PortChangeData implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps matching streams written by this class as long as the
     * value is left unchanged, even after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database generates the key on insert, so id is null on a newly built object until
     * MyBatis-Plus writes the generated value back after saving or a row is loaded.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * Code strings are compared with String.equals, so codes that differ only in letter case or
     * surrounding spaces count as different records.
     */
    private String terminalPortCode;
    private String terminalCode;
    private String gatwayCode;
    /**
     * Power values are boxed Integers and may be null; equals treats null as equal only to another
     * null, and hashCode counts a null as 43.
     */
    private Integer activePower;
    private Integer reactivePower;
    private Integer apparentPower;
    /**
     * Each before value is stored and compared on its own; nothing in this class derives it from,
     * or checks it against, its current counterpart.
     */
    private Integer beforeActivePower;
    private Integer beforeReactivePower;
    private Integer beforeApparentPower;
    /**
     * Unlike the power fields, the currents are strings, so "1.5" and "1.50" are different values
     * to equals; the constructor leaves both null.
     */
    private String electricCurrent;
    private String beforeElectricCurrent;


    /**
     * The Date is stored and returned by reference with no copy in this class, so changing that
     * Date object afterwards changes this record and its hash code.
     */
    private Date createTime;
    private Integer num;

    /**
     * Leaves every field null, giving MyBatis-Plus and other callers an empty object to fill field
     * by field.
     */
    public PortChangeData() {
    }

    /**
     * Sets eleven fields but not id, electricCurrent or beforeElectricCurrent, which stay null
     * until their setters run; several neighbouring parameters share a type, so swapped arguments
     * compile without complaint and land in the wrong fields.
     */
    public PortChangeData(String terminalPortCode, String terminalCode, String gatwayCode, Integer activePower, Integer reactivePower, Integer apparentPower, Integer beforeActivePower, Integer beforeReactivePower, Integer beforeApparentPower, Date createTime, Integer num) {
        this.terminalPortCode = terminalPortCode;
        this.terminalCode = terminalCode;
        this.gatwayCode = gatwayCode;
        this.activePower = activePower;
        this.reactivePower = reactivePower;
        this.apparentPower = apparentPower;
        this.beforeActivePower = beforeActivePower;
        this.beforeReactivePower = beforeReactivePower;
        this.beforeApparentPower = beforeApparentPower;
        this.createTime = createTime;
        this.num = num;
    }

    /**
     * Null until the row has been inserted or loaded, which also makes an unsaved object unequal
     * to its stored row.
     */
    public Integer getId() {
        return this.id;
    }

    public String getTerminalPortCode() {
        return this.terminalPortCode;
    }

    public String getTerminalCode() {
        return this.terminalCode;
    }

    public String getGatwayCode() {
        return this.gatwayCode;
    }

    public Integer getActivePower() {
        return this.activePower;
    }

    public Integer getReactivePower() {
        return this.reactivePower;
    }

    public Integer getApparentPower() {
        return this.apparentPower;
    }

    public Integer getBeforeActivePower() {
        return this.beforeActivePower;
    }

    public Integer getBeforeReactivePower() {
        return this.beforeReactivePower;
    }

    public Integer getBeforeApparentPower() {
        return this.beforeApparentPower;
    }

    public String getElectricCurrent() {
        return this.electricCurrent;
    }

    public String getBeforeElectricCurrent() {
        return this.beforeElectricCurrent;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Integer getNum() {
        return this.num;
    }

    /**
     * Each setter stores the value exactly as given, null included, with no check, and returns
     * this so updates chain, as in new PortChangeData().setTerminalCode(code).setNum(1).
     */
    public PortChangeData setId(final Integer id) {
        this.id = id;
        return this;
    }

    public PortChangeData setTerminalPortCode(final String terminalPortCode) {
        this.terminalPortCode = terminalPortCode;
        return this;
    }

    public PortChangeData setTerminalCode(final String terminalCode) {
        this.terminalCode = terminalCode;
        return this;
    }

    public PortChangeData setGatwayCode(final String gatwayCode) {
        this.gatwayCode = gatwayCode;
        return this;
    }

    public PortChangeData setActivePower(final Integer activePower) {
        this.activePower = activePower;
        return this;
    }

    public PortChangeData setReactivePower(final Integer reactivePower) {
        this.reactivePower = reactivePower;
        return this;
    }

    public PortChangeData setApparentPower(final Integer apparentPower) {
        this.apparentPower = apparentPower;
        return this;
    }

    public PortChangeData setBeforeActivePower(final Integer beforeActivePower) {
        this.beforeActivePower = beforeActivePower;
        return this;
    }

    public PortChangeData setBeforeReactivePower(final Integer beforeReactivePower) {
        this.beforeReactivePower = beforeReactivePower;
        return this;
    }

    public PortChangeData setBeforeApparentPower(final Integer beforeApparentPower) {
        this.beforeApparentPower = beforeApparentPower;
        return this;
    }

    /**
     * Together with setBeforeElectricCurrent, this is the only way to fill a current field, since
     * the constructor skips both.
     */
    public PortChangeData setElectricCurrent(final String electricCurrent) {
        this.electricCurrent = electricCurrent;
        return this;
    }

    public PortChangeData setBeforeElectricCurrent(final String beforeElectricCurrent) {
        this.beforeElectricCurrent = beforeElectricCurrent;
        return this;
    }

    /**
     * Keeps the caller's Date object itself, so a later change to that Date also changes this
     * record.
     */
    public PortChangeData setCreateTime(final Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public PortChangeData setNum(final Integer num) {
        this.num = num;
        return this;
    }

    /**
     * Builds the text through the getters in declaration order; null fields print as the word
     * null, and createTime prints through Date.toString in the JVM's default time zone.
     */
    public String toString() {
        return "PortChangeData(id=" + this.getId() + ", terminalPortCode=" + this.getTerminalPortCode() + ", terminalCode=" + this.getTerminalCode() + ", gatwayCode=" + this.getGatwayCode() + ", activePower=" + this.getActivePower() + ", reactivePower=" + this.getReactivePower() + ", apparentPower=" + this.getApparentPower() + ", beforeActivePower=" + this.getBeforeActivePower() + ", beforeReactivePower=" + this.getBeforeReactivePower() + ", beforeApparentPower=" + this.getBeforeApparentPower() + ", electricCurrent=" + this.getElectricCurrent() + ", beforeElectricCurrent=" + this.getBeforeElectricCurrent() + ", createTime=" + this.getCreateTime() + ", num=" + this.getNum() + ")";
    }

    /**
     * Two records are equal only when all fourteen fields match, with null matching only null;
     * Integer fields are checked first, then the strings, then the date, and the first mismatch
     * returns false, which changes only speed, never the answer.
     */
    public boolean equals(final Object o) {
        // The same reference is always equal to itself, so no field needs comparing.
        if (o == this) {
            return true;
        } else if (!(o instanceof PortChangeData)) {
            // Also covers a null argument, because instanceof is false for null.
            return false;
        } else {
            PortChangeData other = (PortChangeData) o;
            // Asking the other object's canEqual lets a subclass that overrides it refuse equality
            // with a plain PortChangeData, so a.equals(b) and b.equals(a) give the same answer.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block leaves by break when the field matches, both null or equal,
                // and otherwise falls through to return false; the unlabelled checks further down
                // make the same test with the conditions inverted.
                idMatches:
                {
                    // Because id takes part, a copy built from a stored row but with id null is
                    // never equal to that row, even when every other field matches.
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

                Object this$activePower = this.getActivePower();
                Object other$activePower = other.getActivePower();
                if (this$activePower == null) {
                    if (other$activePower != null) {
                        return false;
                    }
                } else if (!this$activePower.equals(other$activePower)) {
                    return false;
                }

                Object this$reactivePower = this.getReactivePower();
                Object other$reactivePower = other.getReactivePower();
                if (this$reactivePower == null) {
                    if (other$reactivePower != null) {
                        return false;
                    }
                } else if (!this$reactivePower.equals(other$reactivePower)) {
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

                beforeActivePowerMatches:
                {
                    Object this$beforeActivePower = this.getBeforeActivePower();
                    Object other$beforeActivePower = other.getBeforeActivePower();
                    if (this$beforeActivePower == null) {
                        if (other$beforeActivePower == null) {
                            break beforeActivePowerMatches;
                        }
                    } else if (this$beforeActivePower.equals(other$beforeActivePower)) {
                        break beforeActivePowerMatches;
                    }

                    return false;
                }

                beforeReactivePowerMatches:
                {
                    Object this$beforeReactivePower = this.getBeforeReactivePower();
                    Object other$beforeReactivePower = other.getBeforeReactivePower();
                    if (this$beforeReactivePower == null) {
                        if (other$beforeReactivePower == null) {
                            break beforeReactivePowerMatches;
                        }
                    } else if (this$beforeReactivePower.equals(other$beforeReactivePower)) {
                        break beforeReactivePowerMatches;
                    }

                    return false;
                }

                beforeApparentPowerMatches:
                {
                    Object this$beforeApparentPower = this.getBeforeApparentPower();
                    Object other$beforeApparentPower = other.getBeforeApparentPower();
                    if (this$beforeApparentPower == null) {
                        if (other$beforeApparentPower == null) {
                            break beforeApparentPowerMatches;
                        }
                    } else if (this$beforeApparentPower.equals(other$beforeApparentPower)) {
                        break beforeApparentPowerMatches;
                    }

                    return false;
                }

                // num is compared like the power values, with null equal only to null.
                Object this$num = this.getNum();
                Object other$num = other.getNum();
                if (this$num == null) {
                    if (other$num != null) {
                        return false;
                    }
                } else if (!this$num.equals(other$num)) {
                    return false;
                }

                terminalPortCodeMatches:
                {
                    Object this$terminalPortCode = this.getTerminalPortCode();
                    Object other$terminalPortCode = other.getTerminalPortCode();
                    if (this$terminalPortCode == null) {
                        if (other$terminalPortCode == null) {
                            break terminalPortCodeMatches;
                        }
                    } else if (this$terminalPortCode.equals(other$terminalPortCode)) {
                        break terminalPortCodeMatches;
                    }

                    return false;
                }

                terminalCodeMatches:
                {
                    Object this$terminalCode = this.getTerminalCode();
                    Object other$terminalCode = other.getTerminalCode();
                    if (this$terminalCode == null) {
                        if (other$terminalCode == null) {
                            break terminalCodeMatches;
                        }
                    } else if (this$terminalCode.equals(other$terminalCode)) {
                        break terminalCodeMatches;
                    }

                    return false;
                }

                gatwayCodeMatches:
                {
                    Object this$gatwayCode = this.getGatwayCode();
                    Object other$gatwayCode = other.getGatwayCode();
                    if (this$gatwayCode == null) {
                        if (other$gatwayCode == null) {
                            break gatwayCodeMatches;
                        }
                    } else if (this$gatwayCode.equals(other$gatwayCode)) {
                        break gatwayCodeMatches;
                    }

                    return false;
                }

                electricCurrentMatches:
                {
                    Object this$electricCurrent = this.getElectricCurrent();
                    Object other$electricCurrent = other.getElectricCurrent();
                    if (this$electricCurrent == null) {
                        if (other$electricCurrent == null) {
                            break electricCurrentMatches;
                        }
                    } else if (this$electricCurrent.equals(other$electricCurrent)) {
                        break electricCurrentMatches;
                    }

                    return false;
                }

                Object this$beforeElectricCurrent = this.getBeforeElectricCurrent();
                Object other$beforeElectricCurrent = other.getBeforeElectricCurrent();
                if (this$beforeElectricCurrent == null) {
                    if (other$beforeElectricCurrent != null) {
                        return false;
                    }
                } else if (!this$beforeElectricCurrent.equals(other$beforeElectricCurrent)) {
                    return false;
                }

                // Date.equals compares millisecond time values, so two separate Date objects for
                // the same instant count as equal.
                Object this$createTime = this.getCreateTime();
                Object other$createTime = other.getCreateTime();
                if (this$createTime == null) {
                    if (other$createTime != null) {
                        return false;
                    }
                } else if (!this$createTime.equals(other$createTime)) {
                    return false;
                }

                // Reached only after all fourteen comparisons have passed.
                return true;
            }
        }
    }

    /**
     * Accepts any PortChangeData, subclasses included; a subclass that adds fields would override
     * this to accept only its own type, keeping equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PortChangeData;
    }

    /**
     * Folds the same fourteen fields that equals compares into one int, so equal records always
     * hash alike: starting from 1, each step multiplies by 59 and adds the field's hash, or 43 for
     * null. With id 1 the first step gives 1*59+1 = 60, and a null activePower then gives 60*59+43
     * = 3583.
     */
    public int hashCode() {

        int PRIME = 59;
        // Int arithmetic wraps around on overflow without error, which the mixing allows for,
        // since fourteen multiplications by 59 go far beyond the int range.
        int result = 1;
        Object $id = this.getId();
        // Integer.hashCode is the value itself, so id 7 adds 7 while a null id adds 43.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $activePower = this.getActivePower();
        result = result * 59 + ($activePower == null ? 43 : $activePower.hashCode());
        Object $reactivePower = this.getReactivePower();
        result = result * 59 + ($reactivePower == null ? 43 : $reactivePower.hashCode());
        Object $apparentPower = this.getApparentPower();
        result = result * 59 + ($apparentPower == null ? 43 : $apparentPower.hashCode());
        Object $beforeActivePower = this.getBeforeActivePower();
        result = result * 59 + ($beforeActivePower == null ? 43 : $beforeActivePower.hashCode());
        Object $beforeReactivePower = this.getBeforeReactivePower();
        result = result * 59 + ($beforeReactivePower == null ? 43 : $beforeReactivePower.hashCode());
        Object $beforeApparentPower = this.getBeforeApparentPower();
        result = result * 59 + ($beforeApparentPower == null ? 43 : $beforeApparentPower.hashCode());
        Object $num = this.getNum();
        result = result * 59 + ($num == null ? 43 : $num.hashCode());
        Object $terminalPortCode = this.getTerminalPortCode();
        result = result * 59 + ($terminalPortCode == null ? 43 : $terminalPortCode.hashCode());
        Object $terminalCode = this.getTerminalCode();
        result = result * 59 + ($terminalCode == null ? 43 : $terminalCode.hashCode());
        Object $gatwayCode = this.getGatwayCode();
        result = result * 59 + ($gatwayCode == null ? 43 : $gatwayCode.hashCode());
        Object $electricCurrent = this.getElectricCurrent();
        result = result * 59 + ($electricCurrent == null ? 43 : $electricCurrent.hashCode());
        Object $beforeElectricCurrent = this.getBeforeElectricCurrent();
        result = result * 59 + ($beforeElectricCurrent == null ? 43 : $beforeElectricCurrent.hashCode());
        // Date.hashCode is derived from its millisecond time, so Dates for the same instant hash
        // alike, matching equals.
        Object $createTime = this.getCreateTime();
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        // The result changes whenever any field changes, so a record must not be modified while it
        // is a HashMap key or in a HashSet, or lookups will stop finding it.
        return result;
    }
}
