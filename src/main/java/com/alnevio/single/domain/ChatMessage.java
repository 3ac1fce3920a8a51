/*
 * Mutable bean mirroring one t_message row, with one getter and one setter per field and no
 * validation. type holds the MessageType enum rather than its stored int. read, onSelf and
 * singleRead are booleans while the table keeps them as INTEGER columns, so code that saves or
 * loads a row must convert them. fromUserId is an int while msgId and fromGroupId are longs.
 */
package com.alnevio.single.domain;

import com.alnevio.single.type.MessageType;

/**
 * 描述: 聊天消息(t_message的一条记录)
 */
public class ChatMessage {
    /**
     * A long, wide enough for the ids Utils.createMsgID builds, which carry a user id in the high
     * 32 bits.
     */
    private long msgId;
    private MessageType type;
    private String content;
    private String title;
    /**
     * An int, the same width as UserInfo's userId.
     */
    private int fromUserId;
    private long fromGroupId;
    /**
     * 消息时间(毫秒), -1表示未设置, 保存时取当前时间
     */
    private long data = -1;
    /**
     * 显示用的时间文本
     */
    private String chatTime;
    private boolean read;
    private boolean onSelf;
    private boolean singleRead;
    private int status;
    private String reserved;
    private int reservedInt;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public MessageType getType() {
        return type;
    }

    /**
     * Null is accepted, and MessageType.fromValue returns null for an unknown code, so a loaded
     * message may carry no type.
     */
    public void setType(MessageType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getFromGroupId() {
        return fromGroupId;
    }

    public void setFromGroupId(long fromGroupId) {
        this.fromGroupId = fromGroupId;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isOnSelf() {
        return onSelf;
    }

    public void setOnSelf(boolean onSelf) {
        this.onSelf = onSelf;
    }

    public boolean isSingleRead() {
        return singleRead;
    }

    public void setSingleRead(boolean singleRead) {
        this.singleRead = singleRead;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public int getReservedInt() {
        return reservedInt;
    }

    public void setReservedInt(int reservedInt) {
        this.reservedInt = reservedInt;
    }
}
