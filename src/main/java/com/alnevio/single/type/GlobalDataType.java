/*
 * Value kinds with fixed int codes 1 to 6; fromValue scans values() and returns null for any other
 * code, such as 0 or 7.
 */
package com.alnevio.single.type;

/**
 * 描述: 全局数据的值类型, 对应t_global_data里存放值的m_*列
 */
public enum GlobalDataType {
    STR(1),
    BOOLEAN(2),
    INT(3),
    DATE(4),
    LONG(5),
    FLOAT(6);

    private int value;

    GlobalDataType(int value) {
        this.value = value;
    }

    /**
     * 没有对应类型时返回null
     */
    public static GlobalDataType fromValue(int value) {
        for (GlobalDataType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
