package cn.raldanix.p7_3hexian;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * One triad question: three keys in a chosen inversion, plus the note range and center note used
 * to draw them on the staff.
 */
public class ChordExercise extends PractiseQuestion {
    private AutoPlayEntity firstNote;
    private AutoPlayEntity secondNote;
    private AutoPlayEntity thirdNote;
    private int inversion;
    private int centerNote;
    private String inversionName;
    private int type = 0;

    public ChordExercise(Context context, int tp)
    {
        Random rand = new Random();
        type = tp;
        // Root key index between NoteRange.lowKey and highKey; the loop below draws again until
        // at least maxSearch (at most 20) keys lie above it.
        int iRoot = rand.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1) + NoteRange.lowKey;
        int maxSearch = NoteRange.highKey - NoteRange.lowKey;
        if(maxSearch > 20) maxSearch = 20;
        // pick again until there is enough room above the root
        while(NoteRange.highKey - iRoot < maxSearch)
        {
            iRoot = rand.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey +1) + NoteRange.lowKey;
        }

        // Keeps the highest index within 87: a second inversion adds 12 to the third, and the
        // third is up to 4 above the root, so root + 16 is the highest key used.
        if(iRoot + 20 > 87)
        {
            iRoot = 67; // leave room for the chord and its inversions
        }

        int iThird = 0, iFifth = 0;
        switch (type) {
            case 0: // 大三和弦
                iThird = iRoot + 4;
                iFifth = iThird + 3;
                break;
            case 1: // 小三和弦
                iThird = iRoot + 3;
                iFifth = iThird + 4;
                break;
            case 2: // 减和弦
                iThird = iRoot + 3;
                iFifth = iThird + 3;
                break;
        }
        switch (rand.nextInt(3)) {
            case 0: // 原位和弦
                // Root position: the notes rise root, third, fifth, and the center is halfway
                // between root and fifth.
                firstNote = PianoKeys.PIANO_KEYS_INFO[iRoot];
                secondNote = PianoKeys.PIANO_KEYS_INFO[iThird];
                thirdNote = PianoKeys.PIANO_KEYS_INFO[iFifth];
                centerNote = (iRoot + iFifth) / 2;
                inversion = 0;
                inversionName = context.getString(R.string.com_org_tran);
                break;
            case 1: // 一转
                // First inversion moves the root up an octave to the top; the note fields follow
                // the sounding order, bottom to top, so firstNote holds the chord's third. Example:
                // C E G becomes E G C.
                iRoot += 12;
                thirdNote = PianoKeys.PIANO_KEYS_INFO[iRoot];
                firstNote = PianoKeys.PIANO_KEYS_INFO[iThird];
                secondNote = PianoKeys.PIANO_KEYS_INFO[iFifth];
                centerNote = (iRoot + iThird) / 2;
                inversion = 1;
                inversionName = context.getString(R.string.com_first_tran);
                break;
            case 2: // 二转
                // Second inversion raises both root and third an octave, leaving the fifth at the
                // bottom. Example: C E G becomes G C E.
                iRoot += 12;
                iThird += 12;
                secondNote = PianoKeys.PIANO_KEYS_INFO[iRoot];
                thirdNote = PianoKeys.PIANO_KEYS_INFO[iThird];
                firstNote = PianoKeys.PIANO_KEYS_INFO[iFifth];
                centerNote = (iThird + iFifth) / 2;
                inversion = 2;
                inversionName = context.getString(R.string.com_second_tran);
                break;
        }
        // Min and max are taken after the octave shifts, so the staff range covers the notes as
        // they are played.
        int iMaxNote = (iRoot > iThird ? iRoot : iThird);
        iMaxNote = (iMaxNote > iFifth ? iMaxNote : iFifth);
        int iMinNote = (iRoot < iThird ? iRoot : iThird);
        iMinNote = (iMinNote < iFifth ? iMinNote : iFifth);
        updateStatus(iMinNote, iMaxNote);
        setTimeSignature("44");
        setCenterKey(centerNote);

        addEntity(firstNote);
        addEntity(secondNote);
        addEntity(thirdNote);
    }

    public AutoPlayEntity getFirstNote() {
        return firstNote;
    }

    public AutoPlayEntity getSecondNote() {
        return secondNote;
    }

    public AutoPlayEntity getThirdNote() {
        return thirdNote;
    }

    public int getInversion() {
        return inversion;
    }

    @Override
    public int getCenterKey(){
        return centerNote;
    }

    public String getInversionName() {
        return inversionName;
    }

    public int getType() {
        return type;
    }
}
