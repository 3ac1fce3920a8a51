/*
 * Turns each client request into a ZXIN.Package whose head and body are Ice-serialized bytes, and
 * queues a send task for it on one background thread. Most request methods follow the same path:
 * buildPackage fills the common header from the stored user id, an optional group, game-data or
 * relation-list wrapper is built with its command, the request struct is serialized into the
 * wrapper's data, the wrapper is serialized into the package body, and the package goes to the
 * executor. File requests skip the body step and hand the package, the message info and the path
 * to SendFileTask. The user id set by login is shared by all later packages, and each task
 * captures the channel when it is queued, so login and setChannel should come before other sends.
 * close stops the executor for good and reports queued PackageSender tasks as failed.
 */
package com.alnevio.correspondence.client;

import Ice.Communicator;
import Ice.OutputStream;
import Ice.Util;

import ZXIN.CMD;
import ZXIN.CSBlackListAdd;
import ZXIN.CSBlackListDel;
import ZXIN.CSFriendAdd;
import ZXIN.CSFriendAddReq;
import ZXIN.CSFriendDel;
import ZXIN.CSFriendRefused;
import ZXIN.CSGetFrdRankList;
import ZXIN.CSGetGameRankList;
import ZXIN.CSGroupChgImg;
import ZXIN.CSGroupCreate;
import ZXIN.CSGroupExit;
import ZXIN.CSGroupInvite;
import ZXIN.CSGroupJoin;
import ZXIN.CSGroupKick;
import ZXIN.CSGroupQuery;
import ZXIN.CSGroupQuerySingle;
import ZXIN.CSGroupRename;
import ZXIN.CSLogin;
import ZXIN.CSRelationListQuery;
import ZXIN.CSSelPlatFormRCMDFrd;
import ZXIN.CSSelRCMDFrd;
import ZXIN.CSSendMsg;
import ZXIN.CSUpdateGameData;
import ZXIN.GameDataCmd;
import ZXIN.GameDataOpHead;
import ZXIN.GameDataPack;
import ZXIN.GroupCmd;
import ZXIN.GroupHead;
import ZXIN.GroupPack;
import ZXIN.GroupType;
import ZXIN.Header;
import ZXIN.IdInfo;
import ZXIN.MSGTYPE;
import ZXIN.MsgInfo;
import ZXIN.Package;
import ZXIN.RelationListCmd;
import ZXIN.RelationListOpHead;
import ZXIN.RelationListOpPack;
import ZXIN.TerminalInfo;
import ZXIN.UserGameDetailData;

import com.alnevio.correspondence.ChatManager;
import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;
import com.alnevio.correspondence.interfaces.SendInterface;
import com.alnevio.correspondence.utils.IceSerializer;
import com.alnevio.correspondence.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 这个类拼接出共同部分的消息体，然后再交给发送任务，通过socket发送到服务器
 */
public class MessageSender implements SendInterface {
	/**
	 * One thread runs the queued tasks one at a time in submission order, so two sends never run
	 * at once. It is created once and never replaced, so after close() this sender can no longer
	 * queue anything.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Null until setChannel is called; each task copies the value held when the task is built, so
	 * a task queued before setChannel gets null.
	 */
	private SocketChannel channel;
	/**
	 * Set by login and read by buildPackage for every later package, and by the message methods as
	 * the sender id; it stays 0 until login is called.
	 */
	private long userId ;
	private String password;
	private Communicator communicator;

	public MessageSender(Communicator communicator) {
		// The communicator is used for every Ice serialization in this class and is handed to
		// every task.
		this.communicator = communicator;
	}

	/**
	 * 构建网络传输流程中 relationlistoppack的类型
	 * @param cmd 包类型
	 * @param platformId 平台id
	 */
	private RelationListOpPack buildRelationListPack(RelationListCmd cmd, int platformId) {
		RelationListOpPack pack = new RelationListOpPack();
		// The head carries the command, the fixed value 2 and the platform id in its fifth slot,
		// with zero or empty values in the rest. Each caller in this class passes its int gameId
		// as platformId, so the relation-list head holds the game id.
		pack.head = new RelationListOpHead(cmd, (short) 2, 0, "", platformId, 0);
		return pack;
	}

