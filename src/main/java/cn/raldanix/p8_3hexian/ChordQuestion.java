/*
 * Builds one random triad question for the practice screen. A root note is drawn inside NoteRange,
 * one of ten quality-and-inversion combinations is picked, and the three resulting keys are looked
 * up in PianoKeys.PIANO_KEYS_INFO. All of this work happens in the constructor. It fills the three
 * entity fields from bass to top, along with the answer index, the centre key and a localized
 * chord name. It then hands the note span, time signature, centre key and the entities to the
 * PractiseQuestion base. The getters only read that fixed state.
 */
package cn.raldanix.p8_3hexian;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class ChordQuestion extends PractiseQuestion {

    /**
     * The three chord notes as sounded from lowest to highest. Every case in the constructor
     * passes them to setChordNotes in that order, including the inversions.
     */
    private AutoPlayEntity firstEntity;
    private AutoPlayEntity secondEntity;
    private AutoPlayEntity thirdEntity;

    /**
     * Equals the switch case number 0–9, because every case passes its own number as the type
     * argument of setChordNotes.
     */
    private int answerIndex = 0;
    /**
     * Midpoint of the lowest and highest chord note, using integer division. Example: root 40 in
     * root position gives fifth 47, and (40 + 47) / 2 = 43.
     */
    private int middleNote = 0;

    /**
     * Quality string, a full-width colon, then the inversion string, all taken from the Context
     * resources.
     */
    private String chordName;

    /**
     * The Context is used only to read the string resources that make up chordName.
     */
    public ChordQuestion(Context ctx) {
        Random oRandom = new Random();

        // The root is drawn from the note range. The modulo only folds values when lowKey is
        // above zero.
        int nRootNote = oRandom.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1)
                + NoteRange.lowKey;
        // Range width capped at 20 semitones. Example: lowKey 30 and highKey 80 give 50, which is
        // capped to 20, so the loop below accepts only roots up to 60.
        int nRange = NoteRange.highKey - NoteRange.lowKey;
        if (nRange > 20)
            nRange = 20;
        // The draw is redone until the root leaves nRange semitones of headroom below highKey.
        while (NoteRange.highKey - nRootNote < nRange)
            nRootNote = oRandom.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1)
                    + NoteRange.lowKey;
        // A last clamp keeps root plus 20 inside index 87, so every PIANO_KEYS_INFO lookup stays
        // in bounds. Example: a root of 70 becomes 67, and 67 + 20 = 87.
        if (nRootNote + 20 > 87)
            nRootNote = 67;

        // The zero starting values would survive only through the default branch, and nextInt(10)
        // never reaches it because cases 0–9 are all handled.
        int nThirdNote = 0;
        int nFifthtNote = 0;

        // Each of the ten values picks one quality and inversion. The same number becomes
        // answerIndex, so the order of these cases must match the order of the answer buttons.
        switch (oRandom.nextInt(10)) {
            // Major triad: a major third of 4 semitones, then a minor third of 3. Root 40 gives
            // 40, 44 and 47.
            case 0:
                // 大三和弦原位
                nThirdNote = nRootNote + 4;
                nFifthtNote = nThirdNote + 3;
                setChordNotes(nRootNote, nThirdNote, nFifthtNote, 0);
                middleNote = (nRootNote + nFifthtNote) / 2;
                chordName = ctx.getString(R.string.p6_big_three) + "：" + ctx.getString(R.string.com_org_tran);
                break;
            case 1:
                // 大三和弦第一转位
                nThirdNote = nRootNote + 4;
                nFifthtNote = nThirdNote + 3;
                // The root is raised an octave so the third becomes the bass. Root 40 gives 44, 47
                // and 52.
                nRootNote = nRootNote + 12;
                setChordNotes(nThirdNote, nFifthtNote, nRootNote, 1);
                middleNote = (nRootNote + nThirdNote) / 2;
                chordName = ctx.getString(R.string.p6_big_three) + "：" + ctx.getString(R.string.com_first_tran);
                break;
            case 2:
                // 大三和弦第二转位
                nThirdNote = nRootNote + 4;
                nFifthtNote = nThirdNote + 3;
                // Both the root and the third are raised an octave so the fifth is the bass. Root
                // 40 gives 47, 52 and 56, the widest span of any case at root + 16.
                nRootNote = nRootNote + 12;
                nThirdNote = nThirdNote + 12;
                setChordNotes(nFifthtNote, nRootNote, nThirdNote, 2);
                middleNote = (nThirdNote + nFifthtNote) / 2;
                chordName = ctx.getString(R.string.p6_big_three) + "：" + ctx.getString(R.string.com_second_tran);
                break;
            // Minor triads swap the interval order: 3 semitones, then 4. Root 40 gives 40, 43 and
            // 47.
            case 3:
                // 小三和弦原位
                nThirdNote = nRootNote + 3;
                nFifthtNote = nThirdNote + 4;
                setChordNotes(nRootNote, nThirdNote, nFifthtNote, 3);
                middleNote = (nRootNote + nFifthtNote) / 2;
                chordName = ctx.getString(R.string.p6_small_three) + "：" + ctx.getString(R.string.com_org_tran);
                break;
            case 4:
                // 小三和弦第一转位
                nThirdNote = nRootNote + 3;
                nFifthtNote = nThirdNote + 4;
                nRootNote = nRootNote + 12;
                setChordNotes(nThirdNote, nFifthtNote, nRootNote, 4);
                middleNote = (nRootNote + nThirdNote) / 2;
                chordName = ctx.getString(R.string.p6_small_three) + "：" + ctx.getString(R.string.com_first_tran);
                break;
            case 5:
                // 小三和弦第二转位
                nThirdNote = nRootNote + 3;
                nFifthtNote = nThirdNote + 4;
                nRootNote = nRootNote + 12;
                nThirdNote = nThirdNote + 12;
                setChordNotes(nFifthtNote, nRootNote, nThirdNote, 5);
                middleNote = (nThirdNote + nFifthtNote) / 2;
                chordName = ctx.getString(R.string.p6_small_three) + "：" + ctx.getString(R.string.com_second_tran);
                break;
            // Diminished triads stack two intervals of 3 semitones. Root 40 gives 40, 43 and 46.
            case 6:
                // 减三和弦原位
                nThirdNote = nRootNote + 3;
                nFifthtNote = nThirdNote + 3;
                setChordNotes(nRootNote, nThirdNote, nFifthtNote, 6);
                middleNote = (nRootNote + nFifthtNote) / 2;
                chordName = ctx.getString(R.string.p6_dim_three) + "：" + ctx.getString(R.string.com_org_tran);
                break;
            case 7:
                // 减三和弦第一转位
                nThirdNote = nRootNote + 3;
                nFifthtNote = nThirdNote + 3;
                nRootNote = nRootNote + 12;
                setChordNotes(nThirdNote, nFifthtNote, nRootNote, 7);
                middleNote = (nRootNote + nThirdNote) / 2;
                chordName = ctx.getString(R.string.p6_dim_three) + "：" + ctx.getString(R.string.com_first_tran);
                break;
            case 8:
                // 减三和弦第二转位
                nThirdNote = nRootNote + 3;
                nFifthtNote = nThirdNote + 3;
                nRootNote = nRootNote + 12;
                nThirdNote = nThirdNote + 12;
                setChordNotes(nFifthtNote, nRootNote, nThirdNote, 8);
                middleNote = (nThirdNote + nFifthtNote) / 2;
                chordName = ctx.getString(R.string.p6_dim_three) + "：" + ctx.getString(R.string.com_second_tran);
                break;
            // Augmented triads stack two intervals of 4 semitones. Only root position is offered,
            // which is why there are ten cases rather than twelve.
            case 9:
                // 增三和弦原位
                nThirdNote = nRootNote + 4;
                nFifthtNote = nThirdNote + 4;
                setChordNotes(nRootNote, nThirdNote, nFifthtNote, 9);
                middleNote = (nRootNote + nFifthtNote) / 2;
                chordName = ctx.getString(R.string.p6_aug_three) + "：" + ctx.getString(R.string.com_org_tran);
                break;
            default:
                break;
        }

        // Taken from the variables after the switch, which hold the octave-raised values. This
        // makes nMax and nMin the real highest and lowest played notes. Case 2 with root 40 gives
        // max 56 and min 47.
        int nMax = nRootNote > nThirdNote ? nRootNote : nThirdNote;
        if (nMax <= nFifthtNote)
            nMax = nFifthtNote;
        int nMin = nRootNote < nThirdNote ? nRootNote : nThirdNote;
        if (nMin >= nFifthtNote)
            nMin = nFifthtNote;

        // Passes the lowest and highest note to the base class first, then the time signature and
        // centre key.
        updateStatus(nMin, nMax);
        setTimeSignature("44");
        setCenterKey(middleNote);

        // Entities are added bass first, in the same order the getters expose them.
        addEntity(firstEntity);
        addEntity(secondEntity);
        addEntity(thirdEntity);
    }

    /**
     * The note numbers are used directly as indices into PIANO_KEYS_INFO, so each must already be
     * within the array. Callers pass the notes from bass to top.
     */
    private void setChordNotes(int nBassNote, int nTreble1Note, int nTreble2Note, int type) {
        firstEntity = PianoKeys.PIANO_KEYS_INFO[nBassNote];
        secondEntity = PianoKeys.PIANO_KEYS_INFO[nTreble1Note];
        thirdEntity = PianoKeys.PIANO_KEYS_INFO[nTreble2Note];
        answerIndex = type;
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

    public int getAnswerIndex() {
        return answerIndex;
    }

    /**
     * Returns the same value handed to setCenterKey in the constructor.
     */
    @Override
    public int getCenterKey() {
        return middleNote;
    }

    /**
     * Shown after an answer as the correct chord name.
     */
    public String getChordName() {
        return chordName;
    }
}
