package com.calvidex.synthesizer.core.midi;

/**
 * Receives MIDI events: note-on, note-off and any other channel message.
 */
public interface MidiEventListener {
    /**
     * chan is a MIDI channel. MidiTransport keeps only its low four bits.
     */
    void noteOn(int chan, int key, int velocity);

    void noteOff(int chan, int key, int velocity);

    /**
     * A message other than note-on/off; data2 is unused by the two-byte messages (0xCn, 0xDn).
     */
    void onOtherMessage(int status, int data1, int data2);
}
