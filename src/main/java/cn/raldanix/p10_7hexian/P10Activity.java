/*
 * Runs the chord-inversion drill: it shows a ChordQuestion of the chosen type on the staff, plays
 * its four notes on request, and grades a press of one of four answer buttons. The question and
 * chordType fields are the shared state. newQuestion and the type dialog replace question, while
 * the playback threads and checkAnswer read it. The screen alternates between a question layout
 * set by newQuestion and an answer layout set by checkAnswer. The score text comes from the base
 * class's getScoreSummary, recordHit and resetScore.
 */
package cn.raldanix.p10_7hexian;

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

public class P10Activity extends BasePractiseActivity {

	@BindView(R.id.app10_linear1) LinearLayout app10_linear1;
	@BindView(R.id.app10_linear2) LinearLayout app10_linear2;
	@BindView(R.id.app10_linear4) LinearLayout app10_linear4;
	@BindView(R.id.app10_linear5) LinearLayout app10_linear5;
	@BindView(R.id.app10_scroll) ScrollView app10_scroll;
	@BindView(R.id.app10_result_1) TextView app10_result_1;
	@BindView(R.id.app10_result_2) TextView app10_result_2;
	@BindView(R.id.app10_result_3) TextView app10_result_3;
	@BindView(R.id.app10_result_4) TextView app10_result_4;
	@BindView(R.id.app10_result_5) TextView app10_result_5;
	@BindView(R.id.app10_score) TextView app10_score;
	@BindView(R.id.app10_result_img) ImageView app10_result_img;
	@BindView(R.id.app10_btn9) Button app10_btn9;
	@BindView(R.id.app10_staff) StaffView app10_staff;
	
