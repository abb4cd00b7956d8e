package cn.zhiyin;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * A made microphone for ShadowAudioRecord: a sine of hz at 44100 Hz with a continuous phase, or
 * silence while hz is 0. The start command (-Dtone=440) and the tests feed it.
 */
public class ToneSource implements ShadowAudioRecord.AudioRecordSource {
    public volatile double hz;
    private double phase;

    public ToneSource(double hz) {
        this.hz = hz;
    }

    @Override
    public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
        for (int i = 0; i < sizeInShorts; i++) {
            audioData[offsetInShorts + i] = (short) (hz == 0 ? 0 : 12000 * Math.sin(phase));
            // Wrapping at 2π keeps the phase small and the wave continuous across reads; 440 Hz
            // adds about 0.0627 rad per sample.
            phase = (phase + 2 * Math.PI * hz / 44100) % (2 * Math.PI);
        }
        return sizeInShorts;
    }
}
