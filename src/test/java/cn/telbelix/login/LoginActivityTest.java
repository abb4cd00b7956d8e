/*
 * Checks the login screen's delayed validation. With an empty name, the error appears only once
 * 1000 ms of looper time have passed after the click. Once a name and password are filled in, the
 * same delay ends by starting MainActivity and finishing the login screen.
 */
package cn.telbelix.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.welnonex.MainActivity;
import cn.zhiyin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyNameIsRefusedAfterTheDelayAndANameAndPasswordOpenTheMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = activity.findViewById(R.id.al_username);
        EditText password = activity.findViewById(R.id.al_password);

        activity.findViewById(R.id.al_button).performClick();
        // 999 ms is one short of the delay, so there is no error yet; the next single millisecond
        // crosses the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(username.getError());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(activity.getString(R.string.username_error), username.getError().toString());
        // A refused login leaves the screen open.
        assertFalse(activity.isFinishing());

        username.setText("user");
        password.setText("secret");
        activity.findViewById(R.id.al_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The intent for the main screen is only present once the same 1000 ms delay has run out.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
