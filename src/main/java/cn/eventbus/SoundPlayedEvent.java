/*
 * Carries one int stream id, set at construction.
 */
package cn.eventbus;

public class SoundPlayedEvent {
    private int streamId;

    public SoundPlayedEvent(int streamId) {
        this.streamId = streamId;
    }

    public int getStreamId() {
        return streamId;
    }
}
