/*
 * Builds one random seventh-chord question: the constructor picks a start key inside NoteRange,
 * draws one of 21 shapes that fix four key offsets above it, and stores the matching PianoKeys
 * entries, a localized title and the shape number. The keys then reach the PractiseQuestion base
 * class through updateStatus, setCenterKey and addEntity, lowest note first. All work happens in
 * the constructor, so each new question needs a new instance, and the getters only read what was
 * fixed there.
 */
package cn.raldanix.p11_7hexian;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class HexianQuestion extends PractiseQuestion {

    /**
     * Key index halfway between the lowest and highest chord notes, rounded down by integer
     * division; the same value goes to setCenterKey and is returned by getCenterKey.
     */
    private int centerPosition;
    /**
     * Resolved from one of 21 string resources, one per case of the switch in the constructor.
     */
    private String questionText;

    //和弦的四个音对应的琴键
    private AutoPlayEntity firstEntity, secondEntity, thirdEntity, fourthEntity;
    /**
     * Number of the switch case that built the chord, 0 to 20, so callers can tell the shapes
     * apart without comparing keys.
     */
    private int variant;

    /**
     * NoteRange.highKey must be positive, since Random.nextInt throws for a bound of zero or less.
     */
    public HexianQuestion(Context context) {

        // The start key is nextInt(highKey) folded by modulo into the width of the range and
        // shifted up by lowKey: with lowKey 10 and highKey 50, nextInt gives 0 to 49, % 41 keeps 0
        // to 40, and adding 10 lands on 10 to 50, both ends included.
        Random random = new Random();
        //首先在音域内随机选择一个起始音
        int randomKeyIndex = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        //起始音之上至少要留出的音数，最多20个
        int randomKeyRange = NoteRange.highKey - NoteRange.lowKey;
        // The tallest shape in the switch reaches 19 keys above the start, so this cap of 20 still
        // leaves room for every shape.
        if (randomKeyRange > 20) {
            randomKeyRange = 20;
        }

        //这里是防止七和弦的上限溢出音阶范围
        while (NoteRange.highKey - randomKeyIndex < randomKeyRange) {
            // Redraws until at least randomKeyRange keys remain above the start. With lowKey 10
            // and highKey 50 the range caps at 20, so only starts 10 to 30 pass; when the range is
            // 20 or narrower, highKey - start >= highKey - lowKey holds only for start == lowKey,
            // so only that exact draw ends the loop.
            randomKeyIndex = random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        }

        // 67 is the largest start for which start + 20 is still at most 87, so after this step the
        // highest offset used below, 19, reaches at most 86.
        if (randomKeyIndex + 20 > 87) {
            //防止超出琴键上限
            randomKeyIndex = 67;
        }

        // type is drawn from 0..20 and selects chord quality and inversion. It is passed on as the
        // variant.
        int type = random.nextInt(21);
        // Whatever their names, in every case these hold the chord's notes from lowest to highest:
        // after an inversion rootKey carries the bass note and octaveKey the top note.
        int rootKey = 0, ThirdKey = 0, fifthKey = 0, octaveKey = 0;
        switch (type) {
            //大小七和弦，每4个变体为一组：原位及三个转位
            case 0:
                //原位
                rootKey = randomKeyIndex;
                ThirdKey = randomKeyIndex + 4;
                fifthKey = randomKeyIndex + 7;
                octaveKey = randomKeyIndex + 10;
                // From a start of 30 this case gives keys 30, 34, 37 and 40, and centerPosition
                // becomes (30 + 40) / 2 = 35.
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name1);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 0);
                break;
            // Each inversion lifts the lowest offset of the shape before it by 12: case 0 has
            // offsets 0, 4, 7, 10 and this case 4, 7, 10, 12; from a start of 30 that is 34, 37,
            // 40, 42, centred on (34 + 42) / 2 = 38. The same rule links every run of four below.
            case 1:
                //第一转位
                rootKey = randomKeyIndex + 4;
                ThirdKey = randomKeyIndex + 7;
                fifthKey = randomKeyIndex + 10;
                octaveKey = randomKeyIndex + 12;
                centerPosition = (octaveKey + rootKey) / 2;
                questionText = context.getString(R.string.p11_value_name2);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 1);
                break;
            case 2:
                //第二转位
                rootKey = randomKeyIndex + 4 + 3;
                ThirdKey = randomKeyIndex + 10;
                fifthKey = randomKeyIndex + 12;
                octaveKey = randomKeyIndex + 12 + 4;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name3);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 2);
                break;
            case 3:
                //第三转位
                rootKey = randomKeyIndex + 4 + 6;
                ThirdKey = randomKeyIndex + 7 + 5;
                fifthKey = randomKeyIndex + 12 + 4;
                // The top note sits 19 keys above the start, the tallest offset in the switch,
                // reached again by cases 7, 11 and 15.
                octaveKey = randomKeyIndex + 12 + 4 + 3;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name4);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 3);
                break;
            //大大七和弦
            case 4:
                //原位
                rootKey = randomKeyIndex;
                ThirdKey = randomKeyIndex + 4;
                fifthKey = randomKeyIndex + 7;
                // 12 - 1 gives offset 11, so this group is 0, 4, 7, 11 against 0, 4, 7, 10 in
                // cases 0 to 3; the groups differ only in such offsets.
                octaveKey = randomKeyIndex + 12 - 1;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name5);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 4);
                break;
            case 5:
                //第一转位
                rootKey = randomKeyIndex + 4;
                ThirdKey = randomKeyIndex + 7;
                fifthKey = randomKeyIndex + 12 - 1;
                octaveKey = randomKeyIndex + 12;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name6);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 5);
                break;
            case 6:
                //第二转位
                rootKey = randomKeyIndex + 4 + 3;
                ThirdKey = randomKeyIndex + 12 - 1;
                fifthKey = randomKeyIndex + 12;
                octaveKey = randomKeyIndex + 12 + 4;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name7);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 6);
                break;
            case 7:
                //第三转位
                rootKey = randomKeyIndex + 12 - 1;
                ThirdKey = randomKeyIndex + 12;
                fifthKey = randomKeyIndex + 12 + 4;
                octaveKey = randomKeyIndex + 12 + 4 + 3;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name8);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 7);
                break;
            //小小七和弦
            case 8:
                //原位
                rootKey = randomKeyIndex;
                // Cases 8 to 11 lower the second offset to 3 and keep 10 on top, giving 0, 3, 7,
                // 10 in root position.
                ThirdKey = randomKeyIndex + 3;
                fifthKey = randomKeyIndex + 7;
                octaveKey = randomKeyIndex + 12 - 2;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name9);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 8);
                break;
            case 9:
                //第一转位
                rootKey = randomKeyIndex + 3;
                ThirdKey = randomKeyIndex + 7;
                fifthKey = randomKeyIndex + 12 - 2;
                octaveKey = randomKeyIndex + 12;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name10);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 9);
                break;
            case 10:
                //第二转位
                rootKey = randomKeyIndex + 3 + 4;
                ThirdKey = randomKeyIndex + 12 - 2;
                fifthKey = randomKeyIndex + 12;
                octaveKey = randomKeyIndex + 12 + 3;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name11);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 10);
                break;
            case 11:
                //第三转位
                rootKey = randomKeyIndex + 12 - 2;
                ThirdKey = randomKeyIndex + 12;
                fifthKey = randomKeyIndex + 12 + 3;
                octaveKey = randomKeyIndex + 12 + 3 + 4;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name12);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 11);
                break;
            //小大七和弦
            case 12:
                //原位
                rootKey = randomKeyIndex;
                ThirdKey = randomKeyIndex + 3;
                fifthKey = randomKeyIndex + 7;
                // Offsets 0, 3, 7, 11 combine the 3 of cases 8 to 11 with the 11 of cases 4 to 7.
                octaveKey = randomKeyIndex + 12 - 1;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name13);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 12);
                break;
            case 13:
                //第一转位
                rootKey = randomKeyIndex + 3;
                ThirdKey = randomKeyIndex + 7;
                fifthKey = randomKeyIndex + 12 - 1;
                octaveKey = randomKeyIndex + 12;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name14);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 13);
                break;
            case 14:
                //第二转位
                rootKey = randomKeyIndex + 3 + 4;
                ThirdKey = randomKeyIndex + 12 - 1;
                fifthKey = randomKeyIndex + 12;
                octaveKey = randomKeyIndex + 12 + 3;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name15);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 14);
                break;
            case 15:
                //第三转位
                rootKey = randomKeyIndex + 12 - 1;
                ThirdKey = randomKeyIndex + 12;
                fifthKey = randomKeyIndex + 12 + 3;
                octaveKey = randomKeyIndex + 12 + 3 + 4;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name16);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 15);
                break;
            //减小七和弦
            case 16:
                //原位
                rootKey = randomKeyIndex;
                ThirdKey = randomKeyIndex + 3;
                fifthKey = randomKeyIndex + 6;
                octaveKey = randomKeyIndex + 12 - 2;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name17);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 16);
                break;
            case 17:
                //第一转位
                rootKey = randomKeyIndex + 3;
                ThirdKey = randomKeyIndex + 6;
                fifthKey = randomKeyIndex + 12 - 2;
                octaveKey = randomKeyIndex + 12;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name18);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 17);
                break;
            case 18:
                //第二转位
                rootKey = randomKeyIndex + 3 + 3;
                ThirdKey = randomKeyIndex + 12 - 2;
                fifthKey = randomKeyIndex + 12;
                octaveKey = randomKeyIndex + 12 + 3;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name19);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 18);
                break;
            case 19:
                //第三转位
                rootKey = randomKeyIndex + 12 - 2;
                ThirdKey = randomKeyIndex + 12;
                fifthKey = randomKeyIndex + 12 + 3;
                octaveKey = randomKeyIndex + 12 + 3 + 3;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name20);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 19);
                break;
            //减减七和弦
            case 20:
                //原位
                rootKey = randomKeyIndex;
                // Case 20 has only this root position: offsets 0, 3, 6, 9, each 3 above the last,
                // so its top note is at most 9 above the start.
                ThirdKey = randomKeyIndex + 3;
                fifthKey = randomKeyIndex + 6;
                octaveKey = randomKeyIndex + 12 - 3;
                centerPosition = (rootKey + octaveKey) / 2;
                questionText = context.getString(R.string.p11_value_name21);
                setEntities(rootKey, ThirdKey, fifthKey, octaveKey, 20);
                break;
            default:
                rootKey = randomKeyIndex;
                break;
        }

        //最高点
        int highest = rootKey;
        // Since every case lists its keys in ascending order, this scan yields octaveKey and the
        // next yields rootKey; from a start of 30 in case 0 that is 40 and 30.
        for (int i : new int[]{ThirdKey, fifthKey, octaveKey}) {
            if (i > highest) {
                highest = i;
            }
        }
        //最低点
        int lowest = rootKey;
        for (int i : new int[]{ThirdKey, fifthKey, octaveKey}) {
            if (i < lowest) {
                lowest = i;
            }
        }

        // The range, center and entities go to the base class after the switch, so every branch
        // has already set firstEntity through fourthEntity before addEntity runs.
        updateStatus(lowest, highest);
        setTimeSignature("44");
        setCenterKey(centerPosition);
        // The notes are added bass first, in the order they sound. This is the order the base
        // class receives them in.
        addEntity(firstEntity);
        addEntity(secondEntity);
        addEntity(thirdEntity);
        addEntity(fourthEntity);

    }

    /**
     * Looks up each key index in PianoKeys.PIANO_KEYS_INFO. Every index must therefore be a valid
     * position in that array, which the clamps in the constructor aim to keep. The keys are given
     * bass first, so after an inversion firstKey is not the chord's root.
     */
    private void setEntities(int firstKey, int secondKey, int thirdKey, int fourthKey, int variant) {
        //根据琴键索引取出对应的琴键并记录变体
        this.firstEntity = PianoKeys.PIANO_KEYS_INFO[firstKey];
        this.secondEntity = PianoKeys.PIANO_KEYS_INFO[secondKey];
        this.thirdEntity = PianoKeys.PIANO_KEYS_INFO[thirdKey];
        this.fourthEntity = PianoKeys.PIANO_KEYS_INFO[fourthKey];
        // Kept together with the keys so the stored number always matches the entities; each case
        // passes its own case number, 0 to 20.
        this.variant = variant;
    }

    public AutoPlayEntity getFirstEntity() {
        return firstEntity;
    }

    public AutoPlayEntity getSecondEntity() {
        return secondEntity;
    }

    public AutoPlayEntity getThirdEntity() {
        return thirdEntity;
    }

    /**
     * Cases 0 to 19 form runs of four, root position and then three inversions, and case 20 stands
     * alone.
     */
    public int getVariant() {
        return variant;
    }

    /**
     * Returns the same centerPosition that the constructor gave to setCenterKey, so both report
     * one value.
     */
    @Override
    public int getCenterKey() {
        return centerPosition;
    }

    public String getQuestionText() {
        return questionText;
    }

    public AutoPlayEntity getFourthEntity() {
        return fourthEntity;
    }
}
