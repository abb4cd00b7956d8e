package cn.welnonex.midi;

/**
 * A song that cannot be read or is not a Standard MIDI File.
 */
public class MidiFileException extends Exception {

    /**
     * The message is the whole description; no cause is kept.
     */
    public MidiFileException(String message) {
        super(message);
    }
}
