/*
 * Reads a Standard MIDI File through one cursor, pos, which every read helper advances. parse
 * checks the header and walks each track. parseTrack turns note-on and note-off events into Note
 * objects and collects tempo meta events into tempos by absolute tick, one map shared by all
 * tracks. Only after parsing does the constructor add a default tempo, convert each note's ticks
 * to milliseconds and sort the notes by start tick. A read past the end of data throws an index
 * exception, which the constructor reports as a MidiFileException.
 */
package cn.welnonex.midi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A song's data. The constructor parses a Standard MIDI File into its notes, timed in ticks and,
 * through the file's tempo changes, in milliseconds; the static load reads a Guitar Pro 3/4/5 file.
 */
public class GtpLoader {

    /**
     * One note: start and duration in ticks, start and end in milliseconds.
     */
    public static class Note {
        public int pitch;
        public long start;
        public long duration;
        public long startMs;
        public long endMs;
    }

    /**
     * 500000 microseconds per quarter note is 120 beats per minute, the tempo a file has until its
     * first tempo event.
     */
    private static final int DEFAULT_TEMPO = 500000;

    private final byte[] data;
    private final ArrayList<Note> notes = new ArrayList<>();
    /** Tempo changes: tick to microseconds per quarter note. */
    private final TreeMap<Long, Integer> tempos = new TreeMap<>();
    private int ticksPerQuarter;
    private int pos;

    public GtpLoader(byte[] data, String title) throws MidiFileException {
        this.data = data;
        try {
            parse();
        } catch (IndexOutOfBoundsException e) {
            throw new MidiFileException(title + ": unexpected end of the MIDI file");
        }
        if (!tempos.containsKey(0L)) {
            tempos.put(0L, DEFAULT_TEMPO);
        }
        for (Note note : notes) {
            note.startMs = toMs(note.start);
            note.endMs = toMs(note.start + note.duration);
        }
        Collections.sort(notes, new Comparator<Note>() {
            @Override
            public int compare(Note a, Note b) {
                return Long.compare(a.start, b.start);
            }
        });
    }

    public ArrayList<Note> getNotes() {
        return notes;
    }

    /**
     * The raw file, as given.
     */
    public byte[] getData() {
        return data;
    }

    private void parse() throws MidiFileException {
        if (!"MThd".equals(readId())) {
            throw new MidiFileException("Not a MIDI file");
        }
        int headerLength = readInt();
        readShort(); // format
        int trackCount = readShort();
        ticksPerQuarter = readShort();
        // Zero ticks would divide by zero in toMs, and a set top bit means SMPTE frame timing,
        // which is not read.
        if (ticksPerQuarter == 0 || (ticksPerQuarter & 0x8000) != 0) {
            throw new MidiFileException("Unsupported MIDI time division");
        }
        // The header's length field counts the bytes after its own 8, so this skips any header
        // bytes beyond the three fields read.
        pos = 8 + headerLength;
        for (int track = 0; track < trackCount; track++) {
            if (!"MTrk".equals(readId())) {
                throw new MidiFileException("Bad MIDI track header");
            }
            int length = readInt();
            int end = pos + length;
            parseTrack(end);
            // Jumps to the declared end, so a track whose events were read short or long does not
            // shift the next MTrk.
            pos = end;
        }
    }

