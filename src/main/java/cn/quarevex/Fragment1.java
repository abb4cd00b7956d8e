/*
 * Builds a menu of text buttons where each tap opens a practice activity, plus a separate site
 * entry that opens ActivityMainSite. onCreateView inflates the layout, looks up every button by id
 * and attaches one shared listener. That listener switches on the clicked view's id to pick the
 * activity to start. Some branches first store values in TempCache, a shared static store, before
 * calling startActivity; the buttons with ids 24 to 27 all open P24Activity and differ only in the
 * values they store. The fragment keeps no fields, so its state lives only in the views and in
 * TempCache.
 */
package cn.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welnonex.ActivityMainSite;
import cn.raldanix.p10_7hexian.P10Activity;
import cn.raldanix.p11_7hexian.P11Activity;
import cn.raldanix.p12_dahexian.P12Activity;
import cn.raldanix.p13_dahexian.P13Activity;
import cn.raldanix.p14_tingxie.P14Activity;
import cn.raldanix.p15_tingxie.P15Activity;
import cn.raldanix.p17_tingxie.P17Activity;
import cn.raldanix.p19_diaoshi.P19Activity;
import cn.raldanix.p1yincheng.P1Activity;
import cn.raldanix.p20_mindiao.P20Activity;
import cn.raldanix.p21_mindiao.P21Activity;
import cn.raldanix.p22_mindiao.P22Activity;
import cn.raldanix.p23_danyinshipu.P23Activity;
import cn.raldanix.p24_jihao.P24Activity;
import cn.raldanix.p2yincheng.P2Activity;
import cn.raldanix.p3yincheng.P3Activity;
import cn.raldanix.p4yincheng.P4Activity;
import cn.raldanix.p5yincheng.P5Activity;
import cn.raldanix.p6_3hexian.P6Activity;
import cn.raldanix.p7_3hexian.P7Activity;
import cn.raldanix.p8_3hexian.P8Activity;
import cn.raldanix.p9_7hexian.P9Activity;
import cn.calnovan.TempCache;
import cn.zhiyin.R;

