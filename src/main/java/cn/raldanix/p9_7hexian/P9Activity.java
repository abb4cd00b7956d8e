/*
 * Runs a four-note ear-training drill. It draws a random question and shows it on the staff. On
 * request it plays the notes one after another or all at once, and grades the tapped choice
 * against the question's answer index. The question field is shared state: resetQuestion replaces
 * it, and both the playback threads and showResult read from it. After an answer, the first layout
 * group is hidden and the result groups are shown until a new question flips them back.
 */
package cn.raldanix.p9_7hexian;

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

public class P9Activity extends BasePractiseActivity {

    @BindView(R.id.app9_staff)  StaffView app9_staff;
    @BindView(R.id.app9_scroll) ScrollView app9_scroll;
    @BindView(R.id.app9_linear1)LinearLayout app9_linear1;
    @BindView(R.id.app9_linear2)LinearLayout app9_linear2;
    @BindView(R.id.app9_linear4)LinearLayout app9_linear4;

    @BindView(R.id.app9_result_1) TextView app9_result_1;
    @BindView(R.id.app9_result_2) TextView app9_result_2;
    @BindView(R.id.app9_result_3) TextView app9_result_3;
    @BindView(R.id.app9_result_4) TextView app9_result_4;
    @BindView(R.id.app9_result_5) TextView app9_result_5;

    @BindView(R.id.app9_score)      TextView app9_score;
    @BindView(R.id.app9_result_img) ImageView  app9_result_img;


