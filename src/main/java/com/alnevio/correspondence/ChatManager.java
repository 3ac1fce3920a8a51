/*
 * Owns one connection to the social server: a blocking SocketChannel opened on a background
 * thread, an Ice communicator, and the MessageSender that writes on that channel. login connects
 * and hands the result to a LoginConnectCallback, and close tears all three down. sendRequest runs
 * a register, request, optional wait and unregister sequence, where the wait watches the login
 * result held in communicator.
 */
package com.alnevio.correspondence;

import Ice.Communicator;
import Ice.Util;

import ZXIN.IDTYPE;

import com.alnevio.correspondence.client.MessageSender;
import com.alnevio.correspondence.interfaces.OnLoginListener;
import com.alnevio.correspondence.request.PendingRequest;
import com.alnevio.correspondence.utils.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

/**
 * 管理到社交服务器的连接: 连接、登录, 以及在这个连接上发送消息的MessageSender
 */
public class ChatManager {
    /**
     * ID type that SocialManager puts into the IdInfo it sends with scores.
     */
    public static IDTYPE idType = IDTYPE.IDUUID;

    IceHelper iceHelper = new IceHelper(this);
    IceHelper.LoginProxy loginProxy;
    /**
     * sendRequest reads this to wait for a login answer, so it must be set before sendRequest is
     * called with waitAnswer.
     */
    IceHelper.LoginCommunicator communicator;
    /**
     * Each ChatManager gets its own communicator, which close destroys.
     */
    private final Communicator iceCommunicator = Util.initialize();
    private final MessageSender sender = new MessageSender(iceCommunicator);
    private SocketChannel channel;

    public MessageSender getSender() {
        return sender;
    }

    /**
     * 在后台线程连接服务器, 连接成功后用这个用户登录; 结果交给listener
     */
    public void login(final String host, final int port, long userId, String userName, String password,
                      String appKey, String platform, String channel, byte[] extraData, OnLoginListener listener) {
        final LoginConnectCallback callback = new LoginConnectCallback(this, userId, listener, userName, password,
                appKey, host, platform, channel, extraData);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The channel parameter shadows the field, so the field is reached through
                    // ChatManager.this.
                    ChatManager.this.channel = SocketChannel.open(new InetSocketAddress(host, port));
                } catch (IOException e) {
                    callback.onConnectFailed("连接服务器失败:" + e.getMessage());
                    return;
                }
                // The sender gets the channel before onConnectSuccessed runs, so it already has it
                // when the callback continues.
                sender.setChannel(ChatManager.this.channel);
                callback.onConnectSuccessed();
            }
        }).start();
    }

    /**
     * 关闭连接和发送服务. 发送服务最后关闭: 在发送线程上调用时, 它会中断这个线程
     */
    public void close() {
        try {
            if (channel != null) {
                // A failing close is ignored so that the communicator and sender are still shut
                // down.
                channel.close();
            }
        } catch (IOException e) {
        }
        iceCommunicator.destroy();
        sender.close();
    }

    static PendingRequest newPendingRequest(ChatManager manager, Object target, String method, Object[] args) {
        return new PendingRequest(target, method, args);
    }

    /**
     * 先执行register, 再执行request; waitAnswer时若timeoutMs内没有登录结果则执行onTimeout; 最后执行unregister.
     * async为true时在新线程中执行.
     */
    static void sendRequest(final ChatManager manager, boolean async, final PendingRequest register,
                            final PendingRequest request, final PendingRequest onTimeout,
                            final PendingRequest unregister, final boolean waitAnswer, final int timeoutMs)
            throws Exception {
        if (async) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reruns the same steps synchronously on the new thread; any exception
                        // there is only logged and never reaches the caller.
                        sendRequest(manager, false, register, request, onTimeout, unregister, waitAnswer, timeoutMs);
                    } catch (Exception e) {
                        Logger.error("请求失败:" + e.getMessage());
                    }
                }
            }).start();
            return;
        }
        if (register != null) {
            register.invoke();
        }
        // register sits outside the try, so if it throws, unregister is skipped; once request has
        // started, unregister runs even when request throws.
        try {
            request.invoke();
            // onTimeout runs only when waitAnswer is set and no answer came. E.g. with timeoutMs
            // 5000 and no result within five seconds, onTimeout runs before unregister.
            if (waitAnswer && !manager.communicator.awaitAnswer(timeoutMs) && onTimeout != null) {
                onTimeout.invoke();
            }
        } finally {
            if (unregister != null) {
                unregister.invoke();
            }
        }
    }
}
