/*
 * Holds process-wide state: the running Application instance, a keys-playable flag, the practice
 * piano's lowest and highest keys, and a lazily opened greenDAO session. onCreate restores the key
 * range saved in SharedPreferences, calls SoundManager.getInstance and then marks initialisation
 * done; the setters change only the in-memory values.
 */
package cn.zhiyin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.raldanix.NoteRange;
import cn.raldanix.SoundManager;

import cn.zhiyin.greendao.DaoMaster;
import cn.zhiyin.greendao.DaoSession;

public class MyApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static MyApplication instance;

    private static boolean initDone;
    private static boolean keysPlayable = true;
    private static int pianoLow = NoteRange.DEFAULT_LOW_KEY;
    private static int pianoHigh = NoteRange.DEFAULT_HIGH_KEY;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences sp = getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
        // Missing preference keys fall back to NoteRange's defaults, the same values the fields
        // start with.
        pianoLow = sp.getInt("VALUE_PIANO_LOW", NoteRange.DEFAULT_LOW_KEY);
        pianoHigh = sp.getInt("VALUE_PIANO_HIGH", NoteRange.DEFAULT_HIGH_KEY);
        // Loads the practice piano samples into SoundManager's pool.
        SoundManager.getInstance(this);
        // Set only after SoundManager.getInstance has returned.
        initDone = true;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * True once the practice piano samples are loaded.
     */
    public static boolean isInitDone() {
        return initDone;
    }

    /**
     * The app-wide "keys playable" flag, true at start.
     */
    public static boolean isKeysPlayable() {
        return keysPlayable;
    }

    public static void setKeysPlayable(boolean keysPlayable) {
        MyApplication.keysPlayable = keysPlayable;
    }

    public static int getPianoLow() {
        return pianoLow;
    }

    public static void setPianoLow(int pianoLow) {
        MyApplication.pianoLow = pianoLow;
    }

    public static int getPianoHigh() {
        return pianoHigh;
    }

    public static void setPianoHigh(int pianoHigh) {
        MyApplication.pianoHigh = pianoHigh;
    }

    /**
     * The app's greenDAO session on database "zhiyin.db", opened on first use.
     */
    public DaoSession getDaoSession() {
        // Created on the first call and reused afterwards; getWritableDb builds the tables through
        // DaoMaster.OpenHelper.onCreate when the database file is new.
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "zhiyin.db").getWritableDb()).newSession();
        }
        return daoSession;
    }
}
