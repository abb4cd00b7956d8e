/*
 * Lets the user pick one of 32 synthesizer programs from a radio group and remembers the choice.
 * On open, the index saved in the KEY_USER_OPER_INFO preferences selects the matching button. On
 * each selection change, the button's index is posted as a SynthTypeEvent and written back under
 * VALUE_SYN_SET. SynPianoActivity2 reads the same key when the service binds and applies the event
 * as a program change on channel 0, so both screens follow that stored index.
 */
package com.calvidex.synthesizer.android.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.eventbus.SynthTypeEvent;
import cn.zhiyin.R;

import org.greenrobot.eventbus.EventBus;

public class SynSettingActivity extends BaseActivity1 {
    /**
     * Filled in by ButterKnife.bind in onCreate through the generated binding class; it is null
     * until that call.
     */
    @BindView(R.id.aps_rg)
    RadioGroup aps_rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syn_setting);
        // Must follow setContentView, because the binding looks the radio group up in the window's
        // views.
        ButterKnife.bind(this);
        configureTopBar(false, false);
        setTitle(getString(R.string.settings_syn));
        // Final so that the anonymous listener below can write to the same preferences object.
        final SharedPreferences share = getSharedPreferences("KEY_USER_OPER_INFO", MODE_PRIVATE);
        // Index 0 when nothing has been saved yet, which matches the default SynPianoActivity2
        // uses.
        int set = share.getInt("VALUE_SYN_SET", 0);
        // Maps a stored index n to button aps_r(n+1) for 0 to 31; any other value matches no case,
        // so no button is checked here.
        switch (set) {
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
            case 4:
                aps_rg.check(R.id.aps_r5);
                break;
            case 5:
                aps_rg.check(R.id.aps_r6);
                break;
            case 6:
                aps_rg.check(R.id.aps_r7);
                break;
            case 7:
                aps_rg.check(R.id.aps_r8);
                break;
            case 8:
                aps_rg.check(R.id.aps_r9);
                break;
            case 9:
                // Example: a stored 9 checks aps_r10, the tenth button.
                aps_rg.check(R.id.aps_r10);
                break;
            case 10:
                aps_rg.check(R.id.aps_r11);
                break;
            case 11:
                aps_rg.check(R.id.aps_r12);
                break;
            case 12:
                aps_rg.check(R.id.aps_r13);
                break;
            case 13:
                aps_rg.check(R.id.aps_r14);
                break;
            case 14:
                aps_rg.check(R.id.aps_r15);
                break;
            case 15:
                aps_rg.check(R.id.aps_r16);
                break;
            case 16:
                aps_rg.check(R.id.aps_r17);
                break;
            case 17:
                aps_rg.check(R.id.aps_r18);
                break;
            case 18:
                aps_rg.check(R.id.aps_r19);
                break;
            case 19:
                aps_rg.check(R.id.aps_r20);
                break;
            case 20:
                aps_rg.check(R.id.aps_r21);
                break;
            case 21:
                aps_rg.check(R.id.aps_r22);
                break;
            case 22:
                aps_rg.check(R.id.aps_r23);
                break;
            case 23:
                aps_rg.check(R.id.aps_r24);
                break;
            case 24:
                aps_rg.check(R.id.aps_r25);
                break;
            case 25:
                aps_rg.check(R.id.aps_r26);
                break;
            case 26:
                aps_rg.check(R.id.aps_r27);
                break;
            case 27:
                aps_rg.check(R.id.aps_r28);
                break;
            case 28:
                aps_rg.check(R.id.aps_r29);
                break;
            case 29:
                aps_rg.check(R.id.aps_r30);
                break;
            case 30:
                aps_rg.check(R.id.aps_r31);
                break;
            case 31:
                aps_rg.check(R.id.aps_r32);
                break;
        }
        // Attached after the initial check above, so restoring the saved selection neither posts
        // an event nor rewrites the preference.
        aps_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int buttonId = group.getCheckedRadioButtonId();
                // Stays 0 for any id not listed, such as -1 when no button is checked, so such a
                // change selects program 0.
                int set = 0;
                // Inverse of the mapping above: button aps_rN gives index N-1, so aps_r10 yields 9
                // again.
                switch (buttonId) {
                    case R.id.aps_r1:
                        set = 0;
                        break;
                    case R.id.aps_r2:
                        set = 1;
                        break;
                    case R.id.aps_r3:
                        set = 2;
                        break;
                    case R.id.aps_r4:
                        set = 3;
                        break;
                    case R.id.aps_r5:
                        set = 4;
                        break;
                    case R.id.aps_r6:
                        set = 5;
                        break;
                    case R.id.aps_r7:
                        set = 6;
                        break;
                    case R.id.aps_r8:
                        set = 7;
                        break;
                    case R.id.aps_r9:
                        set = 8;
                        break;
                    case R.id.aps_r10:
                        set = 9;
                        break;
                    case R.id.aps_r11:
                        set = 10;
                        break;
                    case R.id.aps_r12:
                        set = 11;
                        break;
                    case R.id.aps_r13:
                        set = 12;
                        break;
                    case R.id.aps_r14:
                        set = 13;
                        break;
                    case R.id.aps_r15:
                        set = 14;
                        break;
                    case R.id.aps_r16:
                        set = 15;
                        break;
                    case R.id.aps_r17:
                        set = 16;
                        break;
                    case R.id.aps_r18:
                        set = 17;
                        break;
                    case R.id.aps_r19:
                        set = 18;
                        break;
                    case R.id.aps_r20:
                        set = 19;
                        break;
                    case R.id.aps_r21:
                        set = 20;
                        break;
                    case R.id.aps_r22:
                        set = 21;
                        break;
                    case R.id.aps_r23:
                        set = 22;
                        break;
                    case R.id.aps_r24:
                        set = 23;
                        break;
                    case R.id.aps_r25:
                        set = 24;
                        break;
                    case R.id.aps_r26:
                        set = 25;
                        break;
                    case R.id.aps_r27:
                        set = 26;
                        break;
                    case R.id.aps_r28:
                        set = 27;
                        break;
                    case R.id.aps_r29:
                        set = 28;
                        break;
                    case R.id.aps_r30:
                        set = 29;
                        break;
                    case R.id.aps_r31:
                        set = 30;
                        break;
                    case R.id.aps_r32:
                        // The last button gives 31, the highest index the restore switch handles.
                        set = 31;
                        break;

                    default:
                        break;
                }
                // Posted before saving; SynPianoActivity2 subscribes to this event and turns it
                // into a program change on channel 0.
                EventBus.getDefault().post(new SynthTypeEvent(set));
                SharedPreferences.Editor editor = share.edit();
                editor.putInt("VALUE_SYN_SET", set);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next read of VALUE_SYN_SET already sees the new value.
                editor.apply();

            }
        });
    }
}
