/*
 * Stand-in for the libffmpeg library's LoadBinaryResponseHandler (the served library's Android
 * ffmpeg does not run here; see README, "Stand-ins"): told when the ffmpeg program cannot be had.
 */
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    /** No ffmpeg program found. */
    public void onFailure() {
    }
}
