/*
 * Shows media files in a RecyclerView, one row each with a shortened name and a size label. Row
 * clicks, long presses and taps on the size label go to a Tab2Listener, if one was given. setItems
 * keeps the caller's list object itself rather than a copy, so getItem and getItemCount read
 * whatever that list holds at the time.
 */
package cn.welnonex.exctractor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class ExtractTab2Adapter extends RecyclerView.Adapter<ExtractTab2Adapter.Tab2ViewHolder> {

	private Context context;
	private List<MediaFileInfo> items;
	private Tab2Listener listener;

	public interface Tab2Listener {
		void onItemClick(MediaFileInfo item, int position);
		void onItemLongClick(MediaFileInfo item, int position);
		void onItemAction(MediaFileInfo item, int position);
	}

	/**
	 * The click listener set in this constructor is replaced by the one attached in
	 * onBindViewHolder on every bind.
	 */
	static class Tab2ViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout rootView;
		public TextView nameView;
		public TextView sizeView;

		public Tab2ViewHolder(View itemView,  final Tab2Listener listener) {
			super(itemView);
			rootView = (RelativeLayout) itemView.findViewById(R.id.aeti_root_linear);
			nameView = (TextView) itemView.findViewById(R.id.aeti_filename);
			sizeView = (TextView) itemView.findViewById(R.id.aeti_filesize);
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
					}
				}
			});
		}
	}

	public ExtractTab2Adapter(Context context, Tab2Listener listener) {
		this.context = context;
		this.listener = listener;
		this.items = new ArrayList<>();
	}

	public void setItems(@NonNull List<MediaFileInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public MediaFileInfo getItem(int position) {
		// A position outside the list throws IndexOutOfBoundsException.
		return items.get(position);
	}

	@Override
	public Tab2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_extractor_tab2_item, parent, false);
		return new Tab2ViewHolder(view, listener);
	}

	@Override
	public void onBindViewHolder(Tab2ViewHolder holder, final int position) {
		final MediaFileInfo info = items.get(position);

		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick(info, position);
				}
			}
		});
		holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				if (listener != null) {
					listener.onItemLongClick(info, position);
				}
				return true;
			}
		});
		// Taps on the size label call onItemAction, not onItemClick.
		holder.sizeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemAction(info, position);
				}
			}
		});

		// For example "concert_live_recording.m4a" (26 chars) becomes "concert_live_rec...-.m4a".
		// Names of 20 characters or fewer are shown unchanged.
		String filename = info.getFileName();
		if (filename.length() > 20) {
			try {
				filename = filename.substring(0, 16) + "..." + "-" + filename.substring(filename.lastIndexOf('.'), filename.length());
			} catch (Exception e) {
				try {
					filename = filename.substring(0, 18);
				} catch (Exception e1) {
				}
			}
		}
		holder.nameView.setText(filename);

		// For example 2,000,000,000 bytes gives kb 1953125, mb about 1907.3 and gb about 1.86,
		// shown as "1.9G".
		long kb = info.getSizeBytes() / 1024;  //convert to k
		float mb = kb / 1024.0f;
		float gb = mb / 1024.0f;
		String size = kb+"K";
		if (gb > 1) {
			size = String.format("%.1f", gb) + "G";
		} else if (mb > 1) {
			size = String.format("%.1f", mb) + "M";
		}
		holder.sizeView.setText(size);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
