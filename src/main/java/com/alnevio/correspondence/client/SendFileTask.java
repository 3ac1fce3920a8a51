/*
 * Reads a whole file into the message's data field, encodes the message into the package body with
 * IceSerializer, and sends the package. The outcome is reported through notifyResult.
 */
package com.alnevio.correspondence.client;

import Ice.Communicator;

import ZXIN.CSSendMsg;

import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;
import com.alnevio.correspondence.utils.IceSerializer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.channels.SocketChannel;

/**
 * 读取文件作为消息内容, 编码进数据包后发送
 */
public class SendFileTask extends SendPackageTask {
    private String path;
    private CSSendMsg csm;

    public SendFileTask(SocketChannel channel, Communicator communicator, String path, ZXIN.Package packet,
                        CSSendMsg csm, OnSendMsgResultListener sendListener) {
        super(channel, communicator, packet, sendListener);
        this.path = path;
        this.csm = csm;
    }

    @Override
    public void run() {
        String message;
        DataInputStream in = null;
        try {
            File file = new File(path);
            // The array is sized from the file length, and readFully fails if fewer bytes can be
            // read.
            byte[] data = new byte[(int) file.length()];
            in = new DataInputStream(new FileInputStream(file));
            in.readFully(data);
            // The message object given to the constructor is changed in place.
            csm.data = data;
            packet.body = IceSerializer.objectToByteArray(communicator, csm);
            message = sendPackage(packet);
        } catch (Exception e) {
            // Any failure, including a missing file, becomes a message naming the path.
            message = "发送文件[" + path + "]失败" + e;
        } finally {
            // The stream is closed whether or not the send worked; an error on close is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        notifyResult(message);
    }
}
