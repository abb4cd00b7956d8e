package cn.welnonex.midi;

/**
 * Type of a NoteData field; NoteData is not used yet, so no values are named.
 */
public enum Accid {
}
