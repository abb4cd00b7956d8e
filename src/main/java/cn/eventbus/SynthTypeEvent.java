/*
 * Carries one int type value, set at construction.
 */
package cn.eventbus;

public class SynthTypeEvent {
    private int type;

    public SynthTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
