package cn.raldanix;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.raldanix.node.PractiseNode;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ConcurrentModificationException;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the practice screen tests share: clicks, texts, the jianpu keypad, the question a screen
 * holds and the samples SoundManager played.
 */
class Screens {
    /**
     * Degree n is pressed as DEGREES[n - 1], so valid values are 1 to 7.
     */
    static final int[] DEGREES = { R.id.vnp_btn1, R.id.vnp_btn2, R.id.vnp_btn3, R.id.vnp_btn4,
            R.id.vnp_btn5, R.id.vnp_btn6, R.id.vnp_btn7 };

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at o's own class, not at fields it inherits.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The flag and degree a node of a jianpu grid shows, e.g. "#4" or "?". */
    static String node(RecyclerView grid, int i) {
        // getChildAt counts only the grid's current child views, so i must be one that is laid
        // out.
        return ((TextView) grid.getChildAt(i).findViewById(R.id.vn_tv1)).getText().toString()
                + ((TextView) grid.getChildAt(i).findViewById(R.id.vn_tv2)).getText();
    }

    /** Types a note on the keypad the way a user reads it: octave dots, accidental, degree. */
    static void enter(Activity a, PractiseNode n) {
        // A positive dot count presses btn11 and a negative one presses btn12, once for each dot.
        for (int i = 0; i < Math.abs(n.getDotCount()); i++) {
            click(a, n.getDotCount() > 0 ? R.id.vnp_btn11 : R.id.vnp_btn12);
        }
        // Flag 1 presses btn10 and flag -1 presses btn8. Any other flag presses btn9.
        click(a, n.getFlag() == 1 ? R.id.vnp_btn10 : n.getFlag() == -1 ? R.id.vnp_btn8 : R.id.vnp_btn9);
        click(a, DEGREES[n.getValue() - 1]);
    }

    static SoundPool pool() throws Exception {
        return field(SoundManager.getInstance(RuntimeEnvironment.getApplication()), "soundPool");
    }

    /**
     * Waits up to 3 s for the playing thread to sound the key's sample. While that thread is still
     * adding sounds the pool's record cannot be read, so it is read again a moment later.
     */
    static boolean played(AutoPlayEntity key) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int resId = app.getResources().getIdentifier(key.getName(), "raw", app.getPackageName());
        // 60 tries of 50 ms each give the 3 s.
        for (int i = 0; i < 60; i++) {
            try {
                if (shadowOf(pool()).wasResourcePlayed(resId)) {
                    return true;
                }
            } catch (ConcurrentModificationException stillPlaying) {
                // read again below
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets the play lock run out, so the next press (and the next test) can play again. */
    static void unlock() {
        // 30 s of looper time is taken to be longer than any play lock, so the state stays the
        // same for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }
}
