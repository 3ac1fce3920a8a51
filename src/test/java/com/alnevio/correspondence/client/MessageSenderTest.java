/*
 * Checks each MessageSender request against what SocialServer decoded from the wire, after a real
 * login in @Before. Every request reports to listener, which pushes "ok" or "failed <message>"
 * into results; expect() first takes one "ok" per request and then compares the server's lines
 * after the login line with the expected text, sendTime masked as T. The last test shows that
 * close() fails requests still queued behind a busy send worker and that later sends are refused.
 */
package com.alnevio.correspondence.client;

import static org.junit.Assert.*;

import Ice.Communicator;
import Ice.Util;
import ZXIN.*;
import ZXIN.Package;
import com.alnevio.correspondence.ChatManager;
import com.alnevio.correspondence.crypt.CryptKeyHolder;
import com.alnevio.correspondence.interfaces.OnLoginListener;
import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;
import com.alnevio.correspondence.utils.CryptJni;
import com.alnevio.correspondence.utils.IceSerializer;
import com.alnevio.correspondence.utils.Logger;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import socialserver.SocialServer;

/** Each request checked by what the social server stand-in decoded. */
public class MessageSenderTest {
    /**
     * The logged-in user id; every request header carries it.
     */
    private static final long UID = 77;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private SocialServer server;
    private ChatManager manager;
    private MessageSender sender;
    /**
     * A blocking queue because answers come from the send worker thread and the tests wait on them
     * with poll timeouts.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
    private final OnSendMsgResultListener listener = new OnSendMsgResultListener() {
        public void onSuccessed() { results.add("ok"); }
        public void onFailed(String message) { results.add("failed " + message); }
    };

    @Before
    public void login() throws Exception {
        Logger.debug = false;
        server = new SocialServer(0);
        manager = new ChatManager();
        final CountDownLatch in = new CountDownLatch(1);
        // Logs in with no cookie and waits up to ten seconds for success before taking the sender.
        manager.login("127.0.0.1", server.getPort(), UID, "name", "pw", "key", "plat", "chan", null,
                new OnLoginListener() {
                    public void onLoginSuccessed() { in.countDown(); }
                    public void onLoginFailed(String message, boolean retry) { }
                });
        assertTrue(in.await(10, TimeUnit.SECONDS));
        sender = manager.getSender();
    }

    @After
    public void close() throws Exception {
        manager.close();
        server.close();
    }

    private static String line(String cmd, String sub, String fields) {
        // Every decoded line starts with the user, command and sub-command, then the header user
        // id and the body fields.
        return "user=" + UID + " cmd=" + cmd + " sub=" + sub + " header.userId=" + UID + " " + fields;
    }

    /** Every request answered ok and decoded by the stand-in as expected (after the login line). */
    private void expect(String... expected) throws Exception {
        for (String ignored : expected) {
            // One "ok" per expected request, at most ten seconds each; a failure text here fails
            // the test showing that text.
            assertEquals("ok", results.poll(10, TimeUnit.SECONDS));
        }
        List<String> lines = server.lines();
        // The server's lines can lag behind the answers, so this waits until the login line plus
        // all expected lines are there.
        for (int i = 0; i < 200 && lines.size() <= expected.length; i++) {
            Thread.sleep(50);
        }
        // sendTime is stamped in seconds at send time, so it is checked to lie within ten seconds
        // of now and then masked for the exact comparison.
        long now = System.currentTimeMillis() / 1000;
        List<String> got = new ArrayList<String>();
        // Index 0 is the login line from @Before.
        for (String l : lines.subList(1, lines.size())) {
            Matcher m = Pattern.compile("sendTime=(\\d+)").matcher(l);
            if (m.find()) {
                assertTrue(l, Math.abs(Long.parseLong(m.group(1)) - now) < 10);
                l = m.replaceAll("sendTime=T");
            }
            got.add(l);
        }
        assertEquals(Arrays.asList(expected), got);
    }

