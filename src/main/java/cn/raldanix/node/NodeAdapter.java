/*
 * Read-only RecyclerView adapter that shows a list of PractiseNodes in NodeView items. setNodes
 * replaces the list contents and redraws. Each bind shows either a "?" placeholder for an unknown
 * node or the node's dots, accidental sign and value, and makes the node view non-clickable.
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

public class NodeAdapter extends RecyclerView.Adapter {
    /**
     * Each adapter shows its own list.
     */
    private List<PractiseNode> nodes;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createNodeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a NodeHolder.
        bindHolder((NodeHolder) holder, position);
    }


    public void setNodes(List<PractiseNode> n) {
        // Copies the elements into this adapter's own list, so later changes to the caller's list
        // appear only after another setNodes call.
        nodes.clear();
        nodes.addAll(n);
        notifyDataSetChanged();
    }

    public NodeAdapter() {
        nodes = new ArrayList<PractiseNode>();
    }

    public NodeHolder createNodeHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_practise_p14_item, parent, false);
        return new NodeHolder(itemView);
    }

    public void bindHolder(NodeHolder holder, final int position) {
        holder.nodeView.setClickable(false);

        if (nodes.get(position).isUnknown()) {
            holder.nodeView.setFlag("");
            holder.nodeView.setNodeValue("?");
            holder.nodeView.setDotCount(0);
        } else {
            holder.nodeView.setDotCount(nodes.get(position).getDotCount());
            // Flag -1 shows "b", 0 shows nothing and 1 shows "#"; any other value leaves the text
            // from the view's previous bind.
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
            // Value text appears only when the node has an entity, e.g. value 5 shows "5"; without
            // an entity the text is blanked.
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

    public static class NodeHolder extends RecyclerView.ViewHolder {
        NodeView nodeView;

        public NodeHolder(View itemView) {
            super(itemView);
            nodeView = (NodeView) itemView.findViewById(R.id.app14_nodeview);
        }
    }
}
