/*
 * Runs the key-shift drill screen: each round shows a MajorQuestion's key and interval and labels
 * four buttons with its options. A pick swaps the question panel for a result panel with a right
 * or wrong image, the correct key and the updated score. A reload button starts the next round,
 * and only the current question is kept.
 */
package cn.raldanix.p4yincheng;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.zhiyin.R;

/**
 * 跳调
 */
public class P4Activity extends BasePractiseActivity {
    /**
     * linear1 is visible while a question waits for an answer, and linear2 and linear3 only after
     * one is picked, as loadQuestion and showResult switch them.
     */
    @BindView(R.id.app4_linear1)
    LinearLayout app4_linear1;
    @BindView(R.id.app4_linear2)
    LinearLayout app4_linear2;
    @BindView(R.id.app4_linear3)
    LinearLayout app4_linear3;
    @BindView(R.id.app4_major)
    TextView app4_major;
    @BindView(R.id.app4_shift)
    TextView app4_shift;
    @BindView(R.id.app4_btn1)
    Button app4_btn1;
    @BindView(R.id.app4_btn2)
    Button app4_btn2;
    @BindView(R.id.app4_btn3)
    Button app4_btn3;
    @BindView(R.id.app4_btn4)
    Button app4_btn4;
    @BindView(R.id.app4_result_img)
    ImageView app4_result_img;
    @BindView(R.id.app4_result)
    TextView app4_result;
    @BindView(R.id.app4_score)
    TextView app4_score;

    /**
     * Replaced on every load; showResult reads it, so onCreate loads one before any option can be
     * clicked.
     */
    private MajorQuestion question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p4);
        // Binding needs the layout set just above, because it looks the views up in the window.
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_yincheng_4));
        initScoreKeys("4");
        app4_score.setText(getScoreSummary());
        loadQuestion();
    }

    /**
     * Buttons 1 to 4 map to option slots 0 to 3, the same order loadQuestion labels them; btn7
     * moves to a new question.
     */
    @OnClick({R.id.app4_btn1, R.id.app4_btn2, R.id.app4_btn3, R.id.app4_btn4, R.id.app4_btn7})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app4_btn1:
                showResult(0);
                break;
            case R.id.app4_btn2:
                showResult(1);
                break;
            case R.id.app4_btn3:
                showResult(2);
                break;
            case R.id.app4_btn4:
                showResult(3);
                break;
            case R.id.app4_btn7:
                loadQuestion();
                break;
        }
    }

    /**
     * answer is the clicked slot index, compared with the slot holding the correct key; a hit adds
     * to the score and a miss resets it, and either call returns the text shown in the score view.
     */
    private void showResult(int answer){
        app4_linear1.setVisibility(View.GONE);
        app4_linear2.setVisibility(View.VISIBLE);
        app4_linear3.setVisibility(View.VISIBLE);

        if (answer==question.getAnswerIndex()) {        //答对了
            app4_result_img.setImageResource(R.drawable.practise_correct);
            app4_score.setText(recordHit());
            String s= getString(R.string.com_correct_1) + " "
                    + getString(R.string.com_answer_is) + " "   //正确答案为[x]
                    + question.getAnswer();
            app4_result.setText(s);
        } else {                                //答错了
            app4_result_img.setImageResource(R.drawable.practise_wrong);
            app4_score.setText(resetScore());
            String s = getString(R.string.com_error_1) + " "
                    + getString(R.string.com_answer_is) + " "
                    + question.getAnswer();
            app4_result.setText(s);
        }
    }

    private void loadQuestion(){
        question = new MajorQuestion(this);
        app4_major.setText(question.getMajor());
        app4_shift.setText(question.getShift());
        app4_btn1.setText(question.getOptions()[0]);
        app4_btn2.setText(question.getOptions()[1]);
        app4_btn3.setText(question.getOptions()[2]);
        app4_btn4.setText(question.getOptions()[3]);

        app4_linear1.setVisibility(View.VISIBLE);
        app4_linear2.setVisibility(View.GONE);
        app4_linear3.setVisibility(View.GONE);
    }
}
