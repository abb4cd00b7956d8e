/*
 * RecyclerView adapter that shows one row per ScoreRecord, with its name, total, correct count and
 * accuracy. It keeps its own list, which setRecords refills completely before redrawing every row.
 * Each row's holder fills four text views from its record and forwards taps, by position, to an
 * optional listener.
 */
package cn.welnonex.fragment3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordAdapter extends RecyclerView.Adapter<ScoreRecordAdapter.ScoreViewHolder> {
	private Context context;
	private List<ScoreRecord> records;
	private OnItemClickListener clickListener;

	public interface OnItemClickListener{
		void onItemClick(int position);
	}

	/**
	 * An inner class: it reads context and clickListener from the adapter that made it.
	 */
	public class ScoreViewHolder extends RecyclerView.ViewHolder{
		TextView nameText, totalText, correctText, accuracyText;
		public ScoreViewHolder(View itemView) {
			super(itemView);
			nameText = itemView.findViewById(R.id.ais_tv1);
			totalText = itemView.findViewById(R.id.ais_tv2);
			correctText = itemView.findViewById(R.id.ais_tv3);
			accuracyText = itemView.findViewById(R.id.ais_tv4);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No listener is set unless setOnItemClickListener is called, so taps do
					// nothing by default.
					if (clickListener != null) clickListener.onItemClick(getPosition());
				}
			});
		}
		public void bind(ScoreRecord record){
			nameText.setText(record.getName());
			// Each label is a string resource followed by the number; the accuracy line also ends
			// with a percent sign, so a record at 77 shows its label plus "77%".
			totalText.setText(context.getString(R.string.activity_score_total) + record.getTotal());
			correctText.setText(context.getString(R.string.activity_score_correct) + record.getCorrect());
			accuracyText.setText(context.getString(R.string.activity_score_accuracy) + record.getAccuracy() + "%");
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		clickListener = listener;
	}

	public ScoreRecordAdapter(Context context){
		this.context = context;
		// Starts empty, so getItemCount returns 0 until setRecords is first called.
		records = new ArrayList<>();
	}

	@Override
	public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_score, parent, false);
		return new ScoreViewHolder(rootView);
	}

	@Override
	public void onBindViewHolder(ScoreViewHolder holder, int position) {
		holder.bind(records.get(position));
	}

	@Override
	public int getItemCount() {
		return records.size();
	}

	public void setRecords(List<ScoreRecord> scoreRecords){
		// Copies the entries into the adapter's own list, so later changes to the caller's list do
		// not reach the rows until setRecords is called again.
		records.clear();
		records.addAll(scoreRecords);
		// Redraws every row, because no per-item change is computed.
		notifyDataSetChanged();
	}

}
