/*
 * Runs the interval ear-training screen: each round creates a NoteQuestion, draws it on the staff,
 * and lets the user name both notes from a key list, play either note or both, then check.
 * Checking compares both picks with the question's key indices, updates the score, lists the real
 * notes and swaps the answer panel for the result panel. Playback runs on short-lived threads
 * while touch is blocked for about the length of the sound; the current question and the two
 * choices are the shared state.
 */
package cn.raldanix.p5yincheng;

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
import cn.raldanix.PianoKeys;
import cn.raldanix.SoundManager;
import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chengtao.pianoview.entity.AutoPlayEntity;

/**
 * 音程练习：听两个音符，选出它们的音名
 */
public class P5Activity extends BasePractiseActivity {
    @BindView(R.id.app5_linear1)
    LinearLayout app5_linear1;
    @BindView(R.id.app5_linear2)
    LinearLayout app5_linear2;
    @BindView(R.id.app5_btn1)
    Button app5_btn1;
    @BindView(R.id.app5_btn2)
    Button app5_btn2;
    @BindView(R.id.app5_scroll)
    ScrollView app5_scroll;
    @BindView(R.id.app5_linear4)
    LinearLayout app5_linear4;
    @BindView(R.id.app5_result_1)
    TextView app5_result_1;
    @BindView(R.id.app5_result_2)
    TextView app5_result_2;
    @BindView(R.id.app5_result_3)
    TextView app5_result_3;
    @BindView(R.id.app5_score)
    TextView app5_score;
    @BindView(R.id.app5_result_img)
    ImageView app5_result_img;
    @BindView(R.id.app5_staff)
    StaffView app5_staff;

    private NoteQuestion question;                   //两个音符
    /**
     * Indices into the piano key list, compared directly with the question's key indices in
     * checkAnswer; newQuestion resets both to 39.
     */
    private int firstChoice;
    private int secondChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p5);
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_yincheng_5));
        initScoreKeys("5");
        app5_score.setText(getScoreSummary());
        newQuestion();
    }

    /**
     * btn1 and btn2 open the key pickers, btn3 checks, btn4 to btn6 play the first note, both or
     * the second, and btn7 starts a new question.
     */
    @OnClick({R.id.app5_btn1, R.id.app5_btn2, R.id.app5_btn3,
            R.id.app5_btn4, R.id.app5_btn5,
            R.id.app5_btn6, R.id.app5_btn7})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.app5_btn1:
                chooseNote(1);
                break;
            case R.id.app5_btn2:
                chooseNote(2);
                break;
            case R.id.app5_btn3:
                checkAnswer();
                break;
            case R.id.app5_btn4:
                // Playback is skipped when isPlayable says no; otherwise touch is blocked 1000 ms
                // for one note or 2000 ms for both before the sound threads start.
                if (!isPlayable()) return;
                blockTouchFor(1000);
                playFirst();
                break;
            case R.id.app5_btn5:
                if (!isPlayable()) return;
                blockTouchFor(2000);
                playBoth();
                break;
            case R.id.app5_btn6:
                if (!isPlayable()) return;
                blockTouchFor(1000);
                playSecond();
                break;
            case R.id.app5_btn7:
                newQuestion();
                break;
        }
    }

    private void chooseNote(final int which) {
        String title;
        if (which == 1) {
            title = getString(R.string.p5_first);
        } else {
            title = getString(R.string.p5_second);
        }
        // The list position is stored as the choice, so piano_key_names must be in the same order
        // as PIANO_KEYS_INFO for checkAnswer to match.
        new MaterialDialog.Builder(this)
                .title(title)
                .items(R.array.piano_key_names)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int index, CharSequence text) {
                        // -1 means no item is checked, which leaves the previous choice and button
                        // text as they were.
                        if (index == -1) {
                            return false;
                        } else {
                            if (which == 1) {
                                app5_btn1.setText(text.toString());
                                firstChoice = index;
                            } else {
                                app5_btn2.setText(text.toString());
                                secondChoice = index;
                            }
                        }
                        return false;
                    }
                })
                .positiveText(R.string.com_confirm)
                .show();
    }

    /**
     * Each note plays on its own thread so the sleeps never hold the UI thread: half the note's
     * break time before the sound and half after.
     */
    private void playFirst() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity first = question.getFirst();
                try {
                    Thread.sleep(first.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P5Activity.this).playSoundByName(first.getName());
                    Thread.sleep(first.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same timing as playFirst, applied to the second note.
     */
    private void playSecond() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity second = question.getSecond();
                try {
                    Thread.sleep(second.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P5Activity.this).playSoundByName(second.getName());
                    Thread.sleep(second.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * playFirst starts at once while another thread waits 500 ms and then starts playSecond, so
     * with equal break times the second note sounds 500 ms after the first.
     */
    private void playBoth() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                playSecond();
            }
        }).start();
        playFirst();
    }

    private void checkAnswer() {
        String result;
        // Both picks must match in order: naming the notes the other way round counts as wrong
        // unless both are the same key.
        if ((firstChoice == question.getFirstIndex()) && (secondChoice == question.getSecondIndex())) {
            //回答正确
            app5_result_img.setImageResource(R.drawable.practise_correct);
            app5_score.setText(recordHit());
            result = getString(R.string.com_correct_1);
        } else {
            //回答错误
            app5_result_img.setImageResource(R.drawable.practise_wrong);
            app5_score.setText(resetScore());
            result = getString(R.string.com_error_1);
        }

        app5_result_1.setText(result);

        // The result lines show the real notes whether the answer was right or wrong.
        result = getString(R.string.p5_first_1) + " " + PianoKeys.describeKey(this, question.getFirst());
        app5_result_2.setText(result);

        result = getString(R.string.p5_second_1) + " " + PianoKeys.describeKey(this, question.getSecond());
        app5_result_3.setText(result);
        //显示布局
        app5_linear1.setVisibility(View.GONE);
        app5_linear2.setVisibility(View.VISIBLE);
        app5_linear4.setVisibility(View.VISIBLE);
        app5_scroll.setVisibility(View.VISIBLE);
    }

    private void newQuestion() {
        question = new NoteQuestion(this);
        // Both pickers start on key 39, so leaving them unchanged is correct only when both notes
        // are key 39.
        app5_btn1.setText(PianoKeys.describeKey(this, PianoKeys.PIANO_KEYS_INFO[39]));
        app5_btn2.setText(PianoKeys.describeKey(this, PianoKeys.PIANO_KEYS_INFO[39]));
        firstChoice = 39;
        secondChoice = 39;

        app5_staff.setSubject(question);

        app5_linear1.setVisibility(View.VISIBLE);
        app5_linear2.setVisibility(View.GONE);
        app5_linear4.setVisibility(View.GONE);
        app5_scroll.setVisibility(View.GONE);
    }
}
