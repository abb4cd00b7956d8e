/*
 * Runs an interval-comparison drill. QuestionGenerator picks a reference note and two more notes
 * on the same side of it. The user can hear the reference with the second note, the reference with
 * the third, or both pairs, then answers whether the first pair spans more, less or the same
 * distance. showResult compares the answer code with the generator's correctIndex, updates the
 * score text through the base class and swaps panels. Playback runs on plain background threads
 * that sleep between SoundManager calls.
 */
package cn.raldanix.p1yincheng;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.SoundManager;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

/**
 * 音程的识别
 */

public class P1Activity extends BasePractiseActivity {

    @BindView(R.id.app1_linear1)
    LinearLayout app1_linear1;
    @BindView(R.id.app1_linear2)
    LinearLayout app1_linear2;
    @BindView(R.id.app1_linear3)
    LinearLayout app1_linear3;
    @BindView(R.id.app1_linear4)
    LinearLayout app1_linear4;
    @BindView(R.id.app1_score)
    TextView app1_score;

    /**
     * Replaced on every new question; playback threads read this field when they run, so they play
     * whichever question is current at that moment.
     */
    private QuestionGenerator quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p1);
        // Must follow setContentView, because the bound views are looked up by id in the inflated
        // layout, and all later use of the panels and score text depends on them.
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_yincheng_1));
        initScoreKeys("1");
        app1_score.setText(getScoreSummary());

        // Also sets the starting panel visibility, overriding whatever the layout shows by
        // default.
        startNewQuestion();
    }

    @OnClick({R.id.app1_btn1, R.id.app1_btn2, R.id.app1_btn3, R.id.app1_btn4, R.id.app1_btn5,
            R.id.app1_btn6, R.id.app1_btn7})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            // Codes match QuestionGenerator's correctIndex: 1 when the reference-to-second
            // distance is larger, -1 when reference-to-third is larger, 0 when they are equal.
            case R.id.app1_btn1:
                showResult(1);
                break;
            case R.id.app1_btn2:
                showResult(-1);
                break;
            case R.id.app1_btn3:
                showResult(0);
                break;
            case R.id.app1_btn4:
                // Play requests are ignored while isPlayable() is false; otherwise touch is
                // blocked for a fixed span (1500 ms for one pair, 3000 ms for both) before the
                // sound thread starts.
                if (!isPlayable()) {
                    return;
                }
                blockTouchFor(1500);
                playFirstAndSecond();
                break;
            case R.id.app1_btn5:
                if (!isPlayable()) {
                    return;
                }
                blockTouchFor(3000);
                playAllSequence();
                break;
            case R.id.app1_btn6:
                if (!isPlayable()) {
                    return;
                }
                blockTouchFor(1500);
                playFirstAndThird();
                break;
            case R.id.app1_btn7:
                startNewQuestion();
                break;
        }
    }

    /**
     * Each note is framed by half its break time before and half after, so a note occupies its
     * full break time; two notes with 500 ms breaks take about 1000 ms.
     */
    private void playFirstAndSecond() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity entity = quiz.getFirstEntity();
                AutoPlayEntity entity1 = quiz.getSecondEntity();
                try {
                    Thread.sleep(entity.getCurrentBreakTime() / 2L); //每个音符之前有一个停顿
                    SoundManager.getInstance(P1Activity.this).playSoundByName(entity.getName());
                    Thread.sleep(entity.getCurrentBreakTime() / 2L); //音符之后，会有一个停顿

                    Thread.sleep(entity1.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P1Activity.this).playSoundByName(entity1.getName());
                    Thread.sleep(entity1.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void playFirstAndThird() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity entity = quiz.getFirstEntity();
                AutoPlayEntity entity1 = quiz.getThirdEntity();
                try {
                    Thread.sleep(entity.getCurrentBreakTime() / 2L); //每个音符之前有一个停顿
                    SoundManager.getInstance(P1Activity.this).playSoundByName(entity.getName());
                    Thread.sleep(entity.getCurrentBreakTime() / 2L); //音符之后，会有一个停顿

                    Thread.sleep(entity1.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P1Activity.this).playSoundByName(entity1.getName());
                    Thread.sleep(entity1.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void playAllSequence() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // playFirstAndSecond returns as soon as its own thread starts, so the 1000 ms
                // pause is counted from that start, not from the end of the first pair.
                playFirstAndSecond();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                playFirstAndThird();
            }
        }).start();
    }

    /**
     * answer is the answer code from handleOnClick. The question area is hidden, and the right
     * or wrong panel is shown along with the next-question row.
     */
    private void showResult(int answer) {
        app1_linear1.setVisibility(View.GONE);
        // A hit replaces the score text with recordHit()'s result and a miss with resetScore()'s
        // result; in both cases the question panel has already been hidden.
        if (answer == quiz.getCorrectIndex()) {
            app1_score.setText(recordHit());
            app1_linear2.setVisibility(View.VISIBLE);
        } else {
            app1_score.setText(resetScore());
            app1_linear3.setVisibility(View.VISIBLE);
        }

        app1_linear4.setVisibility(View.VISIBLE);
    }


    /**
     * Only the question panel stays visible; the correct, wrong and next-question rows stay hidden
     * until showResult reveals one of the first two plus the last.
     */
    private void startNewQuestion() {
        this.quiz = new QuestionGenerator(this);

        app1_linear1.setVisibility(View.VISIBLE);
        app1_linear2.setVisibility(View.GONE);
        app1_linear3.setVisibility(View.GONE);
        app1_linear4.setVisibility(View.GONE);
    }
}
