/*
 * Unit tests for GtpLoader. It turns a hand-built two-track MIDI file into notes with tick and
 * millisecond times. It rejects a truncated file with MidiFileException. Its static load returns
 * the title from Guitar Pro bytes and null for MIDI bytes.
 */
package cn.welnonex.midi;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import cn.welnonex.guitargtp.GuitarChooseActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

public class GtpLoaderTest {

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    private static byte[] track(byte[] events) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("MTrk".getBytes());
        // The track length is written as four big-endian bytes. The byte casts keep only the low
        // eight bits of each value, which is enough for tracks under 65536 bytes.
        out.writeBytes(bytes(0, 0, events.length >> 8, events.length));
        out.writeBytes(events);
        return out.toByteArray();
    }

    /** Two tracks, 480 ticks a quarter: tempo 120 bpm, then 60 bpm from tick 960. */
    private static byte[] song() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("MThd".getBytes());
        // This is a header chunk of length 6: format 1, two tracks, and 0x01E0, which is 480 ticks
        // per quarter note.
        out.writeBytes(bytes(0, 0, 0, 6, 0, 1, 0, 2, 0x01, 0xE0));
        // 0x07A120 is 500000 microseconds a quarter, which is 120 bpm. After the delta 0x87 0x40,
        // which is 7 times 128 plus 64 = 960 ticks, 0x0F4240 gives 1000000, which is 60 bpm.
        out.writeBytes(track(bytes(
                0, 0xFF, 0x51, 3, 0x07, 0xA1, 0x20,
                0x87, 0x40, 0xFF, 0x51, 3, 0x0F, 0x42, 0x40,
                0, 0xFF, 0x2F, 0)));
        // The delta 0x83 0x60 is 3 times 128 plus 96 = 480 ticks. The events after it rely on
        // running status, reusing the last status byte.
        out.writeBytes(track(bytes(
                0, 0x90, 60, 100,
                0x83, 0x60, 60, 0,           // running status, velocity 0: off
                0, 64, 90,                   // running status: on
                0x87, 0x40, 0x80, 64, 0,     // note off
                0, 0x90, 67, 80,
                0x83, 0x60, 67, 0,
                0, 0xFF, 0x2F, 0)));
        return out.toByteArray();
    }

    @Test
    public void parsesNotesWithRunningStatusTempoChangesAndZeroVelocityOffs() throws Exception {
        List<GtpLoader.Note> notes = new GtpLoader(song(), "song").getNotes();
        assertEquals(3, notes.size());
        // The columns are pitch, start tick, duration in ticks, start ms and end ms. Note 64 runs
        // from tick 480 to 1440. 480 ticks at 120 bpm reach 1000 ms at tick 960, then 480 ticks at
        // 60 bpm add 1000 ms, ending at 2000.
        long[][] expected = {{60, 0, 480, 0, 500}, {64, 480, 960, 500, 2000}, {67, 1440, 480, 2000, 3000}};
        for (int i = 0; i < 3; i++) {
            GtpLoader.Note n = notes.get(i);
            assertEquals(Arrays.toString(expected[i]), Arrays.toString(new long[] {n.pitch, n.start, n.duration, n.startMs, n.endMs}));
        }
    }

    @Test
    public void cutFileIsNoMidiFile() {
        // The header takes 14 bytes and the first track 27, so 40 bytes stop one byte before the
        // end of the first track.
        assertThrows(MidiFileException.class, () -> new GtpLoader(Arrays.copyOf(song(), 40), "song"));
    }

    @Test
    public void loadReadsTheGuitarProTitle() {
        assertEquals("Little Star", GtpLoader.load(GuitarChooseActivityTest.guitarPro("Little Star")));
        assertNull(GtpLoader.load(song()));
    }
}
