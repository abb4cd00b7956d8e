/*
 * Carries a list of MediaFileInfo audio items, holding the list passed in rather than a copy.
 */
package cn.eventbus;

import java.util.ArrayList;

import cn.welnonex.exctractor.MediaFileInfo;

public class AudioListEvent {
    private ArrayList<MediaFileInfo> audioList;

    public AudioListEvent(ArrayList<MediaFileInfo> audioList) {
        this.audioList = audioList;
    }

    public ArrayList<MediaFileInfo> getAudioList() {
        return audioList;
    }
}
