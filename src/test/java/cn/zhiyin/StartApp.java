package cn.zhiyin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.time.Duration;

import cn.calnovan.TempCache;

import stub.AppServer;
import stub.VideoStore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-ins, then the app the way Android does, and prints
 * what the screen shows. -Dstart=class.Name starts that declared activity instead of the launcher.
 * -Dcache=KEY=value,... first puts values into TempCache as a main-screen button does ("int:1" puts
 * the Integer 1, "@string/name" that string resource).
 * -Dtone=440 grants the microphone and feeds it a sine of that many Hz for a second.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static AppServer appServer;
    static GreenMail mailServer;

    @BeforeClass
    public static void startStandIns() throws Exception {
        appServer = AppServer.start(new File("stubs/appserver"));
        System.setProperty("app.server", appServer.url());
        mailServer = startMailServer();
    }

    /**
     * The feedback mail's stand-in server: greenmail's SMTP on loopback, with the feedback account.
     */
    public static GreenMail startMailServer() {
        // The setup asks for port 0, so the bound port is read back only after start() and only
        // then put into mail.server.
        GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
        mail.start();
        mail.setUser("feedback@mail.example", "feedback@mail.example", "YOUR_MAIL_PASSWORD");
        System.setProperty("mail.server", "127.0.0.1:" + mail.getSmtp().getPort());
        System.setProperty("mail.password", "YOUR_MAIL_PASSWORD");
        return mail;
    }

    @AfterClass
    public static void stopStandIns() {
        appServer.stop();
        mailServer.stop();
    }

    @Test
    public void start() throws Exception {
        // This fails at once when the manifest's application class is not MyApplication, before
        // anything else is wired.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // This is registered before the activity starts, so the app's MediaStore queries land on
        // VideoStore.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        String name = System.getProperty("start", "");
        // Without -Dstart this is the launcher intent, which is null when the manifest declares
        // none. An unknown class name throws ClassNotFoundException.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.zhiyin")
                : new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        // Splitting an empty property gives one empty entry, which the '=' check skips, as it
        // skips any entry without '='. Values are put before the activity starts, so its onCreate
        // can read them.
        for (String entry : System.getProperty("cache", "").split(",")) {
            if (entry.contains("=")) {
                // The key ends at the first '=', so the value may hold more: "a=b=c" puts "b=c"
                // under a.
                String key = entry.substring(0, entry.indexOf('='));
                String value = entry.substring(entry.indexOf('=') + 1);
                Object obj = value;
                if (value.startsWith("int:")) {
                    // A non-number after "int:" throws NumberFormatException and ends the start.
                    obj = Integer.valueOf(value.substring(4));
                } else if (value.startsWith("@string/")) {
                    Context app = RuntimeEnvironment.getApplication();
                    // An unknown name gives identifier 0, for which getString throws
                    // Resources.NotFoundException.
                    obj = app.getString(app.getResources().getIdentifier(value.substring(8), "string", "cn.zhiyin"));
                }
                TempCache.put(key, obj);
            }
        }
        if (intent == null) {
            System.out.println("no launcher activity declared yet");
            return;
        }
        // This runs before the activity is built, so bindService calls made while it starts get
        // the services' binders.
        bindServices();
        String tone = System.getProperty("tone", "");
        if (!tone.isEmpty()) {
            // Both are in place before the activity is set up, so a recorder it opens at start has
            // the permission and reads the tone.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            ShadowAudioRecord.setSource(new ToneSource(Double.parseDouble(tone)));
        }
        // The activity is built from the intent's component, so -Dstart must name an Activity
        // subclass or asSubclass throws ClassCastException.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!tone.isEmpty()) {
            // This advances the main looper's clock by one second, so the tone reaches the app for
            // that long in scheduler time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println(screen(activity));
        // The app server's replies come in on OkHttp's thread: give them a second, then show any dialog.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog may already be dismissed; only one still showing is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder sb = new StringBuilder("[dialog]\n");
            texts(dialog.getWindow().getDecorView(), sb);
            System.out.println(sb);
        }
    }

    /**
     * Robolectric's bindService creates no service: create each declared service and hand its
     * binder to bindService calls for it, as Android does.
     */
    public static void bindServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        // services is null when the manifest declares none.
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            Intent intent = new Intent().setClassName(app, info.name);
            // create() runs onCreate before onBind hands out the binder, as for a first bind on
            // Android.
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent)
                    .create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, info.name), service.onBind(intent));
        }
    }

    /**
     * The title and the texts of the visible views, one a line.
     */
    public static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder("[" + activity.getClass().getName() + "] " + activity.getTitle() + "\n");
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A hidden or gone view leaves out its whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too. Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
