/*
 * Checks the static key tables in PianoKeys against the app's resources under Robolectric, and
 * checks one SoundManager behaviour. The 88-key test walks PIANO_KEYS_INFO by index. For each key,
 * describeKey must match the resource name at the same index, a raw sample named after the key
 * must exist, and toKeyIndex must map the key back to that index; the names must also be distinct.
 * The other tests cover frequencies against the equal-tempered formula, node comparison by value,
 * and playing by name after releaseSounds.
 */
package cn.raldanix;

import android.app.Application;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import cn.raldanix.node.NoteComparator;
import cn.raldanix.node.PractiseNode;
import cn.zhiyin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The key tables the practice screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PianoKeysTest {

    @Test
    public void everyKeyHasItsOwnNameSampleAndIndex() {
        Application app = RuntimeEnvironment.getApplication();
        String[] names = app.getResources().getStringArray(R.array.piano_key_names);
        // The resource array must hold exactly one name per key; a shorter array would make the
        // indexed reads in the loop throw.
        assertEquals(88, names.length);
        Set<String> unique = new HashSet<>();
        for (int k = 0; k < 88; k++) {
            AutoPlayEntity key = PianoKeys.PIANO_KEYS_INFO[k];
            // P5 grades a pick from this list by its index, and its result names the key by describeKey
            assertEquals(names[k], PianoKeys.describeKey(app, key));
            unique.add(names[k]);
            // getIdentifier returns 0 when no raw resource has the given name, so a nonzero id
            // proves that the key's sample is packaged; the key's name serves as the failure
            // message.
            assertNotEquals(key.getName(), 0, app.getResources().getIdentifier(key.getName(), "raw", app.getPackageName()));
            assertEquals(k, PianoKeys.toKeyIndex(key));
        }
        // A set of 88 confirms that no two keys share a display name, so a name picked from the
        // list maps back to exactly one index.
        assertEquals(88, unique.size());
        assertEquals("bB", PianoKeys.getNoteName(PianoKeys.PIANO_KEYS_INFO[1]));
        assertEquals(1, PianoKeys.getFlagAndOctave(PianoKeys.PIANO_KEYS_INFO[1])[0]);
    }

    @Test
    public void frequenciesFollowEqualTemperament() {
        // Only keys 27 to 62 are compared, with key 48 taken as 440 Hz: key 60, twelve keys up,
        // must be 880 and key 36 must be 220, each within 0.01.
        for (int k = 27; k <= 62; k++) {
            double expected = 440 * Math.pow(2, (k - 48) / 12.0);
            assertEquals("key " + k, expected, PianoKeys.KEY_FREQUENCIES[k], 0.01);
        }
    }

    @Test
    public void nodesDifferingOnlyInValueDoNotMatch() {
        PractiseNode a = new PractiseNode(false);
        PractiseNode b = new PractiseNode(false);
        a.setValue(3);
        b.setValue(5);
        // Both nodes are built the same way and differ only in value, so equalNodes must take
        // value into account to return false.
        assertFalse(NoteComparator.equalNodes(a, b));
    }

    @Test
    public void samplesLoadAgainAfterTheyWereReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Releasing first means the play has to load the w40 sample into the pool again before it
        // can sound; Screens.pool reads that same pool from SoundManager.
        SoundManager.getInstance(app).releaseSounds();
        SoundManager.getInstance(app).playSoundByName("w40");
        assertTrue(shadowOf(Screens.pool()).wasResourcePlayed(R.raw.w40));
    }
}
