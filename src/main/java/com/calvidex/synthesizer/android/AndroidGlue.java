/*
 * Forwards MIDI bytes written through the transport to a native method, and declares the other
 * native entry points for the audio engine.
 */
package com.calvidex.synthesizer.android;

import com.calvidex.synthesizer.core.midi.MidiTransport;

/**
 * The "glue" between Java and native code
 */
public class AndroidGlue extends MidiTransport {
    @Override
    public void writeMidi(byte[] message) {
        sendMidi(message);
    }

    public native void start(int sampleRate, int numBuffers);

    public native void shutdown();

    public native void sendMidi(byte[] message);

    public native void setPlayState(boolean playing);

    public native int readStatsBytes(byte[] buf, int offset, int length);

    public native int statsBytesAvailable();

    static {
        // Runs once when the class is initialized, so the native methods can be resolved before
        // any of them is called.
        System.loadLibrary("synth");
    }
}
