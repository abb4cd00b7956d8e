/*
 * Builds one random mode-listening question: a start key, the octave above it climbed and then
 * descended with one of six offset patterns, and the start key again, 16 entities in all. The
 * pattern number, its localized name and a start-note label are kept for P19Activity, which plays
 * getEntities in order and compares a pressed button index with getVariant. Every choice is made
 * in the constructor, so a new question needs a new instance.
 */
package cn.raldanix.p19_diaoshi;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// 调式练习
public class P19PracticeQuiz extends PractiseQuestion {
    private List<AutoPlayEntity> entities;
    private int variant;  // 调式类型
    private String startNote;
    private String variantName;

    public P19PracticeQuiz(Context context) {
        entities = new ArrayList<>();

        // 随机音高
        Random random = new Random();
        // nextInt(max) needs diaoshiMaxIndex above zero. With min 20 and max 50, nextInt gives
        // 0..49, the modulo by 31 folds that to 0..30, and adding min gives 20..50.
        int randomIndex = random.nextInt(NoteRange.diaoshiMaxIndex) % (NoteRange.diaoshiMaxIndex - NoteRange.diaoshiMinIndex + 1) + NoteRange.diaoshiMinIndex;  // 随机音高索引
        // The largest offset used below is 12, so the start is pulled down until start + 12 fits
        // under diaoshiMaxIndex; with max 50 and index 45, 50 - 45 = 5 < 12, so the start becomes
        // 38.
        if (NoteRange.diaoshiMaxIndex - randomIndex < 12) {
            randomIndex = NoteRange.diaoshiMaxIndex - 12;
        }
        // This clamp only matters when diaoshiMaxIndex is below 12; the octave above must still
        // fit inside PIANO_KEYS_INFO.
        if (randomIndex < 0) {
            randomIndex = 0;
        }
        // The label is built from the final, clamped index, the same key that is added first to
        // entities.
        startNote = context.getString(R.string.com_start_note) + PianoKeys.describeKey(context, PianoKeys.PIANO_KEYS_INFO[randomIndex]);

        // 加入开始音
        entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex]);

        // 加入调式音程
        variant = random.nextInt(6);
        // nextInt(6) yields 0..5, one per case, and these numbers match the answer indices sent by
        // the activity's buttons.
        switch (variant) {
            case 0:  // 大自然调式音程组合
                // Ascending offsets 2, 4, 5, 7, 9, 11, 12 above the start key; with start index 30
                // the notes so far are 30, 32, 34, 35, 37, 39, 41, 42.
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);  // 上行
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 4]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 9]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]);

                // The descent begins by repeating the top key, then walks the same offsets back
                // down to 2; the start key is appended after the switch for every case.
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]); // 下行
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 9]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 4]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);

                variantName = context.getString(R.string.com_diaoshi_da_ziran);
                break;

            case 1:  // 大和声调式音程组合
                // Same as case 0 except that offset 8 replaces 9, both going up and coming down.
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 4]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]);

                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]);  // 下行
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 4]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);

                variantName = context.getString(R.string.com_diaoshi_da_hesheng);
                break;

            case 2:  // 大旋律调式组合
                // Climbs exactly like case 0 but descends through 10 and 8 instead of 11 and 9, so
                // the two directions differ.
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 4]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 9]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]);

                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]); // 下行
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 10]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 4]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);

                variantName = context.getString(R.string.com_diaoshi_da_xuanlv);
                break;

            case 3:  // 小自然调式音程组合
                // The ascent uses 3, 8 and 10 where case 0 uses 4, 9 and 11, and the descent
                // mirrors it.
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 3]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 10]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]);

                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]); // 下行
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 10]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 3]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);

                variantName = context.getString(R.string.com_diaoshi_xiao_ziran);
                break;

            case 4:  // 小和声调式音程组合
                // Like case 3 but with 11 in place of 10 in both directions.
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 3]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]);

                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]); // 下行
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 3]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);

                variantName = context.getString(R.string.com_diaoshi_xiao_hesheng);
                break;

            case 5:  // 小旋律调式组合
                // Ascends with 3 as in case 3 but 9 and 11 as in case 0, then descends exactly
                // like case 3 through 10, 8 and 3.
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 3]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 9]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 11]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]);

                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 12]); // 下行
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 10]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 8]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 7]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 5]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 3]);
                entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex + 2]);

                variantName = context.getString(R.string.com_diaoshi_xiao_xuanlv);
                break;

            // Not reachable with nextInt(6); if it were, the start key would sound twice and
            // variantName would stay null.
            default:
                break;
        }

        // 加入开始音
        entities.add(PianoKeys.PIANO_KEYS_INFO[randomIndex]);
    }

    /**
     * Returns the list itself, not a copy; P19Activity iterates it for playback and uses its size,
     * 16, to compute the touch-block time.
     */
    @Override
    public List<AutoPlayEntity> getEntities() {
        return entities;
    }

    /**
     * 0 to 5, the index of the case chosen in the constructor.
     */
    public int getVariant() {
        return variant;
    }

    public String getVariantName() {
        return variantName;
    }

    /**
     * Already carries the com_start_note prefix, so the activity shows it as is.
     */
    public String getStartNote() {
        return startNote;
    }
}
