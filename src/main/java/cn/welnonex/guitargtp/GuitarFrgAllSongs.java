/*
 * Lists the Guitar Pro songs available to the app, gathered from the packaged assets and from the
 * device's internal media store. onCreateView binds the views and attaches a SongAdapter whose
 * click handler opens the song through the shared base fragment. It then calls loadSongs, which
 * fills the songs field through both loaders, sorts the result, drops adjacent duplicates and
 * hands the list to the adapter.
 */
package cn.welnonex.guitargtp;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.midi.MidiSource;
import cn.welnonex.midi.SongAdapter;
import cn.widget.ListDividerDecoration;
import cn.zhiyin.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class GuitarFrgAllSongs extends GuitarSuperFragment {

    @BindView(R.id.macs_name_filter)
    EditText filterText;

    @BindView(R.id.macs_recyler)
    RecyclerView aet_recycler;

    /**
     * Rebuilt on each loadSongs call; the two loaders append to it, so it must be created before
     * they run.
     */
    private ArrayList<MidiSource> songs;
    private SongAdapter adapter;

    public GuitarFrgAllSongs(){

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.midi_act_choose_song, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new SongAdapter(getActivity(), new SongAdapter.SongClickListener() {
            @Override
            public void onSongClick(MidiSource song, int position) {
                openSong(song);
            }
        });

        aet_recycler.setAdapter(adapter);
        LinearLayoutManager rv_layoutManager = new LinearLayoutManager(getActivity());
        aet_recycler.setLayoutManager(rv_layoutManager);
        aet_recycler.addItemDecoration(new ListDividerDecoration(getActivity()));

        // The adapter must exist before this call, because loadSongs ends by passing the list to
        // it.
        loadSongs();

        return rootView;
    }


    private void loadSongs(){
        songs = new ArrayList<>();
        loadAssetSongs();
        loadMediaSongs(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);

        // The first song serves as the Comparator; an empty list is left unsorted since there is
        // no element to take one from.
        if(songs.size() > 0)
            Collections.sort(songs, songs.get(0));

        ArrayList<MidiSource> sortedSongs = new ArrayList<MidiSource>();
        sortedSongs.addAll(songs);

        // make sure the list of songs is unique
        songs = new ArrayList<MidiSource>();
        String last = "";
        // An entry is kept unless its toString equals that of the entry just before it, so only
        // neighbours are merged: names A, A, B give A, B, but A, B, A stay three.
        for(MidiSource s : sortedSongs){
            if(!s.toString().equals(last))
                songs.add(s);
            last = s.toString();
        }

        // put into adapter here

        adapter.setSongs(songs);

    }

    /**
     * Adds files in the root asset folder whose names end with .gp3, .gp4 or .gp5; the match is
     * case sensitive.
     */
    void loadAssetSongs(){

        // If listing the assets throws, nothing more is added and the list keeps what it already
        // held.
        try {
            AssetManager mngr = getResources().getAssets();
            String[] assetNames = mngr.list("");


            for(int i = 0; i < assetNames.length; ++i){
                String filename = assetNames[i];

                if(filename.endsWith(".gp3") || filename.endsWith(".gp4") || filename.endsWith(".gp5")){
                    Uri uri = Uri.parse("file:///android_asset/" + filename);

                    MidiSource song = new MidiSource(uri, filename);

                    songs.add(song);
                }
            }


        } catch (IOException e) {
        }

    }

    private void loadMediaSongs(Uri mediaContentUri){
        // The LIKE filter only narrows the query; each row is checked again below for a gp3, gp4
        // or gp5 subtype.
        String selection =  MediaStore.MediaColumns.MIME_TYPE + " LIKE '%gp%'";
        Cursor cursor = this.getActivity().getContentResolver().query(mediaContentUri,
                new String[] {
                        BaseColumns._ID,
                        MediaStore.MediaColumns.TITLE,
                        MediaStore.MediaColumns.MIME_TYPE
                },
                selection, null, null);

        if (cursor!= null) {
            if (cursor.moveToFirst()) {
                // read id, title and mime type of each row
                do {
                    int id_col = cursor.getColumnIndex(BaseColumns._ID);
                    int title_col = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                    int mime_col = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);

                    long id = cursor.getLong(id_col);
                    String title = cursor.getString(title_col);
                    String mime = cursor.getString(mime_col);

                    // A MIME type ending in /gp5 passes, while one that merely contains gp
                    // elsewhere is skipped.
                    if(mime.endsWith("/gp3") || mime.endsWith("/gp4") || mime.endsWith("/gp5")){


                        // The row id is appended to the collection URI, giving a content URI for
                        // that single item.
                        Uri uri = Uri.withAppendedPath(mediaContentUri, "" + id);


                        MidiSource song = new MidiSource(uri, title);

                        songs.add(song);
                    }

                }
                while (cursor.moveToNext());

            }
            // A null cursor means the query gave no result, and nothing is added.
            cursor.close();
        }

    }
}
