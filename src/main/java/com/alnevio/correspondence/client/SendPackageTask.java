/*
 * Sends one package on the channel and tells the optional listener whether it worked. Subclasses
 * reuse notifyResult, where a null message means success.
 */
package com.alnevio.correspondence.client;

import Ice.Communicator;

import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;

import java.nio.channels.SocketChannel;

/**
 * 加密并发送一个数据包, 把结果告诉监听器
 */
public class SendPackageTask extends PackageSender {

    public SendPackageTask(SocketChannel channel, Communicator communicator, ZXIN.Package packet,
                           OnSendMsgResultListener sendListener) {
        super(channel, communicator, packet, sendListener);
    }

    @Override
    public void run() {
        String message;
        try {
            // The return value goes straight to notifyResult, so a null here is reported as
            // success.
            message = sendPackage(packet);
        } catch (RuntimeException e) {
            // 例如还没有连接时通道为null
            message = "发送" + packet.command + "数据失败" + e;
        }
        notifyResult(message);
    }

    /**
     * message为null表示发送成功
     */
    protected void notifyResult(String message) {
        // With no listener, the result is dropped.
        if (sendListener == null) {
            return;
        }
        if (message == null) {
            sendListener.onSuccessed();
        } else {
            sendListener.onFailed(message);
        }
    }
}
