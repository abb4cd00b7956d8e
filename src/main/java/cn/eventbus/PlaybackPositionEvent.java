/*
 * Holds a playback duration, a progress value and the two matching display texts. All four are set
 * once in the constructor, and there are no setters.
 */
package cn.eventbus;

public class PlaybackPositionEvent {
    private int duration;
    private int progress;
    private String runTimeText;
    private String totalTimeText;

    public PlaybackPositionEvent(int duration, int progress, String runTimeText, String totalTimeText) {
        this.duration = duration;
        this.progress = progress;
        this.runTimeText = runTimeText;
        this.totalTimeText = totalTimeText;
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    public String getRunTimeText() {
        return runTimeText;
    }

    public String getTotalTimeText() {
        return totalTimeText;
    }
}
