/*
 * Connection listener for a pending login. When the connection succeeds, it derives the shared
 * encryption key from the user id, creates fresh login and communicator proxies on the
 * ChatManager, and queues the login call through ChatManager.sendRequest. If a login listener is
 * present, that call is wrapped with register, timeout and unregister requests. Connection errors
 * and exceptions while queuing the requests are reported to the listener as login failures. The
 * key must be in place before any request goes out, because outgoing packages are encrypted with
 * CryptKeyHolder.key.
 */
package com.alnevio.correspondence;

import com.alnevio.correspondence.crypt.CryptKeyHolder;
import com.alnevio.correspondence.request.PendingRequest;
import com.alnevio.correspondence.interfaces.OnConnectionListener;
import com.alnevio.correspondence.interfaces.OnLoginListener;
import com.alnevio.correspondence.utils.Logger;
import com.alnevio.correspondence.utils.Utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class LoginConnectCallback implements OnConnectionListener{

    /**
     * Login arguments are captured at construction and replayed unchanged into the login request
     * once the connection succeeds.
     */
    final long userId;
    final String userName;
    final String password;
    final String appKey;
    final byte[] extraData;
    final String serverHost;
    final String platform;
    final String channel;
    final OnLoginListener loginListener;
    final ChatManager chatManager;

    LoginConnectCallback(ChatManager manager,long userId, OnLoginListener loginListener, String userName,
                         String password, String appKey, String serverHost,String platform,String channel, byte[] extraData) {
        this.chatManager = manager;
        this.userId = userId;
        this.loginListener = loginListener;
        this.userName = userName;
        this.password = password;
        this.appKey = appKey;
        this.serverHost = serverHost;
        this.platform = platform;
        this.channel = channel;
        this.extraData = extraData;
    }

    @Override
    public void onConnectFailed(String message) {
        // A connection failure reaches the listener as a login failure with the same message; with
        // a null listener it is dropped.
        if (loginListener != null) {
            loginListener.onLoginFailed(message, false);
        }
    }

    @Override
    public void onConnectSuccessed() {
        // 加密密钥由固定前缀和用户id组成
        ByteBuffer buffer = ByteBuffer.allocate("CRYPT_KEY_PREFIX".length() + 8);
        // The prefix is 16 characters, so the buffer holds the prefix bytes followed by the 8
        // bytes reserved for the user id, 24 in total. array() returns the whole backing array, so
        // the flip does not change what is stored.
        buffer.put("CRYPT_KEY_PREFIX".getBytes());
        buffer.put(Utils.longToByte(userId));
        ((Buffer) buffer).flip();
        // The key is set globally before any request is built, because PackageSender.sendPackage
        // encrypts every outgoing head and body with CryptKeyHolder.key.
        CryptKeyHolder.key = buffer.array();
        // Each successful connect replaces both proxies on the manager, so the login request below
        // always targets the newest ones.
        chatManager.loginProxy = chatManager.iceHelper.createLoginProxy();
        chatManager.communicator = chatManager.iceHelper.createCommunicator();
        final LoginCallbackProxy loginCallback=new LoginCallbackProxy(this);
        try {
            PendingRequest register=null;
            PendingRequest onTimeout=null;
            PendingRequest unregister=null;
            // Without a listener, register, onTimeout and unregister stay null and are passed to
            // sendRequest as null. The request named onTimeout calls loginCallback.onLoginFailed
            // with an empty message.
            if (this.loginListener != null) {
                register=ChatManager.newPendingRequest(this.chatManager, chatManager.communicator,
                        "registerOnLoginListener",new Object[]{loginCallback});
                onTimeout=ChatManager.newPendingRequest(this.chatManager, loginCallback,
                        "onLoginFailed",new Object[]{"", false});
                unregister=ChatManager.newPendingRequest(this.chatManager, chatManager.communicator,
                        "unRegisterOnLoginListener",new Object[]{loginCallback});
            }
            // The argument order must match the proxy's login signature, which is invoked by name
            // through the pending request.
            final PendingRequest login= ChatManager.newPendingRequest(this.chatManager, chatManager.loginProxy,
                    "login",new Object[]{userName, password, appKey, userId, serverHost,platform, channel, extraData, -1});
            ChatManager.sendRequest(this.chatManager,false, register, login,onTimeout,unregister,true, 12000);
        } catch (Exception e) {
            // Only exceptions from building and sending the requests land here. Key setup and
            // proxy creation run before the try.
            Logger.error("登录失败!!:" + e.getMessage());
            if (this.loginListener != null) {
                this.loginListener.onLoginFailed(e.getMessage(), false);
            }
        }
    }
}
