/*
 * Shows MidiSource songs in a RecyclerView, one row per song, with the song's toString() as the
 * row text. setSongs swaps in a whole new list and redraws every row. Binding a row attaches a
 * click handler that passes the song and its position to the listener given to the constructor.
 */
package cn.welnonex.midi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhiyin.R;

import java.util.ArrayList;

/**
 * A list of songs by name; a tap hands the song to the listener.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {

    public interface SongClickListener {
        void onSongClick(MidiSource song, int position);
    }

    static class SongHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        SongHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.msi_name);
        }
    }

    private Context context;
    private SongClickListener listener;
    private ArrayList<MidiSource> songs = new ArrayList<>();

    public SongAdapter(Context context, SongClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list reach the
     * rows only after another notify call.
     */
    public void setSongs(ArrayList<MidiSource> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(context).inflate(R.layout.midi_song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, final int position) {
        final MidiSource song = songs.get(position);
        holder.nameView.setText(song.toString());
        // The handler captures the position at bind time, which is the song's index in the list
        // that was current when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSongClick(song, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
