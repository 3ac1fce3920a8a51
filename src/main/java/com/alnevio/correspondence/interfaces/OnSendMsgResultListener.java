/*
 * Outcome of one send: success, or failure with a message text.
 */
package com.alnevio.correspondence.interfaces;

/**
 * 一次消息发送的结果
 */
public interface OnSendMsgResultListener {
    void onSuccessed();

    void onFailed(String message);
}
