/*
 * Shows media files in a RecyclerView, one row each with a shortened name, a size in K, M or G,
 * and a convert button whose colour and text follow the item's converted, waiting and status
 * fields. setItems copies the given list into the adapter's own list. Each bind attaches new click
 * handlers that pass the item and its position to the Tab1Listener, if one was given.
 * setItemStatus, markConverted and markWaiting change the MediaFileInfo object in place and redraw
 * only that row, so callers holding the same object see the change.
 */
package cn.welnonex.exctractor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldanix.widget.FButton;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class ExtractTab1Adapter extends RecyclerView.Adapter<ExtractTab1Adapter.Tab1ViewHolder> {

	private Context context;
	private List<MediaFileInfo> items;
	/**
	 * May be null; every handler checks it before calling.
	 */
	private Tab1Listener listener;

	public interface Tab1Listener {
		void onItemClick(MediaFileInfo item, int position);
		void onItemLongClick(MediaFileInfo item, int position);
		void onConvertClick(MediaFileInfo item, int position);
	}

	/**
	 * Holds the four views of one row, looked up once when the row is inflated; click handlers are
	 * attached in onBindViewHolder.
	 */
	static class Tab1ViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout rootView;
		public TextView nameView;
		public TextView sizeView;
		public FButton convertButton;

		public Tab1ViewHolder(View itemView, final Tab1Listener listener) {
			super(itemView);
			rootView = (RelativeLayout) itemView.findViewById(R.id.aeti_root_linear);
			nameView = (TextView) itemView.findViewById(R.id.aeti_filename);
			sizeView = (TextView) itemView.findViewById(R.id.aeti_filesize);
			convertButton = (FButton) itemView.findViewById(R.id.aeti_convert);
		}
	}

	public ExtractTab1Adapter(Context context, Tab1Listener listener) {
		this.context = context;
		this.listener = listener;
		this.items = new ArrayList<>();
	}

	public void setItems(@NonNull List<MediaFileInfo> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public Tab1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_extractor_tab1_item, parent, false);
		return new Tab1ViewHolder(view, listener);
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onBindViewHolder(Tab1ViewHolder holder, final int position) {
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
				// Consumed, so no normal click fires after a long press.
				return true;
			}
		});
		holder.convertButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onConvertClick(info, position);
				}
			}
		});

		// A name over 20 characters keeps its first 16 characters, then "...-", then the
		// extension: "holiday_video_final_cut.mp4" (27 chars) becomes "holiday_video_fi...-.mp4".
		// With no dot, lastIndexOf returns -1 and the substring throws, so the fallback keeps the
		// first 18 characters.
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

		// Whole kilobytes first, then floats: 3,500,000 bytes gives kb 3417 and mb about 3.34,
		// shown as "3.3M". Under 1024 bytes shows "0K", and exactly 1024 KB shows "1024K" because
		// the checks are strict.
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

		//是否已转码
		if (info.isConverted()) {
			holder.convertButton.setButtonColor(context.getResources().getColor(R.color.m_deep_sky_blue));
			holder.convertButton.setText(context.getString(R.string.extract_ext));
		} else {
			holder.convertButton.setButtonColor(context.getResources().getColor(R.color.m_music_staff_bg));
			holder.convertButton.setText(context.getString(R.string.extract_not_ext));

			//是否等待中
			if (info.isWaiting()) {
				holder.convertButton.setText(context.getString(R.string.extract_waiting));
			}
		}

		//状态文字优先显示
		String status = info.getStatus();
		// The null check matters because the nine-argument MediaFileInfo constructor can store a
		// null status.
		if (status != null && !status.equals("")) {
			holder.convertButton.setText(status);
		}
	}

	/**
	 * 设置转换状态
	 * @param index 序号
	 * @param status 提示信息
	 */
	public void setItemStatus(int index, String status) {
		// index must be inside the list, or ArrayList.get throws IndexOutOfBoundsException.
		MediaFileInfo info = items.get(index);
		info.setStatus(status);
		notifyItemChanged(index);
	}

	/**
	 * Only the converted flag changes; a non-empty status still overrides the button text.
	 */
	public void markConverted(int index) {
		MediaFileInfo info = items.get(index);
		info.setConverted(true);
		notifyItemChanged(index);
	}

	public void markWaiting(int index) {
		MediaFileInfo info = items.get(index);
		info.setWaiting(true);
		notifyItemChanged(index);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
