/*
 * Holds a process-wide, one-shot hand-off store of key-to-object entries. It is backed by a
 * Hashtable that a lazily created singleton sets up. put stores an entry, and take removes and
 * returns it, so each stored value can be read once.
 */
package cn.calnovan;

import java.util.Hashtable;

public class TempCache {

    public static final String TAG = "TempCache";

    public static final String KEY1 = "KEY1";

    public static final String KEY1_1 = "KEY1_1";

    public static final String KEY2 = "KEY2";

    public static final String KEY3 = "KEY3";

    public static final String KEY4 = "KEY4";

    public static final String KEY4_1 = "KEY4_1";

    public static final String KEY5 = "KEY5";

    public static final String KEY5_1 = "KEY5_1";

    public static final String KEY5_2 = "KEY5_2";

    public static final String KEY6 = "KEY6";

    private static volatile TempCache instance;

    private static Hashtable<String, Object> cache;

    private TempCache() {
        // The constructor assigns the static map, so the map exists only once getInstance has run.
        cache = new Hashtable<>();
    }

    private static TempCache getInstance() {
        if (instance == null) {
            synchronized (TempCache.class) {
                if (instance == null) {
                    instance = new TempCache();
                }
            }
        }
        return instance;
    }

    public static void put(String key, Object obj) {
        // An empty key or a null object is logged through Logger and dropped; nothing is stored.
        if (key.equals("")) {
            Logger.logError(TempCache.TAG, "key can't be empty");
            return;
        }
        if (obj == null) {
            Logger.logError(TempCache.TAG, "object can't be empty");
            return;
        }
        // Called only to make sure the map exists before use; the instance itself is not needed.
        getInstance();
        cache.put(key, obj);
    }

    public static Object take(String key) {
        getInstance();
        // Removing on read makes a second take of the same key return null, as it does for a key
        // never stored.
        return cache.remove(key);
    }

}
