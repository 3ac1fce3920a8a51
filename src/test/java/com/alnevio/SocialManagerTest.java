/*
 * Drives SocialManager end to end under Robolectric against a local SocialServer on a free port,
 * checking the social screen it opens, the service SDK initialisation starts, and score uploads.
 * Each test starts and ends with reset(), which clears static login state, the rank name, the app
 * context and two singletons, so no test sees another's player or connection. answers collects
 * callback results and server.lines() collects what the server decoded; await() polls both
 * together, so its argument is the sum of the two counts.
 */
package com.alnevio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alnevio.activity.BaseActivity;
import com.alnevio.correspondence.interfaces.CallBack;
import com.alnevio.service.SocialService;
import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;
import com.alnevio.single.database.MessageSqLiteHelper;
import com.alnevio.single.domain.ChatMessage;
import com.alnevio.single.domain.UserInfo;
import com.alnevio.single.net.AppUtils;
import com.alnevio.single.net.ImageLoader;
import com.alnevio.single.type.InviteLogType;
import com.alnevio.single.type.MessageType;
import com.zz.sdk.SDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import socialserver.SocialServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialManagerTest {
    private SocialServer server;
    private Activity game;
    /**
     * Each entry is "true" or "false" for whether the callback ran on the main looper, followed by
     * "ok" or the failure message.
     */
    private final List<String> answers = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        reset();
        // Port 0 lets the system pick a free port; copying it into AppConfig.serverPort makes the
        // code under test connect here instead.
        server = new SocialServer(0);
        AppConfig.serverPort = server.getPort();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().setContext(game);
    }

    @After
    public void tearDown() throws Exception {
        reset();
        server.close();
        // Puts the static port back to a fixed value so a later test does not dial this closed
        // server.
        AppConfig.serverPort = 9100;
    }

    private static void reset() throws Exception {
        SocialManager.logout();
        SocialManager.setRankName("");
        // Finishes any social screen still open, as the first test shows.
        BaseActivity.init();
        AppContext.getInstance().setContext(null);
        AppContext.getInstance().reset();
        // Nulling the static singleton fields makes the next getInstance() build fresh objects, so
        // a signed-in SDK account or cached images do not carry over between tests.
        for (Field f : new Field[]{SDKManager.class.getDeclaredField("sInstance"),
                ImageLoader.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private String signIn() {
        // After the login view runs through the main-looper handler, the account name is numeric,
        // since the tests parse it as the player id.
        SDKManager.getInstance(game).showLoginView(new Handler(Looper.getMainLooper()), 1, false);
        return SDKManager.getInstance(game).getAccountName();
    }

    private CallBack callBack() {
        return new CallBack() {
            public void onSuccessed() {
                // The looper check comes first so tests can assert that every answer is delivered
                // on the main thread.
                answers.add((Looper.myLooper() == Looper.getMainLooper()) + " ok");
            }

            public void onFailed(String message) {
                answers.add((Looper.myLooper() == Looper.getMainLooper()) + " " + message);
            }
        };
    }

    private void await(int count) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; for example await(3) returns once one
        // answer and two server lines exist. Idling the main looper each round runs callbacks
        // posted to it, which otherwise would never reach answers.
        for (int i = 0; i < 200 && answers.size() + server.lines().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle delivers callbacks posted just as the count was reached.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(String part) {
        int n = 0;
        for (String line : server.lines()) {
            // Counts lines, not occurrences: a line containing part twice still adds one.
            n += line.contains(part) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void startSocialShowsPlayerAndInvitesThenMarksThemRead() {
        String id = signIn();
        // The account name doubles as the user id, so the invites saved below belong to this
        // player.
        AppContext.getInstance().setUserInfo(new UserInfo(Integer.parseInt(id), "x"));
        MessageSqLiteHelper db = new MessageSqLiteHelper(game);
        for (String text : new String[]{"from A", "from B"}) {
            ChatMessage m = new ChatMessage();
            m.setType(MessageType.FRIEND_INVITE);
            // Two invite rows saved before startSocial give the screen something to list; both
            // start unread.
            m.setReservedInt(InviteLogType.FRIEND_INVITE.getValue());
            m.setContent(text);
            db.saveMessage(m);
        }
        assertEquals(2, db.getUnreadInviteCount());

        SocialManager.startSocial(game);
        // startSocial only asks the game activity to start another one; the screen is then built
        // by hand from the captured intent.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
        // The title is the fixed prefix followed by the signed-in account id.
        assertEquals("游客" + id, screen.getTitle().toString());
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The third child of the content layout is the invite list; the newer invite comes first.
        ListView list = (ListView) layout.getChildAt(2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("from B", list.getAdapter().getItem(0));
        // Showing the list marks every invite read.
        assertEquals(0, db.getUnreadInviteCount());

        BaseActivity.init();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void initSdkStartsServiceThatLogsInAndClosesOnDestroy() throws Exception {
        String id = signIn();
        // With false, no service is started.
        AppUtils.initSdk(game, false);
        assertNull(shadowOf(game).getNextStartedService());
        SocialManager.startSocial(game);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // isCached creates the loader singleton so memoryCache exists before the bitmap is put in.
        ImageLoader.getInstance().isCached("k");
        ImageLoader.getInstance().memoryCache.put("k", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // With true, cached images are dropped, the open social screen finishes and SocialService
        // is started.
        AppUtils.initSdk(game, true);
        assertEquals(0, ImageLoader.getInstance().memoryCache.size());
        assertTrue(screen.isFinishing());
        // the game's screen stays: only the player is forgotten
        assertSame(game, AppContext.getInstance().getContext());
        Intent service = shadowOf(game).getNextStartedService();
        assertEquals(SocialService.class.getName(), service.getComponent().getClassName());

        ServiceController<SocialService> controller = Robolectric.buildService(SocialService.class, service);
        // Creating and starting the service makes it log in; the login line carries the signed-in
        // id as its user.
        controller.create().startCommand(0, 1);
        await(1);
        assertEquals(1, count("cmd=CMDCSLogin"));
        assertTrue(server.lines().get(0).startsWith("user=" + id + " "));
        controller.destroy();
        // the connection is gone: the next upload logs in again
        SocialManager.submitUserGameData(1, callBack());
        // Four events: two login lines, one update line and one answer.
        await(4);
        assertEquals(2, count("cmd=CMDCSLogin"));
    }

    @Test
    public void submitUserGameDataSendsScoreUnderRankName() throws Exception {
        // Without a signed-in account the upload fails at once with the not-logged-in message,
        // still on the main looper.
        SocialManager.submitUserGameData(5, callBack());
        await(1);
        assertEquals("[true 未登录]", answers.toString());

        String id = signIn();
        SocialManager.setRankName("level1");
        SocialManager.submitUserGameData(250, callBack());
        // The earlier answer plus the login and update lines reach three.
        await(3);
        assertEquals("[true 未登录, true ok]", answers.toString());
        String line = server.lines().get(1);
        // The score goes into gameAttri keyed by the rank name, with the signed-in id in the
        // header.
        assertTrue(line, line.contains("sub=GDCSUPDATEGAMEDATA ")
                && line.contains("header.userId=" + id + " ") && line.contains("gameAttri={level1=250}"));

        SocialManager.logout();
        // Binding port 0 and closing the socket yields a port nobody listens on, so the next login
        // attempt has to fail.
        ServerSocket closed = new ServerSocket(0);
        AppConfig.serverPort = closed.getLocalPort();
        closed.close();
        SocialManager.submitUserGameData(300, callBack());
        // Two server lines plus three answers; the third is a failure on the main looper, whatever
        // its text.
        await(5);
        assertEquals(3, answers.size());
        assertTrue(answers.get(2), answers.get(2).startsWith("true ") && !answers.get(2).endsWith("ok"));
    }
}
