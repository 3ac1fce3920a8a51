/*
 * Three message kinds with codes 1 to 3; getValue gives the code to store and fromValue maps it
 * back, returning null for others such as 0.
 */
package com.alnevio.single.type;

/**
 * 描述: 消息类型, 存放在t_message的t_type列
 */
public enum MessageType {
    VOICE(1),
    FRIEND_INVITE(2),
    TEXT(3);

    private int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * 没有对应类型时返回null
     */
    public static MessageType fromValue(int value) {
        for (MessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
