/*
 * Presenter contract the list view calls: load, react to a clicked row, drop the view.
 */
package cn.telbelix.fragment0;

public interface ListPresenter
{
    void loadList();
    void onItemClicked(int location);
    void detachView();
}
