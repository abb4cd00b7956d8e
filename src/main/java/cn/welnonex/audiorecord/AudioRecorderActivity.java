/*
 * Records from an AudioRecord on a worker thread, while the UI thread starts and stops it.
 * startRecording opens the recorder, picks a timestamped .wav name, adds it to usingFileNames and
 * starts the thread that runs writeWav. stopRecording clears the volatile recording flag, waits
 * for that thread, and only then stops and releases the recorder. The writer streams samples
 * behind a 44-byte placeholder, feeds each chunk's level to the mapper the wave view is linked to,
 * and writes the real header once the flag drops.
 */
package cn.welnonex.audiorecord;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.config.AppConstants;
import cn.welnonex.BaseActivity1;
import cn.welnonex.audiorecord.audioplayer.AudiosActivity;
import cn.welnonex.audiorecord.model.AudioChannel;
import cn.welnonex.audiorecord.model.AudioSource;
import cn.welnonex.audiorecord.model.VolumeLevelMapper;
import cn.zhiyin.R;

import com.cleveroad.audiovisualization.GLAudioVisualizationView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Records the microphone to a 16-bit PCM .wav file in {@link #audioDirPath}, shows the level in
 * the wave view and opens the list of recordings.
 */
public class AudioRecorderActivity extends BaseActivity1 {

    /** Folder of the recordings, ending with a separator. */
    public static String audioDirPath = AppConstants.APP_DIR + "audio" + File.separator;

    /** Names of the files being recorded now; the recordings list leaves them alone. */
    public static Set<String> usingFileNames = new HashSet<>();

    private static final int SAMPLE_RATE = 44100;

    private AudioSource audioSource = AudioSource.MIC;
    private AudioChannel audioChannel = AudioChannel.MONO;

    @BindView(R.id.aar_visualizer) GLAudioVisualizationView visualizer;
    @BindView(R.id.aar_record) Button recordButton;

    private VolumeLevelMapper levelMapper;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Written on the UI thread and polled by the writer thread's loop; volatile makes the false
     * set by stopRecording visible there.
     */
    private volatile boolean recording;
    private String fileName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recorder);
        ButterKnife.bind(this);
        configureTopBar(false, false);
        setTopBarTitle(getString(R.string.aar_title));
        requestAudioPermission(1);
        levelMapper = new VolumeLevelMapper();
        visualizer.linkTo(levelMapper);
    }

    @OnClick(R.id.aar_record) public void onRecordClicked() {
        if (recording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    @OnClick(R.id.aar_list) public void onListClicked() {
        startActivity(new Intent(this, AudiosActivity.class));
    }

    private void startRecording() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, audioChannel.getChannel(),
                AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(audioSource.getSource(), SAMPLE_RATE, audioChannel.getChannel(),
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A recorder that did not initialize is released at once, before any file, name or thread
        // exists, and the button keeps its text.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            Toast.makeText(this, getString(R.string.aar_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        new File(audioDirPath).mkdirs();
        // Names come from the second the recording starts, so two recordings started in the same
        // second share a name.
        fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".wav";
        // Added before the thread starts, so the recordings list skips the file while it is still
        // being written; stopRecording removes it.
        usingFileNames.add(fileName);
        final File file = new File(audioDirPath + fileName);
        final short[] buffer = new short[bufferSize / 2];
        recording = true;
        audioRecord.startRecording();
        recordThread = new Thread(new Runnable() {
            @Override public void run() {
                writeWav(file, buffer);
            }
        });
        recordThread.start();
        recordButton.setText(R.string.aar_stop);
    }

    /**
     * Writes what the microphone gives until recording stops, then fills in the header's sizes.
     */
    private void writeWav(File file, short[] buffer) {
        int channels = audioChannel == AudioChannel.STEREO ? 2 : 1;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Truncates any file already at this path, then reserves the header's 44 bytes, which
            // stay zero until recording ends.
            out.setLength(0);
            out.write(new byte[44]);
            byte[] bytes = new byte[buffer.length * 2];
            while (recording) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                // read returns zero or a negative error code; such a chunk is skipped, and the
                // loop tries again while recording stays true.
                if (n <= 0) {
                    continue;
                }
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    // Each sample goes out little-endian, low byte first, as WAV expects, while
                    // the squares add up for the chunk's RMS.
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    sum += (double) buffer[i] * buffer[i];
                }
                out.write(bytes, 0, 2 * n);
                // Level in dB of the chunk's RMS, about 0 (silence) to 90 (full scale).
                double rms = Math.sqrt(sum / n);
                // Below an RMS of 1 the log would be negative, so quiet chunks map to 0; a
                // full-scale chunk at 32767 gives about 90.3.
                levelMapper.onDataReceived(rms < 1 ? 0f : (float) (20 * Math.log10(rms)));
            }
            // Everything past the 44 header bytes is sample data, so the header can go back at
            // offset 0 only after the loop, once the size is known.
            int dataSize = (int) out.length() - 44;
            out.seek(0);
            out.write(wavHeader(dataSize, channels));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The 44-byte RIFF header of a 16-bit PCM WAV file with dataSize bytes of samples.
     */
    static byte[] wavHeader(int dataSize, int channels) {
        // Mono gives 44100 * 1 * 2 = 88200 bytes per second and a block of 2 bytes; stereo gives
        // 176400 and 4.
        int byteRate = SAMPLE_RATE * channels * 2;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the samples.
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        b.putInt(SAMPLE_RATE).putInt(byteRate).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes()).putInt(dataSize);
        return b.array();
    }

    private void stopRecording() {
        recording = false;
        try {
            // Waits for writeWav to leave its loop and write the header, so the recorder is not
            // stopped or released while that thread still reads from it. An interrupt is flagged
            // again, and stopping goes on.
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        usingFileNames.remove(fileName);
        levelMapper.reset();
        recordButton.setText(R.string.aar_start);
        Toast.makeText(this, getString(R.string.aar_saved) + fileName, Toast.LENGTH_SHORT).show();
    }

    @Override public void onResume() {
        super.onResume();
        visualizer.onResume();
    }

    @Override public void onPause() {
        visualizer.onPause();
        super.onPause();
    }

    @Override protected void onDestroy() {
        if (recording) {
            stopRecording();
        }
        visualizer.release();
        super.onDestroy();
    }
}
