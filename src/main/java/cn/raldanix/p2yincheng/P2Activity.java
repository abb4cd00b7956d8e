/*
 * Runs one interval-recognition drill: an IntervalQuiz holds two random notes, the play buttons
 * sound them on a background thread, and one of thirteen answer buttons submits a guess in
 * semitones. showResult compares the guess with the quiz distance, updates the score through the
 * base class and reveals both note names. newQuestion swaps in a fresh quiz and shows the question
 * panel again. The question field is the state shared by the click handler, the playback thread
 * and the result display.
 */
package cn.raldanix.p2yincheng;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.PianoKeys;
import cn.raldanix.SoundManager;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

/**
 * 音程分辨
 */
public class P2Activity extends BasePractiseActivity {

	/**
	 * Null until onCreate calls newQuestion, and replaced on each new question; playSounds and
	 * showResult read it without a null check.
	 */
	private IntervalQuiz question;

	@BindView(R.id.app2_linear1)
	RelativeLayout app2_linear1;// 题目
	@BindView(R.id.app2_linear2)
	LinearLayout app2_linear2;// 回答反馈
	@BindView(R.id.app2_linear3)
	LinearLayout app2_linear3;// 音程反馈
	@BindView(R.id.app2_result)
	TextView app2_result;// 对错
	@BindView(R.id.app2_score)
	TextView app2_score;
	@BindView(R.id.app2_first_sound)
	TextView app2_first_sound;// 前音
	@BindView(R.id.app2_second_sound)
	TextView app2_second_sound;// 后音
	@BindView(R.id.app2_result_img)
	ImageView app2_result_img;// 正误图片反馈

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practise_p2);
		// Binding needs the views from the layout set on the line above, so these two calls keep
		// this order.
		ButterKnife.bind(this);

		setTitle(getString(R.string.frg1_yincheng_2));
		initScoreKeys("2");

		app2_score.setText(getScoreSummary());
	 
		// Comes last because it sets visibility on the bound panels and fills the question field
		// that the click handlers use.
		newQuestion();
	}

	@OnClick({ R.id.app2_btn1, R.id.app2_btn2, R.id.app2_btn3, R.id.app2_btn4, R.id.app2_btn5, R.id.app2_btn6,
			R.id.app2_btn7, R.id.app2_btn8, R.id.app2_btn9, R.id.app2_btn10, R.id.app2_btn11, R.id.app2_btn12,
			R.id.app2_btn13, R.id.app2_btn21, R.id.app2_btn22, R.id.app2_btn23,R.id.app2_btn18 })
	public void handleOnClick(View view) {
		// Answer buttons btn1..btn13 give guesses 0..12, so btn5 submits 4 and is correct when the
		// quiz keys are, say, 20 and 24.
		switch (view.getId()) {
		// 1 音程分辨
		case R.id.app2_btn1:	showResult(0);	break;
		case R.id.app2_btn2:	showResult(1);	break;
		case R.id.app2_btn3:	showResult(2);	break;
		case R.id.app2_btn4:	showResult(3);	break;
		case R.id.app2_btn5:	showResult(4);	break;
		case R.id.app2_btn6:	showResult(5);	break;
		case R.id.app2_btn7:	showResult(6);	break;
		case R.id.app2_btn8:	showResult(7);	break;
		case R.id.app2_btn9:	showResult(8);	break;
		case R.id.app2_btn10:	showResult(9);	break;
		case R.id.app2_btn11:	showResult(10);	break;
		case R.id.app2_btn12:	showResult(11);	break;
		case R.id.app2_btn13:	showResult(12);	break;
		// 2 音程分辨--播放音频
		case R.id.app2_btn21: {
			// isPlayable and blockTouchFor gate playback so taps during a playing sequence are ignored.
			// The lock is 1500 ms for the melodic buttons and 1000 ms for the harmonic one.
			if (!isPlayable())	   return;
			blockTouchFor(3 * 500);
			// Index 0 plays the notes one after the other; btn21 and btn22 behave the same.
			playSounds(0);
		}
			break;
		case R.id.app2_btn22: {
			if (!isPlayable())	  return;
			blockTouchFor(3 * 500);
			playSounds(0);
		}
			break;
		case R.id.app2_btn23: {
			if (!isPlayable())	  return;
			blockTouchFor(1000);
			// Index 1 starts both notes together.
			playSounds(1);
		}
			break;
		// Skips to a new question without answering, so the score is left as it is.
		case R.id.app2_btn18: 	newQuestion();		break;
		default:			break;
		}
	}

	/**
	 * The sleeps run on a new thread so they do not stall the UI thread. With a break time of 1000
	 * ms for both notes, index 0 plays the first note at 500 ms and the second at 1500 ms, then
	 * waits 500 ms more.
	 */
	private void playSounds(final int index) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				AutoPlayEntity firstEntity = question.getFirstEntity();
				AutoPlayEntity secondEntity = question.getSecondEntity();
				try {
					switch (index) {
					case 0:
						Thread.sleep(firstEntity.getCurrentBreakTime() / 2);
						SoundManager.getInstance(P2Activity.this).playSoundByName(firstEntity.getName());
						Thread.sleep(firstEntity.getCurrentBreakTime() / 2);
						Thread.sleep(secondEntity.getCurrentBreakTime() / 2);
						SoundManager.getInstance(P2Activity.this).playSoundByName(secondEntity.getName());
						Thread.sleep(secondEntity.getCurrentBreakTime() / 2);
						break;
					// The two play calls follow each other with no sleep between them, and only
					// the first entity's break time sets the delay.
					case 1:
						Thread.sleep(firstEntity.getCurrentBreakTime() / 2);
						SoundManager.getInstance(P2Activity.this).playSoundByName(firstEntity.getName());
						SoundManager.getInstance(P2Activity.this).playSoundByName(secondEntity.getName());
						Thread.sleep(firstEntity.getCurrentBreakTime() / 2);
						break;
					default:
						break;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * The distance is the user's guess in semitones. A correct guess calls recordHit, a wrong one
	 * calls resetScore. Both notes are revealed in either case.
	 */
	private void showResult(int distance) {
		app2_linear1.setVisibility(View.GONE);
		app2_linear2.setVisibility(View.VISIBLE);

		if (distance == question.getDistance()) {
			app2_result_img.setImageResource(R.drawable.practise_correct);
			// recordHit and resetScore return the updated score text, so the score label is
			// refreshed in the same step.
			app2_score.setText(recordHit());
			app2_result.setText(getString(R.string.com_correct_1));
		} else {
			app2_result_img.setImageResource(R.drawable.practise_wrong);
			app2_score.setText(resetScore());
			app2_result.setText(getString(R.string.com_error_1));
		}

		AutoPlayEntity firstEntity = question.getFirstEntity();
		AutoPlayEntity secondEntity = question.getSecondEntity();

		String firstText = getString(R.string.com_first_sound) + PianoKeys.describeKey(this, firstEntity);
		app2_first_sound.setText(firstText);

		String secondText = getString(R.string.com_second_sound) + PianoKeys.describeKey(this, secondEntity);
		app2_second_sound.setText(secondText);
		app2_linear3.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call draws new random notes, so playback and the next answer use the fresh pair.
	 */
	private void newQuestion() {
		question = new IntervalQuiz(this);
		app2_linear1.setVisibility(View.VISIBLE);
		app2_linear2.setVisibility(View.GONE);
		app2_linear3.setVisibility(View.GONE);
	}

}
