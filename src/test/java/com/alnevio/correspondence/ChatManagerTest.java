/*
 * Tests ChatManager login and its request timeout on plain JUnit, without Android. A SocialServer
 * records each login line it decodes, a refused port covers connection failure, and sendRequest is
 * fed four PendingRequest steps to show that an unanswered request fails once and then unregisters
 * its listener. Answers arrive from other threads, hence the CopyOnWriteArrayList.
 */
package com.alnevio.correspondence;

import static org.junit.Assert.*;

import com.alnevio.correspondence.crypt.CryptKeyHolder;
import com.alnevio.correspondence.interfaces.OnLoginListener;
import com.alnevio.correspondence.request.PendingRequest;
import com.alnevio.correspondence.utils.Logger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.*;
import socialserver.SocialServer;

public class ChatManagerTest {
    private final ChatManager manager = new ChatManager();
    private final List<String> answers = new CopyOnWriteArrayList<String>();
    /**
     * Records each login outcome as "ok" or "failed <message> <retry>", so one list shows both how
     * many answers came and in what order.
     */
    private final OnLoginListener listener = new OnLoginListener() {
        public void onLoginSuccessed() { answers.add("ok"); }
        public void onLoginFailed(String message, boolean retry) { answers.add("failed " + message + " " + retry); }
    };

    @Before
    public void quiet() {
        Logger.debug = false;
    }

    @After
    public void close() {
        manager.close();
    }

    private static void await(List<?> list) throws InterruptedException {
        // Waits up to about ten seconds for a first entry, then 300 ms more so a duplicate answer
        // would have time to appear and break the size checks.
        for (int i = 0; i < 200 && list.isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300); // room for a second answer that must not come
    }

    @Test
    public void loginSetsKeySendsCSLoginAndAnswersOnce() throws Exception {
        SocialServer server = new SocialServer(0);
        try {
            // Each byte of this id differs, so the key check below shows the byte order.
            long uid = 0x0102030405060708L;
            manager.login("127.0.0.1", server.getPort(), uid, "name", "pw", "appKey", "plat", "chan",
                    "AB".getBytes(), listener);
            await(answers);
            await(server.lines());
            assertEquals(Arrays.asList("ok"), answers);
            // The key is the prefix bytes followed by the eight bytes of uid, highest first: 0x01
            // through 0x08, the last written as \b.
            assertArrayEquals("CRYPT_KEY_PREFIX\1\2\3\4\5\6\7\b".getBytes(), CryptKeyHolder.key);
            // The login arguments land in fixed fields: the user name as imei, the platform as
            // models, the host as manufactor, the channel as channelId, the app key as gameId and
            // the cookie bytes as loginCookie; width, height and extraInfo are constants.
            assertEquals(Arrays.asList("user=" + uid + " cmd=CMDCSLogin sub=- header.userId=" + uid
                    + " termInfo={imei=name models=plat manufactor=127.0.0.1 system=android width=480 height=1024"
                    + " extraInfo=123} clientAbility=0 flags=0 channelId=chan gameId=appKey loginCookie=\"AB\""
                    + " reserve=\"\""), server.lines());
        } finally {
            server.close();
        }
    }

    @Test
    public void refusedConnectionFailsLogin() throws Exception {
        // Binding to port 0 and closing at once gives a port that refuses connections.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = free.getLocalPort();
        free.close(); // nothing listens there now
        manager.login("127.0.0.1", port, 1, "name", "pw", "appKey", "plat", "chan", null, listener);
        await(answers);
        assertEquals(1, answers.size());
        // The refusal is reported once, with the connect-failure text at the start of the message
        // and retry false.
        assertTrue(answers.get(0), answers.get(0).matches("failed 连接服务器失败:.* false"));
        // without a login listener the failure has no one to tell
        new LoginConnectCallback(manager, 1, null, "name", "pw", "appKey", "127.0.0.1", "plat", "chan", null)
                .onConnectFailed("连接服务器失败");
    }

    private static PendingRequest call(Object target, String method, Object... args) {
        // Wraps a target, a method name and its arguments so sendRequest can run them as steps.
        return new PendingRequest(target, method, args);
    }

    @Test
    public void noAnswerInTimeFailsOnceThenUnregisters() throws Exception {
        IceHelper.LoginCommunicator communicator = manager.iceHelper.createCommunicator();
        manager.communicator = communicator;
        AtomicInteger requests = new AtomicInteger();
        long start = System.nanoTime();
        // The steps are: register the listener, send the request, report failure, unregister; with
        // no answer the call blocks for the 200 ms timeout before failing.
        ChatManager.sendRequest(manager, false, call(communicator, "registerOnLoginListener", listener),
                call(requests, "incrementAndGet"), call(listener, "onLoginFailed", "", false),
                call(communicator, "unRegisterOnLoginListener", listener), true, 200);
        // 200 ms is 200000000 ns, so the call did not return before the timeout ran out.
        assertTrue(System.nanoTime() - start >= 200000000L);
        // The request step ran once; nothing was sent again.
        assertEquals(1, requests.get());
        assertEquals(Arrays.asList("failed  false"), answers);
        communicator.onSuccessed(); // a late answer: the listener is no longer registered
        assertEquals(1, answers.size());

        // the proxy the login registers passes on only its first answer
        LoginCallbackProxy proxy = new LoginCallbackProxy(new LoginConnectCallback(manager, 1, listener, "name",
                "pw", "appKey", "127.0.0.1", "plat", "chan", null));
        // This first answer passes on; the success and the second failure after it are dropped.
        proxy.onLoginFailed("late", true);
        proxy.onLoginSuccessed();
        proxy.onLoginFailed("again", false);
        assertEquals(Arrays.asList("failed  false", "failed late true"), answers);
    }
}
