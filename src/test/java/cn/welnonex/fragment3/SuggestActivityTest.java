/*
 * Robolectric tests for the feedback screen, which mails the contact and message over SMTP to a
 * GreenMail server started once for the whole class. Each test fills the two fields, clicks submit
 * and reads the latest toast. It then checks the received mail and the submit count kept in the
 * KEY_USER_OPER_INFO preferences. The tests cover a successful send, the order of the input
 * checks, the three-a-day limit that resets on a new date, and how send and login failures are
 * reported without being counted.
 */
package cn.welnonex.fragment3;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.MimeMessage;

import cn.zhiyin.R;
import cn.zhiyin.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    private static GreenMail mail;
    private SuggestActivity activity;
    private SharedPreferences prefs;
    /**
     * This uses the same dotted year.month.day form as the stored submit date, so it can be
     * written into the preferences and compared with them.
     */
    private final String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());

    @BeforeClass
    public static void startMail() {
        mail = StartApp.startMailServer();
    }

    @AfterClass
    public static void stopMail() {
        mail.stop();
    }

    @Before
    public void setUp() throws Exception {
        // The mail goes out inside the click, so each check can look at the result at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Purging keeps received-message counts per test, since the server lives across the whole
        // class.
        mail.purgeEmailFromAllMailboxes();
        activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        prefs = activity.getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // After every test the server address is set back to the local GreenMail port and the
        // password is set back too. This way the property changes made in
        // failedSendIsToldAndNotCounted do not reach the tests that run after it.
        System.setProperty("mail.server", "127.0.0.1:" + mail.getSmtp().getPort());
        System.setProperty("mail.password", "YOUR_MAIL_PASSWORD");
    }

    private String submit(String contact, String message) {
        ((EditText) activity.findViewById(R.id.as_et1)).setText(contact);
        ((EditText) activity.findViewById(R.id.as_et2)).setText(message);
        activity.findViewById(R.id.as_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen reports both success and every rejection through a toast, so the latest toast
        // text is the result.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitMailsTheFeedback() throws Exception {
        assertEquals("邮件发送成功", submit("13800138000", "听写练习很好用"));

        MimeMessage[] got = mail.getReceivedMessages();
        assertEquals(1, got.length);
        assertEquals("用户反馈信息", got[0].getSubject());
        // SMTP carries line breaks as CRLF, so they are turned back into plain newlines before
        // comparing the two-line body.
        assertEquals("联系人：13800138000\n邮件内容：听写练习很好用", ((String) got[0].getContent()).replace("\r\n", "\n"));
        // A successful send empties the message field, raises the stored count from 0 to 1 and
        // leaves the button clickable for another submit.
        assertEquals("", ((EditText) activity.findViewById(R.id.as_et2)).getText().toString());
        assertEquals(1, prefs.getInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", 0));
        assertTrue(activity.findViewById(R.id.as_submit).isClickable());
    }

    @Test
    public void checksRunInOrderAndSendNothing() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the network message wins even though both fields are empty, so
        // connectivity is checked first.
        assertEquals(activity.getString(R.string.com_no_network), submit("", ""));
        shadowOf(cm).setActiveNetworkInfo(online);

        assertEquals(activity.getString(R.string.activity_suggest_alert), submit("", "听写练习很好用"));
        // abc is not a valid contact, yet the short-content message comes back, so message length
        // is checked before the contact format.
        assertEquals(activity.getString(R.string.activity_content_short), submit("abc", "abcd"));
        assertEquals("手机号码或邮箱填写错误", submit("12345", "听写练习很好用"));
        // None of the rejected submits reached the server.
        assertEquals(0, mail.getReceivedMessages().length);
    }

    @Test
    public void threeADayThenANewDayStartsAgain() {
        prefs.edit().putString("VALUE_USER_SUBMIT_SUGGEST_TIME", today).putInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", 3).commit();
        // A count of 3 under today's date is the limit, so the next submit is refused and nothing
        // is mailed.
        assertEquals("每天最多能提三次意见哦，明天再提吧", submit("a@b.cn", "听写练习很好用"));
        assertEquals(0, mail.getReceivedMessages().length);

        // An older date with a count of 5 is treated as a new day. The send goes through, the date
        // becomes today and the count restarts at 1.
        prefs.edit().putString("VALUE_USER_SUBMIT_SUGGEST_TIME", "2020.01.01").putInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", 5).commit();
        assertEquals("邮件发送成功", submit("a@b.cn", "听写练习很好用"));
        assertEquals(today, prefs.getString("VALUE_USER_SUBMIT_SUGGEST_TIME", ""));
        assertEquals(1, prefs.getInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", 0));
    }

    @Test
    public void failedSendIsToldAndNotCounted() {
        // Nothing listens on port 1, so the connection fails. The failure toast appears, the count
        // stays 0 and the button is usable again.
        System.setProperty("mail.server", "127.0.0.1:1");
        assertEquals("邮件发送失败", submit("a@b.cn", "听写练习很好用"));
        assertEquals(0, prefs.getInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", 0));
        assertTrue(activity.findViewById(R.id.as_submit).isClickable());

        System.setProperty("mail.server", "127.0.0.1:" + mail.getSmtp().getPort());
        // The server is reachable again but the password is wrong. This gives the separate
        // authorisation-failure toast and still no mail arrives.
        System.setProperty("mail.password", "not the account's");
        activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        assertEquals("授权失败，邮件发送失败", submit("a@b.cn", "听写练习很好用"));
        assertEquals(0, mail.getReceivedMessages().length);
    }
}
