/*
 * Runs the mode-listening exercise screen. It holds one ModeQuiz, plays its notes on a background
 * thread, and checks the user's answer button against the quiz's mode. handleOnClick routes five
 * buttons: one builds a new question, one plays the current one, and three submit answers 0..2.
 * Answering and starting a new question swap which of the three panels are visible, and the score
 * label takes its text from the scoring helpers of BasePractiseActivity.
 */
package cn.raldanix.p21_mindiao;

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

/**
 * 听音练习21 调式听辨
 */
public class P21Activity extends BasePractiseActivity {
    @BindView(R.id.app21_linear1)
    LinearLayout app21_linear1;
    @BindView(R.id.app21_linear2)
    LinearLayout app21_linear2;
    @BindView(R.id.app21_linear3)
    LinearLayout app21_linear3;

    @BindView(R.id.app21_result_1)
    TextView app21_result_1;
    @BindView(R.id.app21_result_2)
    TextView app21_result_2;
    @BindView(R.id.app21_result_3)
    TextView app21_result_3;

    @BindView(R.id.app21_score)
    TextView app21_score;

    @BindView(R.id.app21_result_img)
    ImageView app21_result_img;

    /**
     * Created in onCreate so the play and answer buttons always have a question; newQuestion
     * replaces it and never modifies it.
     */
    private ModeQuiz question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p21);
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // the score label set below depends on it.
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_diaoshi_3));
        // Runs before getScoreSummary, recordHit and resetScore are used on this screen.
        initScoreKeys("21");

        app21_score.setText(getScoreSummary());

        question = new ModeQuiz(this);
    }

    @OnClick({R.id.app21_btn7, R.id.app21_btn11, R.id.app21_btn1, R.id.app21_btn2, R.id.app21_btn3})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app21_btn7:
                newQuestion();
                break;
            case R.id.app21_btn11:
                if (!isPlayable()) {
                    return;
                }
                // Blocks touches while the sequence plays; with 16 entries this is 16 * 500 * 2 +
                // 1000 = 17000 ms.
                blockTouchFor(question.getEntities().size() * 500 * 2 + 1000);

                playSequence();
                break;
            case R.id.app21_btn1:
                showResult(0);
                break;
            case R.id.app21_btn2:
                showResult(1);
                break;
            case R.id.app21_btn3:
                showResult(2);
                break;
        }
    }

    private void playSequence() {
        // Uses its own thread so the sleeps do not stall the UI thread. The for-each fetches the
        // list once, so replacing the question during playback does not change what is heard.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (AutoPlayEntity en : question.getEntities()) {
                        // Sleeps the entry's break time both before and after its sound, so each
                        // note takes twice that time.
                        Thread.sleep(en.getCurrentBreakTime());
                        SoundManager.getInstance(P21Activity.this).playSoundByName(en.getName());
                        Thread.sleep(en.getCurrentBreakTime());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showResult(int select) {
        app21_linear1.setVisibility(View.GONE);
        app21_linear2.setVisibility(View.VISIBLE);
        app21_linear3.setVisibility(View.VISIBLE);

        // Button index must equal the mode number: btn1 gives 0, btn2 gives 1 and btn3 gives 2.
        if (select == question.getMode()) {
            app21_result_img.setImageResource(R.drawable.practise_correct);

            // On a hit the score label shows the text returned by recordHit; on a miss it shows
            // the text returned by resetScore.
            app21_score.setText(recordHit());
            app21_result_1.setText(getString(R.string.com_correct_1));
        } else {
            app21_result_img.setImageResource(R.drawable.practise_wrong);

            app21_score.setText(resetScore());
            app21_result_1.setText(getString(R.string.com_error_1));
        }
        // Shows the answer and start key whether the pick was right or wrong.
        app21_result_2.setText(getString(R.string.com_answer_is) + question.getModeName());
        app21_result_3.setText(question.getStartNote());
    }

    private void newQuestion() {
        // Only swaps the question and restores the answer panel; the score label stays as it is.
        question = new ModeQuiz(this);
        app21_linear1.setVisibility(View.VISIBLE);
        app21_linear2.setVisibility(View.GONE);
        app21_linear3.setVisibility(View.GONE);
    }
}
