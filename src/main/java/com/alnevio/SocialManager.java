/*
 * Lets a game send a score to the social server and open the social screen, logging in on demand
 * with the player already signed in through com.zz.sdk. Every call shares the same static state:
 * the one ChatManager, the loggedIn flag, and the listeners waiting on a login in progress. login,
 * loginEnded and logout change that state under the class lock. submitUserGameData runs through
 * login, and a send failure calls logout so the next call starts a fresh connection. Results reach
 * the game on the main thread through answer.
 */
package com.alnevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import ZXIN.GameType;
import ZXIN.IdInfo;
import ZXIN.UserGameDetailData;

import com.alnevio.activity.BaseActivity;
import com.alnevio.correspondence.ChatManager;
import com.alnevio.correspondence.interfaces.CallBack;
import com.alnevio.correspondence.interfaces.OnLoginListener;
import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;
import com.alnevio.correspondence.utils.Logger;
import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;
import com.alnevio.single.domain.UserInfo;
import com.zz.sdk.SDKManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社交SDK的入口: 游戏通过它上传成绩、打开社交界面
 */
public class SocialManager {
    /**
     * Key under which submitUserGameData stores the score; it stays empty until setRankName is
     * called.
     */
    private static String rankName = "";
    private static ChatManager chatManager;
    private static boolean loggedIn = false;
    /** 等待正在进行的登录结果的监听器, 没有登录在进行时为null */
    private static List<OnLoginListener> waiting;

    public static void onResume(Activity activity) {
        // submitUserGameData later reads this stored context for the package name, so this must
        // run before a score is sent.
        AppContext.getInstance().setContext(activity);
    }

    public static void setDebugLog(boolean debug) {
        AppConfig.debug = debug;
        Logger.debug = debug;
    }

    public static void setRankName(String name) {
        rankName = name;
    }

    public static void startSocial(Activity activity) {
        // Stores the signed-in player in AppContext first so the screen can show the name; if the
        // SDK is not signed in, AppContext keeps its previous user.
        loadPlayer(activity);
        activity.startActivity(new Intent(activity, BaseActivity.class));
    }

    /**
     * 上传玩家在当前排行榜(rankName)上的成绩, 未登录社交服务器时先登录; 结果在主线程交给callBack
     */
    public static void submitUserGameData(final int score, final CallBack callBack) {
        final Context context = AppContext.getInstance().getContext();
        // The rank name is read now, so a later setRankName does not change this submission.
        final String rank = rankName;
        login(context, new OnLoginListener() {
            @Override
            public void onLoginSuccessed() {
                UserInfo user = AppContext.getInstance().getUserInfo();
                Map<String, Long> gameAttri = new HashMap<String, Long>();
                // E.g. rank "weekly" and score 300 give the map {weekly=300}.
                gameAttri.put(rank, (long) score);
                // The timestamp is in whole seconds: 12,345 ms since the epoch becomes 12.
                UserGameDetailData data = new UserGameDetailData(new IdInfo(user.getUserId(), ChatManager.idType, ""),
                        context.getPackageName(), GameType.COMMONGAME, System.currentTimeMillis() / 1000, gameAttri,
                        new HashMap<String, String>(), null);
                chatManager.getSender().updateUserGameData(data, new OnSendMsgResultListener() {
                    @Override
                    public void onSuccessed() {
                        answer(callBack, null);
                    }

                    @Override
                    public void onFailed(String message) {
                        // 连接已不可用, 下次重新登录
                        logout();
                        answer(callBack, message);
                    }
                });
            }

            @Override
            public void onLoginFailed(String message, boolean retry) {
                answer(callBack, message);
            }
        });
    }

    /**
     * 用com.zz.sdk登录的玩家登录社交服务器, 已经登录时直接成功, 正在登录时等这次登录的结果
     */
    public static synchronized void login(Context context, final OnLoginListener listener) {
        UserInfo user = loadPlayer(context);
        if (user == null) {
            listener.onLoginFailed("未登录", false);
            return;
        }
        // An already open session is reused without another connection.
        if (loggedIn) {
            listener.onLoginSuccessed();
            return;
        }
        // A login is already in flight; this listener joins the ones that login will notify.
        if (waiting != null) {
            waiting.add(listener);
            return;
        }
        // waiting is set before the connection starts. The connect thread's loginEnded needs this
        // same lock, so it cannot run until this method returns.
        waiting = new ArrayList<OnLoginListener>();
        waiting.add(listener);
        if (chatManager == null) {
            chatManager = new ChatManager();
        }
        chatManager.login(AppConfig.serverHost, AppConfig.serverPort, user.getUserId(), user.getUserName(), "",
                context.getPackageName(), "android", "", null, new OnLoginListener() {
                    @Override
                    public void onLoginSuccessed() {
                        // loginEnded clears the state under the lock, and the listeners are called
                        // after it returns, outside the lock.
                        for (OnLoginListener waiter : loginEnded(true)) {
                            waiter.onLoginSuccessed();
                        }
                    }

                    @Override
                    public void onLoginFailed(String message, boolean retry) {
                        for (OnLoginListener waiter : loginEnded(false)) {
                            waiter.onLoginFailed(message, retry);
                        }
                    }
                });
    }

    /**
     * 登录结束, 失败时关闭连接; 返回等待这次登录的监听器
     */
    private static synchronized List<OnLoginListener> loginEnded(boolean success) {
        List<OnLoginListener> listeners = waiting;
        waiting = null;
        if (success) {
            loggedIn = true;
        } else {
            // Closing on failure drops chatManager, so the next login builds a new ChatManager.
            logout();
        }
        return listeners;
    }

    /**
     * 把com.zz.sdk登录的玩家放进AppContext, 没有登录时返回null
     */
    private static UserInfo loadPlayer(Context context) {
        SDKManager sdk = SDKManager.getInstance(context);
        if (!sdk.isLogined()) {
            return null;
        }
        // The SDK account name must be numeric; otherwise parseInt throws NumberFormatException.
        UserInfo user = new UserInfo(Integer.parseInt(sdk.getAccountName()), sdk.getGameUserName());
        AppContext.getInstance().setUserInfo(user);
        return user;
    }

    /**
     * 关闭到社交服务器的连接
     */
    public static synchronized void logout() {
        // The fields are cleared before close, so any later login sees neither a manager nor a
        // session.
        ChatManager closing = chatManager;
        chatManager = null;
        loggedIn = false;
        if (closing != null) {
            closing.close();
        }
    }

    private static void answer(final CallBack callBack, final String failure) {
        // A null failure means success; the callback always runs on the main thread, whichever
        // thread finished the send.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    callBack.onSuccessed();
                } else {
                    callBack.onFailed(failure);
                }
            }
        });
    }
}
