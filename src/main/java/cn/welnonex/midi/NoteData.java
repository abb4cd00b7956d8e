/*
 * Plain mutable holder for one note's pitch, length, dot flag, accidental and articulation.
 */
package cn.welnonex.midi;

public class NoteData {

    public int pitch;
    public NoteDuration duration;
    public boolean dotted;
    public Accid accidental;
    public Articulation articulation;
}