    @Test
    public void relationListRequests() throws Exception {
        // The last argument, 4, comes out as msgSrcFlags in each sub-command.
        sender.inviteFriend(11, 22, "p3", 4, listener);
        sender.addFriend(11, 22, 4, listener);
        sender.deleteFriend(11, 22, 4, listener);
        sender.reFuseFriend(11, 22, 4, listener);
        sender.addFriendToBlackList(11, 22, 4, listener);
        sender.deleteFriendFromBlackList(11, 22, 4, listener);
        sender.selectUserAllFriends(11, 4, listener);
        // Each friend operation sends the same two ids, except the invite, which adds platformId,
        // and the list query, which carries only the user.
        String c = "CMDCSFriendListOp", ids = "userId=11 friendId=22 reserve=\"\"";
        expect(line(c, "CMDCSInviteFriend msgSrcFlags=4", "userId=11 friendId=22 platformId=p3 reserve=\"\""),
                line(c, "CMDCSDoAddFriend msgSrcFlags=4", ids),
                line(c, "CMDCSDelFriend msgSrcFlags=4", ids),
                line(c, "CMDCSRefuseFriend msgSrcFlags=4", ids),
                line(c, "CMDCSAdd2BlackList msgSrcFlags=4", ids),
                line(c, "CMDCSDelFromBlackList msgSrcFlags=4", ids),
                line(c, "CMDCSQueryRelationList msgSrcFlags=4", "userId=11 reserve=\"\""));
    }

    @Test
    public void gameDataRequests() throws Exception {
        // The first argument becomes userId and the second gameId; the two rank queries add the
        // third as rankKey.
        sender.getAllFriendList(11, "g1", listener);
        sender.getOneGameFriendList(12, "g2", listener);
        sender.getFriendRankList(13, "g3", "o3", listener);
        sender.getGameRankList(14, "g4", "o4", listener);
        Map<String, Long> game = Collections.singletonMap("score", 9L);
        Map<String, String> other = Collections.singletonMap("k", "v");
        // The whole UserGameDetailData goes out as data, its null reserved bytes shown as an empty
        // string.
        sender.updateUserGameData(new UserGameDetailData(new IdInfo(15, IDTYPE.IDUUID, "u"), "g5",
                GameType.COMMONGAME, 123, game, other, null), listener);
        String c = "CMDCSGameDataOp";
        expect(line(c, "GDCSRCMDRELATEDFRD gameId=g1", "userId=11"),
                line(c, "GDCSRCMDFRD gameId=g2", "userId=12"),
                line(c, "GDCSGETFRDRANKLIST gameId=g3", "userId=13 rankKey=o3"),
                line(c, "GDCSGETGAMERANKLIST gameId=g4", "userId=14 rankKey=o4"),
                line(c, "GDCSUPDATEGAMEDATA gameId=g5", "data={userId={uuid=15 type=IDUUID id=u} gameId=g5 gType=COMMONGAME"
                        + " latestPlayGameTime=123 gameAttri={score=9} otherAttri={k=v} reserved=\"\"}"));
        // A null data object fails through the listener instead of throwing.
        sender.updateUserGameData(null, listener);
        assertTrue(results.poll(10, TimeUnit.SECONDS).startsWith("failed 发送消息失败!"));
    }

    @Test
    public void groupRequests() throws Exception {
        // createGroup sends group=0 since no group id exists yet, and lists no members besides the
        // host.
        sender.createGroup(11, "room", listener);
        sender.groupInvite(5, new long[] {1, 2}, listener);
        sender.groupKickUser(5, new long[] {3}, listener);
        sender.groupRename(5, "nm", listener);
        sender.groupUpdateHead(5, new byte[] {1, 2, 3}, listener);
        sender.exitGroup(6, listener);
        sender.joinGroup(7, listener);
        sender.sendGetGroupInfos("t1", listener);
        sender.sendGetGroupInfo(8, "t2", listener);
        String c = "CMDCSGroupOp";
        // Existing group ids show in the sub-command, and the md5 query without an id uses 0. The
        // image bytes 1, 2, 3 come out as size 10 as a little-endian int, encoding 1.1, a one-byte
        // count 3 and the bytes: 4 + 2 + 1 + 3 = 10.
        expect(line(c, "GROUPCSCREATE group=0", "grpName=room grpMembers=[] hostId=11 grpType=COMMONGROUP"),
                line(c, "GROUPCSINVITE group=5", "grpId=5 grpMembers=[1, 2]"),
                line(c, "GROUPCSKICK group=5", "grpId=5 uids=[3]"),
                line(c, "GROUPCSRENAME group=5", "grpId=5 grpName=nm"),
                // the image as an Ice encapsulation of a byte sequence
                line(c, "GROUPCSCHGIMG group=5", "grpId=5 imgData=0x0a000000010103010203"),
                line(c, "GROUPCSEXIT group=6", "grpId=6"),
                line(c, "GROUPCSJOIN group=7", "grpId=7"),
                line(c, "GROUPCSQUERY group=0", "md5Str=t1"),
                line(c, "GROUPCSQUERYSINGLE group=8", "grpId=8 md5Str=t2"));
    }

