/*
 * Fragment that only inflates its fixed layout; it keeps no state, and its onDestroy just calls
 * super.
 */
package cn.telbelix.fragment1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zhiyin.R;

public class BFragment1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment1,container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
