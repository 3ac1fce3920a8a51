/*
 * Forwards login results to the listener held by a LoginConnectCallback, letting only the first
 * result through.
 */
package com.alnevio.correspondence;

import com.alnevio.correspondence.interfaces.OnLoginListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 把第一个登录结果(成功、失败或超时)交给登录回调的监听器, 只交一次
 */
class LoginCallbackProxy implements OnLoginListener {
    private final LoginConnectCallback callback;
    private final AtomicBoolean answered = new AtomicBoolean(false);

    LoginCallbackProxy(LoginConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginSuccessed() {
        // compareAndSet lets exactly one of several racing results pass, whatever thread each
        // comes from.
        if (answered.compareAndSet(false, true)) {
            callback.loginListener.onLoginSuccessed();
        }
    }

    @Override
    public void onLoginFailed(String message, boolean retry) {
        if (answered.compareAndSet(false, true)) {
            callback.loginListener.onLoginFailed(message, retry);
        }
    }
}
