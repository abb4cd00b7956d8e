/*
 * Checks that the singing screen grades the pitch it hears from the microphone. A ToneSource feeds
 * the shadow AudioRecord, and setting its hz field changes the pitch the screen hears. Recording
 * permission is granted before the activity is built.
 */
package cn.raldanix.p18_genchang;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;

import cn.zhiyin.R;
import cn.zhiyin.ToneSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class P18ActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gradesTheSungTargetRightAndAnotherNoteWrong() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ToneSource voice = new ToneSource(0);
        ShadowAudioRecord.setSource(voice);
        P18Activity a = Robolectric.buildActivity(P18Activity.class).setup().get();

        // Tuning the tone to the answer frequency and idling one second of looper time lets the
        // screen sample the tone and grade it right.
        voice.hz = a.question.getAnswerFrequency();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(a, R.id.app18_result), text(a, R.id.app18_result).startsWith("回答正确"));
        assertTrue(text(a, R.id.app18_score), text(a, R.id.app18_score).startsWith("当前得分：1"));

        // The next button replaces the question, so the answer frequency is read again after the
        // click.
        a.findViewById(R.id.app18_btn_next).performClick();
        voice.hz = a.question.getAnswerFrequency() * Math.pow(2, 2 / 12.0);  // a whole tone sharp
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two semitones off must be graded wrong, and the current score falls back to 0.
        assertTrue(text(a, R.id.app18_result), text(a, R.id.app18_result).startsWith("回答错误"));
        assertTrue(text(a, R.id.app18_score), text(a, R.id.app18_score).startsWith("当前得分：0"));
    }
}
