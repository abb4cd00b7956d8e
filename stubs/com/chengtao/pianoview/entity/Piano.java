package com.chengtao.pianoview.entity;

/**
 * Stand-in for the PianoView library's Piano entity (not served by any registry): only the key type
 * that the practice code names.
 */
public class Piano {

    public enum PianoKeyType {
        BLACK, WHITE
    }
}
