/*
 * Grants the microphone, feeds ShadowAudioRecord a 108 Hz sine before building the guitar tuner,
 * and lets one second of looper time pass. It then checks which string is named and how far off
 * the tone is.
 */
package cn.welnonex.simpletuner;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuitarTunerActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aToneNearAStringNamesItAndHowFarOff() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // 108 Hz lies 32 cents under A2 (110 Hz), far from E2 (82.4) and D3 (146.8).
        ShadowAudioRecord.setSource(new ToneSource(108));
        // The source and permission must be in place before setup, because the activity starts
        // listening as it starts.
        GuitarTunerActivity a = Robolectric.buildActivity(GuitarTunerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("5弦 A2", text(a, R.id.gt_string));
        // 1200 × log2(108 / 110) ≈ −31.8 cents, which the activity shows rounded as 32 under the
        // "偏低" label.
        assertEquals("偏低 32 音分", text(a, R.id.gt_state));
    }
}
