/*
 * Runs a sing-along practice. onCreate builds the views and the first random question, and
 * onResume and onPause start and stop the microphone, which delivers windows to onSamples. Each
 * window with a pitch updates the display and meter. While a question is ungraded and isPlayable
 * holds, consecutive readings on the same key are counted until HOLD_READINGS, and then showResult
 * scores the question once. The next button starts a fresh question and clears the grading state.
 */
package cn.raldanix.p18_genchang;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.PianoKeys;
import cn.raldanix.SoundManager;
import cn.raldanix.widget.P18DisplayView;
import cn.welnonex.tunner.MicReader;
import cn.welnonex.tunner.PitchEstimator;
import cn.zhiyin.R;

/**
 * 跟唱练习: plays a random target key, listens to the singer and grades the first note held for
 * half a second against the target.
 */
public class P18Activity extends BasePractiseActivity implements MicReader.Listener, View.OnClickListener {

    /**
     * One reading of the microphone: the nearest key and the measured frequency. Keys are piano
     * keys (A0 = 0); baseIndex is C0 on that scale, so (noteIndex - baseIndex) % 12 == 0 is a C.
     */
    public static class TunerQuestion {
        public int noteIndex;  // 最近的琴键
        /**
         * For example, key 39 minus -9 is 48, and 48 % 12 == 0, so key 39 is a C.
         */
        public int baseIndex = -9;  // C0
        public double frequency;  // 频率

        public TunerQuestion(double frequency) {
            this.frequency = frequency;
            // Computed once here from the frequency, and both views read this same object.
            this.noteIndex = PitchEstimator.keyOf(frequency);
        }
    }

    private static final int HOLD_READINGS = 5;  // 同一个音保持的读数次数 (0.5 s)

    private final MicReader micReader = new MicReader();
    /**
     * Replaced by startNewQuestion. onClick and showResult read its answer.
     */
    P18RandomQuestion question;
    private P18DisplayView displayView;
    private P18MeterView meterView;
    private TextView resultView;
    private TextView scoreView;
    /**
     * Set by showResult so each question is scored at most once, and cleared only by
     * startNewQuestion.
     */
    private boolean graded;
    /**
     * heldKey and heldCount track the key of the current run of equal readings and how long that
     * run is. A run restarts at 1 whether the key changes or heldCount was reset to 0.
     */
    private int heldKey;
    private int heldCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p18);
        requestAudioPermission(18);
        setTitle(getString(R.string.p18_title));
        // Practice id 18 selects this screen's score keys.
        initScoreKeys("18");

        displayView = (P18DisplayView) findViewById(R.id.app18_display);
        meterView = (P18MeterView) findViewById(R.id.app18_meter);
        resultView = (TextView) findViewById(R.id.app18_result);
        scoreView = (TextView) findViewById(R.id.app18_score);
        findViewById(R.id.app18_btn_play).setOnClickListener(this);
        findViewById(R.id.app18_btn_next).setOnClickListener(this);
        scoreView.setText(getScoreSummary());
        // Must come after resultView is found, because startNewQuestion writes the hint into it.
        startNewQuestion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reader runs only between onResume and onPause, and each window comes back through
        // onSamples.
        micReader.start(this, this);
    }

    @Override
    protected void onPause() {
        micReader.stop();
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app18_btn_play:
                // Taps are ignored while isPlayable is false.
                if (!isPlayable()) {
                    return;
                }
                blockTouchFor(1500);
                // Plays the target key by the name of the question's answer.
                SoundManager.getInstance(this).playSoundByName(question.getAnswerEntity().getName());
                break;
            case R.id.app18_btn_next:
                startNewQuestion();
                break;
        }
    }

    @Override
    public void onSamples(short[] window) {
        double hz = PitchEstimator.estimate(window, window.length, MicReader.SAMPLE_RATE);
        // A negative estimate means no pitch was found. It breaks the run, so the held readings
        // must be consecutive.
        if (hz < 0) {
            heldCount = 0;
            return;
        }
        TunerQuestion state = new TunerQuestion(hz);
        // The display and meter update on every pitched reading, even after grading or during
        // playback.
        displayView.state = state;
        displayView.refreshDisplay();
        meterView.question = state;
        meterView.invalidate();
        // While the target plays, the microphone hears the piano, not the singer.
        if (graded || !isPlayable()) {
            heldCount = 0;
            return;
        }
        // For example, readings 40, 40, 41, 41, 41, 41, 41 restart at 1 on the first 41 and reach
        // 5 on the last, so 41 is graded.
        if (state.noteIndex == heldKey) {
            heldCount++;
        } else {
            heldKey = state.noteIndex;
            heldCount = 1;
        }
        if (heldCount >= HOLD_READINGS) {
            // graded becomes true inside, so later readings return at the check above.
            showResult(hz);
        }
    }

    /**
     * A sung note within 50 cents of the target frequency is right.
     */
    private void showResult(double hz) {
        // Set first so later readings cannot grade this question again.
        graded = true;
        String answer = getString(R.string.com_answer_is) + PianoKeys.describeKey(this, question.getAnswerEntity());
        // Compares the measured frequency, not the rounded key, with the target. The bound is
        // strict, so a difference of -30 cents passes and exactly 50 fails.
        if (Math.abs(PitchEstimator.cents(hz, question.getAnswerFrequency())) < 50) {
            // The score view shows the text recordHit returns. A miss shows resetScore's text
            // instead.
            scoreView.setText(recordHit());
            resultView.setText(getString(R.string.com_correct_1) + "  " + answer);
        } else {
            scoreView.setText(resetScore());
            resultView.setText(getString(R.string.com_error_1) + "  " + answer);
        }
    }

    private void startNewQuestion() {
        // A fresh random target. graded and heldCount are cleared so the new question is graded
        // from its next held note.
        question = new P18RandomQuestion();
        graded = false;
        heldCount = 0;
        // The hint replaces the previous question's result text.
        resultView.setText(getString(R.string.p18_hint));
    }
}