	/**
	 * Current question; replaced on the UI thread and read by playback threads when they start
	 * running.
	 */
	private ChordQuestion question;
	/**
	 * Index chosen in the type dialog and passed to ChordQuestion as its type; 0 until the user
	 * picks another.
	 */
	private int chordType = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practise_p10);
		// Binding has to come before any use of the annotated views, and newQuestion runs last
		// because it touches them.
		ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_hexian_5));
		// Sets up this exercise's score keys before the summary is read on the next line.
		initScoreKeys("10");
		app10_score.setText(getScoreSummary());
		newQuestion();
	}

	/**
	 * Buttons 1–4 map to answers 0–3, the same numbering as ChordQuestion's answerIndex; the
	 * others start a new question, open the type dialog or play sound.
	 */
	@OnClick({R.id.app10_btn1, R.id.app10_btn2, R.id.app10_btn3, R.id.app10_btn4, R.id.app10_btn9, R.id.app10_btn7, 
		R.id.app10_btn10, R.id.app10_btn11, R.id.app10_btn12})
	public void handleOnClick(View view){
		switch(view.getId()){
			case R.id.app10_btn1:
				checkAnswer(0);
				break;
			case R.id.app10_btn2:
				checkAnswer(1);
				break;
			case R.id.app10_btn3:
				checkAnswer(2);
				break;
			case R.id.app10_btn4:
				checkAnswer(3);
				break;
			case R.id.app10_btn7:
				newQuestion();
				break;
			case R.id.app10_btn9:
				showChordTypeDialog();
				break;
			case R.id.app10_btn10:
				// Playback is skipped while the base class reports it not playable; otherwise
				// touch is blocked for about the playback length: 2500 ms for the note-by-note
				// playbacks, 2000 ms for the block chord.
				if(!isPlayable()) return;
				blockTouchFor(2500);
				playArpeggio();
				break;
			case R.id.app10_btn11:
				if(!isPlayable()) return;
				blockTouchFor(2500);
				replay();
				break;
			case R.id.app10_btn12:
				if(!isPlayable()) return;
				blockTouchFor(2000);
				playChord();
				break;
		}
	}
	
	/**
	 * Plays the notes one after another, lowest first, on a new thread so the sleeps don't stall
	 * the UI. Each note waits half its break time, sounds, then waits the other half; with 500 ms
	 * breaks the notes sound at 250, 750, 1250 and 1750 ms and the thread ends at 2000 ms.
	 */
	private void playArpeggio(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				AutoPlayEntity note1 = question.getFirstNote();
				AutoPlayEntity note2 = question.getSecondNote();
				AutoPlayEntity note3 = question.getThirdNote();
				AutoPlayEntity note4 = question.getFourthNote();
				try {
					Thread.sleep(note1.getCurrentBreakTime()/2);
					SoundManager.getInstance(P10Activity.this).playSoundByName(note1.getName());
					Thread.sleep(note1.getCurrentBreakTime()/2);
					Thread.sleep(note2.getCurrentBreakTime()/2);
					SoundManager.getInstance(P10Activity.this).playSoundByName(note2.getName());
					Thread.sleep(note2.getCurrentBreakTime()/2);
					Thread.sleep(note3.getCurrentBreakTime()/2);
					SoundManager.getInstance(P10Activity.this).playSoundByName(note3.getName());
					Thread.sleep(note3.getCurrentBreakTime()/2);
					Thread.sleep(note4.getCurrentBreakTime()/2);
					SoundManager.getInstance(P10Activity.this).playSoundByName(note4.getName());
					Thread.sleep(note4.getCurrentBreakTime()/2);
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Sounds all four notes back to back after half of the first note's break time, then holds for
	 * the other half; only the first note's timing is used.
	 */
	private void playChord(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				AutoPlayEntity note1 = question.getFirstNote();
				AutoPlayEntity note2 = question.getSecondNote();
				AutoPlayEntity note3 = question.getThirdNote();
				AutoPlayEntity note4 = question.getFourthNote();
				try {
					Thread.sleep(note1.getCurrentBreakTime()/2);
					SoundManager.getInstance(P10Activity.this).playSoundByName(note1.getName());
					SoundManager.getInstance(P10Activity.this).playSoundByName(note2.getName());
					SoundManager.getInstance(P10Activity.this).playSoundByName(note3.getName());
					SoundManager.getInstance(P10Activity.this).playSoundByName(note4.getName());
					Thread.sleep(note1.getCurrentBreakTime()/2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * Replay uses the same note-by-note playback as the arpeggio button.
	 */
	private void replay(){
		playArpeggio();
	}
	
	/**
	 * Grades a button index against the stored answer. A hit updates the score through recordHit
	 * and a miss through resetScore. Either way it shows the correct inversion label and the four
	 * notes from lowest to highest.
	 */
	private void checkAnswer(int index){
		String resultString;
		if(index == question.getAnswerIndex()){
			app10_result_img.setImageResource(R.drawable.practise_correct);
			app10_score.setText(recordHit());
			resultString = getString(R.string.com_correct)+" "
					+getString(R.string.com_answer_is)+" "+question.getAnswerText();
		} else {
			app10_result_img.setImageResource(R.drawable.practise_wrong);
			app10_score.setText(resetScore());
			resultString = getString(R.string.com_error)+" "
					+getString(R.string.com_answer_is)+" "+question.getAnswerText();
		}
	  
		app10_result_1.setText(resultString);
		// 第1个音
		resultString = getString(R.string.com_first_sound)+" "+PianoKeys.describeKey(this, question.getFirstNote());
		app10_result_2.setText(resultString);
		// 第2个音
		resultString = getString(R.string.com_second_sound)+" "+PianoKeys.describeKey(this, question.getSecondNote());
		app10_result_3.setText(resultString);
		// 第3个音
		resultString = getString(R.string.com_third_sound)+" "+PianoKeys.describeKey(this, question.getThirdNote());
		app10_result_4.setText(resultString);
		// 第4个音
		resultString = getString(R.string.com_fourth_sound)+" "+PianoKeys.describeKey(this, question.getFourthNote());
		app10_result_5.setText(resultString);
		// 更新UI
		app10_linear1.setVisibility(View.GONE);
		app10_linear2.setVisibility(View.VISIBLE);
		app10_linear4.setVisibility(View.VISIBLE);
		app10_linear5.setVisibility(View.GONE);
		app10_scroll.setVisibility(View.VISIBLE);
	}
	
	private void newQuestion(){
		// The chord type chosen in the dialog stays in use for every later question.
		question = new ChordQuestion(this, chordType);
		app10_staff.setSubject(question);		// 设置题目
		// 更新UI
		app10_linear1.setVisibility(View.VISIBLE);
		app10_linear2.setVisibility(View.GONE);
		app10_linear4.setVisibility(View.GONE);
		app10_linear5.setVisibility(View.VISIBLE);
		app10_scroll.setVisibility(View.GONE);
	}

	/**
	 * Lets the user pick a chord type; passing -1 leaves no item preselected.
	 */
	private void showChordTypeDialog(){
		
		String title = getString(R.string.com_select_chord);
		new MaterialDialog.Builder(this)
		    .title(title)
		    .items(R.array.p10_types)
		    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
				@Override
				public boolean onSelection(MaterialDialog dialog, View itemView, int index, CharSequence cs) {
					// A negative index means nothing was chosen, so the current type and question
					// stay.
					if(index < 0) return false;
					app10_btn9.setText(cs.toString());
					chordType = index;
					// The new type takes effect at once with a fresh question drawn on the staff,
					// but unlike newQuestion the panel visibility is left as it was.
					question = new ChordQuestion(P10Activity.this, chordType);
					app10_staff.setSubject(question);
					return false;
				}
			})
		    .positiveText(R.string.com_confirm)
		    .show();
	}
	
}
