package cn.welnonex.audiorecord.model;

import android.media.AudioFormat;

public enum AudioChannel {

    STEREO, MONO;

    /**
     * Returns constant from {@link AudioFormat} class that represents current channel
     *
     * @return AudioFormat.CHANNEL_IN_STEREO for stereo, AudioFormat.CHANNEL_IN_MONO for mono
     */
    public int getChannel() {
        // The default branch cannot be reached with only two constants; it falls back to stereo if
        // a constant is added without a case.
        switch (this) {
            case STEREO:
                return AudioFormat.CHANNEL_IN_STEREO;
            case MONO:
                return AudioFormat.CHANNEL_IN_MONO;
            default:
                return AudioFormat.CHANNEL_IN_STEREO;
        }
    }
}
