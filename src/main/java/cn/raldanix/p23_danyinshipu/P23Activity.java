/*
 * Runs a note-naming drill. Each round builds a NoteQuestion, gives it to the staff view and puts
 * its four note names on the buttons. An option tap calls showResult, which compares the index
 * with the question's correct index, updates the score text and swaps the option panel for the
 * result panels; the next-question button calls loadQuestion to restore them. The play button
 * plays the current note on a background thread. The question field is the shared state, and each
 * handler reads whichever question loadQuestion stored last.
 */
package cn.raldanix.p23_danyinshipu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.SoundManager;
import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P23Activity extends BasePractiseActivity {


    @BindView(R.id.app23_score)
    TextView app23_score;
    @BindView(R.id.app23_result_img)
    ImageView app23_result_img;
    @BindView(R.id.app23_result_1)
    TextView app23_result_1;
    @BindView(R.id.app23_linear1)
    LinearLayout app23_linear1;
    @BindView(R.id.app23_linear2)
    LinearLayout app23_linear2;

    @BindView(R.id.app23_linear4)
    LinearLayout app23_linear4;
    @BindView(R.id.app23_staff)
    StaffView app23_staff;
    @BindView(R.id.app23_btn1)
    Button app23_btn1;
    @BindView(R.id.app23_btn2)
    Button app23_btn2;
    @BindView(R.id.app23_btn3)
    Button app23_btn3;
    @BindView(R.id.app23_btn4)
    Button app23_btn4;
    @BindView(R.id.app23_scroll)
    ScrollView app23_scroll;
    /**
     * Current round, replaced by each loadQuestion and read by showResult and the playback thread.
     */
    private NoteQuestion question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p23);
        ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_shipu_1));
        // initScoreKeys runs before getScoreSummary so the summary shown is for practise id "23".
        initScoreKeys("23");
        app23_score.setText(getScoreSummary());

        loadQuestion();
    }

    @OnClick({R.id.app23_btn11, R.id.app23_btn1,
            R.id.app23_btn2, R.id.app23_btn3,
            R.id.app23_btn4, R.id.app23_btn7})
    public void handleOnClick(View view) {
        // Buttons 1 to 4 select option indices 0 to 3, matching the order loadQuestion fills them;
        // btn7 loads the next question and btn11 plays the note.
        switch (view.getId()) {
            case R.id.app23_btn11:
                if (!isPlayable()) {
                    return;
                }
                blockTouchFor(1000);
                playNote();

                break;
            case R.id.app23_btn1:
                showResult(0);
                break;
            case R.id.app23_btn2:
                showResult(1);
                break;
            case R.id.app23_btn3:
                showResult(2);
                break;
            case R.id.app23_btn4:
                showResult(3);
                break;
            case R.id.app23_btn7:
                loadQuestion();
                break;
        }
    }


    private void playNote() {
        // The sleeps happen on this new thread so the UI thread is not paused; an interrupt only
        // prints the trace and skips the remaining steps, including the sound if it comes during
        // the first wait.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // question is read when the thread runs, not when it is created, so a loadQuestion
                // that lands first makes it play the new note.
                AutoPlayEntity autoPlayEntity = question.getPlayEntity();
                try {
                    // The sound sits in the middle of the entry's break time. With a break time of
                    // 800 the thread waits 400, plays the sound by the entry's name, then waits
                    // 400 more. Integer division drops an odd remainder, so 801 also gives two
                    // waits of 400.
                    Thread.sleep(autoPlayEntity.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P23Activity.this).playSoundByName(autoPlayEntity.getName());
                    Thread.sleep(autoPlayEntity.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }


    private void showResult(int selection) {
        String caption;
        // Only the button at correctIndex counts as correct; the caption names the answer either
        // way.
        if (selection == question.getCorrectIndex()) {
            app23_result_img.setImageResource(R.drawable.practise_correct);
            // recordHit and resetScore update the score and return the text shown for it.
            app23_score.setText(recordHit());

            caption = getString(R.string.com_correct) + " "
                    + getString(R.string.com_answer_is) + ""
                    + question.getAnswerName();
        } else {
            app23_result_img.setImageResource(R.drawable.practise_wrong);
            app23_score.setText(resetScore());
            caption = getString(R.string.com_error) + " "
                    + getString(R.string.com_answer_is) + ""
                    + question.getAnswerName();
        }

        app23_result_1.setText(caption);
        // Hides the options and shows the result panels until loadQuestion flips them back.
        app23_linear1.setVisibility(View.GONE);
        app23_linear2.setVisibility(View.VISIBLE);

        app23_linear4.setVisibility(View.VISIBLE);
    }

    private void loadQuestion() {
        question = new NoteQuestion(this);
        // The staff view gets the whole question, whose base was given the key and time signature
        // in its constructor.
        app23_staff.setSubject(question);

        app23_btn1.setText(question.getOptions()[0]);
        app23_btn2.setText(question.getOptions()[1]);
        app23_btn3.setText(question.getOptions()[2]);
        app23_btn4.setText(question.getOptions()[3]);

        // Shows the options and hides both result panels, undoing showResult.
        app23_linear1.setVisibility(View.VISIBLE);
        app23_linear2.setVisibility(View.GONE);
        app23_linear4.setVisibility(View.GONE);

    }
}
