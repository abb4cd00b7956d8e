package cn.welnonex.midi;

import android.content.Context;

/**
 * The recent songs, listed like all songs.
 */
public class RecentSongsAdapter extends SongAdapter {

    /**
     * A type of its own for recent-song clicks; it adds nothing to SongClickListener.
     */
    public interface RecentSongClickListener extends SongClickListener {
    }

    public RecentSongsAdapter(Context context, RecentSongClickListener listener) {
        super(context, listener);
    }
}
