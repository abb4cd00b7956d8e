package cn.calnovan;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileListLoader {

    /**
     * The plain files of the folder, by name; empty when it does not exist.
     */
    public static List<File> loadFiles(String dirPath) {
        List<File> files = new ArrayList<>();
        // This is null when the path is missing or is not a folder, which leaves the list empty.
        File[] all = new File(dirPath).listFiles();
        if (all != null) {
            for (File f : all) {
                if (f.isFile()) {
                    files.add(f);
                }
            }
        }
        // Case-sensitive name order: "B.mp3" sorts before "a.mp3".
        files.sort((a, b) -> a.getName().compareTo(b.getName()));
        return files;
    }
}
