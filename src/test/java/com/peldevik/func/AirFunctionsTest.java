/*
 * Drives the social and ad functions through their extension contexts the way the host calls them,
 * on a Robolectric activity, with a local SocialServer on a free port as the backend. Each
 * function reports through status events, which the host listener appends to events as JSON
 * strings. Tests assert on those strings and on the request lines the server recorded. Sign-in,
 * uploads and screen launches complete later, so tests poll with until. Static SDK, extension and
 * global state is reset around each test so no sign-in or context leaks between tests.
 */
package com.peldevik.func;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.alnevio.SocialManager;
import com.alnevio.activity.BaseActivity;
import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;
import com.peldevik.ane.AndroidAneCpExtension;
import com.peldevik.ane.AndroidAneExtension;
import com.peldevik.util.GlobalConsts;
import com.zz.sdk.SDKManager;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import socialserver.SocialServer;

/** The AIR functions called through their extension contexts, as the host (ActionScript) calls them. */
@RunWith(RobolectricTestRunner.class)
public class AirFunctionsTest {
    /**
     * The report UploadScore sends when no user is signed in: code -1 with data starting 0_.
     */
    private static final String NOT_SIGNED_IN = "{\"type\":\"UploadScore\",\"code\":-1,\"data\":\"0_未登录\"}";
    /**
     * A copy-on-write list can be read by the polling test thread while events are still being
     * added.
     */
    private final List<String> events = new CopyOnWriteArrayList<String>();
    private SocialServer server;
    private Activity game;
    private FREContext social;

    @Before
    public void setUp() throws Exception {
        // Clears any sign-in and the SDKManager singleton, then the static contexts and globals,
        // so each test starts signed out and uninitialised.
        signOut();
        AndroidAneExtension.context = null;
        AndroidAneCpExtension.context = null;
        GlobalConsts.freContext = null;
        GlobalConsts.mSDKManager = null;
        GlobalConsts.mLoginCallbackInfo = null;
        // Port 0 lets the system pick a free port, and the code under test reads the port from
        // AppConfig.serverPort.
        server = new SocialServer(0);
        AppConfig.serverPort = server.getPort();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // The host activity is set before the context is created; Init is expected to hand this
        // activity to AppContext.
        host(game);
        social = new AndroidAneExtension().createContext("social");
    }

    @After
    public void tearDown() throws Exception {
        signOut();
        FREContext.setHost(null, null);
        // Restoring the static port keeps a later test from aiming at this server's closed port.
        AppConfig.serverPort = 9100;
        server.close();
    }

    private static void signOut() throws Exception {
        SocialManager.logout();
        AppContext.getInstance().setContext(null);
        AppContext.getInstance().reset();
        // SDKManager keeps its instance in a private static field with no reset method, so
        // reflection nulls it; the next getInstance then builds a fresh, signed-out manager.
        Field f = SDKManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private void host(Activity activity) {
        // Records each status event's code, which carries the JSON report; the level is ignored.
        FREContext.setHost(activity, (context, code, level) -> events.add(code));
    }

    private static void call(FREContext context, String name, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Only String and Integer arguments are supported; any other type fails the Integer
            // cast with ClassCastException.
            objects[i] = args[i] instanceof String ? FREObject.newObject((String) args[i])
                    : FREObject.newObject((Integer) args[i]);
        }
        // Throws NullPointerException when the context has no function of that name.
        context.getFunctions().get(name).call(context, objects);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, about 10 seconds in all. Each round runs pending
        // main-looper tasks so that posted Handler messages, such as the login result, are
        // delivered.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        fail("timed out");
    }

