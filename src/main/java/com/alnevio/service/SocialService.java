/*
 * Android service that calls SocialManager.login with itself as the context on each start command,
 * and calls SocialManager.logout in onDestroy before the superclass teardown. The login listener
 * only writes the outcome to the log. Binding is not supported, because onBind returns null.
 */
package com.alnevio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alnevio.SocialManager;
import com.alnevio.correspondence.interfaces.OnLoginListener;
import com.alnevio.correspondence.utils.Logger;

/**
 * 启动时用已登录的玩家登录社交服务器, 销毁时关闭连接
 */
public class SocialService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every startService call, so each repeated start triggers another login.
        SocialManager.login(this, new OnLoginListener() {
            @Override
            public void onLoginSuccessed() {
                Logger.log("社交服务器登录成功");
            }

            @Override
            public void onLoginFailed(String message, boolean retry) {
                Logger.error("社交服务器登录失败:" + message);
            }
        });
        // If the process is killed, the system does not recreate the service until it is started
        // again explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        SocialManager.logout();
        super.onDestroy();
    }
}
