package cn.zhiyin;

import android.app.Activity;
import android.content.Intent;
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

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;

import stub.AppServer;
import stub.VideoStore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-ins, then the app the way Android does, and prints
 * what the screen shows. -Dstart=class.Name starts that declared activity instead of the launcher.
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
        GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
        mail.start();
        mail.setUser("feedback@mail.example", "feedback@mail.example", "YOUR_MAIL_PASSWORD");
        System.setProperty("mail.server", "127.0.0.1:" + mail.getSmtp().getPort());
        return mail;
    }

    @AfterClass
    public static void stopStandIns() {
        appServer.stop();
        mailServer.stop();
    }

    @Test
    public void start() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        String name = System.getProperty("start", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.zhiyin")
                : new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        if (intent == null) {
            System.out.println("no launcher activity declared yet");
            return;
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screen(activity));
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
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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
