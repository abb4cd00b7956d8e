/*
 * Plays piano notes through one shared manager. On first use it reads the note release length from
 * preferences, registers 88 notes keyed by the view ids of the keys, and builds two maps between
 * note names and raw resource ids. Each playNote call starts its own thread and MediaPlayer. That
 * player keeps sounding while MyPianoActivity2 reports the key as pressed, then for noteDuration
 * milliseconds more, and is then stopped and released. The static noteDuration is shared by every
 * playing thread, and SettingActivity writes the preference code it is derived from.
 */
package cn.welnonex.piano2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.util.SparseIntArray;

import cn.zhiyin.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PianoSoundManager
{
    /**
     * The single shared manager, created lazily by getInstance.
     */
    private static PianoSoundManager instance;
    private Map<String,Integer> nameToResId;
    private Map<Integer,String> resIdToName;
    private SparseArray<PianoNote> notes;
    private SparseIntArray playingIds = new SparseIntArray();
    private Map<Integer,MediaPlayer> players;
    private Context context;
    /**
     * Read by every playback thread on each step of its release wait, so a new value from
     * loadDuration also affects notes already counting down.
     */
    public static int noteDuration;
    /**
     * Release tails in milliseconds, selected by the setting codes in loadDuration.
     */
    public static final int DEFAULT_DURATION = 800;
    public static final int FAST_DURATION = 200;
    public static final int MEDIUM_DURATION = 500;
    public static final int SLOW_DURATION = 2000;
    /**
     * The release wait advances in 10 ms sleeps, so an 800 ms tail takes 80 steps.
     */
    public static final int PROGRESS_STEP = 10;

    private PianoSoundManager(Context context)
    {
        // Kept for resource lookups in playNote; it is the context of the first getInstance
        // caller.
        this.context = context;
        nameToResId = new HashMap<>();
        resIdToName = new HashMap<>();
        players = new HashMap<>();
        loadDuration(context);
        // initNotes must run before buildMaps, because buildMaps walks the notes array that
        // initNotes fills.
        initNotes();
        buildMaps();
    }

    /**
     * Maps the stored setting code to noteDuration: 0 gives 800, 1 gives 200, 2 gives 500, 3 gives
     * 2000, and any other value or a missing key gives 800. The constructor calls it once, so a
     * changed setting takes effect only when this runs again.
     */
    public static void loadDuration(Context context){
        SharedPreferences preferences = context.getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
        int mypiano2_interval = preferences.getInt("VALUE_MYPIANO2_SET", 0);
        noteDuration = DEFAULT_DURATION;
        switch (mypiano2_interval)
        {
            case 0:
                noteDuration = DEFAULT_DURATION;
                break;
            case 1:
                noteDuration = FAST_DURATION;
                break;
            case 2:
                noteDuration = MEDIUM_DURATION;
                break;
            case 3:
                noteDuration = SLOW_DURATION;
                break;
            default:
                noteDuration = DEFAULT_DURATION;
                break;
        }
    }

    /**
     * The context argument is used only when the instance is first created; later calls return the
     * existing manager and ignore it.
     */
    public static PianoSoundManager getInstance(Context context)
    {
        if (instance == null)
        {
            /**
             * 为了避免创建多个实例，我们需要将创建单例的代码放在synchronized块中，
             * 分析双重检查锁定之后，你会发现第一次判断instance==null并不是必须的，
             * 但是有了第一次判断之后，会让方法在绝大多数时间里都避免使用效率低下的同步块
             */
            synchronized (PianoSoundManager.class)
            {
                if (instance == null)
                {
                    instance = new PianoSoundManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Turns a note's resource id back into its name and resolves the raw resource again, then
     * plays it on a background thread and returns at once. keyId is the view id polled to see
     * whether the key is still held down.
     */
    public int playNote(int resId, final int keyId)
    {
        // resId must be one registered in initNotes; otherwise sampleName is null.
        final String sampleName = resIdToName.get(resId);
        // For a registered note this yields the same id that was passed in, since the name came
        // from that note.
        final int sampleResId = context.getResources().getIdentifier(
                sampleName,"raw",context.getPackageName());

        // Each press gets its own thread and MediaPlayer, so prepare does not block the caller and
        // overlapping notes sound together.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AssetFileDescriptor assetFileDescriptor = context.getResources()
                        .openRawResourceFd(sampleResId);
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    mp.prepare();
                    mp.start();
                    //按键按下期间持续发声，松开后再延续 noteDuration 毫秒后停止
                    try {
                        // Checked every 5 ms; if the key was already released, the loop is skipped
                        // and the release wait starts straight away.
                        while(MyPianoActivity2.isKeyPressed(keyId))
                            Thread.sleep(5);
                        // With noteDuration 500, this loop sleeps 50 times for 10 ms before
                        // stopping the sound.
                        int iGone=0;
                        while(iGone<noteDuration){
                            Thread.sleep(PROGRESS_STEP);
                            iGone+=PROGRESS_STEP;
                        }
                        // A short sample can finish on its own during the wait, so stop is called
                        // only while it is still playing.
                        if(mp.isPlaying())
                            mp.stop();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Reached after an interrupted wait too, so the player is released and the
                    // descriptor closed either way.
                    mp.release();
                    assetFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // setDataSource or prepare failed: the player and the descriptor are let go here.
                    mp.release();
                    try { assetFileDescriptor.close(); } catch (IOException ignored) { }
                }
            }
        }).start();

        // Returned before playback has started; the thread runs on after this.
        return sampleResId;
    }

    public void onNoteReleased(int id)
    {

    }

    /**
     * Fills both lookup maps from the registered notes; if two notes resolve to the same resource
     * id, the later one's name wins in resIdToName.
     */
    public void buildMaps()
    {
        for(int i = 0,size = notes.size();i < size;i ++)
        {
            PianoNote note = notes.valueAt(i);
            nameToResId.put(note.getName(),note.getResId());
            resIdToName.put(note.getResId(), note.getName());
        }
    }

    public void clearPlayingIds()
    {
        playingIds.clear();
    }

    /**
     * Keys are the view ids of the on-screen keys, so a pressed view's id finds its note; names
     * pair w and b prefixes with a group digit and an index.
     */
    private void initNotes()
    {
        notes = new SparseArray<>();
        notes.put(R.id.pv_w_00,new PianoNote(context,"w00"));
        notes.put(R.id.pv_w_01,new PianoNote(context,"w01"));
        notes.put(R.id.pv_b_00,new PianoNote(context,"b00"));

        notes.put(R.id.pv_w_10,new PianoNote(context,"w10"));
        notes.put(R.id.pv_w_11,new PianoNote(context,"w11"));
        notes.put(R.id.pv_w_12,new PianoNote(context,"w12"));
        notes.put(R.id.pv_w_13,new PianoNote(context,"w13"));
        notes.put(R.id.pv_w_14,new PianoNote(context,"w14"));
        notes.put(R.id.pv_w_15,new PianoNote(context,"w15"));
        notes.put(R.id.pv_w_16,new PianoNote(context,"w16"));
        notes.put(R.id.pv_b_10,new PianoNote(context,"b10"));
        notes.put(R.id.pv_b_11,new PianoNote(context,"b11"));
        notes.put(R.id.pv_b_12,new PianoNote(context,"b12"));
        notes.put(R.id.pv_b_13,new PianoNote(context,"b13"));
        notes.put(R.id.pv_b_14,new PianoNote(context,"b14"));

        notes.put(R.id.pv_w_20,new PianoNote(context,"w20"));
        notes.put(R.id.pv_w_21,new PianoNote(context,"w21"));
        notes.put(R.id.pv_w_22,new PianoNote(context,"w22"));
        notes.put(R.id.pv_w_23,new PianoNote(context,"w23"));
        notes.put(R.id.pv_w_24,new PianoNote(context,"w24"));
        notes.put(R.id.pv_w_25,new PianoNote(context,"w25"));
        notes.put(R.id.pv_w_26,new PianoNote(context,"w26"));
        notes.put(R.id.pv_b_20,new PianoNote(context,"b20"));
        notes.put(R.id.pv_b_21,new PianoNote(context,"b21"));
        notes.put(R.id.pv_b_22,new PianoNote(context,"b22"));
        notes.put(R.id.pv_b_23,new PianoNote(context,"b23"));
        notes.put(R.id.pv_b_24,new PianoNote(context,"b24"));

        notes.put(R.id.pv_w_30,new PianoNote(context,"w30"));
        notes.put(R.id.pv_w_31,new PianoNote(context,"w31"));
        notes.put(R.id.pv_w_32,new PianoNote(context,"w32"));
        notes.put(R.id.pv_w_33,new PianoNote(context,"w33"));
        notes.put(R.id.pv_w_34,new PianoNote(context,"w34"));
        notes.put(R.id.pv_w_35,new PianoNote(context,"w35"));
        notes.put(R.id.pv_w_36,new PianoNote(context,"w36"));
        notes.put(R.id.pv_b_30,new PianoNote(context,"b30"));
        notes.put(R.id.pv_b_31,new PianoNote(context,"b31"));
        notes.put(R.id.pv_b_32,new PianoNote(context,"b32"));
        notes.put(R.id.pv_b_33,new PianoNote(context,"b33"));
        notes.put(R.id.pv_b_34,new PianoNote(context,"b34"));

        notes.put(R.id.pv_w_40,new PianoNote(context,"w40"));
        notes.put(R.id.pv_w_41,new PianoNote(context,"w41"));
        notes.put(R.id.pv_w_42,new PianoNote(context,"w42"));
        notes.put(R.id.pv_w_43,new PianoNote(context,"w43"));
        notes.put(R.id.pv_w_44,new PianoNote(context,"w44"));
        notes.put(R.id.pv_w_45,new PianoNote(context,"w45"));
        notes.put(R.id.pv_w_46,new PianoNote(context,"w46"));
        notes.put(R.id.pv_b_40,new PianoNote(context,"b40"));
        notes.put(R.id.pv_b_41,new PianoNote(context,"b41"));
        notes.put(R.id.pv_b_42,new PianoNote(context,"b42"));
        notes.put(R.id.pv_b_43,new PianoNote(context,"b43"));
        notes.put(R.id.pv_b_44,new PianoNote(context,"b44"));

        notes.put(R.id.pv_w_50,new PianoNote(context,"w50"));
        notes.put(R.id.pv_w_51,new PianoNote(context,"w51"));
        notes.put(R.id.pv_w_52,new PianoNote(context,"w52"));
        notes.put(R.id.pv_w_53,new PianoNote(context,"w53"));
        notes.put(R.id.pv_w_54,new PianoNote(context,"w54"));
        notes.put(R.id.pv_w_55,new PianoNote(context,"w55"));
        notes.put(R.id.pv_w_56,new PianoNote(context,"w56"));
        notes.put(R.id.pv_b_50,new PianoNote(context,"b50"));
        notes.put(R.id.pv_b_51,new PianoNote(context,"b51"));
        notes.put(R.id.pv_b_52,new PianoNote(context,"b52"));
        notes.put(R.id.pv_b_53,new PianoNote(context,"b53"));
        notes.put(R.id.pv_b_54,new PianoNote(context,"b54"));

        notes.put(R.id.pv_w_60,new PianoNote(context,"w60"));
        notes.put(R.id.pv_w_61,new PianoNote(context,"w61"));
        notes.put(R.id.pv_w_62,new PianoNote(context,"w62"));
        notes.put(R.id.pv_w_63,new PianoNote(context,"w63"));
        notes.put(R.id.pv_w_64,new PianoNote(context,"w64"));
        notes.put(R.id.pv_w_65,new PianoNote(context,"w65"));
        notes.put(R.id.pv_w_66,new PianoNote(context,"w66"));
        notes.put(R.id.pv_b_60,new PianoNote(context,"b60"));
        notes.put(R.id.pv_b_61,new PianoNote(context,"b61"));
        notes.put(R.id.pv_b_62,new PianoNote(context,"b62"));
        notes.put(R.id.pv_b_63,new PianoNote(context,"b63"));
        notes.put(R.id.pv_b_64,new PianoNote(context,"b64"));

        notes.put(R.id.pv_w_70,new PianoNote(context,"w70"));
        notes.put(R.id.pv_w_71,new PianoNote(context,"w71"));
        notes.put(R.id.pv_w_72,new PianoNote(context,"w72"));
        notes.put(R.id.pv_w_73,new PianoNote(context,"w73"));
        notes.put(R.id.pv_w_74,new PianoNote(context,"w74"));
        notes.put(R.id.pv_w_75,new PianoNote(context,"w75"));
        notes.put(R.id.pv_w_76,new PianoNote(context,"w76"));
        notes.put(R.id.pv_b_70,new PianoNote(context,"b70"));
        notes.put(R.id.pv_b_71,new PianoNote(context,"b71"));
        notes.put(R.id.pv_b_72,new PianoNote(context,"b72"));
        notes.put(R.id.pv_b_73,new PianoNote(context,"b73"));
        notes.put(R.id.pv_b_74,new PianoNote(context,"b74"));

        notes.put(R.id.pv_w_80,new PianoNote(context,"w80"));
    }
}
