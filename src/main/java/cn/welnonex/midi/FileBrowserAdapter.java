package cn.welnonex.midi;

import android.content.Context;

import java.util.ArrayList;

/**
 * A folder's entries (sub-folders by path, song files by name); a tap hands the entry to the
 * listener.
 */
public class FileBrowserAdapter extends SongAdapter {

    public interface FileClickListener {
        void onFileClick(MidiSource item, int position);
    }

    public FileBrowserAdapter(Context context, final FileClickListener listener) {
        // The song listener is adapted to the file listener. Folders reach it too, and the
        // listener must check isDirectory.
        super(context, new SongClickListener() {
            @Override
            public void onSongClick(MidiSource song, int position) {
                listener.onFileClick(song, position);
            }
        });
    }

    public void setItems(ArrayList<MidiSource> items) {
        setSongs(items);
    }
}
