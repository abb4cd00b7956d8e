/*
 * Holds one practice note: a playback entity, an accidental flag, a dot count, a display value,
 * and an unknown marker that every setter except setValue clears.
 */
package cn.raldanix.node;

import com.chengtao.pianoview.entity.AutoPlayEntity;

public class PractiseNode {
    private AutoPlayEntity entity;
    private int flag;
    private int dotCount;
    private int value;

    /**
     * Defaults to true, but only the boolean constructor can leave it true; neither constructor
     * sets value, so it starts at 0.
     */
    private boolean unknown = true;

    public PractiseNode(AutoPlayEntity entity, int flag, int dotCount) {
        this.entity = entity;
        this.flag = flag;
        this.dotCount = dotCount;
        this.unknown = false;
    }

    public PractiseNode(boolean isUnknown) {
        this.unknown = isUnknown;
        this.flag = 0;
        this.dotCount = 0;
    }

    /**
     * Steps the dot count by one and clamps it to -2..2: at 2, adding stays 2, and at -2, removing
     * stays -2. setDotCount does no clamping.
     */
    public void adjustDots(boolean add) {
        if (add) {
            this.dotCount++;
            if (this.dotCount > 2)
                this.dotCount = 2;
        } else {
            this.dotCount--;
            if (this.dotCount < -2)
                this.dotCount = -2;
        }
        this.unknown = false;
    }


    public AutoPlayEntity getEntity() {
        return entity;
    }

    public void setEntity(AutoPlayEntity entity) {
        this.entity = entity;
        this.unknown = false;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.unknown = false;
        this.flag = flag;
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.unknown = false;
        this.dotCount = dotCount;
    }

    public boolean isUnknown() {
        return unknown;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
