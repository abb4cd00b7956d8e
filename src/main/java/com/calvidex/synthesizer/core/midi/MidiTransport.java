/*
 * Encodes MIDI channel messages as byte arrays and passes each to the single abstract writeMidi.
 * Status bytes combine a message type with the channel masked to 0..15, and data bytes are masked
 * to 7 bits.
 */
package com.calvidex.synthesizer.core.midi;

/**
 * A MidiSink that turns each call into its MIDI bytes and hands them to writeMidi.
 */
public abstract class MidiTransport implements MidiSink {

    public abstract void writeMidi(byte[] message);

    @Override
    public void noteOn(int chan, int key, int velocity) {
        send(0x90 | (chan & 0x0f), key, velocity);
    }

    @Override
    public void noteOff(int chan, int key, int velocity) {
        send(0x80 | (chan & 0x0f), key, velocity);
    }

    @Override
    public void programChange(int channel, int program) {
        writeMidi(new byte[]{(byte) (0xc0 | (channel & 0x0f)), (byte) (program & 0x7f)});
    }

    @Override
    public void onOtherMessage(int status, int data1, int data2) {
        int type = status & 0xf0;
        // Program change and channel pressure carry one data byte, so they go out as two bytes and
        // data2 is dropped.
        if (type == 0xc0 || type == 0xd0) {
            writeMidi(new byte[]{(byte) status, (byte) (data1 & 0x7f)});
        } else {
            send(status, data1, data2);
        }
    }

    private void send(int status, int data1, int data2) {
        writeMidi(new byte[]{(byte) status, (byte) (data1 & 0x7f), (byte) (data2 & 0x7f)});
    }
}
