/*
 * Runs SendPackageTask directly on the test thread over a loopback socket pair and reads back the
 * frame the peer receives. The task XORs head and body with CryptKeyHolder.key repeated, marks the
 * package with flag 2 and reports to the listener; a closed or null channel and a missing key each
 * give one failure.
 */
package com.alnevio.correspondence.client;

import static org.junit.Assert.*;

import Ice.Communicator;
import Ice.Util;
import ZXIN.CMD;
import ZXIN.Package;
import com.alnevio.correspondence.crypt.CryptKeyHolder;
import com.alnevio.correspondence.interfaces.OnSendMsgResultListener;
import com.alnevio.correspondence.utils.IceSerializer;
import com.alnevio.correspondence.utils.Logger;
import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.*;

public class PackageSenderTest {
    private final Communicator comm = Util.initialize();
    private final List<String> results = new ArrayList<String>();
    private final OnSendMsgResultListener listener = new OnSendMsgResultListener() {
        public void onSuccessed() { results.add("ok"); }
        public void onFailed(String message) { results.add("failed " + message); }
    };

    @Before
    public void quiet() {
        Logger.debug = false;
    }

    @After
    public void destroy() {
        comm.destroy();
        // The key is static, so it is cleared to keep later tests from seeing it.
        CryptKeyHolder.key = null;
    }

    private void send(SocketChannel channel, byte[] head, byte[] body) {
        // The task runs synchronously, so results is filled before send returns.
        new SendPackageTask(channel, comm, new Package(5, 1, CMD.CMDCSSendMsg, (byte) 0, head, body), listener).run();
    }

    @Test
    public void headAndBodyXoredWithRepeatedLoginKey() throws Exception {
        ServerSocketChannel server = ServerSocketChannel.open().bind(new InetSocketAddress("127.0.0.1", 0));
        SocketChannel client = SocketChannel.open(server.getLocalAddress());
        SocketChannel peer = server.accept();
        CryptKeyHolder.key = "KEY".getBytes();
        // zeros come out as the key repeated; the key itself comes out as zeros
        send(client, new byte[7], "KEYKE".getBytes());
        assertEquals("[ok]", results.toString());

        DataInputStream in = new DataInputStream(peer.socket().getInputStream());
        // The frame starts with -1, then a length that is 4 more than the Ice encapsulation that
        // follows.
        assertEquals(-1, in.readInt());
        byte[] frame = new byte[in.readInt() - 4];
        in.readFully(frame);
        Package written = new Package();
        IceSerializer.byteArrayToObject(comm, frame, written);
        // Worked case: seven zero bytes XOR "KEY" repeated give "KEYKEYK", and "KEYKE" XOR the
        // same gives five zeros; the flag went from 0 to 2.
        assertEquals(new Package(5, 1, CMD.CMDCSSendMsg, (byte) 2, "KEYKEYK".getBytes(), new byte[5]), written);

        client.close();
        // A closed channel and a null channel both fail with the send-failure message naming the
        // command.
        send(client, new byte[2], new byte[2]);
        send(null, new byte[2], new byte[2]);
        CryptKeyHolder.key = null; // not logged in
        // Without a key the failure comes from the encryption step instead.
        send(client, new byte[2], new byte[2]);
        assertEquals(4, results.size());
        assertTrue(results.get(1), results.get(1).startsWith("failed 发送CMDCSSendMsg数据失败"));
        assertTrue(results.get(2), results.get(2).startsWith("failed 发送CMDCSSendMsg数据失败"));
        assertTrue(results.get(3), results.get(3).startsWith("failed 加密步骤错误"));
        peer.close();
        server.close();
    }
}
