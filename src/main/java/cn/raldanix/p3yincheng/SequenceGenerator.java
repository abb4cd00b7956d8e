package cn.raldanix.p3yincheng;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * Builds one question: a first note inside NoteRange, four more notes each within 6 keys of that
 * first note, and the four absolute distances between neighbouring notes, which are the expected
 * answers.
 */
public class SequenceGenerator extends PractiseQuestion {


	private Context context;

	private int[] soundIndices;

	private int[] intervals;

	private AutoPlayEntity[] sounds;

	public SequenceGenerator(Context context) {

		this.context = context;

		this.soundIndices = new int[5];
		this.intervals = new int[4];

		Random random = new Random();
		int firstKey = random.nextInt(NoteRange.highKey);
		// This folds the index into lowKey..highKey. For example, with min 10 and max 40, a
		// draw of 35 gives 35 % 31 + 10 = 14.
		firstKey = firstKey%(NoteRange.highKey-NoteRange.lowKey+1)+NoteRange.lowKey;
		soundIndices[0] = firstKey;

		this.sounds = new AutoPlayEntity[5];
		this.sounds[0] = PianoKeys.PIANO_KEYS_INFO[firstKey];
		// All four later notes are measured from firstKey, not from the note before them. That is
		// why the interval between neighbouring notes can be as large as 12.
		this.sounds[1] = this.pickSound(firstKey,random.nextInt(2),1);
		this.sounds[2] = this.pickSound(firstKey,random.nextInt(2),2);
		this.sounds[3] = this.pickSound(firstKey,random.nextInt(2),3);
		this.sounds[4] = this.pickSound(firstKey,random.nextInt(2),4);

		//计算答案
		intervals[0] = Math.abs(soundIndices[0]-soundIndices[1]);
		intervals[1] = Math.abs(soundIndices[1]-soundIndices[2]);
		intervals[2] = Math.abs(soundIndices[2]-soundIndices[3]);
		intervals[3] = Math.abs(soundIndices[3]-soundIndices[4]);

		this.addEntity(sounds[0]);
		this.addEntity(sounds[1]);
		this.addEntity(sounds[2]);
		this.addEntity(sounds[3]);
		this.addEntity(sounds[4]);
	}

	/**
	 * condition 0 picks a note at or above first and any other value picks one at or below it, at
	 * most 6 keys away; it records the index in soundIndices[index]. At the ends of the range the
	 * offset is shrunk, for example first = highKey - 2 allows offsets 0..2.
	 */
	private AutoPlayEntity pickSound(int first,int condition,int index) {
		Random random = new Random();
		AutoPlayEntity result;
		int offset = 0;
		if (condition == 0) {//在第一个音之上取音，最多相差6
			if (first+6<NoteRange.highKey) {
				offset = random.nextInt(7);
			} else {
				offset = random.nextInt(NoteRange.highKey-first+1);
			}
			result = PianoKeys.PIANO_KEYS_INFO[first+offset];
			this.soundIndices[index] = first+offset;
		} else {//在第一个音之下取音，最多相差6
			if (first-6 > NoteRange.lowKey) {
				offset = random.nextInt(7);
			} else {
				offset = random.nextInt(first-NoteRange.lowKey+1);
			}
			result = PianoKeys.PIANO_KEYS_INFO[first-offset];
			this.soundIndices[index] = first-offset;
		}
		return result;
	}

	public int[] getIntervals() {
		return this.intervals;
	}
}