	private GameDataPack buildGameDataPack(GameDataCmd cmd, String gameId) {
		GameDataPack pack = new GameDataPack();
		// The string given as gameId is the second head field. Four of the five callers pass their
		// platformId string here, while updateUserGameData passes the data's own gameId.
		pack.head = new GameDataOpHead(cmd, gameId, (short) 2, 0, "");
		return pack;
	}

	private GroupPack buildGroupPack(GroupCmd cmd, long groupId) {
		GroupPack pack = new GroupPack();
		// groupId goes into the head as well as into each request struct that names a group.
		// createGroup and sendGetGroupInfos pass 0 because their requests name no group.
		pack.head = new GroupHead(cmd, (short) 2, groupId, 1, 1, 0, "");
		return pack;
	}

	/**
	 * 提交用来发送的Task
	 * @param sendListener 返回的数据包处理监听器
	 */
	protected void submitPackage(ZXIN.Package pkg, final OnSendMsgResultListener sendListener) {
			// The task keeps the channel that is current at submit time. A later setChannel call
			// does not redirect tasks already queued. execute (not submit) queues the task itself, so
			// close() can find it. If the executor is already shut down, execute throws
			// RejectedExecutionException. Every caller runs this inside its try block, so
			// that exception reaches the listener through onFailed.
			executor.execute(new SendPackageTask(channel, communicator, pkg, sendListener));
	}

	/**
	 * 提交带缓冲区的发送task
	 */
	public void submitBuffered(ByteBuffer buffer, ZXIN.Package pkg, final OnSendMsgResultListener sendListener) {
		// Like submitPackage, this captures the current channel now. Nothing here catches
		// RejectedExecutionException after close(), so that exception propagates to whoever called
		// this method.
		executor.execute(new SendBufferTask(channel,communicator, buffer, pkg, sendListener));
	}

	/**
	 * 设置连接通道
	 */
	public void setChannel(SocketChannel c) {
		// Only tasks built after this call see the new value; sendFileMsg and sendGroupFileMsg
		// read it the same way when they build their tasks.
		this.channel = c;
	}

	/**
	 * 关闭服务(将未执行的发送消息回调置为失败)
     */
	public void close(){
		// A second call returns here at once, so listeners that the first call already failed are
		// not called again.
		if(executor.isShutdown() || executor.isTerminated()){
			return;
		}else{
			// shutdownNow interrupts the task that is running, if any, and returns only the tasks
			// that never started. The running task is not in this list, and its listener is not
			// called here.
			List<Runnable> tasks = executor.shutdownNow();
			for(Runnable r : tasks){
                // Entries that are not PackageSender are skipped without any callback.
                if(!(r instanceof PackageSender))
                    continue;
                PackageSender sender = (PackageSender) r;
                // Request methods accept a null listener, so tasks built with one are dropped here
                // silently.
                if(sender.sendListener != null){
                    sender.sendListener.onFailed("手动关闭消息");
                }
			}
		}
	}


	/**
	 * 创建ZXIN包
	 * @param cmd 指明数据包的用处
	 * @return 返回要提交的数据包
     */
	private ZXIN.Package buildPackage(CMD cmd) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Package pkg = new Package();
		// The user id is written twice, as uuid and inside the header, and it is whatever login
		// last stored, so a package built before login carries 0.
		pkg.uuid = userId;
		pkg.command = cmd;
		// Every package gets sequence number 1 and encode type 2; nothing here counts packages.
		pkg.seqNo = 1;
		pkg.encodeType = 2;

