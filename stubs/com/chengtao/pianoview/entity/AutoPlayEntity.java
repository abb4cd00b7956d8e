package com.chengtao.pianoview.entity;

/**
 * Stand-in for the PianoView library's AutoPlayEntity (not served by any registry): one key to play,
 * given by type, group (octave) and position in the group, and the pause that goes with it.
 */
public class AutoPlayEntity {
    private Piano.PianoKeyType type;
    private int group;
    private int position;
    private long currentBreakTime;

    public AutoPlayEntity(Piano.PianoKeyType type, int group, int position, long currentBreakTime) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.currentBreakTime = currentBreakTime;
    }

    public Piano.PianoKeyType getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getPosition() {
        return position;
    }

    public long getCurrentBreakTime() {
        return currentBreakTime;
    }

    /**
     * The sample name SoundManager knows the key by: "w" or "b", then group, then position ("w40").
     */
    public String getName() {
        return (type == Piano.PianoKeyType.WHITE ? "w" : "b") + group + position;
    }
}
