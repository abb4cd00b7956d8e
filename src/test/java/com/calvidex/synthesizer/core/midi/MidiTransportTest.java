/*
 * Checks the bytes MidiTransport's helpers produce by gathering every writeMidi call into one
 * buffer and comparing the joined stream in call order.
 */
package com.calvidex.synthesizer.core.midi;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertArrayEquals;

public class MidiTransportTest {

    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    /**
     * Only writeMidi is overridden, so the message boundaries are lost but their order is kept.
     */
    private final MidiTransport transport = new MidiTransport() {
        @Override
        public void writeMidi(byte[] message) {
            written.write(message, 0, message.length);
        }
    };

    /**
     * Casting keeps the low 8 bits, so 0x90 becomes the same negative byte the transport writes.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void eachCallIsOneMessageWithTheChannelInTheStatusByte() {
        transport.noteOn(0, 60, 100);
        transport.noteOff(15, 60, 0);
        transport.programChange(9, 31);
        // The status byte is command OR channel: 0x80 | 15 = 0x8f and 0xc0 | 9 = 0xc9, and
        // programChange writes two bytes.
        assertArrayEquals(bytes(0x90, 60, 100, 0x8f, 60, 0, 0xc9, 31), written.toByteArray());
    }

    @Test
    public void otherMessagesKeepTheirLength() {
        transport.onOtherMessage(0xb0, 7, 127);
        transport.onOtherMessage(0xd3, 50, 0);
        // 0xd3 writes two bytes, dropping its unused 0, while 0xb0 keeps all three.
        assertArrayEquals(bytes(0xb0, 7, 127, 0xd3, 50), written.toByteArray());
    }
}
