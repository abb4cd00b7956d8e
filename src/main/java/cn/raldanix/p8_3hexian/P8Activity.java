/*
 * Runs a triad-recognition drill. Each question is a new ChordQuestion that is shown on the staff
 * and can be played three ways. Ten answer buttons map to indices 0–9, which are compared with the
 * question's answer index. A correct pick records a hit and a wrong one resets the score, and
 * either way the result panels reveal the chord name and the three notes. The next-question button
 * draws a new chord and hides those panels again. Playback runs on new threads that sleep between
 * SoundManager calls, so the waits happen off the UI thread.
 */
package cn.raldanix.p8_3hexian;

import android.os.Bundle;
import android.view.View;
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

import com.chengtao.pianoview.entity.AutoPlayEntity;

//三和弦练习题目
public class P8Activity extends BasePractiseActivity {
    /**
     * app8_linear1 is visible while a question is open. app8_linear2, app8_linear4 and app8_scroll
     * are visible only after an answer; checkAnswer and nextQuestion toggle exactly these four.
     */
    @BindView(R.id.app8_linear1) LinearLayout app8_linear1;
    @BindView(R.id.app8_linear2) LinearLayout app8_linear2;
    @BindView(R.id.app8_linear4) LinearLayout app8_linear4;
    @BindView(R.id.app8_scroll) ScrollView app8_scroll;
    @BindView(R.id.app8_result_1) TextView app8_result_1;
    @BindView(R.id.app8_result_2) TextView app8_result_2;
    @BindView(R.id.app8_result_3) TextView app8_result_3;
    @BindView(R.id.app8_result_4) TextView app8_result_4;
    @BindView(R.id.app8_score) TextView app8_score;
    @BindView(R.id.app8_result_img) ImageView app8_result_img;
    @BindView(R.id.app8_staff) StaffView app8_staff;

