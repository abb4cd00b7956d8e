/*
 * Metronome screen. The beat Runnable plays a click and reposts itself on a main-thread Handler,
 * reading the interval from NoteRange each time. The start button toggles that loop. The slower
 * and faster buttons change the shared static NoteRange.bpm within 40..240, so the tempo outlives
 * this screen. onDestroy stops the loop before releasing the SoundPool.
 */
package cn.welnonex;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.raldanix.NoteRange;
import cn.zhiyin.R;

/**
 * 节拍器: a click on every beat at NoteRange.bpm; tempo down/up and start/stop.
 */
public class MetronomeActivity extends BaseActivity1 implements View.OnClickListener {
    /**
     * These bounds are applied in setBpm to every tempo change.
     */
    private static final int MIN_BPM = 40;
    private static final int MAX_BPM = 240;

    /**
     * Created on the UI thread, so beat runs there too.
     */
    private final Handler handler = new Handler();
    SoundPool soundPool;
    private int clickSound;
    private boolean running;
    private TextView bpmView;
    private Button startButton;

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            // Plays the click once at full volume, priority 0, no loop and normal rate.
            soundPool.play(clickSound, 1f, 1f, 0, 0, 1f);
            // The interval is read on every beat, so a new tempo takes effect at the next one.
            handler.postDelayed(this, NoteRange.getBeatIntervalMillis());
        }
    };

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metronome);
        setTitle(getString(R.string.metronome_title));
        // A pool of two streams, so a click can overlap the previous one still sounding.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // load returns an id at once while decoding continues, so a click started very early may
        // play nothing.
        clickSound = soundPool.load(this, R.raw.metronome_click, 1);
        bpmView = findViewById(R.id.metronome_bpm);
        startButton = findViewById(R.id.metronome_start);
        findViewById(R.id.metronome_slower).setOnClickListener(this);
        findViewById(R.id.metronome_faster).setOnClickListener(this);
        startButton.setOnClickListener(this);
        // Runs the stored tempo through setBpm, so an out-of-range value is clamped when the
        // screen opens.
        setBpm(NoteRange.bpm);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.metronome_slower:
                // A step of 1 BPM per tap.
                setBpm(NoteRange.bpm - 1);
                break;
            case R.id.metronome_faster:
                setBpm(NoteRange.bpm + 1);
                break;
            case R.id.metronome_start:
                // running mirrors whether beat is scheduled, and the button label follows it.
                running = !running;
                if (running) {
                    // post runs the first click right away instead of after one interval.
                    handler.post(beat);
                } else {
                    // Removes the pending repost, so no further click sounds.
                    handler.removeCallbacks(beat);
                }
                startButton.setText(running ? R.string.metronome_stop : R.string.metronome_start);
                break;
        }
    }

    private void setBpm(int bpm) {
        // Clamps into range, for example 241 becomes 240 and 39 becomes 40, and then shows the
        // value.
        NoteRange.bpm = Math.max(MIN_BPM, Math.min(MAX_BPM, bpm));
        bpmView.setText(getString(R.string.metronome_bpm, NoteRange.bpm));
    }

    @Override
    protected void onDestroy() {
        // Stops the loop first so beat cannot call play on a released pool.
        handler.removeCallbacks(beat);
        soundPool.release();
        super.onDestroy();
    }
}
