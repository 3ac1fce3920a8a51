/*
 * Declares the outgoing requests to the social server, one method per request: login, friend lists
 * and rankings, friend and blacklist changes, group management, and text or file messages. Each
 * method returns nothing and takes an OnSendMsgResultListener as its last argument, so a request's
 * outcome reaches the caller only through that listener. User and friend ids are longs while
 * gameId is an int, and group operations address a group by a long id.
 */
package com.alnevio.correspondence.interfaces;

import ZXIN.UserGameDetailData;

/**
 * 发往社交服务器的全部请求
 */
public interface SendInterface {
    void login(String loginId, String idType, String hardwareId, long uid, String password, String nickname, String photo, byte[] sigData, OnSendMsgResultListener sendListener);

    void getAllFriendList(long userId,String platformId, OnSendMsgResultListener sendListener);

    void getOneGameFriendList(long userId,String platformId, OnSendMsgResultListener sendListener);

    void getFriendRankList(long userId,String platformId, String offset, OnSendMsgResultListener sendListener);

    void getGameRankList(long userId,String platformId, String offset, OnSendMsgResultListener sendListener);

    void updateUserGameData(UserGameDetailData userGameDetailData, OnSendMsgResultListener sendListener);

    void inviteFriend(long userId, long friendId, String platformId,int gameId, OnSendMsgResultListener sendListener);

    void addFriend(long userId, long friendId, int gameId, OnSendMsgResultListener sendListener);

    void deleteFriend(long userId, long friendId, int gameId, OnSendMsgResultListener sendListener);

    void reFuseFriend(long userId, long friendId, int gameId, OnSendMsgResultListener sendListener);

    void addFriendToBlackList(long userId, long friendId, int gameId, OnSendMsgResultListener sendListener);

    void deleteFriendFromBlackList(long userId, long friendId, int gameId, OnSendMsgResultListener sendListener);

    void selectUserAllFriends(long userId, int gameId, OnSendMsgResultListener sendListener);

    void createGroup(long userId, String roomName, OnSendMsgResultListener sendListener);

    /**
     * Takes an array of ids, so one request can cover several users; groupKickUser takes ids the
     * same way.
     */
    void groupInvite(long groupId, long[] userIds, OnSendMsgResultListener sendListener);

    void groupKickUser(long groupId, long[] userIds, OnSendMsgResultListener sendListener);

    void groupRename(long groupId, String groupName, OnSendMsgResultListener sendListener);

    void groupUpdateHead(long groupId, byte[] image, OnSendMsgResultListener sendListener);

    void exitGroup(long groupId, OnSendMsgResultListener sendListener);

    void joinGroup(long groupId, OnSendMsgResultListener sendListener);

    void sendGetGroupInfos(String timestamp, OnSendMsgResultListener sendListener);

    void sendGetGroupInfo(long groupId, String timestamp, OnSendMsgResultListener sendListener);

    /**
     * The caller supplies msgId; Utils.createMsgID is one source of such ids, with a user id in
     * the high 32 bits above a running sequence.
     */
    void sendMsg(long msgId, long receiver, String data, int gameId, OnSendMsgResultListener sendListener);

    void sendGroupMsg(long msgId, long groupId, String data, int gameId, OnSendMsgResultListener sendListener);

    /**
     * File messages take a path instead of message text; sendFileMsg does the same for a single
     * receiver.
     */
    void sendGroupFileMsg(long msgID , long groupId, String path, int gameId, OnSendMsgResultListener sendListener);

    void sendFileMsg(long msgID , long receiver, String path, int gameId, OnSendMsgResultListener sendListener);
}
