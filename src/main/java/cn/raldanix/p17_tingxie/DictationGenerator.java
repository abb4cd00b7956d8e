/*
 * Builds the questions for one dictation round when it is constructed. Each question takes a
 * random key index from NoteRange.lowKey to NoteRange.highKey inclusive, looks up that key's
 * entity in PianoKeys, and wraps it in a PractiseNode with the key's flag, octave and degree.
 * Since questionCount is 1, the list holds one node.
 */
package cn.raldanix.p17_tingxie;

import cn.raldanix.NoteRange;
import cn.raldanix.PianoKeys;
import cn.raldanix.PractiseQuestion;
import cn.raldanix.node.PractiseNode;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DictationGenerator extends PractiseQuestion {
    private int questionCount = 1;
    List<PractiseNode> questions;

    public DictationGenerator() {
        questions = new ArrayList<>();
        Random random = new Random();
        switch (random.nextInt(4)) {
            default:
                int high, low;
                high = NoteRange.highKey;
                low = NoteRange.lowKey;
                for (int i = 0; i < questionCount; i++) {
                    // 生成随机测试题
                    int index = random.nextInt(high - low + 1) + low;
                    AutoPlayEntity entity = PianoKeys.PIANO_KEYS_INFO[index];
                    int[] flagAndOctave = PianoKeys.getFlagAndOctave(entity);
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
