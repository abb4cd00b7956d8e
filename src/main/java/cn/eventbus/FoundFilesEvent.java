/*
 * Carries a list of MediaFileInfo items, holding the list passed in rather than a copy.
 */
package cn.eventbus;

import java.util.ArrayList;

import cn.welnonex.exctractor.MediaFileInfo;

public class FoundFilesEvent {
    private ArrayList<MediaFileInfo> files;

    public FoundFilesEvent(ArrayList<MediaFileInfo> files) {
        this.files = files;
    }

    public ArrayList<MediaFileInfo> getFiles() {
        return files;
    }
}
