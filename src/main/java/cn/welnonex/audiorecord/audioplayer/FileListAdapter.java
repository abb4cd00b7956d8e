/*
 * Shows a list of files as rows with a name and a readable size, and passes taps on a row to a
 * FileClickListener. setFiles replaces the list and redraws all rows. onBindViewHolder formats
 * each size and puts tap and long-press handlers on the row's root layout; both hand the file at
 * the bound position to the listener. getFile and getItemCount read the same list.
 */
package cn.welnonex.audiorecord.audioplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhiyin.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ItemViewHolder> {

    private Context context;
    private List<File> files;
    private FileClickListener listener;

    /**
     * Pattern for the megabyte figure, always with two decimals: 2.5 is shown as "2.50".
     */
    DecimalFormat format = new DecimalFormat(".00");

    public FileListAdapter(Context context, FileClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 until setFiles is called.
        this.files = new ArrayList<>();
    }

    public void setFiles(@NonNull List<File> files) {
        // Keeps the list that was passed in and rebinds every row.
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_audio, parent, false);
        return new ItemViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        String name = files.get(position).getName();
        // Size in kilobytes of 1024 bytes. 512000 bytes gives 500.0, shown as "500Kb" with the
        // fraction cut off. 2621440 bytes gives 2560.0, which is at least 1024, so it becomes
        // 2560/1024 = 2.5 and is shown as "2.50Mb".
        float fileSize = files.get(position).length() / 1024.0f;
        String size;

        if (fileSize < 1024.0f) {
            size = (int)fileSize + "Kb";
        } else {

            size =  format.format((fileSize/1024.0f))+ "Mb";
        }

        holder.name.setText(name);
        holder.size.setText(size);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing.
                if (listener != null) {
                    listener.onFileClick(files.get(position));
                }
            }
        });

        holder.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onFileLongClick(files.get(position));
                }
                // The long click opens the file's options and is consumed, so no normal click
                // (playing the file) follows it.
                return true;
            }
        });
    }

    public File getFile(int position){
        return files.get(position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView name;
        public TextView size;

        /**
         * Looks up the row's views once per holder, so binding only has to set text and listeners.
         */
        public ItemViewHolder(View itemView, FileClickListener listener) {
            super(itemView);
            name = itemView.findViewById(R.id.aia_name);
            size = itemView.findViewById(R.id.aia_size);
            root = itemView.findViewById(R.id.aia_root_linear);
        }
    }

    /**
     * onFileClick is called for a tap and onFileLongClick for a long press, each with the file of
     * that row.
     */
    public interface FileClickListener {

        void onFileClick(File file);

        void onFileLongClick(File file);
    }
}
