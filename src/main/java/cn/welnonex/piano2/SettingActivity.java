/*
 * Settings screen for the release length of piano notes. It reads the stored code from the same
 * preferences file and key that PianoSoundManager.loadDuration uses, and checks the matching radio
 * button. It then saves a new code, 0 to 3, whenever the selection changes.
 */
package cn.welnonex.piano2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

public class SettingActivity extends BaseActivity1 {
    @BindView(R.id.aps_rg)
    RadioGroup aps_rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_piano2_setting);
        ButterKnife.bind(this);

        configureTopBar(false, false);
        setTopBarTitle(getString(R.string.settings_piano));

        final SharedPreferences preferences = getSharedPreferences("KEY_USER_OPER_INFO", MODE_PRIVATE);
        int mypiano2_interval = preferences.getInt("VALUE_MYPIANO2_SET", 0);
        // The stored value is applied before the listener is attached, so restoring the selection
        // does not write it back. Codes outside 0 to 3 leave no button checked.
        switch (mypiano2_interval)
        {
            case 0:
                aps_rg.check(R.id.aps_r1);
                break;
            case 1:
                aps_rg.check(R.id.aps_r2);
                break;
            case 2:
                aps_rg.check(R.id.aps_r3);
                break;
            case 3:
                aps_rg.check(R.id.aps_r4);
                break;
        }

        aps_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches none of the four buttons is saved as 0, the default
                // 800 ms.
                int interval = 0;
                switch (group.getCheckedRadioButtonId())
                {
                    case R.id.aps_r1:
                        interval = 0;
                        break;
                    case R.id.aps_r2:
                        interval = 1;
                        break;
                    case R.id.aps_r3:
                        interval = 2;
                        break;
                    case R.id.aps_r4:
                        interval = 3;
                        break;
                }

                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("VALUE_MYPIANO2_SET", interval);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
            }
        });
    }

}
