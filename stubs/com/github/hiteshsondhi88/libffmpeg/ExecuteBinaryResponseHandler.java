/*
 * Stand-in for the libffmpeg library's ExecuteBinaryResponseHandler (the served library's Android
 * ffmpeg does not run here; see README, "Stand-ins"): receives, on the main thread, what one ffmpeg
 * run reports.
 */
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    /** One line of ffmpeg's output, e.g. "size= 47kB time=00:00:01.48 bitrate= 258.7kbits/s". */
    public void onProgress(String line) {
    }

    /** The run ended with exit code 0; output holds all its lines. */
    public void onSuccess(String output) {
    }

    /** The run ended otherwise; output holds all its lines. */
    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}
