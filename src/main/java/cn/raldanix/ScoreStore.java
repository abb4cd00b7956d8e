package cn.raldanix;

import android.content.Context;
import android.content.SharedPreferences;

import cn.welnonex.fragment3.ScoreRecord;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Practice scores in SharedPreferences "KEY_SCORE_RECORD": per practice id the best streak
 * ("VALUE_SCORE_RECORD" + id), the attempts ("VALUE_SCORE_RECORD_T" + id) and the correct answers
 * ("VALUE_SCORE_RECORD_C" + id), as BasePractiseActivity.initScoreKeys names them.
 */
public class ScoreStore {
    /**
     * Everything stored under this name is wiped by clearScoreRecords.
     */
    private static final String PREFS_NAME = "KEY_SCORE_RECORD";
    /** The ids the practice screens pass to initScoreKeys, in the score table's order. */
    private static final String[] PRACTISE_IDS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27" };
    /**
     * Same length and order as PRACTISE_IDS: name i labels id i. E.g. the 18th, p18_title, pairs
     * with "18".
     */
    private static final int[] PRACTISE_NAMES = { R.string.frg1_yincheng_1, R.string.frg1_yincheng_2,
            R.string.frg1_yincheng_3, R.string.frg1_yincheng_4, R.string.frg1_yincheng_5,
            R.string.frg1_hexian_1, R.string.frg1_hexian_2, R.string.frg1_hexian_3, R.string.frg1_hexian_4,
            R.string.frg1_hexian_5, R.string.frg1_hexian_6, R.string.frg1_hexian_7, R.string.frg1_hexian_8,
            R.string.frg1_jiezou_2, R.string.frg1_jiezou_3, R.string.frg1_jiezou_4, R.string.frg1_jiezou_1,
            R.string.p18_title, R.string.frg1_diaoshi_1, R.string.frg1_diaoshi_2, R.string.frg1_diaoshi_3, R.string.frg1_diaoshi_4,
            R.string.frg1_shipu_1,
            R.string.frg1_jihao_1, R.string.frg1_jihao_2, R.string.frg1_jihao_3, R.string.frg1_jihao_4 };

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int readScore(Context context, String key) {
        // An unset key reads as 0.
        return prefs(context).getInt(key, 0);
    }

    public static void saveScore(Context context, String key, int score) {
        prefs(context).edit().putInt(key, score).apply();
    }

    /**
     * Counts one attempt under totalKey, and one correct answer under correctKey when hit.
     */
    public static void updateRecord(Context context, String totalKey, String correctKey, boolean hit) {
        SharedPreferences sp = prefs(context);
        // Both counts go into one editor, so a single apply writes them together.
        SharedPreferences.Editor editor = sp.edit();
        // E.g. 9 attempts and 6 correct become 10 and 7 after a hit, or 10 and 6 after a miss.
        editor.putInt(totalKey, sp.getInt(totalKey, 0) + 1);
        if (hit) {
            editor.putInt(correctKey, sp.getInt(correctKey, 0) + 1);
        }
        editor.apply();
    }

    /**
     * One row per practice: its name, attempts and correct answers.
     */
    public static List<ScoreRecord> getScoreRecords(Context context) {
        SharedPreferences sp = prefs(context);
        List<ScoreRecord> records = new ArrayList<>();
        // A practice never tried shows 0 attempts and 0 correct.
        for (int i = 0; i < PRACTISE_IDS.length; i++) {
            // Best streaks are not part of these rows.
            records.add(new ScoreRecord(context.getString(PRACTISE_NAMES[i]),
                    sp.getInt("VALUE_SCORE_RECORD_T" + PRACTISE_IDS[i], 0),
                    sp.getInt("VALUE_SCORE_RECORD_C" + PRACTISE_IDS[i], 0)));
        }
        return records;
    }

    /**
     * Clears every practice's best score, attempts and correct answers.
     */
    public static void clearScoreRecords(Context context) {
        // Removes every key in the file, best streaks included. apply writes to disk in the
        // background.
        prefs(context).edit().clear().apply();
    }
}
