/*
 * Runs a practice screen where the user hears a question's notes and picks one of seven answer
 * buttons. Each IntervalQuestion is made in newQuestion, played on background threads through
 * SoundManager, and judged in checkAnswer against its level index, which also updates the score
 * through the base activity's recordHit and resetScore. Three layout groups switch between an
 * asking state set by newQuestion and an answered state set by checkAnswer. ButterKnife must bind
 * the views in onCreate before the first newQuestion writes to them.
 */
package cn.raldanix.p12_dahexian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.PianoKeys;
import cn.raldanix.SoundManager;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class P12Activity extends BasePractiseActivity {

    /**
     * app12_linear1 is visible only while a question awaits an answer; app12_linear2 and
     * app12_linear4 only after one is given.
     */
    @BindView(R.id.app12_linear1)
    LinearLayout app12_linear1;
    @BindView(R.id.app12_linear2)
    LinearLayout app12_linear2;
    @BindView(R.id.app12_linear4)
    LinearLayout app12_linear4;

    /**
     * app12_result_1 holds the verdict and answer name; app12_result_2 to 4 each describe one of
     * the question's notes.
     */
    @BindView(R.id.app12_result_1)
    TextView app12_result_1;
    @BindView(R.id.app12_result_2)
    TextView app12_result_2;
    @BindView(R.id.app12_result_3)
    TextView app12_result_3;
    @BindView(R.id.app12_result_4)
    TextView app12_result_4;
    @BindView(R.id.app12_score)
    TextView app12_score;
    @BindView(R.id.app12_result_img)
    ImageView app12_result_img;

    /**
     * Replaced by every newQuestion call; read on the UI thread by checkAnswer and on worker
     * threads by the playback methods.
     */
    private IntervalQuestion question;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p12);
        // The bound fields stay null until this call, so it must come before app12_score and
        // newQuestion touch them.
        ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_hexian_7));
        // The id is set before getScoreSummary, so the score shown belongs to this practice.
        initScoreKeys("12");
        //给积分板写入当前总积分
        app12_score.setText(getScoreSummary());
        newQuestion();
    }

    @OnClick({R.id.app12_btn1, R.id.app12_btn2, R.id.app12_btn3, R.id.app12_btn4, R.id.app12_btn5, R.id.app12_btn6, R.id.app12_btn7,
            R.id.app12_btn50, R.id.app12_btn51, R.id.app12_btn52, R.id.app12_btn53})
    public void handleOnClick(View view) {
        // Buttons btn1 to btn7 map to answer indices 0 to 6, so a question's level index must fall
        // in that range for any button to match it.
        switch (view.getId()) {
            case R.id.app12_btn50:
                //再来一题
                newQuestion();
                break;
            case R.id.app12_btn51:
                // When isPlayable is false the click returns before blockTouchFor, so nothing is
                // blocked or played.
                if (!isPlayable()) {
                    return;
                }
                // Touch is blocked for 5000 ms before the thread starts; playSequenceOne sleeps
                // 3000 ms in all when every break time is 400 ms.
                blockTouchFor(5000);
                playSequenceOne();
                break;
            case R.id.app12_btn52:
                //重播第一种播放方式
                if (!isPlayable()) {
                    return;
                }
                blockTouchFor(5000);
                replaySequence();
                break;
            case R.id.app12_btn53:
                if (!isPlayable()) {
                    return;
                }
                // A shorter block than the other two buttons, in line with the shorter sequence,
                // which sleeps 2200 ms when every break time is 400 ms.
                blockTouchFor(4000);
                playSequenceTwo();
                break;
            case R.id.app12_btn1:
                checkAnswer(0);
                break;
            case R.id.app12_btn2:
                checkAnswer(1);
                break;
            case R.id.app12_btn3:
                checkAnswer(2);
                break;
            case R.id.app12_btn4:
                checkAnswer(3);
                break;
            case R.id.app12_btn5:
                checkAnswer(4);
                break;
            case R.id.app12_btn6:
                checkAnswer(5);
                break;
            case R.id.app12_btn7:
                checkAnswer(6);
                break;
            default:
                break;
        }
    }

    //依次播放五个音
    private void playSequenceOne() {
        // Runs on a new thread so the sleeps never stall the UI thread. Each note gets half its
        // own break time before and after it, except the second, which is followed by three times
        // its break time; at 400 ms each the sleeps total 400 + 1400 + 400 + 400 + 400 = 3000 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity first = question.getFirstEntity();
                AutoPlayEntity second = question.getSecondEntity();
                AutoPlayEntity third = question.getThirdEntity();
                AutoPlayEntity fourth = question.getFourthEntity();
                AutoPlayEntity fifth = question.getFifthEntity();
                // An interrupt ends the sequence at the current sleep, so later notes are not
                // played; the exception is only printed.
                try {
                    Thread.sleep(first.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(first.getName());
                    Thread.sleep(first.getCurrentBreakTime() / 2L);
                    Thread.sleep(second.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(second.getName());
                    Thread.sleep(second.getCurrentBreakTime() * 3L);
                    Thread.sleep(third.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(third.getName());
                    Thread.sleep(third.getCurrentBreakTime() / 2L);
                    Thread.sleep(fourth.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(fourth.getName());
                    Thread.sleep(fourth.getCurrentBreakTime() / 2L);
                    Thread.sleep(fifth.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(fifth.getName());
                    Thread.sleep(fifth.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //先依次播放前两个音，再同时播放后三个音
    private void playSequenceTwo() {
        // The first two notes keep playSequenceOne's timing; the last three are started back to
        // back with no sleep between them, and only the third note's half break follows. At 400 ms
        // each this sleeps 400 + 1400 + 200 + 200 = 2200 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity first = question.getFirstEntity();
                AutoPlayEntity second = question.getSecondEntity();
                AutoPlayEntity third = question.getThirdEntity();
                AutoPlayEntity fourth = question.getFourthEntity();
                AutoPlayEntity fifth = question.getFifthEntity();
                try {
                    Thread.sleep(first.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(first.getName());
                    Thread.sleep(first.getCurrentBreakTime() / 2L);
                    Thread.sleep(second.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(second.getName());
                    Thread.sleep(second.getCurrentBreakTime() * 3L);
                    Thread.sleep(third.getCurrentBreakTime() / 2L);
                    SoundManager.getInstance(P12Activity.this).playSoundByName(third.getName());
                    SoundManager.getInstance(P12Activity.this).playSoundByName(fourth.getName());
                    SoundManager.getInstance(P12Activity.this).playSoundByName(fifth.getName());
                    Thread.sleep(third.getCurrentBreakTime() / 2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void replaySequence() {
        // Delegates straight to playSequenceOne, so buttons btn51 and btn52 produce the same
        // playback.
        playSequenceOne();
    }

    /**
     * userAnswer is the 0-based index of the pressed button. The three detail lines show the
     * question's third, fourth and fifth entities, in that order, formatted by
     * PianoKeys.describeKey.
     */
    private void checkAnswer(int userAnswer) {
        String result;
        // An answer is correct only when the pressed index equals the question's level index. The
        // score text is replaced by what recordHit or resetScore returns.
        if (userAnswer == question.getLevelIndex()) {
            app12_result_img.setImageResource(R.drawable.practise_correct);
            app12_score.setText(recordHit());
            result = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is) + " " + question.getQuestionTitle() + " " + question.getAnswerName();
        } else {
            app12_result_img.setImageResource(R.drawable.practise_wrong);
            app12_score.setText(resetScore());
            result = getString(R.string.com_error) + " " + getString(R.string.com_answer_is) + " " + question.getQuestionTitle() + " " + question.getAnswerName();
        }
        app12_result_1.setText(result);
        app12_result_2.setText(getString(R.string.p6_root_sound) + " " + PianoKeys.describeKey(this, question.getThirdEntity()));
        app12_result_3.setText(getString(R.string.p6_third_sound) + " " + PianoKeys.describeKey(this, question.getFourthEntity()));
        app12_result_4.setText(getString(R.string.p6_fifth_sound) + " " + PianoKeys.describeKey(this, question.getFifthEntity()));

        // Enters the answered state; newQuestion sets these same three views back the other way.
        app12_linear1.setVisibility(View.GONE);
        app12_linear2.setVisibility(View.VISIBLE);
        app12_linear4.setVisibility(View.VISIBLE);

    }

    //生成新题目并重置布局
    private void newQuestion() {
        // The old question is dropped, but a playback thread that has already read its entities
        // into locals keeps playing those notes.
        question = new IntervalQuestion(this);
        app12_linear1.setVisibility(View.VISIBLE);
        app12_linear2.setVisibility(View.GONE);
        app12_linear4.setVisibility(View.GONE);
    }
}
