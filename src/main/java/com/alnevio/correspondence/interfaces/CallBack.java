/*
 * Callback pair reporting success, or failure with a message text.
 */
package com.alnevio.correspondence.interfaces;

/**
 * 社交SDK操作的结果
 */
public interface CallBack {
    void onSuccessed();

    void onFailed(String message);
}
