/*
 * Builds the two objects of a login exchange. LoginProxy sends the login package through the
 * manager's MessageSender, and LoginCommunicator receives that send's result and passes it to the
 * registered login listeners. Both inner classes reach the ChatManager given at construction.
 */
package com.alnevio.correspondence;

import com.alnevio.correspondence.interfaces.OnLoginListener;
import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 创建登录用的代理和通知登录结果的对象
 */
class IceHelper {
    private final ChatManager manager;

    IceHelper(ChatManager manager) {
        this.manager = manager;
    }

    LoginProxy createLoginProxy() {
        return new LoginProxy();
    }

    LoginCommunicator createCommunicator() {
        return new LoginCommunicator();
    }

    /**
     * 通过MessageSender发送登录包, 结果交给管理器当前的communicator
     */
    public class LoginProxy {
        public void login(String userName, String password, String appKey, long userId, String serverHost,
                          String platform, String channel, byte[] extraData, int reserved) {
            // The communicator is read from the manager at call time, so whichever one is set
            // there when login is called receives the result.
            manager.getSender().login(userName, platform, serverHost, userId, password, appKey, channel,
                    extraData, manager.communicator);
        }
    }

    /**
     * 把登录包的发送结果告诉注册的监听器
     */
    public class LoginCommunicator implements OnSendMsgResultListener {
        /**
         * A copy-on-write list lets listeners be added or removed while a result is being
         * delivered.
         */
        private final List<OnLoginListener> listeners = new CopyOnWriteArrayList<OnLoginListener>();
        /**
         * The first result releases this latch; later results still notify listeners but cannot
         * release it again.
         */
        private final CountDownLatch answered = new CountDownLatch(1);

        public void registerOnLoginListener(OnLoginListener listener) {
            listeners.add(listener);
        }

        public void unRegisterOnLoginListener(OnLoginListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onSuccessed() {
            for (OnLoginListener listener : listeners) {
                listener.onLoginSuccessed();
            }
            // Listeners are called before the latch opens, so when awaitAnswer returns true they
            // have already run.
            answered.countDown();
        }

        @Override
        public void onFailed(String message) {
            for (OnLoginListener listener : listeners) {
                // The send result carries no retry hint, so a failure always reports retry as
                // false.
                listener.onLoginFailed(message, false);
            }
            answered.countDown();
        }

        /**
         * 等待登录结果, 超时返回false
         */
        boolean awaitAnswer(int timeoutMs) throws InterruptedException {
            // Returns true at once if a result has already come.
            return answered.await(timeoutMs, TimeUnit.MILLISECONDS);
        }
    }
}
