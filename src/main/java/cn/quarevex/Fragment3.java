/*
 * Shows a settings-style menu with the app's version name and entries for about, score record,
 * suggestions, update check and sharing. onCreateView inflates the layout, binds the click handler
 * through ButterKnife and fills in the version text. handleButtonClick then either starts an
 * activity or, for update and share, checks the network and passes a request type to the hosting
 * MainActivity.
 */
package cn.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.AboutUsActivity;
import cn.welnonex.MainActivity;
import cn.welnonex.fragment3.ScoreRecordActivity;
import cn.welnonex.fragment3.SuggestActivity;
import cn.calnovan.NetworkUtil;
import cn.calnovan.VersionUtil;
import cn.zhiyin.R;

public class Fragment3 extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment3, container,
				false);
		ButterKnife.bind(this, view);

		TextView tv = view.findViewById(R.id.frg3_version_tv);
		// The version name comes from VersionUtil using the hosting activity as context, and it is
		// set once, when the view is created.
		tv.setText(VersionUtil.getVersionName(getActivity()));

		return view;
	}

	/**
	 * frg3_version_number in this list has no case of its own, so a click on it goes to default and
	 * does nothing.
	 */
	@OnClick({R.id.frg3_about_me,
			R.id.frg3_check_update,R.id.frg3_score_record,
			R.id.frg3_share,R.id.frg3_suggestion, R.id.frg3_version_number})
	public void handleButtonClick(View view) {
		Intent intent ;
		int viewId=view.getId();
		switch (viewId){
			case R.id.frg3_about_me:
				intent = new Intent(getActivity(), AboutUsActivity.class);
				startActivity(intent);
				break;
			case R.id.frg3_check_update:
				// With no network, the tap ends here after hasNetwork has shown its toast.
				if ( !hasNetwork()){
					return ;
				}
				// Both request types go to MainActivity.checkAppVersion: 4 from the update button,
				// 3 from the share button.
				checkAppVersion(4);
				break;
			case R.id.frg3_score_record:
				intent = new Intent(getActivity(), ScoreRecordActivity.class);
				startActivity(intent);
				break;
			case R.id.frg3_share:
				if ( !hasNetwork()){
					return ;
				}
				// checkAppVersion casts the hosting activity to MainActivity, so this fragment
				// must be hosted by MainActivity; under any other host, both network-gated
				// branches throw a ClassCastException.
				checkAppVersion(3);
				break;
			case R.id.frg3_suggestion:
				intent = new Intent(getActivity(), SuggestActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Returning false also shows the no-network toast, so callers only need to return.
	 */
	private  boolean hasNetwork(){
		// 判断网络
		if (! NetworkUtil.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), getString(R.string.com_no_network), Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	// 分享功能和检查更新功能
	private void checkAppVersion(int requestType){
		((MainActivity)(getActivity())).checkAppVersion(requestType);
	}

	@Override
	public void onDestroy() {
		// Only forwards to the base class; the Unbinder from ButterKnife.bind is not kept, so
		// nothing is unbound here.
		super.onDestroy();
	}
}
