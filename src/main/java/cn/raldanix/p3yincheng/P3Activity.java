/*
 * Runs an interval-hearing drill. A SequenceGenerator supplies five random notes, a play button
 * sounds them on a background thread, and the user answers the four gaps between neighbouring
 * notes by tapping buttons worth 0 to 12 semitones. recordInput stores each answer in userInput.
 * After the fourth answer it compares them with the generator's intervals, updates the score
 * through the base class, and reveals the result panels with the correct intervals and notes.
 * sequence and inputIndex are the state shared by every handler, and resetState replaces both.
 */
package cn.raldanix.p3yincheng;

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

import java.util.List;

public class P3Activity extends BasePractiseActivity {

    /**
     * The current question. Only resetState replaces it, so results and replays keep using the
     * same five notes until the reset button is pressed.
     */
    private SequenceGenerator sequence;

    // slot 0 stays unused; answers are stored at 1..4
    private int[] userInput = new int[5];
    /**
     * Slot in userInput that the next answer goes to, 1..4. When recordInput pushes it to 5 the
     * answers are graded and it goes back to 1.
     */
    private int inputIndex = 1;


    @BindView(R.id.app3_linear1)
    LinearLayout app3_linear1;

    @BindView(R.id.app3_linear2)
    LinearLayout app3_linear2;

    @BindView(R.id.app3_linear3)
    LinearLayout app3_linear3;

    @BindView(R.id.app3_result)
    TextView app3_result;

    @BindView(R.id.app3_result_value_1)
    TextView app3_result_value_1;

    @BindView(R.id.app3_result_value_2)
    TextView app3_result_value_2;

    @BindView(R.id.app3_current)
    TextView app3_current;

    @BindView(R.id.app3_score)
    TextView app3_score;

    @BindView(R.id.app3_first_sound)
    TextView app3_first_sound;

    @BindView(R.id.app3_second_sound)
    TextView app3_second_sound;

    @BindView(R.id.app3_third_sound)
    TextView app3_third_sound;

    @BindView(R.id.app3_fourth_sound)
    TextView app3_fourth_sound;

    @BindView(R.id.app3_fifth_sound)
    TextView app3_fifth_sound;

