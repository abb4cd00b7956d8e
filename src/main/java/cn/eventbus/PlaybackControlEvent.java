package cn.eventbus;

/**
 * Either a pause/resume command (seek position -1) or a seek to a position.
 */
public class PlaybackControlEvent {
    private boolean pause;
    private int seekPosition = -1;

    /**
     * Leaves seekPosition at -1, which marks this as a pause/resume command.
     */
    public PlaybackControlEvent(boolean pause) {
        this.pause = pause;
    }

    /**
     * Leaves pause false, so receivers tell the kinds apart by seekPosition.
     */
    public PlaybackControlEvent(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    public boolean isPause() {
        return pause;
    }

    public int getSeekPosition() {
        return seekPosition;
    }
}