    private static String msg(String type, long msgId, long to, long group, String data) {
        // Direct messages carry the peer in toId and group 0; group messages put the sender's own
        // UID in toId and the group in groupId. The sender's IdInfo has an empty id string, and
        // msgFlags takes the flags argument.
        return line("CMDCSSendMsg", "-", "info={type=" + type + " msgId=" + msgId + " sendTime=T fromId={uuid="
                + UID + " type=IDUUID id=} toId={uuid=" + to + " type=IDUUID id=} groupId=" + group
                + " msgFlags=4 expireTimeLen=0} data=\"" + data + "\"");
    }

    @Test
    public void textFileAndBufferMessages() throws Exception {
        File file = tmp.newFile("voice.amr");
        // A file message sends the file's body, not its path, as MSGSTREAM data.
        Files.write(file.toPath(), "file body".getBytes("UTF-8"));
        sender.sendMsg(1, 22, "hi", 4, listener);
        sender.sendGroupMsg(2, 5, "yo", 4, listener);
        sender.sendFileMsg(3, 22, file.getPath(), 4, listener);
        sender.sendGroupFileMsg(4, 5, file.getPath(), 4, listener);

        // a ready buffer: framed and encrypted by the caller
        Communicator comm = Util.initialize();
        // Header and body are serialised and each encrypted with the login key here, and the
        // package gets flag 2, the same flag SendPackageTask writes after encrypting.
        Header header = new Header((short) 1, 0, new IdInfo(UID, IDTYPE.IDUUID, "0"), 0, 0, "");
        CSSendMsg body = new CSSendMsg(new MsgInfo(MSGTYPE.MSGSTRING, 6, System.currentTimeMillis() / 1000,
                new IdInfo(UID, IDTYPE.IDUUID, ""), new IdInfo(33, IDTYPE.IDUUID, ""), 0, 4, 0), "buf".getBytes());
        byte[] h = IceSerializer.objectToByteArray(comm, header), b = IceSerializer.objectToByteArray(comm, body);
        Package pkg = new Package(UID, 1, CMD.CMDCSSendMsg, (byte) 2, CryptJni.encryptV2(CryptKeyHolder.key, h, h.length),
                CryptJni.encryptV2(CryptKeyHolder.key, b, b.length));
        // The framed buffer is sent as given, yet decodes to the same kind of line that sendMsg
        // produces.
        sender.submitBuffered(IceSerializer.encodePackage(comm, pkg), pkg, listener);
        comm.destroy();

        // The message ids appear as msgId in the order the messages were sent.
        expect(msg("MSGSTRING", 1, 22, 0, "hi"), msg("MSGSTRING", 2, UID, 5, "yo"),
                msg("MSGSTREAM", 3, 22, 0, "file body"), msg("MSGSTREAM", 4, UID, 5, "file body"),
                msg("MSGSTRING", 6, 33, 0, "buf"));

        String missing = tmp.getRoot() + "/none.amr";
        // A missing file fails through the listener with its path in the message, and nothing
        // reaches the server.
        sender.sendFileMsg(7, 22, missing, 4, listener);
        sender.sendGroupFileMsg(8, 5, missing, 4, listener);
        for (int i = 0; i < 2; i++) {
            assertTrue(results.poll(10, TimeUnit.SECONDS).startsWith("failed 发送文件[" + missing + "]失败"));
        }
        // The login line plus the five messages above; the two failed files added nothing.
        assertEquals(6, server.lines().size());
    }

    @Test
    public void closeFailsQueuedRequests() throws Exception {
        final CountDownLatch running = new CountDownLatch(1);
        // This success callback blocks forever, holding the send worker so the next two requests
        // stay queued.
        sender.exitGroup(1, new OnSendMsgResultListener() {
            public void onSuccessed() {
                running.countDown();
                try {
                    new CountDownLatch(1).await(); // keeps the send worker busy until close
                } catch (InterruptedException closed) {
                }
            }
            public void onFailed(String message) { }
        });
        assertTrue(running.await(10, TimeUnit.SECONDS));
        sender.joinGroup(2, listener);
        sender.sendMsg(3, 22, "late", 4, listener);
        // Both queued requests are failed once, even with close called twice, and their answers
        // are already in results when close returns.
        manager.close();
        manager.close();
        assertEquals(Arrays.asList("failed 手动关闭消息", "failed 手动关闭消息"),
                Arrays.asList(results.poll(), results.poll()));
        sender.joinGroup(4, listener); // after close: rejected, reported
        assertTrue(results.poll().startsWith("failed 发送消息失败!"));
        // No further answer arrives, neither from the blocked request nor as a duplicate.
        assertNull(results.poll(300, TimeUnit.MILLISECONDS));
    }
}
