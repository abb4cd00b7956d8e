/*
 * Feeds a synthetic 1000 Hz tone into the shadowed AudioRecord. It then checks that, after one
 * second of main-looper time, the analyzer screen reports that tone as the strongest frequency to
 * within 2 Hz. Microphone permission is granted before the activity is built so that recording can
 * begin.
 */
package cn.welnonex.analyzer;

import android.Manifest;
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
public class AnalyzerActivityTest {

    @Test
    public void showsTheStrongestFrequency() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ToneSource(1000));
        AnalyzerActivity a = Robolectric.buildActivity(AnalyzerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        String peak = ((TextView) a.findViewById(R.id.analyzer_peak)).getText().toString();
        assertTrue(peak, peak.startsWith("最强频率："));
        // Keeps only digits and dots, so a label ending in "1000.0Hz" parses to 1000.0; any other
        // digit in the label would change the parsed value.
        assertEquals(1000, Double.parseDouble(peak.replaceAll("[^0-9.]", "")), 2);
    }
}
