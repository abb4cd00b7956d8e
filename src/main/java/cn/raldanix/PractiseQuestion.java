/*
 * Holds one practice question: a list of AutoPlayEntity notes added one by one, a time signature,
 * a center key and an octave status. Creating one copies the range stored in MyApplication into
 * NoteRange's static low and high keys. updateStatus is the only way to change the status, which
 * starts at NO_OTTAVA.
 */
package cn.raldanix;

import cn.zhiyin.MyApplication;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 練習題封裝類
 *
 */
public class PractiseQuestion {
    public static final int OTTAVA_BASSA = -1;
    public static final int NO_OTTAVA = 0;
    public static final int OTTAVA_ALTA = 1;
    private String timeSignature;// 拍號
    private int centerKey;
    private int status = 0;// 狀態
    private List<AutoPlayEntity> entities = new ArrayList<>();// 自動彈奏音符列表

    /**
     * 構造方法 以當前全局音域初始化
     */
    public PractiseQuestion() {
        // Global state changes here: any NoteRange range not also stored in MyApplication is
        // replaced.
        NoteRange.lowKey = MyApplication.getPianoLow();
        NoteRange.highKey = MyApplication.getPianoHigh();
    }

    /**
     * 加入一個自動彈奏音符
     */
    public void addEntity(AutoPlayEntity question) {
        entities.add(question);
    }

    /**
     * 取得音符集合
     */
    public List<AutoPlayEntity> getEntities() {
        // The live list is returned, so changes through it change this question.
        return entities;
    }

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    /**
     * 取得拍號
     */
    public String getTimeSignature() {
        return timeSignature;
    }

    public void setTimeSignature(String timeSignature) {
        this.timeSignature = timeSignature;
    }

    /**
     * 取得當前狀態值
     */
    public int getStatus() {
        return status;
    }

    private void setStatus(int mode) {
        this.status = mode;
    }

    /**
     * 依最低最高音索引更新狀態：最高音大於75為1，最低音小於15為-1，否則為0
     */
    public void updateStatus(int low, int high) {
        // High is tested first. (10, 80) gives OTTAVA_ALTA, (10, 70) gives OTTAVA_BASSA and (20,
        // 75) gives NO_OTTAVA, because 75 is not above 75.
        if (high > 75) {
            setStatus(OTTAVA_ALTA);
        } else if (low < 15) {
            setStatus(OTTAVA_BASSA);
        } else {
            setStatus(NO_OTTAVA);
        }
    }

}
