/*
 * Drives the chord-on-degree quiz screen, one ChordQuestion at a time. newQuestion builds a
 * question, shows the four option buttons with the correct name placed at the question's slot, and
 * hides the result and continue areas. Tapping an option calls checkAnswer with that button's
 * slot, which marks the answer right or wrong, updates the score text, reveals the answer and
 * swaps the areas back. The continue button starts the next round, so the screen alternates
 * between an answering state and a result state.
 */
package cn.raldanix.p13_dahexian;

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
 * 13-大和弦听辨应试
 */
public class P13Activity extends BasePractiseActivity {


    @BindView(R.id.app13_title)
    TextView app13_title;//题目名称，即调性名称

    @BindView(R.id.app13_level)
    TextView app13_level;//和弦级数文本

    @BindView(R.id.app13_score)
    TextView app13_score;//分数

    @BindView(R.id.app13_answer)
    TextView app13_answer;//答案文本内容

    @BindView(R.id.app13_result_img)
    ImageView app13_result_img;//答案对错显示

    @BindView(R.id.app13_btn1)
    Button app13_btn1;//按钮是随机的 和弦音串

    @BindView(R.id.app13_btn2)
    Button app13_btn2;//按钮是随机的 和弦音串

    @BindView(R.id.app13_btn3)
    Button app13_btn3;//按钮是随机的 和弦音串

    @BindView(R.id.app13_btn4)
    Button app13_btn4;//按钮是随机的 和弦音串

    @BindView(R.id.app13_linear1)
    LinearLayout app13_linear1; //选项按钮区域

    @BindView(R.id.app13_linear2)
    LinearLayout app13_linear2;//显示对错以及答案

    @BindView(R.id.app13_linear4)
    LinearLayout app13_linear4;//是否继续答题

    //存储当前的实例化题目对象
    private ChordQuestion question;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which fails on any missing required
        // view. Binding must precede newQuestion, which writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p13);
        ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_hexian_8));
        // initScoreKeys is called with this screen's key before any score helper is used.
        initScoreKeys("13");
        //初始化分数显示状态
        this.app13_score.setText(getScoreSummary());
        this.newQuestion();
    }

    @OnClick({R.id.app13_btn1, R.id.app13_btn2, R.id.app13_btn3, R.id.app13_btn4, R.id.app13_btn7})
    public void handleOnClick(View v) {
        // Buttons 1-4 map to slots 0-3, matching ChordQuestion.getCorrectIndex.
        switch (v.getId()) {
            case R.id.app13_btn1://-----------以下是4个选项按钮
                checkAnswer(0);
                break;
            case R.id.app13_btn2:
                checkAnswer(1);
                break;
            case R.id.app13_btn3:
                checkAnswer(2);
                break;
            case R.id.app13_btn4:
                checkAnswer(3);
                break;
            case R.id.app13_btn7://-----------继续下一题
                this.newQuestion();
                break;
            default:
                break;
        }
    }

    /**
     * 对答案进行验证
     * @param userAnswer 用户选择的按钮序号
     */
    private void checkAnswer(int userAnswer) {
        String tips;
        // The score text is replaced with whatever recordHit or resetScore returns, so
        // the score changes once per answer.
        if (userAnswer == this.question.getCorrectIndex()) {//-----以下情况是答对了
            app13_result_img.setImageResource(R.drawable.practise_correct);
            app13_score.setText(recordHit());
            tips = getString(R.string.com_correct);
        } else {
            app13_result_img.setImageResource(R.drawable.practise_wrong);
            app13_score.setText(resetScore());
            tips = getString(R.string.com_error);
        }
        // Example: a wrong tap on a question whose answer is Em shows the error text, a full-width
        // comma, the answer-is text, a space, then Em.
        tips += "，" + getString(R.string.com_answer_is) + " " + this.question.getCorrectAnswer();
        app13_answer.setText(tips);
        // Hiding the options after an answer means a second tap cannot be scored for the same
        // question; only the continue button stays reachable.
        this.app13_linear1.setVisibility(View.GONE);
        this.app13_linear2.setVisibility(View.VISIBLE);
        this.app13_linear4.setVisibility(View.VISIBLE);
    }

    /**
     * 实例化出一个新的题目
     */
    private void newQuestion() {
        // Replacing question drops the previous one, and checkAnswer always reads the current
        // instance.
        this.question = new ChordQuestion(this);

        // Restores the answering state that checkAnswer left hidden.
        this.app13_linear1.setVisibility(View.VISIBLE);
        this.app13_linear2.setVisibility(View.GONE);
        this.app13_linear4.setVisibility(View.GONE);
        //把正确答案与干扰选项分别对号入座
        switch (this.question.getCorrectIndex()) {
            case 0:
                app13_btn1.setText(this.question.getCorrectAnswer());
                app13_btn2.setText(this.question.getDistractor1());
                app13_btn3.setText(this.question.getDistractor2());
                app13_btn4.setText(this.question.getDistractor3());
                break;
            case 1:
                app13_btn1.setText(this.question.getDistractor1());
                app13_btn2.setText(this.question.getCorrectAnswer());
                app13_btn3.setText(this.question.getDistractor2());
                app13_btn4.setText(this.question.getDistractor3());
                break;
            case 2:
                app13_btn1.setText(this.question.getDistractor1());
                app13_btn2.setText(this.question.getDistractor2());
                app13_btn3.setText(this.question.getCorrectAnswer());
                app13_btn4.setText(this.question.getDistractor3());
                break;
            case 3:
                app13_btn1.setText(this.question.getDistractor1());
                app13_btn2.setText(this.question.getDistractor2());
                app13_btn3.setText(this.question.getDistractor3());
                app13_btn4.setText(this.question.getCorrectAnswer());
                break;
            default:
                break;
        }
        app13_title.setText(this.question.getChordTitle());
        app13_level.setText(this.question.getLevelName());
    }
}
