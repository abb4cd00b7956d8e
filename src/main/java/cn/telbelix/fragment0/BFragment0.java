/*
 * Fragment that serves as the view of the list MVP. onCreateView inflates the layout, binds views
 * with ButterKnife and builds a ListPresenterImpl over a ListModelImpl. Each onResume asks the
 * presenter to load: progress shows, and when the model answers the presenter calls showList and
 * then hideProgress. Row clicks go to the presenter, which replies with a toast through showToast.
 */
package cn.telbelix.fragment0;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import cn.zhiyin.R;

import java.util.List;

/**MVP列表*/
public class BFragment0 extends Fragment implements ListView2
{
    @BindView(R.id.frg0_list)
    ListView listView;

    @BindView(R.id.frg0_progress)
    ProgressBar progressBar;

    /**
     * Recreated in every onCreateView, so a rebuilt view gets a fresh presenter.
     */
    private ListPresenter presenter;

    /**
     * Returned by ButterKnife.bind; unbinding nulls the view fields and removes the item-click
     * listener, and it throws if done twice.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment0_1, container, false);
        unbinder = ButterKnife.bind(this,view);
        presenter = new ListPresenterImpl(this, new ListModelImpl());
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, so coming back to the fragment reloads and redisplays the list.
        presenter.loadList();
    }

    @Override
    public void onDestroyView()
    {
        // The views go: a load that finishes later must find no view, and the fields let them go.
        presenter.detachView();
        // Called once for each bind in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // detachView only nulls the presenter's view, so this second call after onDestroyView is
        // harmless.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's space in the layout, so nothing shifts when it reappears.
        listView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgress()
    {
        progressBar.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(List<String> data)
    {
        // A new adapter on every load replaces the previous rows rather than adding to them.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1 , data));
    }

    @Override
    public void showToast(String message)
    {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @OnItemClick(R.id.frg0_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position is zero-based; the presenter adds one for the message.
        presenter.onItemClicked(position);
    }
}
