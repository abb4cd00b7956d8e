package cn.welnonex.tunner;

import cn.raldanix.PianoKeys;

/**
 * The pitch estimator of the tuners and the sing-along practice: the YIN method (difference
 * function, cumulative mean normalisation, first dip under a threshold). Key numbers are piano keys,
 * A0 = 0 and A4 = 48, as in PianoKeys.
 */
public class PitchEstimator {
    public static final double MIN_HZ = 60;  // 最低可测频率
    public static final double MAX_HZ = 1500;  // 最高可测频率
    /** Below this RMS (of 32768) a window counts as silence. */
    private static final double SILENCE_RMS = 200;
    private static final double THRESHOLD = 0.15;

    /**
     * The frequency in Hz of the tone in samples[0..n), or -1 for silence or no clear tone.
     * Taking the first dip under the threshold, not the deepest one, keeps a period's multiples
     * (an octave down) and strong overtones (an octave up) from being chosen.
     */
    public static double estimate(short[] samples, int n, int sampleRate) {
        double energy = 0;
        for (int i = 0; i < n; i++) {
            energy += (double) samples[i] * samples[i];
        }
        // n == 0 must be tested on its own: 0/0 gives NaN, and NaN < SILENCE_RMS is false.
        if (n == 0 || Math.sqrt(energy / n) < SILENCE_RMS) {
            return -1;
        }
        // At 44100 Hz, minLag is 29 (1500 Hz) and maxLag is 735 (60 Hz); for a 4096-sample window,
        // n/2 = 2048 does not limit it.
        int minLag = (int) (sampleRate / MAX_HZ);
        int maxLag = Math.min((int) (sampleRate / MIN_HZ), n / 2);
        // Every lag up to maxLag + 1 compares the same number of samples and stays inside the
        // array, since i + lag ≤ n - 1. Example: 4096 - 735 - 1 = 3360.
        int width = n - maxLag - 1;
        // One entry past maxLag, so interpolation at lag = maxLag can read d[lag + 1].
        double[] d = new double[maxLag + 2];
        double sum = 0;
        d[0] = 1;
        for (int lag = 1; lag <= maxLag + 1; lag++) {
            double diff = 0;
            for (int i = 0; i < width; i++) {
                double x = samples[i] - samples[i + lag];
                diff += x * x;
            }
            sum += diff;
            // Each difference is divided by the mean of all differences so far. When sum == 0 (a
            // constant signal) the entry stays 1, so no dip is found.
            d[lag] = sum == 0 ? 1 : diff * lag / sum;
        }
        // Starting at 2 keeps d[0], fixed at 1, out of the interpolation.
        for (int lag = Math.max(minLag, 2); lag <= maxLag; lag++) {
            if (d[lag] < THRESHOLD) {
                // Follows the dip down to its bottom, never past maxLag.
                while (lag < maxLag && d[lag + 1] < d[lag]) {
                    lag++;
                }
                // 抛物线插值
                double a = d[lag - 1], b = d[lag], c = d[lag + 1];
                double den = a - 2 * b + c;
                // This is the vertex of the parabola through the three points; a zero curvature
                // leaves the integer lag.
                double shift = den == 0 ? 0 : (a - c) / (2 * den);
                // Example: lag 100 with no shift gives 441 Hz at 44100.
                return sampleRate / (lag + shift);
            }
        }
        return -1;
    }

    /** The nearest piano key to a frequency. */
    public static int keyOf(double hz) {
        // Example: a frequency twice FREQ_A4 gives 12 + 48 = 60.
        return (int) Math.round(12 * Math.log(hz / PianoKeys.FREQ_A4) / Math.log(2)) + 48;
    }

    /** The equal-tempered frequency of a piano key. */
    public static double keyFrequency(int key) {
        return PianoKeys.FREQ_A4 * Math.pow(2, (key - 48) / 12.0);
    }

    /** How far hz lies above (+) or below (-) ref, in cents. */
    public static double cents(double hz, double ref) {
        // Example: hz = ref × 2^(1/12) gives 100. Both values must be positive, since zero or a
        // negative gives an infinite or NaN result.
        return 1200 * Math.log(hz / ref) / Math.log(2);
    }
}
