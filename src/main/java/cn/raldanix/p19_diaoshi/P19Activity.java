/*
 * Runs one mode-recognition exercise screen: a P19PracticeQuiz holds the current note sequence and
 * its answer, the play button sounds that sequence on a background thread, and six answer buttons
 * pass indices 0 to 5 to showResult for comparison with the quiz's variant. Answering hides the
 * button panel and shows the two result panels; the continue button builds a fresh quiz and
 * restores the panels. The score text comes from base-class helpers, which onCreate prepares with
 * initScoreKeys before the first summary is shown.
 */
package cn.raldanix.p19_diaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.SoundManager;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P19Activity extends BasePractiseActivity {
    @BindView(R.id.app19_linear1)
    LinearLayout app19_linear1;
    @BindView(R.id.app19_linear2)
    LinearLayout app19_linear2;
    @BindView(R.id.app19_linear3)
    LinearLayout app19_linear3;
    @BindView(R.id.app19_result_1)
    TextView app19_result_1;
    @BindView(R.id.app19_result_2)
    TextView app19_result_2;
    @BindView(R.id.app19_result_3)
    TextView app19_result_3;
    @BindView(R.id.app21_score)
    TextView app21_score;
    @BindView(R.id.app19_result_img)
    ImageView app19_result_img;
    private P19PracticeQuiz quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p19);

        ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_diaoshi_1));
        initScoreKeys("19");

        // 显示成绩
        app21_score.setText(getScoreSummary());

        // A quiz is created here before any click can arrive, so the play and answer buttons have
        // a question from the start.
        quiz = new P19PracticeQuiz(this);
    }

    // 响应用户事件
    @OnClick({R.id.app19_btn1, R.id.app19_btn11, R.id.app19_btn2,
            R.id.app19_btn3, R.id.app19_btn4, R.id.app19_btn5,
            R.id.app19_btn6, R.id.app19_btn7})
    public void handleOnClick(View view) {
        // Answer buttons map to P19PracticeQuiz variant numbers: 0 to 2 are the major natural,
        // harmonic and melodic forms, 3 to 5 the minor ones in the same order.
        switch (view.getId()) {
            case R.id.app19_btn1:  // 调式大自然调式按钮
                showResult(0);
                break;

            case R.id.app19_btn2:  // 调式大和声调式按钮
                showResult(1);
                break;

            case R.id.app19_btn3:  // 调式大旋律调式按钮
                showResult(2);
                break;

            case R.id.app19_btn4:  // 调式小自然调式
                showResult(3);
                break;

            case R.id.app19_btn5:  // 调式小和声调式
                showResult(4);
                break;

            case R.id.app19_btn6:  // 调式小旋律调式
                showResult(5);
                break;

            case R.id.app19_btn7:  // 结果框继续按钮
                nextQuestion();
                break;

            case R.id.app19_btn11:  // 声音播放按钮
                // 未开始答题，不允许播放声音
                if (!isPlayable()) {
                    return;
                }

                // 计算需要等待的时间
                int sleepMillis = 1000 + quiz.getEntities().size() * 500 * 2;
                blockTouchFor(sleepMillis);

                // 播放题目
                playSequence();
        }
    }

    // 播放音乐线程
    private void playSequence() {
        // Runs off the UI thread so the sleeps between notes do not freeze the screen; blocking
        // touches is left to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The entity list is fetched once when the loop starts, so a quiz replaced by
                    // nextQuestion during playback does not change the notes being played.
                    for (AutoPlayEntity entity : quiz.getEntities()) {

                        // 预留一段空白播放时间
                        Thread.sleep(entity.getCurrentBreakTime());

                        // 播放音乐
                        SoundManager.getInstance(P19Activity.this).playSoundByName(entity.getName());

                        // 预留一段空白播放时间
                        Thread.sleep(entity.getCurrentBreakTime());
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the remaining playback; only the stack trace is printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // 显示答案
    private void showResult(int variantType) {
        app19_linear1.setVisibility(View.GONE);
        app19_linear2.setVisibility(View.VISIBLE);
        app19_linear3.setVisibility(View.VISIBLE);

        // variantType is the pressed button's index, so equality means the chosen mode matches the
        // played one.
        if (variantType == quiz.getVariant()) {
            app19_result_img.setImageResource(R.drawable.practise_correct);
            // recordHit and resetScore both return the new score text, so the score label updates
            // in the same step as the scoring.
            app21_score.setText(recordHit());
            app19_result_1.setText(getString(R.string.com_correct_1));
        } else {
            app19_result_img.setImageResource(R.drawable.practise_wrong);
            app21_score.setText(resetScore());
            app19_result_1.setText(getString(R.string.com_error_1));
        }
        // The correct mode name and the start note are shown whether or not the answer was right.
        app19_result_2.setText(getString(R.string.com_answer_is) + quiz.getVariantName());
        app19_result_3.setText(quiz.getStartNote());
    }

    // 进入下一题
    private void nextQuestion() {
        // Replacing the quiz changes both what the play button sounds and what showResult compares
        // against.
        quiz = new P19PracticeQuiz(this);

        // 初始化界面
        app19_linear1.setVisibility(View.VISIBLE);
        app19_linear2.setVisibility(View.GONE);
        app19_linear3.setVisibility(View.GONE);
    }
}
