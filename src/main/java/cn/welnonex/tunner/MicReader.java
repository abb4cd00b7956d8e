package cn.welnonex.tunner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;

/**
 * The microphone of the tuners, the analyzer and the sing-along practice: every 100 ms on the main
 * thread it reads what AudioRecord has taken in since the last time and hands on the latest
 * WINDOW samples.
 */
public class MicReader {
    public static final int SAMPLE_RATE = 44100;
    public static final int WINDOW = 4096;
    private static final int TICK_MS = 100;

    public interface Listener {
        void onSamples(short[] window);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final short[] window = new short[WINDOW];
    /**
     * Half a second, 22050 samples: the most one tick can read. Twice this in bytes is the least
     * record buffer asked for.
     */
    private final short[] buffer = new short[SAMPLE_RATE / 2];
    private AudioRecord record;
    private Listener listener;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At the 100 ms tick this asks for about 4410 samples, just over WINDOW. A late tick
            // asks for more, capped at buffer.length.
            long now = SystemClock.uptimeMillis();
            // Reading as many samples as have arrived since the last tick keeps up with the
            // microphone without blocking the screen.
            int n = record.read(buffer, 0, (int) Math.min(buffer.length, (now - lastTick) * SAMPLE_RATE / 1000));
            // Advanced even when the read returns nothing or an error, so the next request covers
            // only the next interval.
            lastTick = now;
            if (n > 0) {
                // With enough new samples, the window takes the newest WINDOW of them. With fewer,
                // the old samples shift left by n and the new ones fill the end. Example: n = 1000
                // keeps the last 3096 old samples. Until enough has arrived, the start stays zero.
                if (n >= WINDOW) {
                    System.arraycopy(buffer, n - WINDOW, window, 0, WINDOW);
                } else {
                    System.arraycopy(window, n, window, 0, WINDOW - n);
                    System.arraycopy(buffer, 0, window, WINDOW - n, n);
                }
                // The same array is handed on every tick and rewritten in place, so a listener
                // must copy whatever it keeps.
                listener.onSamples(window);
            }
            // Rescheduled even when nothing was read; only stop ends the loop.
            handler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * Starts listening if the microphone permission is granted; false if it is not or the
     * microphone cannot be opened.
     */
    public boolean start(Context context, Listener listener) {
        // When already running, the earlier listener stays and this one is not used.
        if (record != null) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The size is in bytes, two per 16-bit sample.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), buffer.length * 2);
        AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        // A record that failed to initialise is released and never stored, so record stays null.
        if (r.getState() != AudioRecord.STATE_INITIALIZED) {
            r.release();
            return false;
        }
        this.listener = listener;
        record = r;
        record.startRecording();
        // Taken just before the first tick, so its read covers only time spent recording.
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
        return true;
    }

    public void stop() {
        // Removed before release, so no later tick reads a stopped or null record.
        handler.removeCallbacks(tick);
        if (record != null) {
            record.stop();
            record.release();
            record = null;
        }
    }
}