    /**
     * Replaced on every nextQuestion. Each playback thread reads the three entities once when it
     * starts, so changing the question mid-play does not change notes already being played.
     */
    private ChordQuestion question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks views up in that layout.
        // nextQuestion runs last because it uses the bound staff and panels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p8);
        ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_hexian_3));
        // Score keys are set up with "8" before the first summary is written to app8_score.
        initScoreKeys("8");
        app8_score.setText(getScoreSummary());
        nextQuestion();
    }

    @OnClick({R.id.app8_btn1, R.id.app8_btn2, R.id.app8_btn3, R.id.app8_btn4, R.id.app8_btn5,
            R.id.app8_btn6, R.id.app8_btn7, R.id.app8_btn8, R.id.app8_btn9, R.id.app8_btn10,
            R.id.app8_btn50, R.id.app8_btn51, R.id.app8_btn52, R.id.app8_btn53})
    public void handleOnClick(View oView) {
        // Buttons 1–10 map to indices 0–9, the same numbering as the ChordQuestion switch cases.
        // Example: btn4 gives 3, minor root position.
        switch (oView.getId()) {
            case R.id.app8_btn1:
                checkAnswer(0);
                break;
            case R.id.app8_btn2:
                checkAnswer(1);
                break;
            case R.id.app8_btn3:
                checkAnswer(2);
                break;
            case R.id.app8_btn4:
                checkAnswer(3);
                break;
            case R.id.app8_btn5:
                checkAnswer(4);
                break;
            case R.id.app8_btn6:
                checkAnswer(5);
                break;
            case R.id.app8_btn7:
                checkAnswer(6);
                break;
            case R.id.app8_btn8:
                checkAnswer(7);
                break;
            case R.id.app8_btn9:
                checkAnswer(8);
                break;
            case R.id.app8_btn10:
                checkAnswer(9);
                break;
            // Draws a new chord without scoring the current one.
            case R.id.app8_btn50:
                nextQuestion();
                break;
            case R.id.app8_btn51:
                // Each playback is gated by isPlayable, and touch is then blocked: 2000 for the
                // two three-step playbacks and 1500 for the single chord.
                if (!isPlayable())
                    return;
                blockTouchFor(2000);
                playArpeggio();
                break;
            case R.id.app8_btn52:
                if (!isPlayable())
                    return;
                blockTouchFor(2000);
                playAscending();
                break;
            case R.id.app8_btn53:
                if (!isPlayable())
                    return;
                blockTouchFor(1500);
                playChord();
                break;
        }
    }

    // 播放三个音符,由和弦模拟题中获取,注意顺序：由低到高
    private void playArpeggio() {
        // Each note sleeps half its break time before playing and half after, so the gap between
        // two notes is half of each one's break time. Example: with 600 for every note, the notes
        // sound at 300, 900 and 1500, and the thread ends at 1800.
        new Thread(new Runnable() {
            public void run() {
                AutoPlayEntity firstNote = question.getFirstEntity();
                AutoPlayEntity secondNote = question.getSecondEntity();
                AutoPlayEntity thirdNote = question.getThirdEntity();
                try {
                    Thread.sleep(firstNote.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P8Activity.this).playSoundByName(firstNote.getName());
                    Thread.sleep(firstNote.getCurrentBreakTime() / 2);
                    Thread.sleep(secondNote.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P8Activity.this).playSoundByName(secondNote.getName());
                    Thread.sleep(secondNote.getCurrentBreakTime() / 2);
                    Thread.sleep(thirdNote.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P8Activity.this).playSoundByName(thirdNote.getName());
                    Thread.sleep(thirdNote.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    // On interruption the remaining notes are skipped and only a stack trace is
                    // printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // 同时播放三个音
    private void playChord() {
        // The three play calls follow one another with no sleep between them.
        new Thread(new Runnable() {
            public void run() {
                AutoPlayEntity firstNote = question.getFirstEntity();
                AutoPlayEntity secondNote = question.getSecondEntity();
                AutoPlayEntity thirdNote = question.getThirdEntity();
                try {
                    // The three notes start together after half the first note's break time; the
                    // trailing sleep only holds the thread for the other half.
                    Thread.sleep(firstNote.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P8Activity.this).playSoundByName(firstNote.getName());
                    SoundManager.getInstance(P8Activity.this).playSoundByName(secondNote.getName());
                    SoundManager.getInstance(P8Activity.this).playSoundByName(thirdNote.getName());
                    Thread.sleep(firstNote.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // 逐个音上行播放
    private void playAscending() {
        // Ascending playback is the same as the arpeggio, since firstEntity, secondEntity and
        // thirdEntity are already stored from lowest to highest.
        playArpeggio();
    }

    // 判断所选答案并显示结果
    private void checkAnswer(int nSel) {
        String strResult;
        // A correct answer shows the string returned by recordHit as the score. A wrong one shows
        // the string from resetScore instead.
        if (nSel == question.getAnswerIndex()) {
            app8_result_img.setImageResource(R.drawable.practise_correct);
            app8_score.setText(recordHit());
            strResult = getString(R.string.com_correct);
        } else {
            app8_result_img.setImageResource(R.drawable.practise_wrong);
            app8_score.setText(resetScore());
            strResult = getString(R.string.com_error);
        }
        // The notes are held bass first, so after an inversion the labels name sounding positions
        // (first, second, third note), not chord functions.
        strResult += " " + getString(R.string.com_answer_is) + " " + question.getChordName();
        app8_result_1.setText(strResult);
        app8_result_2.setText(getString(R.string.com_first_sound) + " " +
                PianoKeys.describeKey(this, question.getFirstEntity()));
        app8_result_3.setText(getString(R.string.com_second_sound) + " " +
                PianoKeys.describeKey(this, question.getSecondEntity()));
        app8_result_4.setText(getString(R.string.com_third_sound) + " " +
                PianoKeys.describeKey(this, question.getThirdEntity()));

        // Hides app8_linear1 and shows the three result views. nextQuestion reverses exactly these
        // four settings.
        app8_linear1.setVisibility(View.GONE);
        app8_linear2.setVisibility(View.VISIBLE);
        app8_linear4.setVisibility(View.VISIBLE);
        app8_scroll.setVisibility(View.VISIBLE);
    }

    // 下一题
    private void nextQuestion() {
        // A fresh random chord each time, given to the staff view through setSubject before the
        // panels are reset.
        question = new ChordQuestion(this);
        app8_staff.setSubject(question);
        app8_linear1.setVisibility(View.VISIBLE);
        app8_linear2.setVisibility(View.GONE);
        app8_linear4.setVisibility(View.GONE);
        app8_scroll.setVisibility(View.GONE);
    }
}
