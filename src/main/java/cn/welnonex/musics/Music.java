/*
 * A music entry: a uuid, a name that starts as "Unknown", and an ordered list of picture paths.
 */
package cn.welnonex.musics;

import java.util.ArrayList;
import java.util.List;

public class Music {

    private String uuid;
    private String name ="Unknown";

    List<String> picPaths = new ArrayList<>();

    public void addPicPaths(List<String> paths) {
        picPaths.addAll(paths);
    }

    public void addPicPath(String path) {
        picPaths.add(path);
    }

    public void removePicPath(String path) { picPaths.remove(path);}

    /**
     * The first path equal to oldPath is removed and newPath is appended at the end, so the
     * replaced path moves to the end; if oldPath is absent, nothing changes.
     */
    public void replacePicPath(String oldPath, String newPath) {
        if (picPaths.remove(oldPath)) {
            picPaths.add(newPath);
        }
    }

    public void clearPicPaths() {
        picPaths.clear();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The live list is returned, so a caller's changes alter this music's paths.
     */
    public List<String> getPicPaths() {
        return picPaths;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
