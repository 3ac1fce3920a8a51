/*
 * Data layer for the t_message table. Rows are scoped by the current user id from AppContext,
 * except for the lookups that match on t_msg_id or t_status alone. saveMessage decides between
 * insert and update through messageExists. cursorToMessage rebuilds a ChatMessage from a row and
 * derives its display time and missing voice duration on each read. Friend invites are ordinary
 * messages with type FRIEND_INVITE, told apart by t_reserved_int. Most methods catch every
 * exception and return false, 0 or an empty list instead of throwing.
 */
package com.alnevio.single.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;

import com.alnevio.correspondence.utils.Utils;
import com.alnevio.single.core.AppContext;
import com.alnevio.single.type.InviteLogType;
import com.alnevio.single.type.MessageType;
import com.alnevio.single.domain.ChatMessage;
import com.alnevio.single.net.ChatTimeFormatter;
import com.alnevio.single.net.StringUtils;

import java.io.File;
import java.util.LinkedList;

/**
 * 描述: 消息数据层
 */
public class MessageSqLiteHelper extends BaseSqLiteHelper {
    public MessageSqLiteHelper(Context context) {
        super(context);
    }

    /***
     * 解析游标
     */
    private ChatMessage cursorToMessage(Cursor cursor) {
        ChatMessage chatMessage=new ChatMessage();
        int fromUserId=cursor.getInt(cursor.getColumnIndex("t_from_user_id"));
        chatMessage.setFromUserId(fromUserId);
        int type=cursor.getInt(cursor.getColumnIndex("t_type"));
        MessageType messageType=MessageType.fromValue(type);
        chatMessage.setType(messageType);
        String content=cursor.getString(cursor.getColumnIndex("t_content"));
        chatMessage.setContent(content);
        String title=cursor.getString(cursor.getColumnIndex("t_title"));
        chatMessage.setTitle(title);
        String reserved=cursor.getString(cursor.getColumnIndex("t_reserved"));
        chatMessage.setReserved(reserved);
        // For a voice message, the content column holds the audio file path. When no duration text
        // is stored, it is measured from that file on every read.
        if (messageType==MessageType.VOICE&&StringUtils.isEmpty(reserved)){
            chatMessage.setReserved(getVoiceDuration(new File(content)));
        }
        long data=cursor.getLong(cursor.getColumnIndex("t_data"));
        chatMessage.setData(data);
        long msgId=cursor.getLong(cursor.getColumnIndex("t_msg_id"));
        chatMessage.setMsgId(msgId);
        long currentTime=System.currentTimeMillis();
        // The chat time is formatted against the current clock each time a row is read, so it is
        // not stored.
        String chatTime= ChatTimeFormatter.formatChatTime(currentTime,data);
        chatMessage.setChatTime(chatTime);
        int read=cursor.getInt(cursor.getColumnIndex("t_isread"));
        boolean isReaded=read==1;
        chatMessage.setRead(isReaded);
        int onSelf=cursor.getInt(cursor.getColumnIndex("t_isonself"));
        boolean isOnSelf=onSelf==1;
        chatMessage.setOnSelf(isOnSelf);
        int status=cursor.getInt(cursor.getColumnIndex("t_status"));
        chatMessage.setStatus(status);
        long groupId=cursor.getLong(cursor.getColumnIndex("t_from_group_id"));
        chatMessage.setFromGroupId(groupId);
        int singleRead=cursor.getInt(cursor.getColumnIndex("t_is_single_read"));
        boolean isSingleRead=singleRead==1;
        chatMessage.setSingleRead(isSingleRead);
        int reservedInt=cursor.getInt(cursor.getColumnIndex("t_reserved_int"));
        chatMessage.setReservedInt(reservedInt);
        return chatMessage;
    }