    @BindView(R.id.app3_result_img)
    ImageView app3_result_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p3);
        // Binding must follow setContentView, because the views are looked up in that layout. It
        // must also come before resetState, which writes to the bound views.
        ButterKnife.bind(this);
        setTitle(getString(R.string.frg1_yincheng_3));
        initScoreKeys("3");
        app3_score.setText(getScoreSummary());

        // Creates the first question; without it sequence would stay null when the play button is
        // pressed.
        this.resetState();

        String msg = this.getString(R.string.p3_pls_input)+inputIndex+this.getString(R.string.p3_sound_diff);
        this.app3_current.setText(msg);
    }

    @OnClick({R.id.app3_btn1,R.id.app3_btn10,R.id.app3_btn11,R.id.app3_btn12,R.id.app3_btn13,R.id.app3_btn18,R.id.app3_btn2,R.id.app3_btn22,R.id.app3_btn3,R.id.app3_btn4,R.id.app3_btn5,R.id.app3_btn6,R.id.app3_btn7,R.id.app3_btn8,R.id.app3_btn9})
    public void handleOnClick(View view) {
        // btn18 starts a new question, btn22 plays the notes, and btn1..btn13 enter 0..12
        // semitones in order. 12 is the largest gap possible, because each note lies up to 6 keys
        // above or below the first note.
        switch (view.getId()) {
            case R.id.app3_btn18:
                this.resetState();
                break;
            case R.id.app3_btn22:
                // isPlayable and blockTouchFor keep the sequence from being started again while it is
                // still playing; the lock is held for 3000 ms.
                if(!isPlayable()){
                    return;
                }
                blockTouchFor(3000);
                this.playSequence();
                break;
            case R.id.app3_btn1:
                recordInput(0);
                break;
            case R.id.app3_btn2:
                recordInput(1);
                break;
            case R.id.app3_btn3:
                recordInput(2);
                break;
            case R.id.app3_btn4:
                recordInput(3);
                break;
            case R.id.app3_btn5:
                recordInput(4);
                break;
            case R.id.app3_btn6:
                recordInput(5);
                break;
            case R.id.app3_btn7:
                recordInput(6);
                break;
            case R.id.app3_btn8:
                recordInput(7);
                break;
            case R.id.app3_btn9:
                recordInput(8);
                break;
            case R.id.app3_btn10:
                recordInput(9);
                break;
            case R.id.app3_btn11:
                recordInput(10);
                break;
            case R.id.app3_btn12:
                recordInput(11);
                break;
            case R.id.app3_btn13:
                recordInput(12);
                break;
            default:
                break;
        }
    }

    /**
     * Plays the notes off the main thread so the sleeps do not block the UI. Each note waits half
     * its break time, sounds, then waits the other half; a break time of 1000 gives 500 ms before
     * and 500 ms after. The note list is fetched once when the thread runs, so a reset during
     * playback does not change the notes being played.
     */
    private void playSequence() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AutoPlayEntity> notes = sequence.getEntities();
                try {
                    for (int i = 0; i < notes.size(); i++) {
                        Thread.sleep(notes.get(i).getCurrentBreakTime() / 2);
                        SoundManager.getInstance(P3Activity.this).playSoundByName(notes.get(i).getName());
                        Thread.sleep(notes.get(i).getCurrentBreakTime() / 2);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * semitones is the interval the user picked. Answers fill slots 1..4 in order; the fourth one
     * makes inputIndex 5 and triggers grading below.
     */
    private void recordInput(int semitones) {
        this.userInput[this.inputIndex++] = semitones;
        // Shows the next slot number. After the fourth answer it briefly reads 5, until the
        // grading block sets it back to 1.
        String msg = this.getString(R.string.p3_pls_input)+this.inputIndex+this.getString(R.string.p3_sound_diff);
        this.app3_current.setText(msg);

        if (inputIndex>4) {
            this.app3_linear1.setVisibility(View.GONE);
            this.app3_linear2.setVisibility(View.VISIBLE);

            int[] correct = this.sequence.getIntervals();
            boolean isRight = true;
            // All four intervals are checked, and one mismatch marks the whole answer wrong.
            // correct[i] lines up with userInput[i + 1] because slot 0 is unused. Example: correct
            // {3, 5, 0, 7} with answers 3, 5, 0, 7 is right; answering 4 first is wrong.
            for (int i=0;i<correct.length;i++) {
                if (correct[i] != this.userInput[i + 1]) {
                    isRight = false;
                }
            }
            if (isRight) {
                this.app3_result_img.setImageResource(R.drawable.practise_correct);
                // A right answer adds to the score and a wrong one resets it. Both go through the
                // base class, and the text they return replaces the score label.
                this.app3_score.setText(recordHit());
                this.app3_result.setText(this.getString(R.string.com_correct_1));
            } else {
                this.app3_result_img.setImageResource(R.drawable.practise_wrong);
                this.app3_score.setText(resetScore());
                this.app3_result.setText(this.getString(R.string.com_error_1));
            }

            // The four correct intervals are shown two per line, separated by four spaces.
            String value1 = PianoKeys.getIntervalName(this,correct[0])+"    "+PianoKeys.getIntervalName(this,correct[1]);
            String value2 = PianoKeys.getIntervalName(this,correct[2])+"    "+PianoKeys.getIntervalName(this,correct[3]);
            this.app3_result_value_1.setText(value1);
            this.app3_result_value_2.setText(value2);

            // Reads notes 0..4, which relies on the question holding five notes, as
            // SequenceGenerator adds exactly five.
            List<AutoPlayEntity> temp = this.sequence.getEntities();
            String msg1 = getString(R.string.com_first_sound)+PianoKeys.describeKey(this,temp.get(0));
            this.app3_first_sound.setText(msg1);
            String msg2 = getString(R.string.com_second_sound)+PianoKeys.describeKey(this,temp.get(1));
            this.app3_second_sound.setText(msg2);
            String msg3 = getString(R.string.com_third_sound)+PianoKeys.describeKey(this,temp.get(2));
            this.app3_third_sound.setText(msg3);
            String msg4 = getString(R.string.com_fourth_sound)+PianoKeys.describeKey(this,temp.get(3));
            this.app3_fourth_sound.setText(msg4);
            String msg5 = getString(R.string.com_fifth_sound)+PianoKeys.describeKey(this,temp.get(4));
            this.app3_fifth_sound.setText(msg5);

            this.app3_linear3.setVisibility(View.VISIBLE);

            // Only the index is reset, not the question, so another four answers are graded
            // against the same notes.
            this.inputIndex = 1;

            String msg6 = this.getString(R.string.p3_pls_input)+this.inputIndex+this.getString(R.string.p3_sound_diff);
            this.app3_current.setText(msg6);
        }
    }

    /**
     * Starts a new question with fresh random notes and shows the input panel again while hiding
     * the result panels. Input starts again at the first interval; the score is not touched here.
     */
    private void resetState() {
        this.sequence = new SequenceGenerator(this);
        this.inputIndex = 1;
        this.app3_current.setText(this.getString(R.string.p3_pls_input)+this.inputIndex+this.getString(R.string.p3_sound_diff));
        this.app3_linear1.setVisibility(View.VISIBLE);
        this.app3_linear2.setVisibility(View.GONE);
        this.app3_linear3.setVisibility(View.GONE);
    }
}
