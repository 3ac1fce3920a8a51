package com.alnevio.single.core;

import android.app.Activity;
import android.app.Application;

import com.alnevio.single.domain.UserInfo;

/**
 * 描述: 社交SDK的运行环境(当前界面、应用和登录的玩家)
 */
public class AppContext {
    private static AppContext instance;
    private Activity context;
    private Application application;
    private UserInfo userInfo;

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public Activity getContext() {
        return context;
    }

    /**
     * The application is kept with the activity it came from.
     */
    public void setContext(Activity context) {
        this.context = context;
        this.application = context == null ? null : context.getApplication();
    }

    public Application getApplication() {
        return application;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Forgets the player; the screen and application stay until setContext changes them.
     */
    public void reset() {
        userInfo = null;
    }
}
