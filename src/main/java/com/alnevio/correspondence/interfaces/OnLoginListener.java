/*
 * Login outcome listener; a failure carries a message and a retry flag.
 */
package com.alnevio.correspondence.interfaces;

/**
 * 登录社交服务器的结果
 */
public interface OnLoginListener {
    void onLoginSuccessed();

    void onLoginFailed(String message, boolean retry);
}
