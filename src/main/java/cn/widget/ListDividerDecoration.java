package cn.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider line under each row of a vertical list.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context) {
        // VERTICAL puts the divider below each item of a vertically laid out list.
        super(context, VERTICAL);
    }
}
