/*
 * Runs a note dictation round. It fetches questions from DictationGenerator and keeps an answers
 * list of the same length. Clicks in the choice grid pick which answer slot is selected. The
 * NodePanelView callbacks edit that slot's degree, flag and dot count, and redraw the grid. Submit
 * compares both lists, updates the score, shows the questions in the result grid and hides the
 * input panel; restart builds new questions and swaps the panels back. The play buttons sound
 * either list on a background thread while touch is blocked. resetQuestions runs last in onCreate,
 * so answers exists before any panel callback reads it.
 */
package cn.raldanix.p17_tingxie;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.PianoKeys;
import cn.raldanix.SoundManager;
import cn.raldanix.node.NodeAdapter;
import cn.raldanix.node.NoteComparator;
import cn.raldanix.node.PractiseAdapter;
import cn.raldanix.node.PractiseNode;
import cn.raldanix.widget.NodePanelView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;

public class P17Activity extends BasePractiseActivity {

    @BindView(R.id.app15_linear1)
    LinearLayout app15_linear1;
    @BindView(R.id.app15_linear2)
    LinearLayout app15_linear2;
    @BindView(R.id.app15_linear4)
    LinearLayout app15_linear4;
    @BindView(R.id.app15_linear5)
    LinearLayout app15_linear5;
    @BindView(R.id.app15_subject_title)
    TextView app15_subject_title;
    @BindView(R.id.app15_score)
    TextView app15_score;
    @BindView(R.id.app15_recycler1)
    RecyclerView app15_recycler1;
    @BindView(R.id.app15_answer)
    TextView app15_answer;
    @BindView(R.id.app15_btn1)
    Button app15_btn1;
    @BindView(R.id.app15_recycler2)
    RecyclerView app15_recycler2;
    @BindView(R.id.app15_nodeview)
    NodePanelView app15_nodeview;
    @BindView(R.id.app15_result_img)
    ImageView app15_result_img;
    private List<PractiseNode> questions; // 题目
    /**
     * Rebuilt by every resetQuestions with one slot per question, so its size matches questions
     * when they are compared.
     */
    private List<PractiseNode> answers; // 用户答案
    private PractiseAdapter choiceAdapter;
    private NodeAdapter resultAdapter;
    /**
     * Index into answers that every panel callback edits; it must stay below answers.size().
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p15);
        // Binding must come before any of the view fields below are touched.
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_jiezou_1)); // 标题
        initScoreKeys("17");
        app15_score.setText(getScoreSummary()); // 显示积分

        app15_subject_title.setVisibility(View.GONE);
        choiceAdapter = new PractiseAdapter();
        resultAdapter = new NodeAdapter();

        // Both grids lay their nodes out eight per row.
        app15_recycler1.setLayoutManager(new GridLayoutManager(this, 8));
        app15_recycler2.setLayoutManager(new GridLayoutManager(this, 8));
        app15_recycler1.setAdapter(choiceAdapter);
        app15_recycler2.setAdapter(resultAdapter);

        choiceAdapter.setOnItemClickListener(new PractiseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the selection moves here; the grid is redrawn in full after it.
                selectedIndex = position;
                choiceAdapter.notifyDataSetChanged();
            }
        });

        app15_nodeview.setOnItemClickedListener(new NodePanelView.NodeClickListener() {
            @Override
            public void onNodeSelected(int degree) {
                int dotCount = answers.get(selectedIndex).getDotCount();
                int flag = answers.get(selectedIndex).getFlag();
                // The base moves 12 keys per dot, so with flag 0 and degree 1, dotCount -1 gives
                // 27 and 2 gives 63.
                int keyIndex = dotCount * 12 + 39;
                // Degrees 1–7 add 0, 2, 4, 5, 7, 9, 11 semitones; e.g. degree 3 with flag 1 and
                // one dot gives 51 + 1 + 4 = 56. Any other degree leaves the index at the base.
                switch (degree) {
                    case 1:
                        keyIndex += flag;
                        break;
                    case 2:
                        keyIndex += flag + 2;
                        break;
                    case 3:
                        keyIndex += flag + 4;
                        break;
                    case 4:
                        keyIndex += flag + 5;
                        break;
                    case 5:
                        keyIndex += flag + 7;
                        break;
                    case 6:
                        keyIndex += flag + 9;
                        break;
                    case 7:
                        keyIndex += flag + 11;
                        break;
                    default:
                        break;
                }
                // Degree and key entity are set together, so both stay in step for comparison and
                // playback.
                answers.get(selectedIndex).setValue(degree);
                answers.get(selectedIndex).setEntity(PianoKeys.PIANO_KEYS_INFO[keyIndex]);
                refreshAnswers();
            }

            @Override
            public void onShiftChanged(int flag) {
                // With no key chosen yet, only the flag is stored; a later degree press adds it
                // into the key index.
                if (answers.get(selectedIndex).getEntity() == null) {
                    answers.get(selectedIndex).setFlag(flag);
                    refreshAnswers();
                    return;
                }
                // Otherwise the chosen key moves by the gap between old and new flag: from 1 to 0
                // is one key down, from -1 to 1 is two keys up.
                int keyIndex = PianoKeys.toKeyIndex(answers.get(selectedIndex).getEntity());
                AutoPlayEntity entity = null;
                switch (flag) {
                    case 0:
                        // Selecting the flag already in place returns early without a redraw.
                        if (answers.get(selectedIndex).getFlag() == 0) {
                            return;
                        }
                        entity = answers.get(selectedIndex).getFlag() == 1 ? PianoKeys.PIANO_KEYS_INFO[keyIndex - 1] : PianoKeys.PIANO_KEYS_INFO[keyIndex + 1];
                        break;
                    case 1:
                        if (answers.get(selectedIndex).getFlag() == 1) {
                            return;
                        }
                        if (answers.get(selectedIndex).getFlag() == 0) {
                            entity = PianoKeys.PIANO_KEYS_INFO[keyIndex + 1];
                        } else {
                            entity = PianoKeys.PIANO_KEYS_INFO[keyIndex + 2];
                        }
                        break;
                    case -1:
                        if (answers.get(selectedIndex).getFlag() == -1) {
                            return;
                        }
                        if (answers.get(selectedIndex).getFlag() == 0) {
                            entity = PianoKeys.PIANO_KEYS_INFO[keyIndex - 1];
                        } else {
                            entity = PianoKeys.PIANO_KEYS_INFO[keyIndex - 2];
                        }
                        break;
                }
                answers.get(selectedIndex).setEntity(entity);
                answers.get(selectedIndex).setFlag(flag);
                refreshAnswers();
            }

            @Override
            public void onStepChanged(boolean plus) {
                // With no key chosen yet, only the dot count changes; onNodeSelected reads it
                // later as the octave base.
                if (answers.get(selectedIndex).getEntity() == null) {
                    answers.get(selectedIndex).adjustDots(plus);
                    refreshAnswers();
                    return;
                }
                int keyIndex = PianoKeys.toKeyIndex(answers.get(selectedIndex).getEntity());
                AutoPlayEntity entity;
                if (plus) {
                    // Dots are capped at 2 upward and -2 downward, and each step moves the key by
                    // 12.
                    if (answers.get(selectedIndex).getDotCount() == 2) {
                        return;
                    }
                    entity = PianoKeys.PIANO_KEYS_INFO[keyIndex + 12];
                } else {
                    if (answers.get(selectedIndex).getDotCount() == -2) {
                        return;
                    }
                    entity = PianoKeys.PIANO_KEYS_INFO[keyIndex - 12];
                }
                // Entity and dot count change together, so a later degree press rebuilds the key
                // from a matching dot count.
                answers.get(selectedIndex).setEntity(entity);
                answers.get(selectedIndex).adjustDots(plus);
                refreshAnswers();
            }

            @Override
            public void onSubmit() {
                showResult();
            }
        });
        resetQuestions(); // 初始化题目
    }

    private void refreshAnswers() {
        // The answers list is handed to the adapter again before each redraw.
        choiceAdapter.setNodes(answers);
        choiceAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.app15_btn1, R.id.app15_btn3, R.id.app15_btn5})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app15_btn1: // 播放用户答案
                if (!isPlayable()) {
                    return;
                }
                // Touch is blocked for 500 per node plus 500, e.g. 1000 for a single answer.
                blockTouchFor(answers.size() * 500 + 500);
                playAnswers(answers);
                break;
            case R.id.app15_btn3: // 重新开始
                resetQuestions(); // 初始化题目
                break;
            case R.id.app15_btn5: // 题目重播
                if (!isPlayable()) {
                    return;
                }
                blockTouchFor(questions.size() * 500 + 500);
                playAnswers(questions);
                break;
        }
    }

    private void playAnswers(final List<PractiseNode> nodes) {
        List<AutoPlayEntity> entities = new ArrayList<>();
        for (PractiseNode node : nodes) {
            if (node.getEntity() != null) {
                entities.add(node.getEntity());
            }
        }
        // Playback sleeps between notes, so it runs off the UI thread. An interrupt ends the
        // remaining notes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (PractiseNode node : nodes) {
                        // Slots without a key are skipped and add no delay.
                        if (node.getEntity() == null) {
                            continue;
                        }
                        // Half the break time falls before the sound and half after, so each note
                        // sits centred in its slot.
                        Thread.sleep(node.getEntity().getCurrentBreakTime() / 2);
                        SoundManager.getInstance(P17Activity.this).playSoundByName(node.getEntity().getName());
                        Thread.sleep(node.getEntity().getCurrentBreakTime() / 2);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showResult() {
        // The whole questions list is compared with the whole answers list; the round is only
        // counted right when equalLists says they match.
        if (NoteComparator.equalLists(questions, answers)) { // 答对了
            app15_result_img.setImageResource(R.drawable.practise_correct);
            // The score label shows whatever text recordHit returns; on a wrong answer it shows
            // the text resetScore returns.
            app15_score.setText(recordHit());
            app15_answer.setText(getString(R.string.com_correct_1));
        } else { // 答错了
            app15_result_img.setImageResource(R.drawable.practise_wrong);
            app15_score.setText(resetScore());
            app15_answer.setText(getString(R.string.com_error_1));
        }
        // The result grid shows the questions so the user can compare them with their own entries.
        resultAdapter.setNodes(questions);
        resultAdapter.notifyDataSetChanged();

        app15_linear2.setVisibility(View.VISIBLE);
        app15_linear4.setVisibility(View.VISIBLE);
        // The input panel is hidden, so no slot can be edited until the next reset.
        app15_nodeview.setVisibility(View.GONE);
        app15_linear5.setVisibility(View.GONE);
    }

    private void resetQuestions() {
        // These four visibilities are the reverse of those set in showResult.
        app15_linear2.setVisibility(View.GONE);
        app15_linear4.setVisibility(View.GONE);
        app15_nodeview.setVisibility(View.VISIBLE);
        app15_linear5.setVisibility(View.VISIBLE);

        // A new generator each time gives a freshly drawn question.
        questions = new DictationGenerator().getQuestions();
        answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            answers.add(new PractiseNode(true));
        }
        // Selection returns to the first slot, both for the panel's input and the highlight.
        selectedIndex = 0;
        choiceAdapter.setNodesAndSelection(answers, selectedIndex);
        choiceAdapter.notifyDataSetChanged();
    }

}
