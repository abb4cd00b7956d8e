/*
 * Runs the chromatic tuner on a 440 Hz ToneSource, with and without the microphone permission.
 * Each test sets the source before building the activity and lets one second of looper time pass
 * before reading the note views.
 */
package cn.welnonex.tunner;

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
public class TunerActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void a440ToneShowsA4() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The tone source is set before setup because the activity starts recording while it
        // starts.
        ShadowAudioRecord.setSource(new ToneSource(440));
        TunerActivity a = Robolectric.buildActivity(TunerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("A", text(a, R.id.p18_disv_note));
        // A pure A4 has no sharp sign, so the up marker is empty.
        assertEquals("", text(a, R.id.p18_disv_up));
        assertEquals("4", text(a, R.id.p18_disv_index));
        // The frequency view holds a number followed by "Hz". The test strips the suffix and
        // allows 0.5 Hz either way.
        assertEquals(440, Double.parseDouble(text(a, R.id.p18_disv_frequency).replace("Hz", "")), 0.5);
        // At exactly 440 Hz the cents view shows the in-tune label instead of a number.
        assertEquals("音准", text(a, R.id.tuner_cents));
    }

    @Test
    public void withoutPermissionItAsksAndDoesNotListen() {
        // Without the permission, the activity asks for RECORD_AUDIO and never shows a note, even
        // with the source set.
        ShadowAudioRecord.setSource(new ToneSource(440));
        TunerActivity a = Robolectric.buildActivity(TunerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("", text(a, R.id.p18_disv_note));
    }
}