    /**
     * Replaced as a whole by resetQuestion and never changed in place, so each playback thread
     * uses whichever question is set when its run starts.
     */
    private SoundSequenceQuestion question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p9);
        // The lookup searches the window's decor view, so it has to follow setContentView; every
        // bound field is null before this call.
        ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_hexian_4));
        initScoreKeys("9");
        app9_score.setText(getScoreSummary());
        // Must come after binding, because it writes to the staff and layout fields.
        resetQuestion();
    }

    @OnClick({R.id.app9_btn20,R.id.app9_btn21,R.id.app9_btn22,R.id.app9_btn23,R.id.app9_btn1,
    R.id.app9_btn2,R.id.app9_btn3,R.id.app9_btn4,R.id.app9_btn5,R.id.app9_btn6,R.id.app9_btn7,
    R.id.app9_btn8})
    public void handleOnClick(View v){

        // app9_btn20 draws a new question, app9_btn21 and app9_btn22 play the notes in sequence,
        // and app9_btn23 plays them together. app9_btn1 to app9_btn8 submit choices 0 to 7.
        switch (v.getId()){

            case R.id.app9_btn20:

                resetQuestion();

                break;
            case R.id.app9_btn21:

                // isPlayable and blockTouchFor keep a second tap from starting overlapping playback while
                // the lock is held.
                if(!isPlayable()) return;
                blockTouchFor(2500);
                playSequenceWithPauses();

                break;
            case R.id.app9_btn22:

                if(!isPlayable()) return;
                blockTouchFor(2500);
                replaySequence();

                break;
            case R.id.app9_btn23:

                if(!isPlayable()) return;
                // The chord is two waits around one burst, shorter than the sequence's eight
                // waits, so touch is locked for 2000 rather than 2500.
                blockTouchFor(2000);
                playAllAtOnce();

                break;
            case R.id.app9_btn1:

                showResult(0);

                break;
            case R.id.app9_btn2:

                showResult(1);

                break;
            case R.id.app9_btn3:

                showResult(2);

                break;
            case R.id.app9_btn4:

                showResult(3);

                break;
            case R.id.app9_btn5:

                showResult(4);

                break;
            case R.id.app9_btn6:

                showResult(5);

                break;
            case R.id.app9_btn7:

                showResult(6);

                break;
            case R.id.app9_btn8:

                showResult(7);

                break;
        }

    }

    /**
     * Runs on a background thread so the sleeps don't block the UI. Each note sits in the middle
     * of its own break time, half before and half after. With a break time of 500, the notes sound
     * 500 ms apart. The entities are copied to locals once, so a question drawn mid-playback does
     * not change what is played. An interrupt stops the remaining notes.
     */
    private void playSequenceWithPauses() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity entityFirst=question.getFirstEntity();
                AutoPlayEntity entitySecond=question.getSecondEntity();
                AutoPlayEntity entityThird=question.getThirdEntity();
                AutoPlayEntity entityFourth=question.getFourthEntity();

                try {
                    Thread.sleep(entityFirst.getCurrentBreakTime()/2);
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entityFirst.getName());
                    Thread.sleep(entityFirst.getCurrentBreakTime()/2);

                    Thread.sleep(entitySecond.getCurrentBreakTime()/2);
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entitySecond.getName());
                    Thread.sleep(entitySecond.getCurrentBreakTime()/2);

                    Thread.sleep(entityThird.getCurrentBreakTime()/2);
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entityThird.getName());
                    Thread.sleep(entityThird.getCurrentBreakTime()/2);

                    Thread.sleep(entityFourth.getCurrentBreakTime()/2);
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entityFourth.getName());
                    Thread.sleep(entityFourth.getCurrentBreakTime()/2);


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * All four notes are fired with no sleep between them so they are heard together. The burst is
     * framed by half of the first note's break time on each side; the other three break times are
     * ignored.
     */
    private void playAllAtOnce() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity entityFirst=question.getFirstEntity();
                AutoPlayEntity entitySecond=question.getSecondEntity();
                AutoPlayEntity entityThird=question.getThirdEntity();
                AutoPlayEntity entityFourth=question.getFourthEntity();

                try {
                    Thread.sleep(entityFirst.getCurrentBreakTime()/2);
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entityFirst.getName());
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entitySecond.getName());
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entityThird.getName());
                    SoundManager.getInstance(P9Activity.this).playSoundByName(entityFourth.getName());
                    Thread.sleep(entityFirst.getCurrentBreakTime()/2);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Delegates straight to playSequenceWithPauses, so a replay uses the same notes and timing as
     * the first play.
     */
    private void replaySequence() {

        playSequenceWithPauses();

    }

    /**
     * btnIndex 0 to 7 is compared with the case number the question drew. A match shows the
     * correct image and the text from recordHit; a miss shows the wrong image and the text from
     * resetScore. Either way, the answer name and all four notes are listed.
     */
    private void showResult(int btnIndex) {

        String result;

        if (btnIndex == question.getAnswerIndex()) {
            app9_result_img.setImageResource(R.drawable.practise_correct);
            app9_score.setText(recordHit());
            result=getString(R.string.com_correct)+" "+getString(R.string.com_answer_is)+" "+question.getAnswerName();
        } else {
            app9_result_img.setImageResource(R.drawable.practise_wrong);
            app9_score.setText(resetScore());
            result=getString(R.string.com_error)+" "+getString(R.string.com_answer_is)+" "+question.getAnswerName();
        }

        app9_result_1.setText(result);
        app9_result_2.setText(getString(R.string.com_first_sound)+" "+PianoKeys.describeKey(this, question.getFirstEntity()));
        app9_result_3.setText(getString(R.string.com_second_sound)+" "+PianoKeys.describeKey(this, question.getSecondEntity()));
        app9_result_4.setText(getString(R.string.com_third_sound)+" "+PianoKeys.describeKey(this, question.getThirdEntity()));
        app9_result_5.setText(getString(R.string.com_fourth_sound)+" "+PianoKeys.describeKey(this, question.getFourthEntity()));

        // resetQuestion reverses exactly these four visibility changes.
        app9_linear1.setVisibility(View.GONE);
        app9_linear2.setVisibility(View.VISIBLE);
        app9_linear4.setVisibility(View.VISIBLE);

        app9_scroll.setVisibility(View.VISIBLE);

    }

    /**
     * Draws a fresh random question, hands it to the staff view, then restores the layout shown
     * before an answer.
     */
    private void resetQuestion() {
        question = new SoundSequenceQuestion(this);
        app9_staff.setSubject(question);

        app9_linear1.setVisibility(View.VISIBLE);
        app9_linear2.setVisibility(View.GONE);
        app9_linear4.setVisibility(View.GONE);

        app9_scroll.setVisibility(View.GONE);
    }
}
