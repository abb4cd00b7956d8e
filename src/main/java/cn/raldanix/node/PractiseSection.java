/*
 * Pairs a section title with its list of practice nodes.
 */
package cn.raldanix.node;

import java.util.List;

public class PractiseSection {
    private String title;
    private List<PractiseNode> nodes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PractiseNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<PractiseNode> nodes) {
        this.nodes = nodes;
    }

    public PractiseSection(String title, List<PractiseNode> nodes) {
        this.title = title;
        // Keeps the caller's list itself rather than a copy, so changes made through either
        // reference are seen by both.
        this.nodes = nodes;
    }
}
