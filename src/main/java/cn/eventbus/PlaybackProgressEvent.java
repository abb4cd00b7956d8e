/*
 * Holds a duration, a progress value and two time strings. All four are set only in the
 * constructor and read through getters.
 */
package cn.eventbus;

public class PlaybackProgressEvent {
    private int duration;
    private int progress;
    private String runTime;
    private String totalTime;

    public PlaybackProgressEvent(int duration, int progress, String runTime, String totalTime) {
        this.duration = duration;
        this.progress = progress;
        this.runTime = runTime;
        this.totalTime = totalTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    public String getRunTime() {
        return runTime;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
