/*
 * Stand-in for the libffmpeg library's LoadBinaryResponseHandler (not served; see README,
 * "Stand-ins"): told when the ffmpeg program cannot be had.
 */
package cn.normelio.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    /** No ffmpeg program found. */
    public void onFailure() {
    }
}
