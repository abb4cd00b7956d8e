/*
 * Runs a 7th-chord listening drill. Each question is a HexianQuestion drawn on a StaffView and
 * played either note by note or as four notes at once on a background thread. The user answers
 * with one of 21 buttons, and the button's index is compared with question.getVariant(). A right
 * answer calls recordHit and a wrong one calls resetScore; the result panel then names the four
 * notes. Every click passes through handleOnClick, and playback clicks must first pass isPlayable
 * and then lock touch for a fixed time. The screen switches between a question state set by
 * newQuestion and a result state set by checkAnswer.
 */
package cn.raldanix.p11_7hexian;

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

/**
 * 听音识和弦属练习  -  练习和弦属识别
 *
 * 项目中所指的和弦属实际为英文中的7th chord(七和弦)
 */

public class P11Activity extends BasePractiseActivity {

    /**
     * Receives each new question through setSubject, so the staff draws the same question that the
     * answer buttons are checked against.
     */
    @BindView(R.id.app11_staff) StaffView app11_staff;

    /**
     * The current question, replaced only by newQuestion. It stays null until onCreate calls
     * newQuestion, and the playback threads and checkAnswer all read it, so none of them may run
     * before that call.
     */
    private HexianQuestion question;

    @BindView(R.id.app11_linear1) LinearLayout app11_linear1;
    @BindView(R.id.app11_linear2) LinearLayout app11_linear2;
    @BindView(R.id.app11_linear4) LinearLayout app11_linear4;
    @BindView(R.id.app11_scroll) ScrollView app11_scroll;
    @BindView(R.id.app11_result_1) TextView app11_result_1;
    @BindView(R.id.app11_result_2) TextView app11_result_2;
    @BindView(R.id.app11_result_3) TextView app11_result_3;
    @BindView(R.id.app11_result_4) TextView app11_result_4;
    @BindView(R.id.app11_result_5) TextView app11_result_5;
    @BindView(R.id.app11_score) TextView app11_score;
    @BindView(R.id.app11_result_img) ImageView app11_result_img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p11);
        // Must follow setContentView, because binding looks the views up in the layout set there;
        // after it every @BindView field in this class is filled.
        ButterKnife.bind(this);

        //标题栏文字
        setTitle(getString(R.string.frg1_hexian_6));
        // The score keys are set here before getScoreSummary and before any later recordHit or
        // resetScore, so all score text for this drill comes from the one setup.
        initScoreKeys("11");
        app11_score.setText(getScoreSummary());

        // Called last, after the views are bound, because it writes to the staff and the panels
        // and makes question non-null before any click can arrive.
        newQuestion();
    }



    //增加听力考核的相关题目
    @OnClick({
            R.id.app11_btn1, R.id.app11_btn2, R.id.app11_btn3, R.id.app11_btn4,R.id.app11_btn5,R.id.app11_btn6,R.id.app11_btn7,
            R.id.app11_btn8, R.id.app11_btn9, R.id.app11_btn10, R.id.app11_btn11,R.id.app11_btn12,R.id.app11_btn13,R.id.app11_btn14,
            R.id.app11_btn15, R.id.app11_btn16, R.id.app11_btn17, R.id.app11_btn18,R.id.app11_btn19,R.id.app11_btn20,R.id.app11_btn21,
            R.id.app11_btn50, R.id.app11_btn51, R.id.app11_btn52,R.id.app11_btn53
    })
    public void handleOnClick(View view) {
        // Buttons btn1 to btn21 map to answer indexes 0 to 20 in order, so the answer list in the
        // layout must keep that order to match question.getVariant(). btn50 to btn53 are
        // controls, not answers.
        switch (view.getId()) {
            case R.id.app11_btn1:
                checkAnswer(0);
                break;
            case R.id.app11_btn2:
                checkAnswer(1);
                break;
            case R.id.app11_btn3:
                checkAnswer(2);
                break;
            case R.id.app11_btn4:
                checkAnswer(3);
                break;
            case R.id.app11_btn5:
                checkAnswer(4);
                break;
            case R.id.app11_btn6:
                checkAnswer(5);
                break;
            case R.id.app11_btn7:
                checkAnswer(6);
                break;
            case R.id.app11_btn8:
                checkAnswer(7);
                break;
            case R.id.app11_btn9:
                checkAnswer(8);
                break;
            case R.id.app11_btn10:
                checkAnswer(9);
                break;
            case R.id.app11_btn11:
                checkAnswer(10);
                break;
            case R.id.app11_btn12:
                checkAnswer(11);
                break;
            case R.id.app11_btn13:
                checkAnswer(12);
                break;
            case R.id.app11_btn14:
                checkAnswer(13);
                break;
            case R.id.app11_btn15:
                checkAnswer(14);
                break;
            case R.id.app11_btn16:
                checkAnswer(15);
                break;
            case R.id.app11_btn17:
                checkAnswer(16);
                break;
            case R.id.app11_btn18:
                checkAnswer(17);
                break;
            case R.id.app11_btn19:
                checkAnswer(18);
                break;
            case R.id.app11_btn20:
                checkAnswer(19);
                break;
            case R.id.app11_btn21:
                checkAnswer(20);
                break;
            case R.id.app11_btn50:
                // A new question takes no playback lock: it only swaps the question and returns
                // the screen to its question state, hiding the last result.
                newQuestion();
                break;
            case R.id.app11_btn51://分解
                // isPlayable and blockTouchFor keep playbacks from overlapping. The lock length should
                // cover the playback time; an arpeggio of four notes spends four full break times.
                if (!isPlayable()) return;
                blockTouchFor(2500);
                playArpeggio();        //分解和弦
                break;

            case R.id.app11_btn52://再来一次
                if (!isPlayable()) return;
                blockTouchFor(2500);
                replayArpeggio();
                break;

            case R.id.app11_btn53://完整
                if (!isPlayable()) return;
                // The chord thread sleeps two halves of the first note's break time, so its
                // playback lasts one break time; for a 600 ms break that is 600 ms, inside this
                // 2000 ms lock.
                blockTouchFor(2000);
                playChord();
                break;
        }
    }



    /*=================================*/
    // 功 能 函 数
    /*=================================*/

    //播放分解和弦    //一次分解和弦里的4个音依次播放
    private void playArpeggio() {
        // Playback runs on its own thread so the sleeps that space the notes don't stall the UI
        // thread. Each note sits in the middle of its break time, with half the break before it
        // and half after. With four breaks of 600 ms, the notes start at 300, 900, 1500 and 2100
        // ms, and the thread ends at 2400 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The entities are read from question once, when the thread starts; if a new
                // question replaces it during playback, this thread keeps playing the old notes.
                AutoPlayEntity noteToPlay;
                AutoPlayEntity noteToPlay2;
                AutoPlayEntity noteToPlay3;
                AutoPlayEntity noteToPlay4;
                noteToPlay = question.getFirstEntity();
                noteToPlay2 =question.getSecondEntity();
                noteToPlay3 = question.getThirdEntity();
                noteToPlay4 = question.getFourthEntity();
                try {
                    Thread.sleep(noteToPlay.getCurrentBreakTime()/2);
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay.getName());
                    Thread.sleep(noteToPlay.getCurrentBreakTime() / 2);
                    // The gap between two note starts is half the previous note's break plus half
                    // the next one's, so with breaks of 400 and 800 ms the second note starts 200
                    // + 400 = 600 ms after the first.
                    Thread.sleep(noteToPlay2.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay2.getName());
                    Thread.sleep(noteToPlay2.getCurrentBreakTime() / 2);
                    Thread.sleep(noteToPlay3.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay3.getName());
                    Thread.sleep(noteToPlay3.getCurrentBreakTime() / 2);
                    Thread.sleep(noteToPlay4.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay4.getName());
                    Thread.sleep(noteToPlay4.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //增加完整和弦的效果  //同时播放七和弦里的四个音
    private void playChord() {
        // The four notes are started back to back with no sleep between them, so they sound
        // together; only the first note's break time sets the timing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity noteToPlay;
                AutoPlayEntity noteToPlay2;
                AutoPlayEntity noteToPlay3;
                AutoPlayEntity noteToPlay4;
                noteToPlay = question.getFirstEntity();
                noteToPlay2 =question.getSecondEntity();
                noteToPlay3 = question.getThirdEntity();
                noteToPlay4 = question.getFourthEntity();
                try {
                    Thread.sleep(noteToPlay.getCurrentBreakTime()/2);
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay.getName());
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay2.getName());
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay3.getName());
                    SoundManager.getInstance(P11Activity.this).playSoundByName(noteToPlay4.getName());
                    // This trailing sleep delays no sound; it only keeps the thread alive for the
                    // second half of the break.
                    Thread.sleep(noteToPlay.getCurrentBreakTime() / 2);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void replayArpeggio() {
        // Plays the same notes again, because playArpeggio reads the current question rather than
        // picking new notes.
        playArpeggio();   //调用之前的分解和弦函数
    }

    /**
     * 检查答案
     */
    private void checkAnswer(int userAnswer) {
        String prompt;

        // userAnswer is the 0-based index from handleOnClick and counts as right only when it
        // equals getVariant, so btn1 answers variant 0.
        if (userAnswer == question.getVariant()) {
            app11_result_img.setImageResource(R.drawable.practise_correct);
            app11_score.setText(recordHit());
            prompt = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is) + " " + question.getQuestionText();
        } else {
            app11_result_img.setImageResource(R.drawable.practise_wrong);
            // A wrong answer calls resetScore rather than just not counting, and the text it
            // returns replaces the score shown.
            app11_score.setText(resetScore());
            prompt = getString(R.string.com_error) + " " + getString(R.string.com_answer_is) + " " + question.getQuestionText();
        }

        app11_result_1.setText(prompt);
        // The four notes are listed in the same first-to-fourth order that playArpeggio plays
        // them, each described by PianoKeys.describeKey.
        app11_result_2.setText(getString(R.string.com_first_sound) + " " + PianoKeys.describeKey(this, question.getFirstEntity()));
        app11_result_3.setText(getString(R.string.com_second_sound) + " " + PianoKeys.describeKey(this, question.getSecondEntity()));
        app11_result_4.setText(getString(R.string.com_third_sound) + " " + PianoKeys.describeKey(this, question.getThirdEntity()));
        app11_result_5.setText(getString(R.string.com_fourth_sound) + " " + PianoKeys.describeKey(this, question.getFourthEntity()));

        // Switches to the result state. newQuestion sets these same four views back the other way,
        // so the two methods must change together.
        app11_linear1.setVisibility(View.GONE);
        app11_linear2.setVisibility(View.VISIBLE);
        app11_linear4.setVisibility(View.VISIBLE);
        app11_scroll.setVisibility(View.VISIBLE);
    }


    /**
     * 下一题
     */
    private void newQuestion() {
        // A fresh HexianQuestion is built each time, and nothing from the old question is carried
        // over.
        question = new HexianQuestion(this);

        app11_staff.setSubject(question);

        // The reverse of the result state set in checkAnswer: only the question panel linear1 is
        // left visible.
        app11_linear1.setVisibility(View.VISIBLE);
        app11_linear2.setVisibility(View.GONE);
        app11_linear4.setVisibility(View.GONE);
        app11_scroll.setVisibility(View.GONE);
    }

}
