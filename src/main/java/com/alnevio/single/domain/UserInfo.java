/*
 * Holds an int user id and a name, set only by the constructor.
 */
package com.alnevio.single.domain;

/**
 * 描述: 登录的玩家
 */
public class UserInfo {
    private int userId;
    private String userName;

    public UserInfo(int userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
