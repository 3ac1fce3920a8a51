/*
 * Stand-in for the game's social server, which is not part of this SDK and can't be had here.
 * It listens on loopback, reads the client's frames (int -1, int length + 4, an Ice encapsulation of
 * ZXIN.Package), decrypts head and body with the login key rule (XOR with "CRYPT_KEY_PREFIX" followed by
 * the 8 big-endian bytes of the package's uuid), decodes the Header and the body by command and prints one
 * line per request. It answers nothing. Run it alone (main, port argument) or inside a test or example.
 */
package socialserver;

import Ice.Communicator;
import Ice.Util;

import ZXIN.*;

import com.alnevio.correspondence.utils.CryptJni;
import com.alnevio.correspondence.utils.IceSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SocialServer {
    /** The body class of each sub-command. */
    private static final Map<Object, Class<?>> BODIES = new HashMap<Object, Class<?>>();

    static {
        BODIES.put(GameDataCmd.GDCSRCMDRELATEDFRD, CSSelPlatFormRCMDFrd.class);
        BODIES.put(GameDataCmd.GDCSRCMDFRD, CSSelRCMDFrd.class);
        BODIES.put(GameDataCmd.GDCSGETFRDRANKLIST, CSGetFrdRankList.class);
        BODIES.put(GameDataCmd.GDCSGETGAMERANKLIST, CSGetGameRankList.class);
        BODIES.put(GameDataCmd.GDCSUPDATEGAMEDATA, CSUpdateGameData.class);
        BODIES.put(RelationListCmd.CMDCSInviteFriend, CSFriendAddReq.class);
        BODIES.put(RelationListCmd.CMDCSDoAddFriend, CSFriendAdd.class);
        BODIES.put(RelationListCmd.CMDCSDelFriend, CSFriendDel.class);
        BODIES.put(RelationListCmd.CMDCSRefuseFriend, CSFriendRefused.class);
        BODIES.put(RelationListCmd.CMDCSAdd2BlackList, CSBlackListAdd.class);
        BODIES.put(RelationListCmd.CMDCSDelFromBlackList, CSBlackListDel.class);
        BODIES.put(RelationListCmd.CMDCSQueryRelationList, CSRelationListQuery.class);
        BODIES.put(GroupCmd.GROUPCSCREATE, CSGroupCreate.class);
        BODIES.put(GroupCmd.GROUPCSINVITE, CSGroupInvite.class);
        BODIES.put(GroupCmd.GROUPCSKICK, CSGroupKick.class);
        BODIES.put(GroupCmd.GROUPCSRENAME, CSGroupRename.class);
        BODIES.put(GroupCmd.GROUPCSCHGIMG, CSGroupChgImg.class);
        BODIES.put(GroupCmd.GROUPCSEXIT, CSGroupExit.class);
        BODIES.put(GroupCmd.GROUPCSJOIN, CSGroupJoin.class);
        BODIES.put(GroupCmd.GROUPCSQUERY, CSGroupQuery.class);
        BODIES.put(GroupCmd.GROUPCSQUERYSINGLE, CSGroupQuerySingle.class);
    }

    private final ServerSocket serverSocket;
    private final Communicator communicator = Util.initialize();
    private final List<String> lines = new CopyOnWriteArrayList<String>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<Socket>();

    /** Port 0 takes a free one. */
    public SocialServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        sockets.add(socket);
                        startThread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        });
                    }
                } catch (IOException closed) {
                }
            }
        });
    }

    public static void main(String[] args) throws Exception {
        SocialServer server = new SocialServer(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("social server stand-in on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Every line printed so far. */
    public List<String> lines() {
        return lines;
    }

    /** Stops listening and resets every open connection. */
    public void close() throws IOException {
        serverSocket.close();
        for (Socket socket : sockets) {
            try {
                socket.setSoLinger(true, 0);
                socket.close();
            } catch (IOException closed) {
            }
        }
        communicator.destroy();
    }

    private static void startThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "social-server");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int marker = in.readInt();
                byte[] frame = new byte[in.readInt() - 4];
                in.readFully(frame);
                String line = marker == -1 ? describe(decode(frame, new ZXIN.Package())) : "bad frame marker " + marker;
                lines.add(line);
                System.out.println(line);
            }
        } catch (Exception end) {
            // connection closed
        } finally {
            sockets.remove(socket);
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    private String describe(ZXIN.Package pkg) throws Exception {
        byte[] key = ByteBuffer.allocate(24).put("CRYPT_KEY_PREFIX".getBytes()).putLong(pkg.uuid).array();
        Header header = decode(CryptJni.encryptV2(key, pkg.head, pkg.head.length), new Header());
        byte[] body = CryptJni.encryptV2(key, pkg.body, pkg.body.length);
        Object sub = "-";
        Object request;
        switch (pkg.command) {
            case CMDCSLogin:
                request = decode(body, new CSLogin());
                break;
            case CMDCSSendMsg:
                request = decode(body, new CSSendMsg());
                break;
            case CMDCSGameDataOp:
                GameDataPack game = decode(body, new GameDataPack());
                sub = game.head.gameCmd + " gameId=" + game.head.gameId;
                request = decode(game.data, BODIES.get(game.head.gameCmd).newInstance());
                break;
            case CMDCSFriendListOp:
                RelationListOpPack relation = decode(body, new RelationListOpPack());
                sub = relation.head.command + " msgSrcFlags=" + relation.head.msgSrcFlags;
                request = decode(relation.data, BODIES.get(relation.head.command).newInstance());
                break;
            default:
                GroupPack group = decode(body, new GroupPack());
                sub = group.head.grpCmd + " group=" + group.head.grpId;
                request = decode(group.data, BODIES.get(group.head.grpCmd).newInstance());
                break;
        }
        return "user=" + pkg.uuid + " cmd=" + pkg.command + " sub=" + sub + " header.userId=" + header.userId.uuid
                + " " + fields(request);
    }

    private <T> T decode(byte[] bytes, T object) throws Exception {
        IceSerializer.byteArrayToObject(communicator, bytes, object);
        return object;
    }

    /** The public fields of an Ice struct, nested structs in braces, bytes as text when printable. */
    private static String fields(Object struct) throws IllegalAccessException {
        StringBuilder sb = new StringBuilder();
        for (Field field : struct.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(struct);
            sb.append(sb.length() == 0 ? "" : " ").append(field.getName()).append('=');
            if (value instanceof byte[]) {
                sb.append(bytes((byte[]) value));
            } else if (value instanceof long[]) {
                sb.append(Arrays.toString((long[]) value));
            } else if (value instanceof Object[]) {
                sb.append(Arrays.deepToString((Object[]) value));
            } else if (value != null && value.getClass().getPackage() == Header.class.getPackage()
                    && !value.getClass().isEnum()) {
                sb.append('{').append(fields(value)).append('}');
            } else {
                sb.append(value);
            }
        }
        return sb.toString();
    }

    private static String bytes(byte[] value) {
        StringBuilder hex = new StringBuilder("0x");
        for (byte b : value) {
            if (b < 0x20) {
                for (byte h : value) {
                    hex.append(String.format("%02x", h));
                }
                return hex.toString();
            }
        }
        return "\"" + new String(value, java.nio.charset.StandardCharsets.UTF_8) + "\"";
    }
}
