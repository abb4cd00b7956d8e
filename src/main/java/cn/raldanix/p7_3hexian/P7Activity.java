/*
 * Runs an inversion ear-training exercise. A ChordExercise holds one triad: its three notes from
 * bottom to top, and which inversion it is in (0 root position, 1 first, 2 second). Buttons 1–3
 * send 0, 1 or 2 to checkAnswer, which compares the number with that inversion, updates the score
 * line and shows the result panels. The new-exercise button and the type dialog replace the
 * exercise and hand it to the staff view. The playback buttons start background threads that read
 * the current exercise's notes and sound them through SoundManager. resetExercise must run before
 * any answer or playback click, because those handlers read exercise.
 */
package cn.raldanix.p7_3hexian;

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

public class P7Activity extends BasePractiseActivity {

    @BindView(R.id.app7_staff)
    StaffView app7_staff;
    @BindView(R.id.app7_result_img)
    ImageView app7_result_img;
    @BindView(R.id.app7_score)
    TextView app7_score;
    @BindView(R.id.app7_result_1)
    TextView app7_result_1;
    @BindView(R.id.app7_result_2)
    TextView app7_result_2;
    @BindView(R.id.app7_result_3)
    TextView app7_result_3;
    @BindView(R.id.app7_result_4)
    TextView app7_result_4;
    @BindView(R.id.app7_linear1)
    LinearLayout app7_linear1;
    @BindView(R.id.app7_linear2)
    LinearLayout app7_linear2;
    @BindView(R.id.app7_linear4)
    LinearLayout app7_linear4;
    @BindView(R.id.app7_linear5)
    LinearLayout app7_linear5;
    @BindView(R.id.app7_btn9)
    Button app7_btn9;
    @BindView(R.id.app7_scroll)
    ScrollView app7_scroll;

