/*
 * Builds one song list from the asset root and from the external and internal media stores, sorts
 * it with MidiSource's own comparison, and drops any song whose name equals the one kept just
 * before it. A SongAdapter shows the list. Each edit of the filter box builds a new shown list
 * from the full list by case-insensitive substring match. A tapped song goes to onSongSelected in
 * the parent class. The adapter has to exist before loadSongs runs, because loadSongs ends by
 * handing its result to the adapter.
 */
package cn.welnonex.midi;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.widget.ListDividerDecoration;
import cn.zhiyin.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Tab listing the bundled MIDI songs (asset root) and the media store's, sorted by name without
 * repeats; the text typed in the filter keeps the songs whose names contain it.
 */
public class UiFrgAllSongs extends UiSuperFragment {
    @BindView(R.id.macs_name_filter)
    EditText filterText;

    @BindView(R.id.macs_recyler)
    RecyclerView aet_recycler;

    private SongAdapter adapter;

    /**
     * The full list after removing repeats; filtering reads it but never changes it, so emptying
     * the box shows every song again, since every name contains the empty string.
     */
    private ArrayList<MidiSource> songs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.midi_act_choose_song, container, false);
        ButterKnife.bind(this, view);

        adapter = new SongAdapter(getActivity(), new SongAdapter.SongClickListener() {
            @Override
            public void onSongClick(MidiSource song, int position) {
                onSongSelected(song);
            }
        });
        aet_recycler.setAdapter(adapter);
        aet_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        aet_recycler.addItemDecoration(new ListDividerDecoration(getActivity()));

        filterText.setVisibility(View.VISIBLE);
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both sides are lowercased, so the match ignores case: typing "moz" keeps a song
                // shown as "Mozart.mid".
                String text = s.toString().toLowerCase();
                ArrayList<MidiSource> shown = new ArrayList<>();
                for (MidiSource song : songs) {
                    if (song.toString().toLowerCase().contains(text)) {
                        shown.add(song);
                    }
                }
                adapter.setSongs(shown);
            }
        });

        loadSongs();

        return view;
    }

    private void loadSongs() {
        ArrayList<MidiSource> all = new ArrayList<>();
        try {
            // list("") names the entries at the asset root; an IOException only skips this source,
            // and loading continues with the media store.
            for (String filename : getResources().getAssets().list("")) {
                if (isMidiName(filename)) {
                    all.add(new MidiSource(Uri.parse("file:///android_asset/" + filename), filename));
                }
            }
        } catch (IOException e) {
            // no assets
        }
        loadMediaSongs(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, all);
        loadMediaSongs(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, all);

        // MidiSource serves as its own Comparator, so the first element is passed as the
        // comparator; an empty list skips the sort because get(0) would throw.
        if (all.size() > 0) {
            Collections.sort(all, all.get(0));
        }
        songs = new ArrayList<>();
        for (MidiSource song : all) {
            // A song is dropped only when its name equals the last kept one, so removing repeats
            // relies on the sort placing equal names side by side: names A, A, B keep the first A
            // and B, while A, B, A would keep all three.
            if (songs.isEmpty() || !songs.get(songs.size() - 1).toString().equals(song.toString())) {
                songs.add(song);
            }
        }
        adapter.setSongs(songs);
    }

    private void loadMediaSongs(Uri mediaContentUri, ArrayList<MidiSource> all) {
        // Asks for the id and title of rows whose MIME type contains "mid" anywhere, via SQL LIKE
        // with % on both sides; a null cursor adds nothing from that store.
        Cursor cursor = getActivity().getContentResolver().query(mediaContentUri,
                new String[] {BaseColumns._ID, MediaStore.MediaColumns.TITLE},
                MediaStore.MediaColumns.MIME_TYPE + " LIKE ?", new String[] {"%mid%"}, null);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // The row's content uri is the collection uri with its numeric id appended as the last
            // path segment, so id 42 gives the collection uri followed by /42.
            Uri uri = Uri.withAppendedPath(mediaContentUri, "" + cursor.getLong(0));
            all.add(new MidiSource(uri, cursor.getString(1)));
        }
        cursor.close();
    }

    /**
     * Case-insensitive suffix test shared with the file browser: "Song.MID" and "a.midi" pass,
     * "a.mid.txt" does not.
     */
    static boolean isMidiName(String filename) {
        String name = filename.toLowerCase();
        return name.endsWith(".mid") || name.endsWith(".midi");
    }
}
