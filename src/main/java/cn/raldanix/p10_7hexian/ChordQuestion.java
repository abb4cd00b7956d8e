/*
 * Builds one ear-training question: a four-note seventh chord on a random root, in a random
 * inversion, with the inversion number and its label kept for grading. The constructor first picks
 * a root inside NoteRange that leaves room above it. It then adds semitone offsets by chord type
 * and raises the lower notes an octave to form the inversion, so for types 0–4 the four note
 * fields hold the voiced chord from lowest to highest. Finally it hands the lowest and highest key
 * index, a centre key and the four notes to the PractiseQuestion base, and the getters expose the
 * results.
 */
package cn.raldanix.p10_7hexian;

import android.content.Context;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 和弦题
 * 
 */
public class ChordQuestion extends PractiseQuestion{

	private int type = 0;				// 和弦的类型
	
	// 四个音，按话音从低到高分别为第一，二，三，四音
	private AutoPlayEntity firstNote;
	private AutoPlayEntity secondNote;
	private AutoPlayEntity thirdNote;
	private AutoPlayEntity fourthNote;
	private int answerIndex;		// 正确答案的索引
	private String answerText;		// 正确答案的文本
	/**
	 * Midpoint of the lowest and highest key index of the voiced chord, rounded down; passed to
	 * setCenterKey and returned by getCenterKey.
	 */
	private int midPitch;
	
