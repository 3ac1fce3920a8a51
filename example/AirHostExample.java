/*
 * Runs both native extensions inside a Robolectric test, with a local SocialServer, a plain
 * Activity as host, and a listener that records every status event in events. run() calls each
 * function by name through call(). It then uses waitFor() to pump the main looper until the
 * expected number of events has arrived, and to build each activity that was started. The events
 * list is the only state these steps share.
 */
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.alnevio.activity.BaseActivity;
import com.alnevio.single.config.AppConfig;
import com.peldevik.ane.AndroidAneCpExtension;
import com.peldevik.ane.AndroidAneExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import socialserver.SocialServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The AIR-host example: plays Adobe AIR's part under Robolectric. It loads both extensions, creates their
 * contexts and calls each function as ActionScript would, with the social server stand-in running in-process,
 * and prints every status event, the screen that opens and the stand-in's lines.
 * Run: mvn test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    /**
     * A thread-safe list, so the listener can append to it while waitFor polls size() from the
     * test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<String>();

    @Test
    public void run() throws Exception {
        // Port 0 is passed and the port is read back from getPort(), so AppConfig.serverPort holds
        // the server's own port before any extension call.
        SocialServer server = new SocialServer(0);
        AppConfig.serverPort = server.getPort();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before any extension is created, so events raised by every later call are
        // printed and counted.
        FREContext.setHost(game, new FREContext.StatusEventListener() {
            @Override
            public void onStatusEvent(FREContext context, String code, String level) {
                System.out.println("status event [" + level + "] " + code);
                events.add(code);
            }
        });

        FREExtension social = new AndroidAneExtension();
        social.initialize();
        FREContext context = social.createContext("social");
        System.out.println("functions: " + context.getFunctions().keySet());
        // Init is called once with no arguments and once with two, so both argument counts are
        // exercised.
        call(context, "Init");
        call(context, "Init", FREObject.newObject("12345678"), FREObject.newObject("secret"));
        call(context, "UploadScore", FREObject.newObject("level1"), FREObject.newObject(100));
        call(context, "OpenSocial", FREObject.newObject("level1"), FREObject.newObject(100));
        // The target equals the current size, so the first loop in waitFor exits at once. Only the
        // ten fixed idle rounds run before started screens are shown.
        waitFor(game, events.size());
        call(context, "UploadScore", FREObject.newObject("level1"), FREObject.newObject(250));
        // Waits for one event beyond the count taken after the call returns, for at most 200
        // rounds of 50 ms, about 10 s.
        waitFor(game, events.size() + 1);
        call(context, "OpenSocial", FREObject.newObject("level1"), FREObject.newObject(300));
        waitFor(game, events.size());

        FREExtension cp = new AndroidAneCpExtension();
        cp.initialize();
        FREContext cpContext = cp.createContext("cp");
        call(cpContext, "ShowCp");
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("ad shown: " + (ad != null && ad.isShowing()));
        // Presses the positive button as a user would; the wait below expects one further event
        // after the click.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(game, events.size() + 1);

        social.dispose();
        cp.dispose();
        server.close();
    }

    private static void call(FREContext context, String name, FREObject... args) {
        System.out.println("> " + name + " " + args.length + " argument(s)");
        context.getFunctions().get(name).call(context, args);
    }

    /** Runs the main looper until the events reach that count (or 10 s), then shows what opened. */
    private void waitFor(Activity game, int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // These ten rounds, about 0.5 s, run even after the count is reached, so work posted late
        // still runs before started screens are collected.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent started;
        while ((started = shadowOf(game).getNextStartedActivity()) != null) {
            // Each intent is built as BaseActivity whatever component it names; the class name
            // printed comes from the intent.
            BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
            System.out.println("opened " + started.getComponent().getClassName() + " titled " + screen.getTitle());
        }
    }
}