    private Intent nextScreen() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        until(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals(BaseActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private void initAndSignIn() {
        call(social, "Init", "12345678", "secret");
        // Init must run first, since it creates GlobalConsts.mSDKManager. The login result is
        // posted to the main looper and delivered by a later until. Clearing events makes the next
        // report events.get(0).
        GlobalConsts.mSDKManager.showLoginView(new Handler(Looper.getMainLooper()), 1, false);
        events.clear();
    }

    private String scoreLine() {
        // Null until the server has logged a score-update request.
        return server.lines().stream().filter(l -> l.contains("sub=GDCSUPDATEGAMEDATA")).findFirst().orElse(null);
    }

    @Test
    public void initReportsSuccessAndTooFewArgumentsAsError() {
        call(social, "Init", "12345678");
        // Init with only one argument is expected to report code -1 at once, and that event stays
        // in the list, so the success is the second event.
        assertEquals("{\"type\":\"Init\",\"code\":-1,\"data\":\"初始化失敗!\"}", events.get(0));
        call(social, "Init", "12345678", "secret");
        assertEquals(2, events.size());
        assertTrue(events.get(1), events.get(1).startsWith("{\"type\":\"Init\",\"code\":0,"));
        assertSame(social, GlobalConsts.freContext);
        assertSame(game, AppContext.getInstance().getContext());
        assertFalse(GlobalConsts.mSDKManager.isLogined());
    }

    @Test
    public void uploadScoreNeedsSignInThenReachesServer() throws Exception {
        call(social, "Init", "12345678", "secret");
        events.clear();
        call(social, "UploadScore", "level1", 100);
        // Checked without waiting, because the not-signed-in report is expected synchronously.
        assertEquals(NOT_SIGNED_IN, events.get(0));

        initAndSignIn();
        call(social, "UploadScore", "level1", 250);
        until(() -> events.size() == 1 && scoreLine() != null);
        assertEquals("{\"type\":\"UploadScore\",\"code\":0,\"data\":\"上传成功!\"}", events.get(0));
        assertTrue(scoreLine(), scoreLine().contains("gameAttri={level1=250}"));
        // The trailing space keeps a shorter id from matching as a prefix of a longer one, e.g.
        // uuid=12 inside uuid=123.
        assertTrue(scoreLine(), scoreLine().contains("uuid=" + GlobalConsts.mSDKManager.getAccountName() + " "));
    }

    @Test
    public void uploadScoreFailsWhenServerUnreachable() throws Exception {
        // Binding and then closing a loopback socket leaves a port with no listener, so the
        // upload's connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        AppConfig.serverPort = closed.getLocalPort();
        closed.close();
        initAndSignIn();
        call(social, "UploadScore", "level1", 250);
        until(() -> events.size() == 1);
        assertEquals("{\"type\":\"UploadScore\",\"code\":-1,\"data\":\"1_上传失败!\"}", events.get(0));
    }

    @Test
    public void uploadScoreOnBrokenConnectionFailsOnceThenLogsInAgain() throws Exception {
        initAndSignIn();
        call(social, "UploadScore", "level1", 250);
        until(() -> events.size() == 1);
        // Closing the server breaks the connection used by the first upload, and the new server
        // listens on a different port.
        server.close();
        Thread.sleep(100);
        server = new SocialServer(0);
        AppConfig.serverPort = server.getPort();
        call(social, "UploadScore", "level1", 260);
        until(() -> events.size() == 2);
        // The first upload after the break is expected to fail once with code -1 and the 1_
        // prefix.
        assertEquals("{\"type\":\"UploadScore\",\"code\":-1,\"data\":\"1_上传失败!\"}", events.get(1));
        call(social, "UploadScore", "level1", 270);
        until(() -> events.size() == 3 && scoreLine() != null);
        // The following upload is expected to succeed after signing in to the new server.
        assertEquals("{\"type\":\"UploadScore\",\"code\":0,\"data\":\"上传成功!\"}", events.get(2));
        assertTrue(scoreLine(), scoreLine().contains("gameAttri={level1=270}"));
    }

    @Test
    public void quickUploadsShareOneLoginAndKeepTheirRankNames() throws Exception {
        initAndSignIn();
        call(social, "UploadScore", "level1", 250);
        call(social, "UploadScore", "关卡二", 0);
        // Both uploads are sent before either completes, so the wait covers both reports and both
        // update lines.
        until(() -> events.size() == 2 && server.lines().stream().filter(l -> l.contains("GDCSUPDATEGAMEDATA")).count() == 2);
        assertEquals(events.get(0), events.get(1));
        assertTrue(events.get(0), events.get(0).contains("\"code\":0"));
        assertEquals(1, server.lines().stream().filter(l -> l.contains("cmd=CMDCSLogin")).count());
        assertTrue(server.lines().get(1), server.lines().get(1).contains("gameAttri={level1=250}"));
        assertTrue(server.lines().get(2), server.lines().get(2).contains("gameAttri={关卡二=0}"));
    }

    @Test
    public void openSocialSignsInThenOpensScreen() throws Exception {
        call(social, "Init", "12345678", "secret");
        // Without a prior sign-in, OpenSocial is expected to sign in itself before opening the
        // screen.
        call(social, "OpenSocial", "level1", 100);
        Intent started = nextScreen();
        assertTrue(GlobalConsts.mSDKManager.isLogined());
        assertNotNull(GlobalConsts.mLoginCallbackInfo);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
        // The opened screen's title is expected to be the signed-in user's display name.
        assertEquals(GlobalConsts.mSDKManager.getGameUserName(), screen.getTitle().toString());
        // the score went up before the screen opened
        until(() -> scoreLine() != null);
        assertTrue(scoreLine(), scoreLine().contains("gameAttri={level1=100}"));
    }

    @Test
    public void openSocialSignedInUploadsPositiveScoreFirst() throws Exception {
        initAndSignIn();
        call(social, "OpenSocial", "level2", 0);
        // With score 0, the screen opens synchronously and no upload is made.
        assertNotNull(shadowOf(game).getNextStartedActivity());

        call(social, "OpenSocial", "level2", 300);
        // With a positive score, the screen is not started at once but only after the upload,
        // which nextScreen waits for.
        assertNull(shadowOf(game).getNextStartedActivity());
        nextScreen();
        until(() -> scoreLine() != null);
        assertTrue(scoreLine(), scoreLine().contains("gameAttri={level2=300}"));
        // Exactly one update line shows that the score of 0 was not uploaded.
        assertEquals(1, server.lines().stream().filter(l -> l.contains("GDCSUPDATEGAMEDATA")).count());
    }

    @Test
    public void showCpReportsCloseAndFailure() throws Exception {
        FREContext cp = new AndroidAneCpExtension().createContext("cp");
        call(cp, "ShowCp");
        // No event is sent while the dialog is still open.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertTrue(events.isEmpty());
        // Clicking the positive button dismisses the dialog, and the dismissal reports code 0.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> events.size() == 1);
        assertEquals("{\"type\":\"ShowCp\",\"code\":0,\"data\":\"0_点击关闭\"}", events.get(0));

        // A finishing activity can no longer show the dialog, so the failure report is expected
        // synchronously.
        game.finish();
        call(cp, "ShowCp");
        assertEquals(2, events.size());
        assertEquals("{\"type\":\"ShowCp\",\"code\":-1,\"data\":\"1_插屏广告显示失败\"}", events.get(1));
        // The same latest dialog shows that no new dialog was created.
        assertSame(ad, ShadowAlertDialog.getLatestAlertDialog());
    }
}
