package cn.welnonex.tunner;

import org.junit.Test;

import java.util.Random;

import static org.junit.Assert.assertEquals;

public class PitchEstimatorTest {

    /** A window of a tone at hz whose harmonics 1, 2, 3... have the given amplitudes. */
    private static short[] tone(double hz, double... amplitudes) {
        // The summed amplitudes must stay under 32767 or the cast to short wraps; the largest test
        // here sums to 19000.
        short[] s = new short[MicReader.WINDOW];
        for (int i = 0; i < s.length; i++) {
            double v = 0;
            for (int h = 0; h < amplitudes.length; h++) {
                v += amplitudes[h] * Math.sin(2 * Math.PI * hz * (h + 1) * i / MicReader.SAMPLE_RATE);
            }
            s[i] = (short) v;
        }
        return s;
    }

    private static double estimate(short[] s) {
        // Estimates over the whole window; -1 means no pitch.
        return PitchEstimator.estimate(s, s.length, MicReader.SAMPLE_RATE);
    }

    @Test
    public void makesNoOctaveErrors() {
        // Twice the period also matches a pure tone: the first dip must win, not an octave down.
        assertEquals(220, estimate(tone(220, 10000)), 0.5);
        // An overtone stronger than the fundamental must not give an octave up.
        assertEquals(110, estimate(tone(110, 3000, 10000, 6000)), 0.5);
    }

    @Test
    public void silenceQuietAndNoiseGiveNoPitch() {
        assertEquals(-1, estimate(new short[MicReader.WINDOW]), 0);
        // An amplitude of 100 must count as too quiet.
        assertEquals(-1, estimate(tone(440, 100)), 0);
        short[] noise = new short[MicReader.WINDOW];
        // A fixed seed keeps the noise the same on every run.
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = (short) (random.nextGaussian() * 5000);
        }
        assertEquals(-1, estimate(noise), 0);
    }
}