    /**
     * Reassigned whole by resetExercise and by the type dialog; each playback thread reads it when
     * it starts.
     */
    private ChordExercise exercise;
    /**
     * Chord type passed to ChordExercise, taken from the dialog's list index. Type 0 stacks 4 then
     * 3 semitones, 1 stacks 3 then 4, and 2 stacks 3 then 3. It stays 0 until the dialog picks
     * another.
     */
    private int selectedType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p7);
        // Binding has to come first, because the score text and the first exercise below both
        // write to bound views.
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_hexian_2));
        initScoreKeys("7");
        app7_score.setText(getScoreSummary());

        // Builds the first chord, so exercise is set before any button can be pressed.
        resetExercise();


    }

    @OnClick({R.id.app7_btn1, R.id.app7_btn2, R.id.app7_btn3, R.id.app7_btn7,
            R.id.app7_btn9, R.id.app7_btn10, R.id.app7_btn11, R.id.app7_btn12,})

    public void handleOnClick(View v) {
        // The answer numbers use the same 0/1/2 scale as ChordExercise.getInversion, so buttons
        // 1–3 must stay in that order.
        switch (v.getId()) {
            case R.id.app7_btn1:
                checkAnswer(0);
                break;
            case R.id.app7_btn2:
                checkAnswer(1);
                break;
            case R.id.app7_btn3:
                checkAnswer(2);
                break;

            case R.id.app7_btn7:
                resetExercise();
                break;
            case R.id.app7_btn9:
                showChordTypeDialog();
                break;
            case R.id.app7_btn10:
                // Each playback button checks isPlayable first, then blocks touch before starting
                // its thread. The arpeggio buttons ask for a longer block than the chord button.
                if (!isPlayable()) return;
                blockTouchFor(2000);
                playArpeggio();
                break;
            case R.id.app7_btn11:
                if (!isPlayable()) return;
                blockTouchFor(2000);
                // playArpeggioAndWait only calls playArpeggio, so this button behaves like button
                // 10.
                playArpeggioAndWait();
                break;
            case R.id.app7_btn12:
                if (!isPlayable()) return;
                blockTouchFor(1500);
                playChord();
                break;

            default:
                break;
        }
    }




    /**
     * Plays the three notes, bass first, one after another on a background thread so the sleeps
     * never block the UI thread; each note sits in the middle of its own break time, with half
     * before and half after.
     */
    private void playArpeggio()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The three notes are read once when the thread starts, so a new exercise built
                // during playback does not change what this run sounds.
                AutoPlayEntity firstNote = exercise.getFirstNote();
                AutoPlayEntity secondNote = exercise.getSecondNote();
                AutoPlayEntity thirdNote = exercise.getThirdNote();
                try{
                    Thread.sleep(firstNote.getCurrentBreakTime()/2L);
                    SoundManager.getInstance(P7Activity.this).playSoundByName(firstNote.getName());
                    Thread.sleep(firstNote.getCurrentBreakTime()/2L);
                    Thread.sleep(secondNote.getCurrentBreakTime()/2L);
                    SoundManager.getInstance(P7Activity.this).playSoundByName(secondNote.getName());
                    Thread.sleep(secondNote.getCurrentBreakTime()/2L);
                    Thread.sleep(thirdNote.getCurrentBreakTime()/2L);
                    SoundManager.getInstance(P7Activity.this).playSoundByName(thirdNote.getName());
                    Thread.sleep(thirdNote.getCurrentBreakTime()/2L);

                }catch (InterruptedException e){
                    // An interrupt ends the run here, and any notes not yet sounded are skipped.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sounds all three notes at once after half of the first note's break time, then holds the thread
     * for the other half.
     */
    private void playChord()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AutoPlayEntity firstNote = exercise.getFirstNote();
                AutoPlayEntity secondNote = exercise.getSecondNote();
                AutoPlayEntity thirdNote = exercise.getThirdNote();
                try{
                    Thread.sleep(firstNote.getCurrentBreakTime()/2L);
                    // The three calls run back to back with no sleep between them, so the notes
                    // start together. Only the first note's break time sets the pauses.
                    SoundManager.getInstance(P7Activity.this).playSoundByName(firstNote.getName());

                    SoundManager.getInstance(P7Activity.this).playSoundByName(secondNote.getName());

                    SoundManager.getInstance(P7Activity.this).playSoundByName(thirdNote.getName());

                    Thread.sleep(firstNote.getCurrentBreakTime()/2L);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        }).start();

    }

    private void playArpeggioAndWait()
    {
        playArpeggio();
    }


    private void checkAnswer(int answer)
    {
        String result;
        // A match records a hit and a miss calls resetScore. Either way, the returned text
        // replaces the score line.
        if(answer == exercise.getInversion()){
            app7_result_img.setImageResource(R.drawable.practise_correct);
            app7_score.setText(recordHit());
            result = getString(R.string.com_correct_1) + " " + getString(R.string.com_answer_is) + " " + exercise.getInversionName();
        }
        else
        {
            app7_result_img.setImageResource(R.drawable.practise_wrong);
            app7_score.setText(resetScore());
            result = getString(R.string.com_error_1) + " " + getString(R.string.com_answer_is) + " " + exercise.getInversionName();
        }
        app7_result_1.setText(result);

        // These lines follow the exercise's note fields, which hold the chord in sounding order
        // from bottom to top. In first inversion, C E G sounds as E G C, so the first sound shown
        // is E.
        app7_result_2.setText(getString(R.string.com_first_sound) + " " + PianoKeys.describeKey(this, exercise.getFirstNote()));
        app7_result_3.setText(getString(R.string.com_second_sound) + " " + PianoKeys.describeKey(this, exercise.getSecondNote()));
        app7_result_4.setText(getString(R.string.com_third_sound) + " " + PianoKeys.describeKey(this, exercise.getThirdNote()));

        // These five visibility settings are the exact reverse of resetExercise's. A panel added
        // to one method needs its opposite setting in the other.
        app7_linear1.setVisibility(View.GONE);
        app7_linear2.setVisibility(View.VISIBLE);
        app7_linear4.setVisibility(View.VISIBLE);
        app7_linear5.setVisibility(View.GONE);

        app7_scroll.setVisibility(View.VISIBLE);
    }

    private void resetExercise()
    {
        // A fresh random triad of the selected type. The staff view gets the same object that the
        // answer and playback code read.
        exercise = new ChordExercise(this, selectedType);
        app7_staff.setSubject(exercise);

        app7_linear1.setVisibility(View.VISIBLE);
        app7_linear2.setVisibility(View.GONE);
        app7_linear4.setVisibility(View.GONE);
        app7_linear5.setVisibility(View.VISIBLE);

        app7_scroll.setVisibility(View.GONE);
    }

    /**
     * Choosing a type builds a new exercise at once and hands it to the staff; the panels are not
     * reset here.
     */
    private void showChordTypeDialog()
    {
        String title = getString(R.string.com_select_chord);
        new MaterialDialog.Builder(this).title(title)
                .items(R.array.p7_types)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // A negative index means nothing was picked; nothing changes.
                        if(which < 0) return false;
                        // The button label shows the chosen type's text, so it stays in step with
                        // selectedType.
                        app7_btn9.setText(text.toString());
                        selectedType = which;

                        exercise = new ChordExercise(P7Activity.this, selectedType);
                        app7_staff.setSubject(exercise);
                        return false;
                    }
                })
                .positiveText(R.string.com_confirm).show();

    }
}