		Header header = new Header();
		header.appId = 0;
		// Header time is in whole seconds: 12345 ms becomes 12.
		header.currTime = System.currentTimeMillis() / 1000;
		// The id type comes from the shared static ChatManager.idType, so every package and
		// message in this class uses the same type.
		header.userId = new IdInfo(userId, ChatManager.idType, "0");
		// The head is stored as serialized bytes, not as a Header object. The reflection
		// exceptions in the throws clause can only come from this serializer call and from the
		// body serialization in callers, and every caller catches them with all other exceptions.
		pkg.head = IceSerializer.objectToByteArray(communicator, header);
		return pkg;
	}

	@Override
	public void login(String loginId, String idType, String hardwareId, long uid, String password, String nickname, String photo, byte[] sigData, final OnSendMsgResultListener sendListener) {
		try {
			// userId is stored before buildPackage so that the login package already carries the
			// new id. If building then fails, the new id stays stored anyway.
			this.userId = uid ;
			this.password = password;
			Logger.log("当前要登陆的用户名:" + userId);
			Package pkg = buildPackage(CMD.CMDCSLogin);
			// The terminal type is fixed to "android", and the two short values and the last
			// string are constants, not taken from the arguments.
			TerminalInfo termInfo = new TerminalInfo(loginId, idType, hardwareId, "android", (short) 0x01E0, (short) 0x0400, "123");
			// photo, nickname and sigData go straight into the login struct; the two int fields
			// are 0 and the last field is null.
			CSLogin login = new CSLogin(termInfo,0,0, photo, nickname, sigData, null);
			// Login has no wrapper layer: the CSLogin bytes become the package body directly, as
			// with sendMsg and sendGroupMsg.
			pkg.body = IceSerializer.objectToByteArray(this.communicator,login);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			// Any failure in building or queuing ends here: nothing is queued, and the listener,
			// if present, gets onFailed with the exception message appended.
			String msg = "发送登录消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void getAllFriendList(long userId,String platformId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送获取用户[" + userId  + "]全平台玩家的消息！");
			Package pkg = buildPackage(CMD.CMDCSGameDataOp);
			// Game-data requests nest two serializations. The request struct becomes gamePack.data
			// first, then the whole GameDataPack becomes the package body. If the order were
			// reversed, the wrapper would be serialized without its data.
			GameDataPack gamePack = buildGameDataPack(GameDataCmd.GDCSRCMDRELATEDFRD, platformId);
			// The userId parameter shadows the field, so the request names the user passed in,
			// while the package header still carries the logged-in user.
			CSSelPlatFormRCMDFrd selectPlatFormRCMDFrd = new CSSelPlatFormRCMDFrd(userId);
			gamePack.data = IceSerializer.objectToByteArray(this.communicator,selectPlatFormRCMDFrd);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gamePack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void getOneGameFriendList(long userId,String platformId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送获取用户[" + userId + "]同游戏玩家的消息！");
			Package pkg = buildPackage(CMD.CMDCSGameDataOp);
			GameDataPack gamePack = buildGameDataPack(GameDataCmd.GDCSRCMDFRD, platformId);
			CSSelRCMDFrd selectRCMDFrd = new CSSelRCMDFrd(userId);
			gamePack.data = IceSerializer.objectToByteArray(this.communicator,selectRCMDFrd);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gamePack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void getFriendRankList(long userId,String platformId, String offset, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送获取用户[" + userId + "]好友排名的消息！");
			Package pkg = buildPackage(CMD.CMDCSGameDataOp);
			GameDataPack gamePack = buildGameDataPack(GameDataCmd.GDCSGETFRDRANKLIST, platformId);
			// offset is forwarded unchanged as a string, and the subject is the userId parameter,
			// not the logged-in user.
			CSGetFrdRankList getFrdRankList = new CSGetFrdRankList(userId, offset);
			gamePack.data = IceSerializer.objectToByteArray(this.communicator,getFrdRankList);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gamePack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void getGameRankList(long userId,String platformId, String offset, final OnSendMsgResultListener sendListener){
		try {
			Logger.log("发送获取用户[" + userId + "]全服排名的消息！");
			Package pkg = buildPackage(CMD.CMDCSGameDataOp);
			GameDataPack gamePack = buildGameDataPack(GameDataCmd.GDCSGETGAMERANKLIST, platformId);
			CSGetGameRankList getFrdRankList = new CSGetGameRankList(userId, offset);
			gamePack.data = IceSerializer.objectToByteArray(this.communicator,getFrdRankList);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gamePack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
	public void updateUserGameData(UserGameDetailData userGameDetailData, final OnSendMsgResultListener sendListener) {
		try {
			// A null userGameDetailData throws here, before any package is built, and is reported
			// through onFailed.
			Logger.log("发送更新用户[" + userGameDetailData.userId + "]游戏数据的消息！");
			Package pkg = buildPackage(CMD.CMDCSGameDataOp);
			// The game id comes from the data itself, not from a separate argument.
			GameDataPack gamePack = buildGameDataPack(GameDataCmd.GDCSUPDATEGAMEDATA, userGameDetailData.gameId);
			CSUpdateGameData csUpdateGame = new CSUpdateGameData(userGameDetailData);
			gamePack.data = IceSerializer.objectToByteArray(this.communicator,csUpdateGame);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gamePack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void inviteFriend(long userId, long friendId, String platformId,int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送[" + userId + "] 请求添加[" + friendId + "]为游戏[" + platformId + "]好友的消息！");
			Package pkg = buildPackage(CMD.CMDCSFriendListOp);
			// The int gameId goes into the relation-list head, while the string platformId travels
			// inside the request struct.
			RelationListOpPack friendPack = buildRelationListPack(RelationListCmd.CMDCSInviteFriend, gameId);
			CSFriendAddReq friendAddReq = new CSFriendAddReq(userId, friendId, platformId, null);
			friendPack.data = IceSerializer.objectToByteArray(this.communicator,friendAddReq);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,friendPack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void addFriend(long userId, long friendId, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送[" + userId + "]添加[" + friendId + "]为好友的消息！");
			Package pkg = buildPackage(CMD.CMDCSFriendListOp);
			RelationListOpPack friendPack = buildRelationListPack(RelationListCmd.CMDCSDoAddFriend, gameId);
			// The friend id appears only in the request struct; the head knows only the game id.
			CSFriendAdd friendAdd = new CSFriendAdd(userId, friendId, null);
			friendPack.data = IceSerializer.objectToByteArray(this.communicator,friendAdd);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,friendPack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void deleteFriend(long userId, long friendId, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送[" + userId + "]删除好友[" + friendId + "]的消息！");
			Package pkg = buildPackage(CMD.CMDCSFriendListOp);
			RelationListOpPack friendPack = buildRelationListPack(RelationListCmd.CMDCSDelFriend, gameId);
			CSFriendDel csFriendDel = new CSFriendDel(userId, friendId, null);
			friendPack.data = IceSerializer.objectToByteArray(this.communicator,csFriendDel);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,friendPack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void reFuseFriend(long userId, long friendId, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送用户[" + userId + "]拒绝添加[" + friendId + "]为好友的消息！");
			Package pkg = buildPackage(CMD.CMDCSFriendListOp);
			RelationListOpPack friendPack = buildRelationListPack(RelationListCmd.CMDCSRefuseFriend, gameId);
			// Every other relation-list request passes null as the last field, but this one passes
			// an empty byte array.
			CSFriendRefused csFriendRefused = new CSFriendRefused(userId, friendId, new byte[]{});
			friendPack.data = IceSerializer.objectToByteArray(this.communicator,csFriendRefused);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,friendPack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void addFriendToBlackList(long userId, long friendId, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送[" + userId + "]添加好友[" + friendId + "]到黑名单的消息！");
			Package pkg = buildPackage(CMD.CMDCSFriendListOp);
			RelationListOpPack friendPack = buildRelationListPack(RelationListCmd.CMDCSAdd2BlackList, gameId);
			CSBlackListAdd csBlackListAdd = new CSBlackListAdd(userId, friendId, null);
			friendPack.data = IceSerializer.objectToByteArray(this.communicator,csBlackListAdd);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,friendPack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void deleteFriendFromBlackList(long userId, long friendId, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送[" + userId + "]从黑名单中删除好友[" + friendId + "]的消息！");
			Package pkg = buildPackage(CMD.CMDCSFriendListOp);
			RelationListOpPack friendPack = buildRelationListPack(RelationListCmd.CMDCSDelFromBlackList, gameId);
			CSBlackListDel csBlackListDel = new CSBlackListDel(userId, friendId, null);
			friendPack.data = IceSerializer.objectToByteArray(this.communicator,csBlackListDel);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,friendPack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void selectUserAllFriends(long userId, int gameId,final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送查询用户[" + userId + "]的所有好友信息的消息！");
			Package pkg = buildPackage(CMD.CMDCSFriendListOp);
			RelationListOpPack friendPack = buildRelationListPack(RelationListCmd.CMDCSQueryRelationList, gameId);
			// The query names only the user; the game scope travels in the head through gameId.
			CSRelationListQuery csRelationListQuery = new CSRelationListQuery(userId, null);
			friendPack.data = IceSerializer.objectToByteArray(this.communicator,csRelationListQuery);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,friendPack);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void createGroup(long userId, String roomName, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送创建组的消息 发起者:[" + userId + "] 房间名:[" + roomName + "]");
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			// The head gets 0 because the group has no id before it is created. The creator is the
			// userId argument, not the logged-in user, and the type is always COMMONGROUP.
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSCREATE, 0);
			CSGroupCreate cgc = new CSGroupCreate(roomName,null,userId,GroupType.COMMONGROUP);
			gp.data = IceSerializer.objectToByteArray(this.communicator,cgc);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送登录消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
	public void groupInvite(long groupId, long[] userIds, final OnSendMsgResultListener sendListener) {
		try {
			// Arrays.toString logs a null array as "null"; the array itself reaches the request
			// unchanged.
			Logger.log("发送邀请信息:[" + groupId + "] 要邀请的人员:[" + Arrays.toString(userIds) + "]");
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSINVITE, groupId);
			CSGroupInvite cgi = new CSGroupInvite(groupId,userIds);
			gp.data = IceSerializer.objectToByteArray(this.communicator,cgi);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void groupKickUser(long groupId, long[] userIds, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送消息：组[" + groupId + "]剔除成员[" + Arrays.toString(userIds) + "]");
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSKICK, groupId);
			// The id array is passed as given; nothing here checks for empty or duplicate ids.
			CSGroupKick csgk = new CSGroupKick(groupId, userIds);
			gp.data = IceSerializer.objectToByteArray(this.communicator,csgk);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送组踢人消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void groupRename(long groupId, String groupName, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送消息：组[" + groupId + "]重新命名为：[" + groupName + "]");
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSRENAME, groupId);
			CSGroupRename csgr = new CSGroupRename(groupId, groupName);
			gp.data = IceSerializer.objectToByteArray(this.communicator,csgr);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送组重命名消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void groupUpdateHead(long groupId, byte[] image, final OnSendMsgResultListener sendListener) {
		OutputStream stream = null;
		try {
			Logger.log("发送组[" + groupId + "]头像信息");
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSCHGIMG, groupId);
			// 头像数据先封装成Ice字节序列
			stream = Util.createOutputStream(communicator);
			// The image bytes are wrapped in an Ice encapsulation. The server therefore receives
			// an encoded byte sequence rather than the raw image, inside a CSGroupChgImg that is
			// then serialized twice more below.
			stream.startEncapsulation();
			stream.writeByteSeq(image);
			stream.endEncapsulation();
			// finished() returns the encoded bytes; they are taken before the finally block
			// destroys the stream.
			CSGroupChgImg csgci = new CSGroupChgImg(groupId, stream.finished());
			gp.data = IceSerializer.objectToByteArray(this.communicator,csgci);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送组头像信息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		} finally {
			// Runs on success and on failure. stream is still null if buildPackage or
			// buildGroupPack threw, because it is created after them.
			if(stream != null) stream.destroy();
		}
	}

	@Override
    public void exitGroup(long groupId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送退出房间的信息:[" + groupId + "]");
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSEXIT, groupId);
			CSGroupExit csge = new CSGroupExit(groupId);
			gp.data = IceSerializer.objectToByteArray(this.communicator,csge);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void joinGroup(long groupId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送加入房间信息 要加入的房间[" + groupId + "]");
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSJOIN, groupId);
			CSGroupJoin csgj = new CSGroupJoin(groupId);
			gp.data = IceSerializer.objectToByteArray(this.communicator,csgj);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void sendGetGroupInfos(String timestamp, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("发送获取房间列表信息\t" + timestamp);
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSQUERY, 0);
			// timestamp is forwarded as given, and the head's group id is 0 because this request
			// asks for a list rather than one group.
			CSGroupQuery csgq = new CSGroupQuery(timestamp);
			gp.data = IceSerializer.objectToByteArray(this.communicator,csgq);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void sendGetGroupInfo(long groupId, String timestamp, final OnSendMsgResultListener sendListener){
		try {
			Logger.log("发送获取房间信息 要获取的房间[" + groupId + "]\t" + timestamp);
			Package pkg = buildPackage(CMD.CMDCSGroupOp);
			GroupPack gp = buildGroupPack(GroupCmd.GROUPCSQUERYSINGLE, groupId);
			// Unlike sendGetGroupInfos, the group id appears both in the head and in the request.
			CSGroupQuerySingle csgqs = new CSGroupQuerySingle(groupId,timestamp);
			gp.data = IceSerializer.objectToByteArray(this.communicator,csgqs);
			pkg.body = IceSerializer.objectToByteArray(this.communicator,gp);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void sendMsg(long msgId, long receiver, String data, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("消息ID:[" + msgId + "]\t发信息给:[" + receiver + "]\t消息内容:" + data);
			Package pkg = buildPackage(CMD.CMDCSSendMsg);
			CSSendMsg csm = new CSSendMsg();

			// Direct message: type MSGSTRING, the sender from the stored userId, the receiver from
			// the argument, and 0 in the group field that follows. Send time is in seconds, by the
			// same rule as the package header.
			csm.info = new MsgInfo(MSGTYPE.MSGSTRING, msgId, System.currentTimeMillis() / 1000, new IdInfo(userId, ChatManager.idType, ""), new IdInfo(receiver, ChatManager.idType, ""), 0, gameId, 0);
			// getBytes uses the JVM default charset, so the receiving side must decode with the
			// same one. A null data throws here and is reported through onFailed.
			csm.data = data.getBytes();
			pkg.body = IceSerializer.objectToByteArray(this.communicator,csm);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

	@Override
    public void sendGroupMsg(long msgId, long groupId, String data, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("消息ID:[" + msgId + "]\t发信息给组:[" + groupId + "]\t消息内容:" + data);
			Package pkg = buildPackage(CMD.CMDCSSendMsg);
			CSSendMsg csm = new CSSendMsg();

			// For group messages the receiver IdInfo repeats the sender's own id, and the group id
			// fills the field that sendMsg sets to 0. These two fields are what separate a group
			// message from a direct one.
			csm.info = new MsgInfo(MSGTYPE.MSGSTRING, msgId, System.currentTimeMillis() / 1000, new IdInfo(userId, ChatManager.idType, ""), new IdInfo(userId, ChatManager.idType, ""), groupId, gameId, 0);
			csm.data = data.getBytes();
			pkg.body = IceSerializer.objectToByteArray(this.communicator,csm);
			submitPackage(pkg, sendListener);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}


	@Override
    public void sendGroupFileMsg(long msgID , long groupId, String path, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("消息ID:["+msgID+"]\t发文件给组:["+groupId+"]\t文件路径:"+path);
			Package pkg =  buildPackage(CMD.CMDCSSendMsg);
			CSSendMsg csm = new CSSendMsg();
			// File messages use MSGSTREAM and leave csm.data and pkg.body unset here; both objects
			// go to SendFileTask unfinished, together with the path.
			csm.info = new MsgInfo(MSGTYPE.MSGSTREAM, msgID, System.currentTimeMillis()/1000 , new IdInfo(userId,ChatManager.idType,""), new IdInfo(userId,ChatManager.idType,""), groupId, gameId, 0);
			// The task is queued with execute directly rather than through submitPackage, but it
			// also captures the current channel. A RejectedExecutionException after close() lands
			// in the catch below.
			SendFileTask task = new SendFileTask(channel, communicator, path, pkg, csm, sendListener);
			executor.execute(task);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener != null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}


	@Override
    public void sendFileMsg(long msgID , long receiver, String path, int gameId, final OnSendMsgResultListener sendListener) {
		try {
			Logger.log("消息ID:["+msgID+"]\t发文件给:["+receiver+"]\t文件路径:"+path);
			Package pkg =  buildPackage(CMD.CMDCSSendMsg);
			CSSendMsg csm = new CSSendMsg();
			// Same as sendGroupFileMsg, except that the receiver is the argument and the group
			// field is 0.
			csm.info = new MsgInfo(MSGTYPE.MSGSTREAM, msgID, System.currentTimeMillis()/1000 , new IdInfo(userId,ChatManager.idType,""), new IdInfo(receiver,ChatManager.idType,""), 0, gameId, 0);
			SendFileTask task = new SendFileTask(channel,communicator, path, pkg, csm, sendListener);
			executor.execute(task);
		} catch (Exception e) {
			String msg = "发送消息失败!" + e.getMessage();
			if(sendListener !=null) sendListener.onFailed(msg);
			Logger.log(msg);
		}
	}

}
