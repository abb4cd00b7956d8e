package com.calvidex.synthesizer.core.midi;

/**
 * Where MIDI events are sent to be played: the notes plus program changes.
 */
public interface MidiSink extends MidiEventListener {
    /**
     * Sent by MidiTransport as two bytes, 0xCn then the program.
     */
    void programChange(int channel, int program);
}
