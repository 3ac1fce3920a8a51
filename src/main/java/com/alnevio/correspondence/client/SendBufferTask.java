/*
 * Sends a buffer already encoded for the given package, then reports the outcome through
 * notifyResult.
 */
package com.alnevio.correspondence.client;

import Ice.Communicator;

import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * 发送已经准备好的缓冲区
 */
public class SendBufferTask extends SendPackageTask {
    private ByteBuffer buffer;

    public SendBufferTask(SocketChannel channel, Communicator communicator, ByteBuffer buffer, ZXIN.Package packet,
                          OnSendMsgResultListener sendListener) {
        super(channel, communicator, packet, sendListener);
        this.buffer = buffer;
    }

    @Override
    public void run() {
        String message;
        try {
            message = writeBuffer(buffer, packet);
        } catch (RuntimeException e) {
            // A runtime failure becomes a failure message naming the package command instead of
            // escaping the thread.
            message = "发送" + packet.command + "数据失败" + e;
        }
        notifyResult(message);
    }
}
