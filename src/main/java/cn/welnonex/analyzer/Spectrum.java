package cn.welnonex.analyzer;

/**
 * The magnitude spectrum of a window of samples (Hann window, radix-2 FFT) and its strongest
 * frequency.
 */
public class Spectrum {

    /** Magnitudes of the bins 0..n/2-1; n must be a power of two. */
    public static double[] magnitudes(short[] samples) {
        int n = samples.length;
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n; i++) {
            // Dividing by n - 1 makes both end samples zero.
            re[i] = samples[i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (n - 1)));
        }
        fft(re, im);
        double[] mag = new double[n / 2];
        for (int i = 0; i < n / 2; i++) {
            // Bin i stands for i * sampleRate / n Hz, e.g. about 43 Hz per bin for 1024 samples at
            // 44100 Hz.
            mag[i] = Math.hypot(re[i], im[i]);
        }
        return mag;
    }

    /**
     * The frequency of the strongest bin above DC, refined between its neighbours, or -1 when even
     * that bin is weaker than a sine of amplitude 80 (of 32768).
     */
    public static double peakHz(double[] mag, int sampleRate) {
        int n = mag.length * 2;
        // Starts at 1 and stops before the last bin so both neighbours exist; needs at least 3
        // bins.
        int best = 1;
        for (int i = 2; i < mag.length - 1; i++) {
            if (mag[i] > mag[best]) {
                best = i;
            }
        }
        // A Hann-windowed sine of amplitude A peaks near A * n / 4, so this is the amplitude-80
        // cut-off.
        if (mag[best] < 80.0 * n / 4) {
            return -1;
        }
        // Adding 1 avoids log(0); the parabola through the three log magnitudes places the peak
        // within half a bin.
        double a = Math.log(mag[best - 1] + 1);
        double b = Math.log(mag[best] + 1);
        double c = Math.log(mag[best + 1] + 1);
        double shift = (a - c) / (2 * (a - 2 * b + c));
        // E.g. best 10, shift 0.25, n 1024 at 44100 Hz gives about 441.4 Hz.
        return (best + shift) * sampleRate / n;
    }

    private static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {  // 位反转排序
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
                t = im[i];
                im[i] = im[j];
                im[j] = t;
            }
        }
        // Butterfly stages of length 2, 4, ... n, each combining two halves already transformed.
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int p = i + k;
                    int q = p + len / 2;
                    double xr = re[q] * wr - im[q] * wi;
                    double xi = re[q] * wi + im[q] * wr;
                    re[q] = re[p] - xr;
                    im[q] = im[p] - xi;
                    re[p] += xr;
                    im[p] += xi;
                }
            }
        }
    }
}
