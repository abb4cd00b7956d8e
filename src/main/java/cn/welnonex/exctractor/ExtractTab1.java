/*
 * Lists the device's videos and lets the user play, rename, delete or convert each one to MP3.
 * reloadFiles reads videos from the media store and syncs them into a greenDAO table. Stored rows
 * whose file is gone are deleted, and entries that are big enough and have a name are shown
 * through the adapter. A convert request builds an ffmpeg command and queues it on
 * FFmpegExtractor. Progress, success and failure come back as EventBus events on the main thread.
 * Each shown item's progress field holds its row index, so an event can update the right row.
 */
package cn.welnonex.exctractor;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.config.AppConstants;
import cn.eventbus.ConvertCompleteEvent;
import cn.eventbus.EExtractResult;
import cn.calnovan.TempCache;
import cn.widget.ListDividerDecoration;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.FileItemDao;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtractTab1 extends Fragment {

    /**
     * Output directory for the MP3 files; it is scanned for name clashes before each conversion.
     */
    File musicDir = new File(AppConstants.MUSIC_DIR);

    @BindView(R.id.aet_recycler)
    RecyclerView aet_recycler;

    private ExtractTab1Adapter adapter;
    /**
     * mediaItems holds every stored row, including hidden ones. visibleItems is the filtered list
     * handed to the adapter, and it is cleared and refilled on each reload.
     */
    private ArrayList<MediaFileInfo> mediaItems,visibleItems=new ArrayList<>();

    // files not bigger than this size in bytes are filtered out
    private long minSizeBytes = 1;

    private boolean refreshPending = false;

    private FileItemDao fileDao;
    /**
     * Queues the conversion commands and reports results through EventBus.
     */
    private FFmpegExtractor extractor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.activity_extractor_tab1, container, false);
        ButterKnife.bind(this,fragmentView);

        // Registration here is undone in onDestroy, not onDestroyView, so a recreated view finds
        // the fragment still subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adapter = new ExtractTab1Adapter(getActivity(), new ExtractTab1Adapter.Tab1Listener() {
            @Override
            public void onItemClick(MediaFileInfo item, int position) {
                // Every action on a row first checks the storage permission flag kept by
                // ExtractorActivity.
                if(!ExtractorActivity.storagePermissionGranted){
                    String tip = getString(R.string.extract_no_permission);
                    Toast.makeText(getContext(),tip,Toast.LENGTH_SHORT).show();
                    return;
                }
                String filePath = item.getFilePath();
                File file = new File(filePath);

                if(!file.exists()){
                    String tip = getString(R.string.com_file_not_exists);
                    Toast.makeText(getContext(),tip,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stops both audio player services before the video starts, so audio from them
                // does not play over the video.
                getActivity().stopService(new Intent(getActivity(), Mp3PlayerService.class));
                getActivity().stopService(new Intent(getActivity(), Mp3PlayerService2.class));

                // The path of the video reaches the player through TempCache under KEY6, not as an
                // intent extra.
                TempCache.put(TempCache.KEY6,item.getFilePath());

                Intent intent = new Intent(getActivity(),VideoPlayerActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(MediaFileInfo item, int position) {
                if(!ExtractorActivity.storagePermissionGranted){
                    String tip = getString(R.string.extract_no_permission);
                    Toast.makeText(getContext(),tip,Toast.LENGTH_SHORT).show();
                    return;
                }
                showItemOptions(item, position);
            }

            @Override
            public void onConvertClick(MediaFileInfo item, int position) {

                if(!ExtractorActivity.storagePermissionGranted){
                    String tip = getString(R.string.extract_no_permission);
                    Toast.makeText(getContext(),tip,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ignores the request when the extractor reports the same item as already handled.
                if(extractor.hasSameFile(item)){
                    return;
                }

                String filePath = item.getFilePath();
                File file = new File(filePath);
                if(!file.exists()){
                    String tip = getString(R.string.com_file_not_exists);
                    Toast.makeText(getContext(),tip,Toast.LENGTH_SHORT).show();
                    return;
                }

                // An item that was converted before asks for confirmation before it is converted
                // again.
                if(item.isConverted()){
                    showConvertConfirm(item,position);
                }else{
                    startExtraction(item,position);
                }
            }
        });


        aet_recycler.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        aet_recycler.setLayoutManager(llm);
        aet_recycler.addItemDecoration(new ListDividerDecoration(getActivity()));


        /*
         * Get a FileItemDao object to perform DAO operations
         */
        fileDao =((MyApplication)getActivity().getApplication()).getDaoSession().getFileItemDao();


        reloadFiles();

        // Created after the list has loaded; every convert request made from the list goes to this
        // extractor.
        extractor = new FFmpegExtractor(getActivity());
        return fragmentView;
    }


    private void startExtraction(MediaFileInfo item,int position){
        Toast.makeText(getActivity(), getString(R.string.extract_start), Toast.LENGTH_SHORT).show();

        // The row shows its waiting state at once. The item stores its row index so the result
        // events can find that row again.
        adapter.markWaiting(position);
        item.setProgress(position);

        String mp3File;
        // Replaces the extension with ".mp3", so "clip.mp4" becomes "clip.mp3". A name with no dot
        // after its first character is used unchanged.
        if(item.getFileName().lastIndexOf('.')>0){
            mp3File = item.getFileName().substring(0,item.getFileName().lastIndexOf('.'))+".mp3";
        }else{
            mp3File = item.getFileName();
        }


        // listFiles returns null when the directory cannot be read, and then no clash check is
        // done.
        File files[] = musicDir.listFiles();
        if(files!=null){
            for(int n =0;n<files.length;n++){
                if(files[n].getName().equals(mp3File)){
                    // On a name clash a random number from 0 to 99 is appended, e.g. "clip.mp4"
                    // becomes "clip42.mp3" and "clip" "clip42.mp3"; the new name is not checked
                    // again, but the command below does not overwrite a file.
                    mp3File =  (item.getFileName().lastIndexOf('.') < 0 ? item.getFileName() : item.getFileName().substring(0,item.getFileName().lastIndexOf('.')))+new Random().nextInt(100)+".mp3";

                    Toast.makeText(getActivity(),getString(R.string.extract_alert_name_same),Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }


        // Drops the video and writes 44100 Hz stereo MP3 at 256 kbit/s into the music directory;
        // a file already there is not overwritten and the extraction fails.
        String commands[] = new String[]{
                "-n","-i",
                item.getFilePath(),
                "-vn","-ar","44100","-ac","2","-b:a","256k","-f","mp3",
                AppConstants.MUSIC_DIR+mp3File};

        // The item is queued together with the command, so each result event carries it back.
        extractor.enqueue(commands, item);
    }

    /**
     * Handle the event posted when convert completed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEConvertComplete(ConvertCompleteEvent event) {
        // The flag is cleared on the first completion event, so the toast appears once each time
        // the flag is set.
        if (refreshPending) {
            refreshPending = false;
            Toast.makeText(getActivity(), getString(R.string.extract_refresh_alert), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEExtractResult(EExtractResult result){
        if(result.getResult() == EExtractResult.RESULT.PROGRESS){

            // A duration of 0 or less would make the percentage divide by zero, so such items get
            // no progress text.
            if(result.getFileItem().getDurationMs()>0){
                String progress = formatProgress(result.getOutput(), result.getFileItem().getDurationMs());
                adapter.setItemStatus(result.getFileItem().getProgress(), progress);
            }

        }else if(result.getResult() == EExtractResult.RESULT.SUCCESS){
            Toast.makeText(getActivity(),getString(R.string.extract_success),Toast.LENGTH_SHORT).show();

            // The finished item is saved with converted set and an empty status, so later reloads
            // and convert requests know about the earlier conversion.
            MediaFileInfo compoundItem = result.getFileItem();
            compoundItem.setStatus("");
            compoundItem.setConverted(true);
            fileDao.insertOrReplace(compoundItem);

            adapter.markConverted(result.getFileItem().getProgress());
        }else{
            // Every result that is neither progress nor success is shown as a failure toast.
            Toast.makeText(getActivity(),getString(R.string.extract_fail),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries the media store for videos, syncs them into the database and shows
     * those with a size bigger than {@link #minSizeBytes}
     */
    public void reloadFiles() {
        ContentResolver contentResolver = getActivity().getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = null;
        String[] selectionArgs = null;
        Cursor cursor = null;
        try {
            // Any exception from the query ends the reload with a toast and leaves the shown list
            // as it was.
            cursor = contentResolver.query(uri, null, selection, selectionArgs, null);
        }catch (Exception e){
            Toast.makeText(getActivity(),getString(R.string.extract_per_alert),Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<MediaFileInfo> videoList = new ArrayList<MediaFileInfo>();

        if (cursor != null && cursor.moveToFirst() ) {
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            do {
                long durationMs = cursor.getLong(durationColumn);
                String filePath = cursor.getString(dataColumn);
                // The size is read from the file on disk, not from the media store.
                long sizeByte = new File(filePath).length();
                String fileName = cursor.getString(nameColumn);

                MediaFileInfo fileInfo = new MediaFileInfo(fileName,filePath,sizeByte,durationMs);
                videoList.add(fileInfo);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }


        // Entries whose file no longer exists are removed first. A file deleted or renamed
        // elsewhere drops out of the table here.
        mediaItems =(ArrayList<MediaFileInfo>)fileDao.queryBuilder().list();

        for(MediaFileInfo item : mediaItems){
            if(!new File(item.getFilePath()).exists()){
                fileDao.delete(item);
            }
        }

        if(videoList.size()>0) {

            for (MediaFileInfo item : videoList) {
                // Only paths not yet stored are inserted, so a stored row keeps its converted flag
                // and renamed name.
                if (fileDao.queryBuilder().where(FileItemDao.Properties.filePath.eq(item.getFilePath())).unique() == null) {
                    fileDao.insert(item);
                }
            }
        }

        // Reads the table again, so the list includes the rows just inserted and leaves out the
        // ones just deleted.
        mediaItems =(ArrayList<MediaFileInfo>) fileDao.queryBuilder().list();

        visibleItems.clear();
        for(MediaFileInfo item : mediaItems){
            // Hides entries of minSizeBytes bytes or less and entries with an empty or null name.
            if( item.getSizeBytes()>minSizeBytes && item.getFileName() !=null && !item.getFileName().equals("")){
                // Keeps the row position of an item being converted current (see startExtraction).
                item.setProgress(visibleItems.size());
                visibleItems.add(item);
            }
        }

        adapter.setItems(visibleItems);

    }

    /**
     * Reads the time field of an ffmpeg status line. The text between "time=" and the space before
     * "bitrate" splits into hours, minutes and seconds. For example, "time=00:01:30.50
     * bitrate=..." gives 0 + 60000 + 30500 = 90500 ms; with a duration of 181000 ms the result is
     * "50%".
     */
    private String formatProgress(String line ,long duration){
        line = line.substring(line.indexOf("time")+5,line.indexOf("bitrate")-1 );
        String array[] = line.split(":");
        long ms = (long)(Integer.parseInt(array[0])*60*60*1000) + Integer.parseInt(array[1])*60*1000 + (long)(Float.parseFloat(array[2])*1000);
        // Capped at the duration so the result never goes above 100%.
        if(ms > duration){
            ms = duration;
        }
        // The cast drops the fraction, so 99.9 shows as "99%".
        return 	(int)((ms*1.0)/(duration*1.0)*100) +"%";
    }


    /**
     * Asks once more before converting an item that already has an MP3; confirming starts the same
     * extraction as a first conversion.
     */
    public void showConvertConfirm(final MediaFileInfo item,final int position) {

        new MaterialDialog.Builder(getActivity())
                .title(R.string.com_alert_title)
                .content(getString(R.string.extract_alert))

                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startExtraction(item,position);
                    }
                })
                .show();
    }

    /**
     * Offers rename and delete for one item in a small menu dialog.
     */
    public void showItemOptions(final MediaFileInfo item,final int position) {

        LayoutInflater factory = getActivity().getLayoutInflater();
        View llmenu = factory.inflate(R.layout.rename_del_layout, null);

        TextView rename = (TextView)llmenu.findViewById(R.id.rdl_rename);
        TextView del = (TextView)llmenu.findViewById(R.id.rdl_delete);

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(llmenu,false)
                .show();


        dialog.dismiss();

        // Each option opens its own dialog and then closes the menu.
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(item);
                dialog.dismiss();
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(item);
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * Asks for a new base name of 2 to 16 characters and renames the file on disk, keeping its
     * directory and extension.
     */
    public void showRenameDialog(final MediaFileInfo item) {

        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.com_rename) + ":" + item.getFileName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                        File file = new File(item.getFilePath());
                        if (file.exists()) {

                            // The directory part ends in a separator. For example,
                            // "/sdcard/DCIM/clip.mp4" with the input "trip" gives
                            // "/sdcard/DCIM/trip.mp4".
                            String oldPath = item.getFilePath().substring(0,item.getFilePath().lastIndexOf(File.separator)) + File.separator;
                            // Keeps the old extension; a name without a dot gets none.
                            String suffix = item.getFileName().lastIndexOf('.') < 0 ? "" : item.getFileName().substring(item.getFileName().lastIndexOf('.'),item.getFileName().length());
                            String newPath = oldPath + input + suffix;

                            // Rejects a new name that gives the path of an entry already stored.
                            for(MediaFileInfo tempItem : mediaItems){
                                if(newPath.equals(tempItem.getFilePath())){
                                    Toast.makeText(getActivity(),getString(R.string.extract_name_exist),Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // The stored entry takes the new path and name, keeping its converted
                            // state, as the media store may still list the old path.
                            if (file.renameTo(new File(newPath))) {
                                item.setFilePath(newPath);
                                item.setFileName(input + suffix);
                                fileDao.update(item);
                            }
                            // The list reloads whether or not the rename succeeded.
                            reloadFiles();
                        }
                    }
                }).show();


    }

    /**
     * Deletes the file after confirmation; the reload that follows then removes its stored row,
     * because the file no longer exists.
     */
    public void showDeleteDialog(final MediaFileInfo item) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.com_delete)
                .content(item.getFileName() + ", " + getActivity().getResources().getString(R.string.extract_delete_forever))

                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        File file = new File(item.getFilePath());
                        if (file.exists()) {
                            file.delete();
                            reloadFiles();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events stop reaching the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