    /***
     * 保存消息
     */
    public synchronized void saveMessage(ChatMessage message) {
        try {
            int userId = AppContext.getInstance().getUserInfo().getUserId();
            ContentValues cv = new ContentValues();
            long msgId=message.getMsgId();
            // A missing id of zero or less is replaced by a new one from Utils.createMsgID for the
            // current user. It is written back to the message only on insert.
            if(msgId<=0){
                msgId=Utils.createMsgID(userId);
            }
            // Existence is checked on t_msg_id alone, but the update below also filters by the
            // current user and the sender. A matching id owned by another pairing therefore
            // changes no row.
            if (messageExists(msgId)) {
                updateMessage(message);
            } else {
                message.setMsgId(msgId);
                cv.put("t_msg_id", message.getMsgId());
                cv.put("t_type", message.getType().getValue());
                cv.put("t_content", message.getContent());
                cv.put("t_from_user_id", message.getFromUserId());
                cv.put("t_user_id", userId);
                // Booleans in ContentValues are stored as 1 or 0, which cursorToMessage reads back
                // by comparing with 1.
                cv.put("t_isread", message.isRead());
                cv.put("t_isonself", message.isOnSelf());
                cv.put("t_status", message.getStatus());
                cv.put("t_from_group_id", message.getFromGroupId());
                cv.put("t_reserved", message.getReserved());
                cv.put("t_reserved_int", message.getReservedInt());
                cv.put("t_title", message.getTitle());
                long data = message.getData();
                // A time of -1 means unset, and the insert stamps it with the current time.
                if (data == -1) {
                    data = System.currentTimeMillis();
                }
                cv.put("t_data", data);
                database.insert("t_message", null, cv);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新消息
     */
    public boolean updateMessage(ChatMessage message) {
        boolean result=false;
        try {
            ContentValues cv = new ContentValues();
            cv.put("t_status", message.getStatus());
            cv.put("t_content", message.getContent());
            cv.put("t_reserved", message.getReserved());
            cv.put("t_reserved_int", message.getReservedInt());
            // An unset time (-1) keeps the stored one.
            if (message.getData() != -1) cv.put("t_data", message.getData());
            cv.put("t_title", message.getTitle());
            cv.put("t_isread", message.isRead());
            // The user id and sender must both match as well as t_msg_id. The method returns true
            // only if at least one row changed.
            long success = database.update("t_message", cv, "t_user_id = ? and t_from_user_id = ? and t_msg_id = ?", new String[]{AppContext.getInstance().getUserInfo().getUserId() + "",message.getFromUserId()+"", message.getMsgId() + ""});
            if (success > 0) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 根据MessageId删除记录
     */
    public boolean deleteMessage(long messageId) {
        boolean result=false;
        try {
            // Deletion matches on t_msg_id only, across all users.
            long success = database.delete("t_message", "t_msg_id = ?", new String[]{messageId+""});
            if (success > 0) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /***
     * 检查是否有来自对方用户的好友邀请记录
     * @param friendId 对方账号id
     */
    public boolean hasInviteFromUser(int friendId){
        Cursor cursor = null;
        try {
            // Only invites from this sender whose t_reserved_int is FRIEND_INVITE_LOG count. The
            // sort order has no effect on the count.
            cursor = query("t_message", null, "t_user_id = ? and t_type=? and t_reserved_int=? and t_from_user_id=?", new String[]{AppContext.getInstance().getUserInfo().getUserId() + "", MessageType.FRIEND_INVITE.getValue()+"",InviteLogType.FRIEND_INVITE_LOG.getValue()+"",friendId+""}, null, null, "t_data asc");
            int count = cursor.getCount();
            if(count>0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;

    }

    /**
     * 根据msgId判断消息是否已经插入到数据库
     */
    public boolean messageExists(long msgId) {
        Cursor cursor = null;
        try {
            // A failed query leaves cursor null and returns false, the same as a missing message.
            cursor = query("t_message", null, "t_msg_id=?", new String[]{msgId + ""}, null, null, null);
            int count = cursor.getCount();
            if (count > 0) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public boolean markSendingAsFailed() {
        boolean result=false;
        try {
            ContentValues cv = new ContentValues();
            cv.put("t_status", 2);
            // Every row with t_status 0, for any user, is rewritten to 2. The method returns true
            // only if some row changed.
            long success = database.update("t_message", cv, "t_status = ?", new String[]{"0"});
            if (success > 0) {
                result=true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public LinkedList getInviteMessages(){
        LinkedList messages = new LinkedList();
        Cursor cursor = null;
        try {
            cursor = query("t_message", null, "t_user_id = ? and t_type=?", new String[]{AppContext.getInstance().getUserInfo().getUserId() + "", MessageType.FRIEND_INVITE.getValue()+""}, null, null, "t_data asc");
            while(cursor.moveToNext()){
                ChatMessage chatMessage=cursorToMessage(cursor);
                // Rows come back oldest first and each is pushed to the front, so the list ends
                // newest first: times 1, 2, 3 give [3, 2, 1].
                messages.addFirst(chatMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * 获取未读邀请包数
     */
    public int getUnreadInviteCount(){
        Cursor cursor = null;
        try {
            // Only unread invites whose t_reserved_int is FRIEND_INVITE are counted. Any failure
            // gives 0.
            cursor = query("t_message", null, "t_user_id = ? and t_type = ? and t_isread = 0 and t_reserved_int=?", new String[]{AppContext.getInstance().getUserInfo().getUserId() + "", MessageType.FRIEND_INVITE.getValue() + "", InviteLogType.FRIEND_INVITE.getValue()+""}, null, null, null);
            int count = cursor.getCount();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * 批量修改邀请包数据为已经读取
     */
    public boolean markInvitesRead(){
        boolean result = false;
        try {
            // This marks every invite of the current user as read, whatever its t_reserved_int. It
            // returns true whenever the statement runs, even if no row changed.
            String sql = "update t_message set t_isread=1 where t_user_id=" + AppContext.getInstance().getUserInfo().getUserId()+" and t_type="+ MessageType.FRIEND_INVITE.getValue();
            database.execSQL(sql);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取语音文件的时长文本
     */
    public String getVoiceDuration(File voiceFile) {
        MediaPlayer player=new MediaPlayer();
        int duration=0;
        try {
            player.setDataSource(voiceFile.getAbsolutePath());
            player.prepare();
            // If the file cannot be opened or prepared, duration stays 0 and the player is still
            // released.
            duration=player.getDuration();
        }catch (Exception e) {
        } finally {
            player.release();
        }
        // Integer division truncates before rounding, so 2500 ms gives "2″". The text is capped at
        // 60 for 60000 ms or more, and 1 to 1000 ms shows as 1. A failed read shows "0″".
        String time=Math.round(duration/1000)+"″";
        if(duration>=60000){
            time=60+"″";
        }else if(duration>0&&duration<=1000){
            time=1+"″";
        }
        return time;
    }
}
