/*
 * Presenter that holds a nullable ListView2 and a ListModel, and passes itself to the model as the
 * callback. loadList shows progress before model.load; onListLoaded shows the data and then hides
 * progress. After detachView, every view call is skipped, so a result that arrives late is
 * dropped.
 */
package cn.telbelix.fragment0;

import java.util.List;

public class ListPresenterImpl implements ListModel.ListCallback, ListPresenter 
{
    private ListView2 view;
    private ListModel model;

    public ListPresenterImpl(ListView2 view, ListModel model)
    {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadList()
    {
        if (view != null)
        {
            view.showProgress();
        }
        model.load(this);
    }

    @Override
    public void onItemClicked(int location)
    {
        if (view != null)
        {
            // Converts to one-based: row 0 shows "Position 1 clicked".
            view.showToast(String.format("Position %d clicked", location + 1));
        }
    }

    @Override
    public void detachView()
    {
        view = null;
    }

    @Override
    public void onListLoaded(List<String> data)
    {
        if (view != null)
        {
            view.showList(data);
            view.hideProgress();
        }
    }

    public ListView2 getView()
    {
        return view;
    }
}