public class Fragment1 extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater,
			 ViewGroup container,
			 Bundle savedInstanceState) {
		 // attachToRoot is false because the fragment manager adds the returned view to the
		 // container itself, while passing container still lets the layout's root parameters
		 // apply.
		 View view = inflater.inflate(R.layout.fragment1, container,false);
		 // The site entry gets its own listener rather than a case in the shared switch below, so
		 // it is wired separately from the numbered buttons.
		 view.findViewById(R.id.fragment1_site).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 startActivity(new Intent(getActivity(), ActivityMainSite.class));
			 }
		 });
		 
		 // Each id looked up here must exist in the fragment1 layout: findViewById returns null
		 // for a missing id, and the matching setOnClickListener call further down would then
		 // throw. No button 14 appears in the lookups, the switch or the registrations.
		 TextView fragment1_btn_1=view.findViewById(R.id.fragment1_btn_1);
		 TextView fragment1_btn_2=view.findViewById(R.id.fragment1_btn_2);
		 TextView fragment1_btn_3=view.findViewById(R.id.fragment1_btn_3);
		 TextView fragment1_btn_4=view.findViewById(R.id.fragment1_btn_4);
		 TextView fragment1_btn_5=view.findViewById(R.id.fragment1_btn_5);
		 TextView fragment1_btn_6=view.findViewById(R.id.fragment1_btn_6);
		 TextView fragment1_btn_7=view.findViewById(R.id.fragment1_btn_7);
		 TextView  fragment1_btn_8=view.findViewById(R.id.fragment1_btn_8);
		 TextView  fragment1_btn_9=view.findViewById(R.id.fragment1_btn_9);
		 TextView  fragment1_btn_10=view.findViewById(R.id.fragment1_btn_10);
		 TextView  fragment1_btn_11=view.findViewById(R.id.fragment1_btn_11);
		 TextView  fragment1_btn_12=view.findViewById(R.id.fragment1_btn_12);
		 TextView  fragment1_btn_13=view.findViewById(R.id.fragment1_btn_13);
		 TextView  fragment1_btn_15=view.findViewById(R.id.fragment1_btn_15);
		 TextView  fragment1_btn_16=view.findViewById(R.id.fragment1_btn_16);
		 TextView  fragment1_btn_17=view.findViewById(R.id.fragment1_btn_17);
		 TextView  fragment1_btn_18=view.findViewById(R.id.fragment1_btn_18);
		 TextView  fragment1_btn_19=view.findViewById(R.id.fragment1_btn_19);

		 TextView fragment1_btn_20=view.findViewById(R.id.fragment1_btn_20);
		 TextView fragment1_btn_21=view.findViewById(R.id.fragment1_btn_21);
		 TextView  fragment1_btn_22=view.findViewById(R.id.fragment1_btn_22);
		 TextView fragment1_btn_23=view.findViewById(R.id.fragment1_btn_23);

		 // The three empty buttons are registered with the listener, but their cases do nothing;
		 // giving a view a click listener also makes it clickable, so taps on them are consumed
		 // without any navigation.
		 TextView fragment1_btn_empty1=view.findViewById(R.id.fragment1_btn_empty1);
		 TextView fragment1_btn_empty2=view.findViewById(R.id.fragment1_btn_empty2);
		 TextView fragment1_btn_empty3=view.findViewById(R.id.fragment1_btn_empty3);
		 // jihao
		 TextView  fragment1_btn_jihao1=view.findViewById(R.id.fragment1_btn_24);
		 // This line and its neighbours bind the jihao variables to ids fragment1_btn_24 through
		 // _27, and the switch matches those ids, so jihao1 is case 24, jihao2 is case 25, and so
		 // on.
		 TextView  fragment1_btn_jihao2=view.findViewById(R.id.fragment1_btn_25);
		 TextView  fragment1_btn_jihao3=view.findViewById(R.id.fragment1_btn_26);
		 TextView  fragment1_btn_jihao4=view.findViewById(R.id.fragment1_btn_27);

		 //监听器
		 View.OnClickListener listener=new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				  Intent intent;
				// One listener instance serves every button and chooses its branch only by
				// v.getId(), so a new button needs both a case here and a setOnClickListener call
				// below.
				switch (v.getId()) {
					case R.id.fragment1_btn_empty1 :
						break;
					case R.id.fragment1_btn_empty2 :
						break;
					case R.id.fragment1_btn_empty3 :
						break;
					case R.id.fragment1_btn_1 :
						  // Buttons 1 to 13, 19 and 20 to 23 each open the activity with the same
						  // number and store nothing in TempCache.
						  intent = new Intent(getActivity(), P1Activity.class);
						  startActivity(intent);
						break;
					case R.id.fragment1_btn_2 :
						intent = new Intent(getActivity(), P2Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_3 :
						intent = new Intent(getActivity(), P3Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_4 :
						intent = new Intent(getActivity(), P4Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_5 :
						intent = new Intent(getActivity(), P5Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_6 :
						intent = new Intent(getActivity(), P6Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_7 :
						intent = new Intent(getActivity(), P7Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_8 :
						intent = new Intent(getActivity(), P8Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_9 :
						intent = new Intent(getActivity(), P9Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_10 :
						intent = new Intent(getActivity(), P10Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_11:
						intent = new Intent(getActivity(), P11Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_12:
						intent = new Intent(getActivity(), P12Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_13:
						// The fully qualified name refers to the same class as the imported
						// P13Activity.
						intent = new Intent(getActivity(), cn.raldanix.p13_dahexian.P13Activity.class);
						startActivity(intent);
						break;

					case R.id.fragment1_btn_15:
						// Buttons 15 and 16 open the same P15Activity and differ only in the
						// cache: 15 stores "15" under KEY4_1, while 16 stores "16" there and also
						// "hide0" under KEY4.
						TempCache.put("KEY4_1","15");
						intent = new Intent(getActivity(), P15Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_16:
						TempCache.put("KEY4_1","16");
						// Only this branch writes KEY4; buttons 15 and 17 leave whatever KEY4
						// already holds in TempCache untouched, so they do not clear a value
						// stored by an earlier tap on 16.
						TempCache.put("KEY4","hide0");
						intent = new Intent(getActivity(), P15Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_17:
						TempCache.put("KEY4_1","17");
						intent = new Intent(getActivity(), P17Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_18:
						// Button 18 opens P14Activity, not an activity numbered 18, and stores
						// nothing in TempCache.
						intent = new Intent(getActivity(), P14Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_19:
						intent = new Intent(getActivity(), P19Activity.class);
						startActivity(intent);
						break;

					case R.id.fragment1_btn_20 :
						intent = new Intent(getActivity(), P20Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_21 :
						intent = new Intent(getActivity(), P21Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_22 :
						intent = new Intent(getActivity(), P22Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_23 :
						intent = new Intent(getActivity(), P23Activity.class);
						startActivity(intent);
						break;

					// jihao
					case R.id.fragment1_btn_24 :
						// Each of the four jihao branches writes the same three keys before
						// launching: KEY5_2 gets a localized label from string resources, KEY5_1
						// the button number as text, and KEY5 an index from 1 to 4 as an Integer.
						// For example, button 26 stores its frg1_jihao_3 string, "26" and 3, then
						// opens P24Activity.
						TempCache.put("KEY5_2",getString(R.string.frg1_jihao_1));
						TempCache.put("KEY5_1","24");
						TempCache.put("KEY5",new Integer(1));
						intent = new Intent(getActivity(), P24Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_25 :
						TempCache.put("KEY5_2",getString(R.string.frg1_jihao_2));
						TempCache.put("KEY5_1","25");
						TempCache.put("KEY5",new Integer(2));
						intent = new Intent(getActivity(), P24Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_26 :
						TempCache.put("KEY5_2",getString(R.string.frg1_jihao_3));
						TempCache.put("KEY5_1","26");
						TempCache.put("KEY5",new Integer(3));
						intent = new Intent(getActivity(), P24Activity.class);
						startActivity(intent);
						break;
					case R.id.fragment1_btn_27 :
						TempCache.put("KEY5_2",getString(R.string.frg1_jihao_4));
						TempCache.put("KEY5_1","27");
						TempCache.put("KEY5",new Integer(4));
						intent = new Intent(getActivity(), P24Activity.class);
						startActivity(intent);
						break;
				    // Any id without its own case falls through here and is ignored.
				    default:
						break;
                  }
			 }
		 };

		 //按钮监听
		 fragment1_btn_empty1.setOnClickListener(listener);
		 fragment1_btn_empty2.setOnClickListener(listener);
		 fragment1_btn_empty3.setOnClickListener(listener);
		 // Every button looked up above gets this same listener instance; a view left out of these
		 // calls would never reach its case in the switch.
		 fragment1_btn_1.setOnClickListener(listener);
		 fragment1_btn_2.setOnClickListener(listener);
		 fragment1_btn_3.setOnClickListener(listener);
		 fragment1_btn_4.setOnClickListener(listener);
		 fragment1_btn_5.setOnClickListener(listener);
		 fragment1_btn_6.setOnClickListener(listener);
		 fragment1_btn_7.setOnClickListener(listener);
		 fragment1_btn_8.setOnClickListener(listener);
		 fragment1_btn_9.setOnClickListener(listener);
		 fragment1_btn_10.setOnClickListener(listener);
		 fragment1_btn_11.setOnClickListener(listener);
		 fragment1_btn_12.setOnClickListener(listener);
		 fragment1_btn_13.setOnClickListener(listener);

		 fragment1_btn_15.setOnClickListener(listener);
		 fragment1_btn_16.setOnClickListener(listener);
		 fragment1_btn_17.setOnClickListener(listener);
		 fragment1_btn_18.setOnClickListener(listener);
		 fragment1_btn_19.setOnClickListener(listener);

		 fragment1_btn_20.setOnClickListener(listener);
		 fragment1_btn_21.setOnClickListener(listener);
		 fragment1_btn_22.setOnClickListener(listener);
		 fragment1_btn_23.setOnClickListener(listener);
		 // jihao
		 fragment1_btn_jihao1.setOnClickListener(listener);
		 fragment1_btn_jihao2.setOnClickListener(listener);
		 fragment1_btn_jihao3.setOnClickListener(listener);
	     fragment1_btn_jihao4.setOnClickListener(listener);

		return view;
	}

	@Override
	public void onDestroy() {
		// Only forwards to the base class, because the fragment holds no fields of its own to
		// release.
		super.onDestroy();
	}
}
