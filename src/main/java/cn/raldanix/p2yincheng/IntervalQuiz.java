package cn.raldanix.p2yincheng;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

// 音程分辨
public class IntervalQuiz extends PractiseQuestion {

	/**
	 * Both entities come from PianoKeys.PIANO_KEYS_INFO, indexed by key number.
	 */
	private AutoPlayEntity firstEntity;
	private AutoPlayEntity secondEntity;
	private int distance;

	public IntervalQuiz(Context c) {
		Random random = new Random();
		// The modulo keeps the result within highKey - lowKey + 1 values, so firstKey stays between
		// lowKey and highKey. The values are not equally likely when nextInt(highKey) exceeds that
		// span. For example, lowKey 0 and highKey 10 give nextInt(10), so 0..9, and firstKey can
		// never be 10.
		int firstKey = (random.nextInt(NoteRange.highKey) % (NoteRange.highKey - NoteRange.lowKey + 1)) + NoteRange.lowKey;
		firstEntity = PianoKeys.PIANO_KEYS_INFO[firstKey];

		// A coin flip picks an upward or downward interval. Because of this, the same distance can
		// arise either way.
		int randomNumber = random.nextInt(2);
		int secondKey;
		if (randomNumber == 0) {
			final int maxDifference = 12;
			int actualDifference = 0;
			// Near the top of the range, the step is capped so secondKey is at most highKey. With
			// highKey 50 and firstKey 45, nextInt(6) gives 0..5.
			if (firstKey + maxDifference < NoteRange.highKey) {
				actualDifference = random.nextInt(maxDifference + 1);
			} else {
				actualDifference = random.nextInt(NoteRange.highKey - firstKey + 1);
			}
			secondKey = firstKey + actualDifference;
			secondEntity = PianoKeys.PIANO_KEYS_INFO[secondKey];
		} else {
			final int maxDifference = 12;
			int actualDifference = 0;
			// Near the bottom of the range, the step is capped so secondKey is at least lowKey. A
			// difference of 0 is possible in both branches, giving a unison.
			if (firstKey - maxDifference > NoteRange.lowKey) {
				actualDifference = random.nextInt(maxDifference + 1);
			} else {
				actualDifference = random.nextInt(firstKey - NoteRange.lowKey + 1);
			}
			secondKey = firstKey - actualDifference;
			secondEntity = PianoKeys.PIANO_KEYS_INFO[secondKey];
		}

		// The distance is absolute semitones between 0 and 12, and it matches the button index
		// used in showResult.
		distance = Math.abs(firstKey - secondKey);

		addEntity(firstEntity);
		addEntity(secondEntity);
	}

	public int getDistance() {
		return distance;
	}

	public AutoPlayEntity getFirstEntity() {
		return firstEntity;
	}

	public AutoPlayEntity getSecondEntity() {
		return secondEntity;
	}
}
