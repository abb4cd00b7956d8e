/*
 * Represents one piano key's sound. The constructor looks up the raw audio resource whose name
 * matches the key name. play then hands that resource to the shared PianoSoundManager, ignoring
 * repeat presses of the same note within 200 ms.
 */
package cn.welnonex.piano2;

import android.content.Context;

public class PianoNote
{
    private int resId;
    private String name;
    private long lastPlayTime;
    private boolean selected = false;
    private int streamId;

    public PianoNote(Context context,String name)
    {
        // Android's getIdentifier returns 0 when no raw resource has this name.
        this.resId = context.getResources().getIdentifier(
                name,"raw",context.getPackageName());
        this.name = name;
    }

    public void play(Context context, int keyId)
    {
        // 每200毫秒才能响应一次点击
        if (System.currentTimeMillis() - lastPlayTime < 200)
        {
            return;
        }

        lastPlayTime = System.currentTimeMillis();
        // streamId keeps whatever playNote returns, which in PianoSoundManager is the looked-up
        // raw resource id rather than a player stream handle.
        streamId = PianoSoundManager.getInstance(context)
                .playNote(resId, keyId);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean flag) {
        this.selected = flag;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public int getStreamId() {
        return streamId;
    }
}