	/**
	 * The context is used only to read the localized answer label.
	 */
	public ChordQuestion(Context context, int type){
		Random random = new Random();
		this.type = type;
		// 随机生成根音
		int rangeOffset = NoteRange.highKey - NoteRange.lowKey + 1;
		// nextInt(max) % rangeOffset + min gives a key from lowKey to highKey.
		int rootIndex = (random.nextInt(NoteRange.highKey) % rangeOffset + NoteRange.lowKey);
		// 音域大小，最大为20
		int rangeSize = NoteRange.highKey - NoteRange.lowKey;
		// Caps the room the root must leave above it at 20 keys; with lowKey 30 and highKey 60 the
		// span is 30, capped to 20, so the loop below redraws until the root is at most 40.
		if(rangeSize > 20){ rangeSize = 20; }
		// 检查余下的音域，避免超调
		while(NoteRange.highKey - rootIndex < rangeSize){
			// Redraws with the same formula until at least rangeSize keys remain above the root.
			rootIndex = (random.nextInt(NoteRange.highKey) % rangeOffset + NoteRange.lowKey);
		}
		// 防止和弦音太高
		if(rootIndex + 20 > 87){
			// For types 0–4 the highest voiced index is at most root+19 (a fifth seven semitones
			// up, raised an octave in third inversion), so a root of 67 tops out at 86; a drawn
			// root of 70 fails 90 > 87 and is pinned to 67.
			rootIndex = 67; 
		}
		// 根据和弦类型计算三音、五音和七音（半音数）
		int thirdIndex;
		int fifthIndex;
		int seventhIndex;
		// Semitone offsets above the root: type 0 gives 4/7/10, type 1 gives 4/7/11, type 2 gives
		// 3/7/10, type 3 gives 3/7/11 and type 4 gives 3/6/10.
		switch (type) {
		case 0:
			thirdIndex = rootIndex + 4;
			fifthIndex = thirdIndex + 3;
			seventhIndex = rootIndex + 10;
			break;
		case 1:
			thirdIndex = rootIndex + 4;
			fifthIndex = thirdIndex + 3;
			seventhIndex = rootIndex + 11;
			break;
		case 2:
			thirdIndex = rootIndex + 3;
			fifthIndex = thirdIndex + 4;
			seventhIndex = rootIndex + 10;
			break;
		case 3:
			thirdIndex = rootIndex + 3;
			fifthIndex = thirdIndex + 4;
			seventhIndex = rootIndex + 11;
			break;
		case 4:
			thirdIndex = rootIndex + 3;
			fifthIndex = thirdIndex + 3;
			seventhIndex = rootIndex + 10;
			break;
		default:
			thirdIndex = 0;
			fifthIndex = 0;
			seventhIndex = 0;
			break;
		}
		// 随机生成答案的序号, 0~3 表示答案为原位、第1~3转位和弦
		int inversion = random.nextInt(4);
		// 有了答案,进行移调
		switch (inversion) {
		case 0:		// 原位和弦
			firstNote = PianoKeys.PIANO_KEYS_INFO[rootIndex];
			secondNote = PianoKeys.PIANO_KEYS_INFO[thirdIndex];
			thirdNote = PianoKeys.PIANO_KEYS_INFO[fifthIndex];
			fourthNote = PianoKeys.PIANO_KEYS_INFO[seventhIndex];
			answerIndex = 0;
			answerText = context.getString(R.string.com_org_tran);
			midPitch = (rootIndex + seventhIndex) / 2;
			break;
		case 1:		// 第一转位和弦，需要把第一个音挪高八度
			// Worked case: root 40 with type 0 gives 44, 47 and 50; the root becomes 52 and sits
			// on top, so the notes are 44, 47, 50, 52 and midPitch is (52+44)/2 = 48.
			rootIndex += 12;
			fourthNote = PianoKeys.PIANO_KEYS_INFO[rootIndex];
			firstNote = PianoKeys.PIANO_KEYS_INFO[thirdIndex];
			secondNote = PianoKeys.PIANO_KEYS_INFO[fifthIndex];
			thirdNote = PianoKeys.PIANO_KEYS_INFO[seventhIndex];
			answerIndex = 1;
			answerText = context.getString(R.string.com_first_tran);
			midPitch = (rootIndex + thirdIndex) / 2;
			break;
		case 2:		// 第二转位和弦，需要把第1和第2个音挪高8度
			rootIndex += 12;
			thirdIndex += 12;
			thirdNote = PianoKeys.PIANO_KEYS_INFO[rootIndex];
			fourthNote = PianoKeys.PIANO_KEYS_INFO[thirdIndex];
			firstNote = PianoKeys.PIANO_KEYS_INFO[fifthIndex];
			secondNote = PianoKeys.PIANO_KEYS_INFO[seventhIndex];
			answerIndex = 2;
			answerText = context.getString(R.string.com_second_tran);
			midPitch = (thirdIndex + fifthIndex) / 2;
			break;
		case 3:		// 第三转位和弦，需要把1,2,3高八度
			rootIndex += 12;
			thirdIndex += 12;
			fifthIndex += 12;
			secondNote = PianoKeys.PIANO_KEYS_INFO[rootIndex];
			thirdNote = PianoKeys.PIANO_KEYS_INFO[thirdIndex];
			fourthNote = PianoKeys.PIANO_KEYS_INFO[fifthIndex];
			firstNote = PianoKeys.PIANO_KEYS_INFO[seventhIndex];
			answerIndex = 3;
			answerText = context.getString(R.string.com_third_tran);
			midPitch = (fifthIndex + seventhIndex) / 2;
			break;
		}
		
		// 提取第一音到第四音最大值，第一音到第四音最小值
		// 生成第一音到第四音最大值
		int rMax = (rootIndex > thirdIndex) ? rootIndex : thirdIndex;
		rMax = (rMax > fifthIndex) ? rMax : fifthIndex;
		rMax = (rMax > seventhIndex) ? rMax : seventhIndex;
		// 生成第一音到第四音最小值
		int rMin = (rootIndex < thirdIndex) ? rootIndex : thirdIndex;
		rMin = (rMin < fifthIndex) ? rMin : fifthIndex;
		rMin = (rMin < seventhIndex) ? rMin : seventhIndex;
		
		// 根据第一音到第4音，设置题目音域范围
		updateStatus(rMin, rMax);
		// Time signature string that the staff draws.
		setTimeSignature("44");
		// 设置题目
		setCenterKey(midPitch);
		// Added lowest first, the same order the four getters and the playback code use.
		addEntity(firstNote);
		addEntity(secondNote);
		addEntity(thirdNote);
		addEntity(fourthNote);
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
	
	public AutoPlayEntity getFourthNote() {
		return fourthNote;
	}

	/** 获取正确答案 */
	public int getAnswerIndex(){
		return answerIndex;
	}
	
	/**
	 * Returns the same value handed to setCenterKey in the constructor.
	 */
	@Override
	public int getCenterKey(){ return midPitch; }
	
	/** 获取正确答案的文本 */
	public String getAnswerText(){
		return answerText;
	}

	/** 题目中和弦的类型 */
	public int getType(){ return type;}
}
