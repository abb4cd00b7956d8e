/*
 * Binds BFragment0's views: the constructor finds the required views in the source view, stores
 * them in the fragment's fields, and wires an item-click listener that forwards to onItemClick.
 * unbind reverses each step. Because unbind clears target, a binding can be released only once.
 */
package cn.telbelix.fragment0;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class BFragment0_ViewBinding implements Unbinder
{
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private BFragment0 target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View clickedView;

  @UiThread
  public BFragment0_ViewBinding(final BFragment0 target, View source)
  {
    this.target = target;

    View view;
    // The quoted text names the member in the error raised when the view is missing or of the
    // wrong type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.frg0_progress, "field 'progressBar'",
        ProgressBar.class);
    // One lookup serves both the listView field and the click handler.
    view = Utils.findRequiredView(source, R.id.frg0_list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.frg0_list, "field 'listView'", ListView.class);
    clickedView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
      {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    BFragment0 target = this.target;
    // A second unbind throws, so each bind must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.listView = null;

    ((AdapterView<?>) clickedView).setOnItemClickListener(null);
    clickedView = null;
  }
}
