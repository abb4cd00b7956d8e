/*
 * Runs a quiz on Chinese modes. Each question is either a PentatonicQuiz or a ModeQuiz, and its
 * mode is folded into one index 0..7 kept in the mode field. The play button plays the question's
 * notes on a background thread. An answer button compares its index with mode, updates the score
 * line, hides linear1 and shows linear2 and linear3 with the verdict, the answer name and the
 * start note. newQuestion swaps in a new question and restores the panels. ButterKnife.bind must
 * run after setContentView and before newQuestion, because newQuestion uses the bound panels.
 */
package cn.raldanix.p22_mindiao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.PractiseQuestion;
import cn.raldanix.SoundManager;
import cn.raldanix.p20_mindiao.PentatonicQuiz;
import cn.raldanix.p21_mindiao.ModeQuiz;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 民族调式综合：随机播放五声调式(P20)或民族七声音阶(P21)，从八个名称中选出
 */
public class P22Activity extends BasePractiseActivity {
    @BindView(R.id.app22_linear1)
    LinearLayout app22_linear1;
    @BindView(R.id.app22_linear2)
    LinearLayout app22_linear2;
    @BindView(R.id.app22_linear3)
    LinearLayout app22_linear3;

    @BindView(R.id.app22_result_1)
    TextView app22_result_1;
    @BindView(R.id.app22_result_2)
    TextView app22_result_2;
    @BindView(R.id.app22_result_3)
    TextView app22_result_3;

    @BindView(R.id.app22_score)
    TextView app22_score;

    @BindView(R.id.app22_result_img)
    ImageView app22_result_img;

    /**
     * The current question; playSequence reads its notes and newQuestion replaces it.
     */
    private PractiseQuestion question;
    /**
     * The index of the right answer, in the same order as the answer buttons in handleOnClick.
     */
    private int mode;// 0宫1商2角3徵4羽 5清乐6雅乐7燕乐
    private String modeName;
    /**
     * Shown in app22_result_3 with the verdict.
     */
    private String startNote;
    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p22);
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_diaoshi_4));
        initScoreKeys("22");

        app22_score.setText(getScoreSummary());

        newQuestion();
    }

    /**
     * btn7 starts a new question, btn11 plays the current one, and the other eight buttons are
     * answers. btn1..btn5 give 0..4 and btn8..btn10 give 5..7, so their order must match the mode
     * numbering.
     */
    @OnClick({R.id.app22_btn7, R.id.app22_btn11, R.id.app22_btn1, R.id.app22_btn2, R.id.app22_btn3,
            R.id.app22_btn4, R.id.app22_btn5, R.id.app22_btn8, R.id.app22_btn9, R.id.app22_btn10})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app22_btn7:
                newQuestion();
                break;
            case R.id.app22_btn11:
                if (!isPlayable()) {
                    return;
                }
                // Blocks touches as if each note's break were 500 ms, plus one second. Each note
                // sleeps its break twice, so 8 notes give 8 * 500 * 2 + 1000 = 9000 ms.
                blockTouchFor(question.getEntities().size() * 500 * 2 + 1000);

                playSequence();
                break;
            case R.id.app22_btn1:
                showResult(0);
                break;
            case R.id.app22_btn2:
                showResult(1);
                break;
            case R.id.app22_btn3:
                showResult(2);
                break;
            case R.id.app22_btn4:
                showResult(3);
                break;
            case R.id.app22_btn5:
                showResult(4);
                break;
            case R.id.app22_btn8:
                showResult(5);
                break;
            case R.id.app22_btn9:
                showResult(6);
                break;
            case R.id.app22_btn10:
                showResult(7);
                break;
        }
    }

    /**
     * Playback sleeps, so it runs on its own thread to keep the UI thread free. It iterates the
     * question held when the loop starts.
     */
    private void playSequence() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (AutoPlayEntity en : question.getEntities()) {
                        // Each note waits its break time before and after its sound, so one note
                        // takes twice its break.
                        Thread.sleep(en.getCurrentBreakTime());
                        SoundManager.getInstance(P22Activity.this).playSoundByName(en.getName());
                        Thread.sleep(en.getCurrentBreakTime());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showResult(int select) {
        app22_linear1.setVisibility(View.GONE);
        app22_linear2.setVisibility(View.VISIBLE);
        app22_linear3.setVisibility(View.VISIBLE);

        // A hit takes the new score text from recordHit, and a miss takes it from resetScore.
        if (select == mode) {
            app22_result_img.setImageResource(R.drawable.practise_correct);

            app22_score.setText(recordHit());
            app22_result_1.setText(getString(R.string.com_correct_1));
        } else {
            app22_result_img.setImageResource(R.drawable.practise_wrong);

            app22_score.setText(resetScore());
            app22_result_1.setText(getString(R.string.com_error_1));
        }
        // The answer name is shown whether the pick was right or wrong.
        app22_result_2.setText(getString(R.string.com_answer_is) + modeName);
        app22_result_3.setText(startNote);
    }

    /**
     * 五声调式占八个答案中的五个，故以5/8的机会出五声调式题，每个答案出现的机会相同
     */
    private void newQuestion() {
        // nextInt(8) gives 0..7, so values 0..4, five of eight, choose the pentatonic quiz.
        if (random.nextInt(8) < 5) {
            PentatonicQuiz quiz = new PentatonicQuiz(this);
            mode = quiz.getMode();
            modeName = quiz.getModeName();
            startNote = quiz.getStartNote();
            question = quiz;
        } else {
            ModeQuiz quiz = new ModeQuiz(this);
            // Shifts ModeQuiz's index past the five pentatonic answers, so its mode 0 becomes 5,
            // matching btn8.
            mode = 5 + quiz.getMode();
            modeName = quiz.getModeName();
            startNote = quiz.getStartNote();
            question = quiz;
        }
        // Returns to the question layout after a result was shown.
        app22_linear1.setVisibility(View.VISIBLE);
        app22_linear2.setVisibility(View.GONE);
        app22_linear3.setVisibility(View.GONE);
    }
}
