/*
 * RecyclerView adapter that shows PractiseNodes in NodeView items and tracks one selected
 * position. setNodes or setNodesAndSelection replaces the list and redraws. Each bind marks the
 * selected item and draws the node as a "?" placeholder or as dots, sign and value. Tapping an
 * item reports its layout position to the OnItemClickListener and records that position as
 * selected, but the highlight moves only on the next rebind.
 */
package cn.raldanix.node;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldanix.widget.NodeView;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class PractiseAdapter extends RecyclerView.Adapter {
    /**
     * Each adapter keeps its own list, selection and listener.
     */
    private List<PractiseNode> nodes;
    /**
     * Starts at 1, so the second item is highlighted until a click or a setNodesAndSelection call
     * changes it.
     */
    private int selectedPosition = 1;
    private OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createNodeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SelectableNodeHolder) holder, position);
    }


    public void setNodes(List<PractiseNode> n) {
        nodes.clear();
        nodes.addAll(n);
        notifyDataSetChanged();
    }

    public void setNodesAndSelection(List<PractiseNode> n, int selectedIndex) {
        nodes.clear();
        nodes.addAll(n);
        // The index is stored unchecked; a value outside the list simply highlights no item.
        selectedPosition = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PractiseAdapter() {
        nodes = new ArrayList<PractiseNode>();
    }

    public SelectableNodeHolder createNodeHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_practise_p14_item, parent, false);
        return new SelectableNodeHolder(itemView);
    }

    public void bindHolder(SelectableNodeHolder holder, final int position) {

        if (selectedPosition == position)
            holder.itemView.setSelected(true);
        else
            holder.itemView.setSelected(false);

        if (nodes.get(position).isUnknown()) {
            holder.nodeView.setFlag("");
            holder.nodeView.setNodeValue("?");
            holder.nodeView.setDotCount(0);
        } else {
            // Only the first item's node view is made non-clickable, and only when that node is
            // not unknown.
            if (position == 0){
                holder.nodeView.setClickable(false);
            }
            holder.nodeView.setDotCount(nodes.get(position).getDotCount());
            // Uses the same flag mapping as NodeAdapter: -1 shows "b", 0 shows nothing and 1 shows
            // "#".
            switch (nodes.get(position).getFlag()) {
                case -1:
                    holder.nodeView.setFlag("b");
                    break;
                case 0:
                    holder.nodeView.setFlag("");
                    break;
                case 1:
                    holder.nodeView.setFlag("#");
                    break;
            }
            // The value text is shown only when an entity exists; otherwise it is cleared, so a
            // recycled view shows no earlier note.
            if (nodes.get(position).getEntity() != null)
                holder.nodeView.setNodeValue(nodes.get(position).getValue() + "");
            else
                holder.nodeView.setNodeValue("");
        }
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    /**
     * Inner rather than static because the click handler reads the adapter's listener and writes
     * its selectedPosition.
     */
    public class SelectableNodeHolder extends RecyclerView.ViewHolder {
        NodeView nodeView;

        public SelectableNodeHolder(View itemView) {
            super(itemView);
            nodeView = (NodeView) itemView.findViewById(R.id.app14_nodeview);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Selection is recorded only when a listener is set, and only after the
                    // listener runs. No notify call follows, so the listener must refresh the list
                    // (for example with setNodesAndSelection) for the highlight to move.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getLayoutPosition());
                        selectedPosition = getLayoutPosition();
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
