package cn.raldanix.p15_tingxie;

import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.raldanix.NoteRange;
import cn.raldanix.node.PractiseNode;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 听写题目生成
 */
public class TingxieQuestionGenerator extends PractiseQuestion {

	private int questionCount = 6;// 默认6个音符
	List<PractiseNode> questions = new ArrayList<>();// 题目音符列表

	public TingxieQuestionGenerator() {
		Random rand = new Random();
		// Only the default branch exists, so num has no effect on the result.
		int num = rand.nextInt(4);
		switch (num) {
		default:
			int maxindex = NoteRange.highKey;// 题目横坐标最大下标
			int minindex = NoteRange.lowKey;// 题目横坐标最小下标
			for (int i = 0; i < questionCount; i++) {
				// The random index is drawn evenly over the range width and offset, so it lies in
				// minIndex..maxIndex inclusive. Example: min 30, max 50, draw 3 gives 3%21+30 = 33.
				int keyIndex = rand.nextInt(maxindex - minindex + 1);
				keyIndex = keyIndex % (maxindex - minindex + 1) + minindex;// 结果落在minindex到maxindex之间

				AutoPlayEntity entity = PianoKeys.PIANO_KEYS_INFO[keyIndex];// 根据下标获得entity
				int[] flagAndOctave = PianoKeys.getFlagAndOctave(entity);// 取得该音符的参数
				// getFlagAndOctave supplies the accidental and octave for the node; the degree
				// becomes its value.
				PractiseNode node = new PractiseNode(entity, flagAndOctave[0], flagAndOctave[1]);
				node.setValue(PianoKeys.getDegree(entity));
				questions.add(node);
			}
			break;
		}
	}

	public List<PractiseNode> getQuestions() {
		return questions;
	}
}
