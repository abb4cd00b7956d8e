/*
 * Runs the triad-quality practice screen. onCreate binds the views, loads the score kept under key
 * "6" and creates the first ChordQuestion; after that, eight buttons drive everything through
 * handleOnClick. Four buttons send a quality code to checkAnswer, which scores it and swaps the
 * answer panel for the result panels. One button calls resetQuestion to build a new question and
 * swap back, and three start playback of the current question on a background thread. The subject
 * field is shared by all of these and replaced on each reset.
 */
package cn.raldanix.p6_3hexian;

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

public class P6Activity extends BasePractiseActivity {


	@BindView(R.id.app6_linear1)
	LinearLayout app6_linear1;
	@BindView(R.id.app6_linear2)
	LinearLayout app6_linear2;
	@BindView(R.id.app6_linear4)
	LinearLayout app6_linear4;
	@BindView(R.id.app6_staff)
	StaffView app6_staff;
	@BindView(R.id.app6_scroll)
    ScrollView app6_scroll;
	@BindView(R.id.app6_result_1)
    TextView app6_result_1;
	@BindView(R.id.app6_result_2)
    TextView app6_result_2;
	@BindView(R.id.app6_result_3)
	TextView app6_result_3;
	@BindView(R.id.app6_result_4)
	TextView app6_result_4;
	@BindView(R.id.app6_result_img)
    ImageView app6_result_img;
	@BindView(R.id.app6_score)
    TextView app6_score;

    /**
     * Question being answered; set only in resetQuestion, which onCreate calls last, so it is
     * non-null once the screen is shown.
     */
    private ChordQuestion subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p6);
	  	// Must follow setContentView, because binding looks up the ids in the window's content.
	  	ButterKnife.bind(this);

	  	setTitle(getString(R.string.frg1_hexian_1));
        initScoreKeys("6");
        app6_score.setText(getScoreSummary());
        resetQuestion();
    }

    /**
     * The codes passed to checkAnswer match ChordQuestion.quality: 0 major, 1 minor, 2 augmented,
     * 3 diminished.
     */
    @OnClick({R.id.app6_btn1, R.id.app6_btn2, R.id.app6_btn3, R.id.app6_btn4
            , R.id.app6_btn10, R.id.app6_btn11, R.id.app6_btn12, R.id.app6_btn7})
	public void handleOnClick(View v){
        switch (v.getId()){
            case R.id.app6_btn1:	//大三和弦
                checkAnswer(0);
                break;
            case R.id.app6_btn2:	//小三和弦
                checkAnswer(1);
                break;
            case R.id.app6_btn3:	//增3
                checkAnswer(2);
                break;
            case R.id.app6_btn4:	//减3
                checkAnswer(3);
                break;
            case R.id.app6_btn7:	//下一题
                resetQuestion();
                break;
            case R.id.app6_btn10:	//播放琶音
                // Playback is allowed only while isPlayable() holds; blockTouchFor then blocks further
                // playback for the given milliseconds so sounds do not overlap.
                if(!isPlayable()) return;
                blockTouchFor(2000);
                playArpeggio();
                break;
            // Same effect as the previous case, since replayArpeggio only calls playArpeggio.
            case R.id.app6_btn11:	//播放琶音
                if(!isPlayable()) return;
                blockTouchFor(2000);
                replayArpeggio();
                break;
            case R.id.app6_btn12:	//播放和弦
                if(!isPlayable()) return;
                // A block chord has a single onset, so the lock is shorter than for the three-note
                // arpeggio.
                blockTouchFor(1500);
                playChord();
                break;
        }
    }

    /**
     * Each note sits in the middle of a slot as long as its break time: sleep half, play, then
     * sleep half. If every break time were 600 ms, the notes would start at 300, 900 and 1500 ms
     * and the thread would end at 1800 ms. Running on its own thread keeps these sleeps off the UI
     * thread.
     */
    private void playArpeggio(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity root = subject.getRoot();
                AutoPlayEntity third = subject.getThird();
                AutoPlayEntity fifth = subject.getFifth();
                try {
                    Thread.sleep(root.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P6Activity.this).playSoundByName(root.getName());
                    Thread.sleep(root.getCurrentBreakTime() / 2);
                    Thread.sleep(third.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P6Activity.this).playSoundByName(third.getName());
                    Thread.sleep(third.getCurrentBreakTime() / 2);
                    Thread.sleep(fifth.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P6Activity.this).playSoundByName(fifth.getName());
                    Thread.sleep(fifth.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The three sounds start back to back with no pause, so they ring together. Only the root's
     * break time sets the delay before and after.
     */
    private void playChord(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity root = subject.getRoot();
                AutoPlayEntity third = subject.getThird();
                AutoPlayEntity fifth = subject.getFifth();
                try {
                    Thread.sleep(root.getCurrentBreakTime() / 2);
                    SoundManager.getInstance(P6Activity.this).playSoundByName(root.getName());
                    SoundManager.getInstance(P6Activity.this).playSoundByName(third.getName());
                    SoundManager.getInstance(P6Activity.this).playSoundByName(fifth.getName());
                    Thread.sleep(root.getCurrentBreakTime() / 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void replayArpeggio(){
        playArpeggio();
    }

    /**
     * quality is a code from handleOnClick. A match calls recordHit and a miss calls resetScore,
     * and either way the returned text replaces the score line. The correct answer and the three
     * note names are then shown whether or not the guess was right.
     */
    private void checkAnswer(int quality){
        String text;
        if(quality == subject.getQuality()){
            app6_result_img.setImageResource(R.drawable.practise_correct);
            app6_score.setText(recordHit());
            text = getString(R.string.com_correct) + " " + getString(R.string.com_answer_is)
                    + " " + subject.getAnswerText();
        }else{
            app6_result_img.setImageResource(R.drawable.practise_wrong);
            app6_score.setText(resetScore());
            text = getString(R.string.com_error) + " " + getString(R.string.com_answer_is)
                    + " " + subject.getAnswerText();
        }
        app6_result_1.setText(text);
        app6_result_2.setText(getString(R.string.p6_root_sound) + " "
                + PianoKeys.describeKey(this, subject.getRoot()));
        app6_result_3.setText(getString(R.string.p6_third_sound) + " "
                + PianoKeys.describeKey(this, subject.getThird()));
        app6_result_4.setText(getString(R.string.p6_fifth_sound) + " "
                + PianoKeys.describeKey(this, subject.getFifth()));
        // Hides the answer panel and shows the result panels; resetQuestion reverses exactly these
        // four visibilities.
        app6_linear1.setVisibility(View.GONE);
        app6_linear2.setVisibility(View.VISIBLE);
        app6_linear4.setVisibility(View.VISIBLE);
        app6_scroll.setVisibility(View.VISIBLE);
    }
		
	private void resetQuestion(){
		// A fresh ChordQuestion is drawn on every call and passed to the staff view, so all later
		// playback and checks use it.
		subject = new ChordQuestion(this);
		app6_staff.setSubject(subject);
		
		app6_linear1.setVisibility(View.VISIBLE);
		app6_linear2.setVisibility(View.GONE);
        app6_linear4.setVisibility(View.GONE);
        app6_scroll.setVisibility(View.GONE);
	}
	
}
