/*
 * Runs a term-matching drill for one level. onCreate reads the title, level and practise id, sets
 * up the score for that id and loads the first NotationQuestion. Each round shows the question's
 * symbol and four labels. An option tap goes to showResult, which checks the index, updates the
 * score text and swaps the option panel for the result panels. The next-question button loads a
 * fresh question at the same level. The title, level and id are saved in onSaveInstanceState so a
 * recreated screen keeps them.
 */
package cn.raldanix.p24_jihao;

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
import cn.calnovan.TempCache;
import cn.zhiyin.R;

public class P24Activity extends BasePractiseActivity {


    @BindView(R.id.app24_score)
    TextView app24_score;
    @BindView(R.id.app24_result_img)
    ImageView app24_result_img;
    @BindView(R.id.app24_result_1)
    TextView app24_result_1;
    @BindView(R.id.app24_linear1)
    LinearLayout app24_linear1;
    @BindView(R.id.app24_linear2)
    LinearLayout app24_linear2;
    @BindView(R.id.app24_linear4)
    LinearLayout app24_linear4;
    @BindView(R.id.app24_tv2)
    TextView app24_tv2;
    @BindView(R.id.app24_btn1)
    Button app24_btn1;
    @BindView(R.id.app24_btn2)
    Button app24_btn2;
    @BindView(R.id.app24_btn3)
    Button app24_btn3;
    @BindView(R.id.app24_btn4)
    Button app24_btn4;

    /**
     * Current round, replaced by each loadQuestion and read by showResult.
     */
    private NotationQuestion question;
    private String practiseId = "";
    /**
     * Holds 1 only until onCreate reads the real level.
     */
    private int level = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p24);
        ButterKnife.bind(this);
        // The title, level and type come from TempCache; the casts fail if an entry is missing or
        // of another type. A cache entry is taken only once, so a recreated screen reads its saved
        // state instead.
        setTitle(savedInstanceState != null ? savedInstanceState.getCharSequence("KEY5_2") : (String) TempCache.take("KEY5_2"));
        level = savedInstanceState != null ? savedInstanceState.getInt("KEY5") : (Integer) TempCache.take("KEY5");
        practiseId = savedInstanceState != null ? savedInstanceState.getString("KEY5_1") : (String) TempCache.take("KEY5_1");
        // Scores are keyed by the practise id, so the id is read before initScoreKeys and the
        // summary is read after it.
        initScoreKeys(practiseId);
        app24_score.setText(getScoreSummary());
        // loadQuestion builds from level, so it must follow the reads above.
        loadQuestion();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads these back after a recreation.
        outState.putCharSequence("KEY5_2", getTitle());
        outState.putInt("KEY5", level);
        outState.putString("KEY5_1", practiseId);
    }

    @OnClick({R.id.app24_btn1, R.id.app24_btn2,
            R.id.app24_btn3, R.id.app24_btn4, R.id.app24_btn7})
    public void handleOnClick(View view) {
        // Buttons 1 to 4 map to option indices 0 to 3, matching the order loadQuestion fills them.
        switch (view.getId()) {
            case R.id.app24_btn1:
                showResult(0);
                break;
            case R.id.app24_btn2:
                showResult(1);
                break;
            case R.id.app24_btn3:
                showResult(2);
                break;
            case R.id.app24_btn4:
                showResult(3);
                break;
            case R.id.app24_btn7:
                loadQuestion();
                break;
        }
    }

    private void showResult(int selection) {
        String caption;
        // A matching index adds a hit and any other index resets the score; both paths put the
        // returned text in the score view.
        if (selection == question.getAnswerIndex()) {
            app24_result_img.setImageResource(R.drawable.practise_correct);
            app24_score.setText(recordHit());

            caption = getString(R.string.com_correct) + " "
                    + getString(R.string.com_answer_is) + " "
                    + question.getAnswerLabel();
        } else {
            app24_result_img.setImageResource(R.drawable.practise_wrong);
            app24_score.setText(resetScore());
            caption = getString(R.string.com_error) + " "
                    + getString(R.string.com_answer_is) + " "
                    + question.getAnswerLabel();
        }

        app24_result_1.setText(caption);
        // Hides the options and shows the result panels; loadQuestion flips them back.
        app24_linear1.setVisibility(View.GONE);
        app24_linear2.setVisibility(View.VISIBLE);
        app24_linear4.setVisibility(View.VISIBLE);
    }

    private void loadQuestion() {
        question = new NotationQuestion(level);
        // The symbol appears alone as the prompt while the buttons carry labels, so the user
        // matches a symbol to its label.
        app24_tv2.setText(question.getAnswerSymbol());
        app24_btn1.setText(question.getOptions()[0]);
        app24_btn2.setText(question.getOptions()[1]);
        app24_btn3.setText(question.getOptions()[2]);
        app24_btn4.setText(question.getOptions()[3]);

        app24_linear1.setVisibility(View.VISIBLE);
        app24_linear2.setVisibility(View.GONE);
        app24_linear4.setVisibility(View.GONE);

    }
}
