/*
 * Plays piano note samples through one shared SoundPool. getInstance builds the manager once. The
 * constructor creates the pool for the running API level, registers a PianoNote for each keyboard
 * view id in keySounds, then loads every note's sample. Loading fills soundIds (resource id to
 * pool sample id) and idsByName (note name to resource id). playSound and playSoundByName resolve
 * through these maps, start a stream and post a SoundPlayedEvent carrying the stream id on the
 * default EventBus. releaseSounds frees the pool and drops the singleton, so the next getInstance
 * starts over.
 */
package cn.raldanix;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseIntArray;

import cn.welnonex.piano2.PianoNote;
import cn.eventbus.SoundPlayedEvent;
import cn.zhiyin.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundManager {
    /**
     * Cap on streams playing at once; when more are started SoundPool stops an existing stream by
     * priority, and every play call here uses priority 0.
     */
    private static final int MAX_STREAMS = 100;// 最大音频流
    /**
     * Shared manager, created lazily by getInstance and cleared by releaseSounds.
     */
    private static SoundManager instance;

    private Context context;
    private SoundPool soundPool;
    /**
     * Maps a note name to the resource id passed to soundPool.load, so playSoundByName goes from
     * name to resource id to sample id.
     */
    private Map<String, Integer> idsByName;
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Maps the resource id of a note's sample to the sample id SoundPool.load returned; a missing
     * key reads as 0.
     */
    private SparseIntArray soundIds = new SparseIntArray();
    /**
     * One PianoNote per keyboard view id; only loadSounds iterates it, and the view-id keys
     * themselves are not used there.
     */
    private SparseArray<PianoNote> keySounds;

    private SoundManager(Context context) {
        this.context = context;
        idsByName = new HashMap<>();
        // Order matters: the pool and keySounds must both exist before loadSounds iterates
        // keySounds and loads into the pool.
        initSoundPool();
        initKeySounds();
        loadSounds();
    }

    /**
     * Only the call that creates the instance uses its context; later calls return the existing
     * manager and ignore their argument.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // building two pools.
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager(context);
                }
            }
        }
        return instance;
    }

    protected void initSoundPool() {
        // SoundPool.Builder and AudioAttributes exist from API 21; earlier levels fall back to the
        // deprecated constructor.
        if (Build.VERSION.SDK_INT >= 21) {
            buildSoundPool();
        } else {
            createLegacySoundPool();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void buildSoundPool() {
        // Game usage and sonification content type describe these streams to the audio system.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

        soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes)
                .setMaxStreams(MAX_STREAMS)
                .build();
    }

    @SuppressWarnings("deprecation")
    private void createLegacySoundPool() {
        // The legacy pool plays on the music stream; the last argument is the sample-rate
        // converter quality, with 0 as the default.
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Takes a note's resource id, not a view id. Plays at full left and right volume, priority 0,
     * no looping and normal rate. Returns the stream id that stopSound needs, or 0 if SoundPool
     * could not play, for example when the sample has not finished loading. The event is posted
     * even when the stream id is 0.
     */
    public int playSound(int id) {
        int soundId = soundIds.get(id);
        int streamId = soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SoundPlayedEvent(streamId));
        return streamId;
    }

    public void stopSound(int id) {
        // SoundPool.stop expects a stream id as returned by playSound, not a resource id or sample
        // id.
        soundPool.stop(id);
    }

    public void playSoundByName(String soundName) {
        // The name must be one that loadSounds registered; for an unknown name get returns null,
        // and unboxing it throws NullPointerException.
        int id = idsByName.get(soundName);
        int streamId = soundPool.play(soundIds.get(id), 1f, 1f, 0, 0, 1f);

        org.greenrobot.eventbus.EventBus.getDefault().post(new SoundPlayedEvent(streamId));
    }

    /**
     * Walks keySounds in ascending view-id order. SoundPool.load returns at once and decodes in
     * the background, so a sample may not play until its load completes. Notes that share a
     * resource id or a name overwrite the earlier map entries.
     */
    public void loadSounds() {
        for (int i = 0; i < keySounds.size(); i++) {
            PianoNote key = keySounds.valueAt(i);
            int soundId = soundPool.load(context, key.getResId(), 1);
            soundIds.put(key.getResId(), soundId);
            idsByName.put(key.getName(), key.getResId());
        }
    }

    /**
     * The released manager is dropped as the singleton, so the next getInstance builds a new pool
     * and loads the samples again.
     */
    public void releaseSounds() {
        soundPool.release();
        soundPool = null;
        // soundIds is emptied because its sample ids belonged to the released pool; idsByName is
        // left as it is.
        soundIds.clear();
        instance = null;
    }

    /**
     * Registers one PianoNote per keyboard view id, each built from the stored context and a note
     * name; loadSounds later reads each note's resource id and name.
     */
    private void initKeySounds() {
        keySounds = new SparseArray<>();

        keySounds.put(R.id.pv_w_00, new PianoNote(context, "w00"));
        keySounds.put(R.id.pv_w_01, new PianoNote(context, "w01"));
        keySounds.put(R.id.pv_b_00, new PianoNote(context, "b00"));
        keySounds.put(R.id.pv_w_10, new PianoNote(context, "w10"));
        keySounds.put(R.id.pv_w_11, new PianoNote(context, "w11"));
        keySounds.put(R.id.pv_w_12, new PianoNote(context, "w12"));
        keySounds.put(R.id.pv_w_13, new PianoNote(context, "w13"));
        keySounds.put(R.id.pv_w_14, new PianoNote(context, "w14"));
        keySounds.put(R.id.pv_w_15, new PianoNote(context, "w15"));
        keySounds.put(R.id.pv_w_16, new PianoNote(context, "w16"));
        keySounds.put(R.id.pv_b_10, new PianoNote(context, "b10"));
        keySounds.put(R.id.pv_b_11, new PianoNote(context, "b11"));
        keySounds.put(R.id.pv_b_12, new PianoNote(context, "b12"));
        keySounds.put(R.id.pv_b_13, new PianoNote(context, "b13"));
        keySounds.put(R.id.pv_b_14, new PianoNote(context, "b14"));
        keySounds.put(R.id.pv_w_20, new PianoNote(context, "w20"));
        keySounds.put(R.id.pv_w_21, new PianoNote(context, "w21"));
        keySounds.put(R.id.pv_w_22, new PianoNote(context, "w22"));

        keySounds.put(R.id.pv_w_23, new PianoNote(context, "w23"));
        keySounds.put(R.id.pv_w_24, new PianoNote(context, "w24"));
        keySounds.put(R.id.pv_w_25, new PianoNote(context, "w25"));
        keySounds.put(R.id.pv_w_26, new PianoNote(context, "w26"));
        keySounds.put(R.id.pv_b_20, new PianoNote(context, "b20"));
        keySounds.put(R.id.pv_b_21, new PianoNote(context, "b21"));
        keySounds.put(R.id.pv_b_22, new PianoNote(context, "b22"));
        keySounds.put(R.id.pv_b_23, new PianoNote(context, "b23"));
        keySounds.put(R.id.pv_b_24, new PianoNote(context, "b24"));
        keySounds.put(R.id.pv_w_30, new PianoNote(context, "w30"));
        keySounds.put(R.id.pv_w_31, new PianoNote(context, "w31"));
        keySounds.put(R.id.pv_w_32, new PianoNote(context, "w32"));
        keySounds.put(R.id.pv_w_33, new PianoNote(context, "w33"));
        keySounds.put(R.id.pv_w_34, new PianoNote(context, "w34"));
        keySounds.put(R.id.pv_w_35, new PianoNote(context, "w35"));
        keySounds.put(R.id.pv_w_36, new PianoNote(context, "w36"));
        keySounds.put(R.id.pv_b_30, new PianoNote(context, "b30"));
        keySounds.put(R.id.pv_b_31, new PianoNote(context, "b31"));
        keySounds.put(R.id.pv_b_32, new PianoNote(context, "b32"));
        keySounds.put(R.id.pv_b_33, new PianoNote(context, "b33"));
        keySounds.put(R.id.pv_b_34, new PianoNote(context, "b34"));
        keySounds.put(R.id.pv_w_40, new PianoNote(context, "w40"));
        keySounds.put(R.id.pv_w_41, new PianoNote(context, "w41"));
        keySounds.put(R.id.pv_w_42, new PianoNote(context, "w42"));
        keySounds.put(R.id.pv_w_43, new PianoNote(context, "w43"));
        keySounds.put(R.id.pv_w_44, new PianoNote(context, "w44"));
        keySounds.put(R.id.pv_w_45, new PianoNote(context, "w45"));
        keySounds.put(R.id.pv_w_46, new PianoNote(context, "w46"));
        keySounds.put(R.id.pv_b_40, new PianoNote(context, "b40"));
        keySounds.put(R.id.pv_b_41, new PianoNote(context, "b41"));
        keySounds.put(R.id.pv_b_42, new PianoNote(context, "b42"));
        keySounds.put(R.id.pv_b_43, new PianoNote(context, "b43"));
        keySounds.put(R.id.pv_b_44, new PianoNote(context, "b44"));
        keySounds.put(R.id.pv_w_50, new PianoNote(context, "w50"));
        keySounds.put(R.id.pv_w_51, new PianoNote(context, "w51"));
        keySounds.put(R.id.pv_w_52, new PianoNote(context, "w52"));
        keySounds.put(R.id.pv_w_53, new PianoNote(context, "w53"));
        keySounds.put(R.id.pv_w_54, new PianoNote(context, "w54"));
        keySounds.put(R.id.pv_w_55, new PianoNote(context, "w55"));
        keySounds.put(R.id.pv_w_56, new PianoNote(context, "w56"));
        keySounds.put(R.id.pv_b_50, new PianoNote(context, "b50"));
        keySounds.put(R.id.pv_b_51, new PianoNote(context, "b51"));
        keySounds.put(R.id.pv_b_52, new PianoNote(context, "b52"));
        keySounds.put(R.id.pv_b_53, new PianoNote(context, "b53"));
        keySounds.put(R.id.pv_b_54, new PianoNote(context, "b54"));
        keySounds.put(R.id.pv_w_60, new PianoNote(context, "w60"));
        keySounds.put(R.id.pv_w_61, new PianoNote(context, "w61"));
        keySounds.put(R.id.pv_w_62, new PianoNote(context, "w62"));
        keySounds.put(R.id.pv_w_63, new PianoNote(context, "w63"));
        keySounds.put(R.id.pv_w_64, new PianoNote(context, "w64"));
        keySounds.put(R.id.pv_w_65, new PianoNote(context, "w65"));
        keySounds.put(R.id.pv_w_66, new PianoNote(context, "w66"));
        keySounds.put(R.id.pv_b_60, new PianoNote(context, "b60"));
        keySounds.put(R.id.pv_b_61, new PianoNote(context, "b61"));
        keySounds.put(R.id.pv_b_62, new PianoNote(context, "b62"));
        keySounds.put(R.id.pv_b_63, new PianoNote(context, "b63"));
        keySounds.put(R.id.pv_b_64, new PianoNote(context, "b64"));
        keySounds.put(R.id.pv_w_70, new PianoNote(context, "w70"));
        keySounds.put(R.id.pv_w_71, new PianoNote(context, "w71"));
        keySounds.put(R.id.pv_w_72, new PianoNote(context, "w72"));
        keySounds.put(R.id.pv_w_73, new PianoNote(context, "w73"));
        keySounds.put(R.id.pv_w_74, new PianoNote(context, "w74"));
        keySounds.put(R.id.pv_w_75, new PianoNote(context, "w75"));
        keySounds.put(R.id.pv_w_76, new PianoNote(context, "w76"));
        keySounds.put(R.id.pv_b_70, new PianoNote(context, "b70"));
        keySounds.put(R.id.pv_b_71, new PianoNote(context, "b71"));
        keySounds.put(R.id.pv_b_72, new PianoNote(context, "b72"));
        keySounds.put(R.id.pv_b_73, new PianoNote(context, "b73"));
        keySounds.put(R.id.pv_b_74, new PianoNote(context, "b74"));
        keySounds.put(R.id.pv_w_80, new PianoNote(context, "w80"));
    }

}