    private void parseTrack(int end) throws MidiFileException {
        long tick = 0;
        int status = 0;
        // Holds the notes started and not yet ended in this track. tick restarts at 0 for each
        // track, so tempo events from every track share one timeline.
        ArrayList<Note> sounding = new ArrayList<>();
        while (pos < end) {
            tick += readVarLen();
            int b = data[pos] & 0xff;
            if (b >= 0x80) {
                pos++;
                if (b == 0xFF) {
                    int type = data[pos++] & 0xff;
                    int length = readVarLen();
                    // The tempo is 3 bytes, big-endian: 07 A1 20 is 500000 microseconds per
                    // quarter.
                    if (type == 0x51 && length == 3) {
                        tempos.put(tick, (data[pos] & 0xff) << 16 | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff));
                    }
                    pos += length;
                    continue;
                } else if (b == 0xF0 || b == 0xF7) {
                    int length = readVarLen();
                    pos += length;
                    continue;
                }
                status = b;
            } else if (status == 0) {
                throw new MidiFileException("MIDI data byte without a status");
            }
            // else running status: b is the first data byte of another event like the last one
            switch (status & 0xF0) {
                case 0x90:
                    int pitch = data[pos++] & 0x7f;
                    int velocity = data[pos++] & 0x7f;
                    // A note-on with velocity 0 counts as a note-off.
                    if (velocity > 0) {
                        Note note = new Note();
                        note.pitch = pitch;
                        note.start = tick;
                        sounding.add(note);
                        notes.add(note);
                    } else {
                        noteOff(sounding, pitch, tick);
                    }
                    break;
                case 0x80:
                    noteOff(sounding, data[pos] & 0x7f, tick);
                    pos += 2;
                    break;
                // Program change and channel pressure carry one data byte; every other channel
                // message carries two.
                case 0xC0:
                case 0xD0:
                    pos += 1;
                    break;
                default:
                    pos += 2;
                    break;
            }
        }
        // Notes not ended within the track last until its final event's tick.
        for (Note note : sounding) {
            note.duration = tick - note.start;
        }
    }

    private static void noteOff(ArrayList<Note> sounding, int pitch, long tick) {
        // Ends the earliest-started sounding note of that pitch; a note-off with no match changes
        // nothing.
        for (int i = 0; i < sounding.size(); i++) {
            if (sounding.get(i).pitch == pitch) {
                Note note = sounding.remove(i);
                note.duration = tick - note.start;
                return;
            }
        }
    }

    /**
     * Sums each tempo segment before tick. With 480 ticks per quarter, 500000 at tick 0 and 250000
     * at tick 960, tick 1440 gives 960 * 500000 / 480 + 480 * 250000 / 480 = 1250000 microseconds,
     * or 1250 ms.
     */
    private long toMs(long tick) {
        double us = 0;
        long lastTick = 0;
        int tempo = DEFAULT_TEMPO;
        for (Map.Entry<Long, Integer> change : tempos.entrySet()) {
            if (change.getKey() >= tick) {
                break;
            }
            us += (double) (change.getKey() - lastTick) * tempo / ticksPerQuarter;
            lastTick = change.getKey();
            tempo = change.getValue();
        }
        us += (double) (tick - lastTick) * tempo / ticksPerQuarter;
        return Math.round(us / 1000);
    }

    private String readId() {
        String id = new String(data, pos, 4, StandardCharsets.ISO_8859_1);
        pos += 4;
        return id;
    }

    private int readInt() {
        int value = readShort() << 16;
        return value | readShort();
    }

    private int readShort() {
        int value = (data[pos] & 0xff) << 8 | (data[pos + 1] & 0xff);
        pos += 2;
        return value;
    }

    /**
     * Seven bits per byte, with the high bit meaning more bytes follow: 81 00 reads as 128.
     */
    private int readVarLen() {
        int value = 0;
        int b;
        do {
            b = data[pos++] & 0xff;
            value = value << 7 | (b & 0x7f);
        } while ((b & 0x80) != 0);
        return value;
    }

    /**
     * Reads a Guitar Pro 3/4/5 file's header: the version string (one length byte, 30 characters)
     * and the score information, of which the title comes first (an int holding its size + 1, then
     * a length byte and the characters). Returns the title, or null when the data is no Guitar Pro
     * file.
     */
    public static String load(byte[] data) {
        try {
            String version = new String(data, 1, data[0] & 0xff, StandardCharsets.ISO_8859_1);
            if (!version.startsWith("FICHIER GUITAR")) {
                return null;
            }
            // The version takes 1 + 30 bytes and the title's size int 4 more, so the title's
            // length byte is at 35 and its characters start at 36.
            return new String(data, 36, data[35] & 0xff, StandardCharsets.ISO_8859_1);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }
}
