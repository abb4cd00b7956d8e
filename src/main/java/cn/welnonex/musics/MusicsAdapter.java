/*
 * RecyclerView adapter that shows one row per music with its name. The activity replaces the whole
 * list through setMusics, which triggers a full refresh. Each bind attaches fresh click and
 * long-click listeners holding that row's music and forwards them to the OnMusicClickListener
 * given at construction. Rows alternate between two background drawables by position.
 */
package cn.welnonex.musics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class MusicsAdapter extends RecyclerView.Adapter<MusicsAdapter.MusicViewHolder> {

    private Context context;
    /**
     * The list starts empty, so the adapter reports no items until setMusics is called.
     */
    private List<Music> musics;
    private OnMusicClickListener listener;

    public interface OnMusicClickListener {
        public void onMusicClick(Music music);
        public void onMusicLongClick(Music music);
    }

    public MusicsAdapter(Context context, OnMusicClickListener listener) {
        this.context = context;
        this.listener = listener;
        musics = new ArrayList<>();
    }

    /**
     * The given list is stored as it is and every row is redrawn, with no per-item change events.
     */
    public void setMusics(@NonNull List<Music> musics) {
        this.musics = musics;
        notifyDataSetChanged();
    }

    /**
     * Positions outside 0 to size minus 1 make List.get throw.
     */
    public Music getMusic(int position) {
        return musics.get(position);
    }

    static class MusicViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout root;
        public TextView name;

        public MusicViewHolder(View v, final OnMusicClickListener listener) {
            super(v);
            root = v.findViewById(R.id.aim_root_linear);
            name = v.findViewById(R.id.aim_name);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null) {
                    }
                }
            });
        }
    }

    @Override
    public MusicsAdapter.MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_music, parent, false);
        return new MusicViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        final Music music = musics.get(position);
        holder.name.setText(music.getName());
        // This click listener replaces the one set in the holder's constructor, and because
        // holders are reused, each bind points the listeners at the music now in that row.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMusicClick(music);
                }
            }
        });
        holder.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onMusicLongClick(music);
                }
                // The long press opens the menu and is consumed, so lifting the finger does not
                // also open the music.
                return true;
            }
        });
        // Positions 0, 2, 4 use selector_item_type_5 and positions 1, 3, 5 use type_6, which gives
        // striped rows.
        if (position % 2 ==0) {
            holder.root.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_5));
        } else {
            holder.root.setBackground(context.getResources().getDrawable(R.drawable.selector_item_type_6));
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the current list, so it matches whatever setMusics last supplied.
        return musics.size();
    }

}
