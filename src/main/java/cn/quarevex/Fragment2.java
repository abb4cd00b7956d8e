/*
 * Shows a grid of tool entries that each open an activity, plus a banner ad loaded into the
 * frg2_banner container. onCreateView inflates the layout and lets ButterKnife attach click
 * handlers that call startMyActivity. It then creates the ad worker and asks it to load and show
 * the banner. onDestroy later recycles that worker, and the adWorker field is what links ad
 * creation to this cleanup.
 */
package cn.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.ManageMusicActivity;
import cn.welnonex.MetronomeActivity;
import cn.welnonex.analyzer.AnalyzerActivity;
import cn.welnonex.audiorecord.AudioRecorderActivity;
import cn.welnonex.exctractor.ExtractorActivity;
import cn.welnonex.guitargtp.GuitarChooseActivity;
import cn.welnonex.midi.UiChooseSongActivity;
import cn.welnonex.piano2.MyPianoActivity2;
import cn.welnonex.simpletuner.GuitarTunerActivity;
import cn.welnonex.tunner.TunerActivity;
import cn.zhiyin.R;

import com.calvidex.synthesizer.android.ui.SynPianoActivity2;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class Fragment2 extends Fragment {
	private static final String adUnitId= "YOUR_AD_UNIT_ID";
	/**
	 * Set only when getAdWorker returns without throwing; it stays null otherwise, which onDestroy
	 * tolerates by catching the exception from recycle.
	 */
	private IAdWorker adWorker;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment2, container,
				false);
		// Binding wires a click handler for every id listed on startMyActivity; the Unbinder it
		// returns is not kept, so this class never calls its unbind.
		ButterKnife.bind(this,view);
		// 广告部分
		ViewGroup bannerContainer = view.findViewById(R.id.frg2_banner);
		// 添加广告
		try {
			// All listener callbacks are empty, so load failures, clicks and dismissals of the
			// banner cause no change in this fragment.
			adWorker = AdWorkerFactory.getAdWorker(getActivity(), bannerContainer, new MimoAdListener() {
				@Override
				public void onAdPresent() {
					// 广告显示成功
				}
				@Override
				public void onAdClick() {
					// 广告被点击
				}
				@Override
				public void onAdDismissed() {
					// 广告被关闭
				}
				@Override
				public void onAdFailed(String message) {
					// 广告显示失败
				}
				@Override
				public void onAdLoaded(int size) {
					// 广告拉取成功
				}
				@Override
				public void onStimulateSuccess() {
					// 激励广告，用户观看完毕，可以给予奖励
				}
			}, AdType.AD_BANNER);
			// 加载并展示广告
			adWorker.loadAndShow(adUnitId);
		}catch (Exception e){
			 // Any exception from creating or loading the ad is printed and swallowed, so the
			 // inflated view is still returned, and adWorker may be left null.
			 e.printStackTrace();
		}
		return view;
	}

	//按键监听
	@OnClick({R.id.fragment2_linear1,
			R.id.fragment2_linear10,R.id.fragment2_linear11,
			R.id.fragment2_linear2,
			R.id.fragment2_linear3,R.id.fragment2_linear4,
			R.id.fragment2_linear5,R.id.fragment2_linear6,
			R.id.fragment2_linear7,R.id.fragment2_linear8,
			R.id.fragment2_linear9 })
	public void startMyActivity(View view) {
		Intent intent ;
		int viewId=view.getId();
		// Each listed id maps to exactly one activity started with no extras; the linear numbering
		// does not follow the case order, for example linear10 opens GuitarChooseActivity and
		// linear11 opens TunerActivity.
		switch (viewId) {
		case R.id.fragment2_linear1:
			intent = new Intent(getActivity(), GuitarTunerActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear10:
			intent = new Intent(getActivity(), GuitarChooseActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear11:
			intent = new Intent(getActivity(), TunerActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear2:
			intent = new Intent(getActivity(), MyPianoActivity2.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear3:
			intent = new Intent(getActivity(), MetronomeActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear4:
			intent = new Intent(getActivity(), AnalyzerActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear5:
			intent = new Intent(getActivity(), AudioRecorderActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear6:
			intent = new Intent(getActivity(), ManageMusicActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear7:
			intent = new Intent(getActivity(), ExtractorActivity.class);
			startActivity(intent);
			break;
		case R.id.fragment2_linear8:
			intent = new Intent(getActivity(), SynPianoActivity2.class);
			startActivity(intent);
		    break;
			case R.id.fragment2_linear9:
				intent = new Intent(getActivity(), UiChooseSongActivity.class);
				startActivity(intent);
				break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Exceptions are ignored here, which also covers adWorker being null after a failed
			// creation in onCreateView.
			adWorker.recycle();
		} catch (Exception e) {
		}
	}
}
