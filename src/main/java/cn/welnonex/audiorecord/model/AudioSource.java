package cn.welnonex.audiorecord.model;

import android.media.MediaRecorder;

public enum AudioSource {

    MIC, CAMCORDER;

    /**
     * Returns constant from {@link MediaRecorder.AudioSource} class that represents current audio source
     *
     * @return MediaRecorder.AudioSource.MIC for MIC, MediaRecorder.AudioSource.CAMCORDER for CAMCORDER
     */
    public int getSource() {
        // The default branch cannot be reached with only two constants; it falls back to the
        // microphone if a constant is added without a case.
        switch (this) {
            case MIC:
                return MediaRecorder.AudioSource.MIC;
            case CAMCORDER:
                return MediaRecorder.AudioSource.CAMCORDER;
            default:
                return MediaRecorder.AudioSource.MIC;
        }
    }
}
