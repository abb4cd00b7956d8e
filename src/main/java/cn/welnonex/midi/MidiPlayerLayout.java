/*
 * Drives playback from three buttons: play builds a MediaPlayer from the song's bytes when none
 * exists, pause pauses it, and stop releases it. While it plays, the redraw runnable invalidates
 * the sheet and piano every REDRAW_MS and reposts itself, and getCurrentTime exposes the player's
 * position. attachPiano and init must both run before any click, since redraw invalidates both
 * views. Playback ending on its own releases the player the same way stop does.
 */
package cn.welnonex.midi;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zhiyin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The player bar: play, pause and stop. The song plays through the platform's MediaPlayer, which
 * plays MIDI files; while it plays, the sheet and the piano are redrawn at the player's time.
 */
public class MidiPlayerLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Told when the player saves the song's notes; this player saves none.
     */
    public interface SaveNodesListener {
        void onNodesSaved();
    }

    /**
     * 50 ms makes about 20 redraws a second.
     */
    private static final int REDRAW_MS = 50;

    private GtpLoader midiFile;
    private SheetMusicView sheetMusicView;
    private PianoView pianoView;
    private SaveNodesListener saveNodesListener;
    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler();
    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            sheetMusicView.invalidate();
            pianoView.invalidate();
            // The chain ends itself once the player is paused, released or finished, after one
            // last redraw.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, REDRAW_MS);
            }
        }
    };

    public MidiPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.midi_player_layout, this, true);
        findViewById(R.id.mpl_play).setOnClickListener(this);
        findViewById(R.id.mpl_pause).setOnClickListener(this);
        findViewById(R.id.mpl_stop).setOnClickListener(this);
    }

    public void attachPiano(PianoView pianoView) {
        this.pianoView = pianoView;
    }

    public void setSaveNodesListener(SaveNodesListener listener) {
        saveNodesListener = listener;
    }

    public void init(GtpLoader midiFile, MidiOptions options, SheetMusicView sheetMusicView) {
        this.midiFile = midiFile;
        this.sheetMusicView = sheetMusicView;
    }

    /**
     * The playing time in milliseconds, or -1 when stopped.
     */
    public long getCurrentTime() {
        return mediaPlayer == null ? -1 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mpl_play) {
            // A player is built only on the first play after a stop; a paused one resumes from
            // where it is.
            if (mediaPlayer == null && !prepare()) {
                Toast.makeText(getContext(), R.string.midi_play_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            mediaPlayer.start();
        } else if (id == R.id.mpl_pause) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } else if (id == R.id.mpl_stop) {
            release();
        }
        // Removing the pending redraw first keeps a click from starting a second chain.
        handler.removeCallbacks(redraw);
        handler.post(redraw);
    }

    /**
     * Hands the song to a new MediaPlayer through a file in the cache folder.
     */
    private boolean prepare() {
        // The same cache file is overwritten on each prepare and read back by path.
        File file = new File(getContext().getCacheDir(), "midi_player.mid");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(midiFile.getData());
            out.close();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A failed write or prepare leaves no half-built player behind, so the next play tries
            // again from scratch.
            release();
            return false;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion makes getCurrentTime return -1, and the posted redraw
                // lets the views show the stopped state.
                release();
                handler.post(redraw);
            }
        });
        return true;
    }

    /**
     * Stops the song and frees the player.
     */
    public void release() {
        handler.removeCallbacks(redraw);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
