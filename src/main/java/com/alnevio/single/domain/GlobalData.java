/*
 * Mutable bean for one t_global_data row: an id, a key, one field per value kind and a dataType
 * naming which kind applies. The setters never check dataType, so several value fields can be set
 * at once. Unset primitive fields read as false, 0 or 0.0 and cannot show absence; only strValue
 * and dateValue can be null.
 */
package com.alnevio.single.domain;

import com.alnevio.single.type.GlobalDataType;

import java.util.Date;

/**
 * 描述: 全局数据(t_global_data的一条记录), dataType说明哪个值有效
 */
public class GlobalData {
    private long id;
    private String key;
    private String strValue;
    private boolean booleanValue;
    private int intValue;
    /**
     * Stored as a Date here, while the m_date column is TEXT, so saving and loading need a
     * conversion such as BaseSqLiteHelper's dateFormat.
     */
    private Date dateValue;
    private long longValue;
    private float floatValue;
    /**
     * May be null, because GlobalDataType.fromValue returns null for an unknown code.
     */
    private GlobalDataType dataType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public long getLongValue() {
        return longValue;
    }

    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public GlobalDataType getDataType() {
        return dataType;
    }

    public void setDataType(GlobalDataType dataType) {
        this.dataType = dataType;
    }
}
