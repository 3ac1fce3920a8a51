/*
 * Two invite-message kinds with int codes 1 and 2, read through getValue.
 */
package com.alnevio.single.type;

/**
 * 描述: 好友邀请消息的种类, 存放在t_message的t_reserved_int列
 */
public enum InviteLogType {
    FRIEND_INVITE(1),
    FRIEND_INVITE_LOG(2);

    private int value;

    InviteLogType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
