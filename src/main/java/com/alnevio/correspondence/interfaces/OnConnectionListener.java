/*
 * Listener for a connection attempt: success, or failure with a message.
 */
package com.alnevio.correspondence.interfaces;

/**
 * 连接服务器的结果
 */
public interface OnConnectionListener {
    void onConnectSuccessed();

    void onConnectFailed(String message);
}
