/*
 * Base for runnables that push one ZXIN.Package over a socket channel. sendPackage encrypts the
 * package's head and body with the shared key, serializes it with IceSerializer into a
 * length-headed buffer, and hands it to writeBuffer. writeBuffer writes it with a bounded retry on
 * generic I/O errors. Both methods return null on success and an error message otherwise.
 * Subclasses hold the channel, communicator, package and listener given to the constructor.
 */
package com.alnevio.correspondence.client;

import Ice.Communicator;

import com.alnevio.correspondence.crypt.CryptKeyHolder;
import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;
import com.alnevio.correspondence.utils.CryptJni;
import com.alnevio.correspondence.utils.IceSerializer;
import com.alnevio.correspondence.utils.Logger;

import java.io.IOException;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SocketChannel;

public abstract class PackageSender implements Runnable{

    /**
     * These are protected so that subclasses can reach the package to send, the listener to
     * notify, and the channel and communicator used for encoding and writing.
     */
    protected ZXIN.Package packet;
    protected OnSendMsgResultListener sendListener;
    protected SocketChannel channel;
    protected Communicator communicator;

    public PackageSender(SocketChannel channel, Communicator communicator, ZXIN.Package packet,
                         OnSendMsgResultListener sendListener) {
        this.channel = channel;
        this.communicator = communicator;
        this.sendListener = sendListener;
        this.packet = packet;
    }

    protected String sendPackage(ZXIN.Package pkg) {
        ByteBuffer byteBuffer = null;
        try {
            // The package is modified in place: its head and body are replaced with ciphertext. It
            // must therefore pass through here only once, or it would be encrypted twice.
            pkg.encodeType= 2;
            byte[] tempHead=pkg.head;
            pkg.head=CryptJni.encryptV2(CryptKeyHolder.key,tempHead,tempHead.length);
            byte[] body=pkg.body;
            pkg.body= CryptJni.encryptV2(CryptKeyHolder.key,body,body.length);
            // encodePackage returns null if serialization throws. writeBuffer then reports a
            // generic send failure for the command.
            byteBuffer = IceSerializer.encodePackage(communicator, pkg);
        } catch (Exception e) {
            String errorMessage = "加密步骤错误" + e.getMessage();
            Logger.error(errorMessage);
            return errorMessage;
        }

        return writeBuffer(byteBuffer,pkg);
    }

    protected String writeBuffer(ByteBuffer byteBuffer, ZXIN.Package pkg) {
        String message=null;
        if (byteBuffer != null) {
            int count=0;
            int maxCount=5;
            int length=byteBuffer.limit();
            // At most five attempts are made. Only plain IOExceptions retry: failures at count 0
            // to 3 raise count to 4, and a failure at count 4 ends the loop with an error message.
            while(count<maxCount){
                try {
                    Logger.error("当前要发包的大小:" + length);
                    // A socket channel may write fewer bytes than remain, so this loop repeats
                    // until the buffer is drained. A retry resumes from the current position
                    // rather than resending the whole buffer.
                    while(byteBuffer.hasRemaining()){
                        channel.write(byteBuffer);
                    }
                    message=null;
                    break;
                } catch (ClosedChannelException e) {
                    e.printStackTrace();
                    message="发送"+pkg.command+"数据失败"+e.getMessage();
                    try {
                        if(channel!=null&&channel.isOpen()){
                            channel.close();
                        }
                    } catch (Exception e1) {
                    }
                    break;
                }catch (SocketException e){
                    e.printStackTrace();
                    message="发送"+pkg.command+"数据失败"+e.getMessage();
                    try {
                        if(channel!=null&&channel.isOpen()){
                            channel.close();
                        }
                    } catch (Exception e1) {
                    }
                    break;
                }catch (IOException e) {
                    if(count!=maxCount-1) {
                        count++;//重试次数加1
                        message=null;
                        continue;
                    }
                    e.printStackTrace();
                    message="发送"+pkg.command+"数据失败"+e.getMessage();
                    break;
                }
            }
            ((Buffer) byteBuffer).clear();
        } else {
            message="发送"+pkg.command+"数据失败";
        }
        return message;
    }
}
