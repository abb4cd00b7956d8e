package cn.raldanix;

/**
 * 練琴專用音域常數與全局索引
 *
 */
public class NoteRange {
    public static final int DEFAULT_LOW_KEY = 27;// 默認最低音索引
    public static final int DEFAULT_HIGH_KEY = 75;// 默認最高音索引
    public static final long CLICK_DELAY_MS = 500L;
    /**
     * Shared mutable state. PraSettingActivity and PractiseQuestion both overwrite it.
     */
    public static int lowKey = DEFAULT_LOW_KEY;// 當前音域最低全局索引
    public static int highKey = DEFAULT_HIGH_KEY;// 當前音域最高全局索引
    public static int bpm = 120;// 每分鐘拍速預設值
    public static int startKey = DEFAULT_LOW_KEY;
    public static int centerKey = 58;
    public static final int diaoshiMinIndex = DEFAULT_LOW_KEY;// 調式練習起始音最低索引
    public static final int diaoshiMaxIndex = DEFAULT_HIGH_KEY;// 調式練習最高音索引
    public static final int genchangMinIndex = 27;// 跟唱最低音 C3 (PianoKeys.KEY_FREQUENCIES 有頻率的範圍內)
    public static final int genchangMaxIndex = 51;// 跟唱最高音 C5

    /**
     * 依目前節拍速度計算單拍毫秒數
     */
    public static int getBeatIntervalMillis() {
        // Integer division: 120 bpm gives 60000 / 120 = 500 ms. bpm of 0 throws
        // ArithmeticException.
        return 60 * 1000 / bpm;
    }

    /**
     * 更新最低音索引
     *
     * @param key 全局索引
     */
    public static void setLowKey(int key) {
        lowKey = key;
    }

    /**
     * 同步更新最低音索引全局狀態
     *
     * @param key 全局索引
     */
    public static void updateLowKey(int key) {
        lowKey = key;
    }
}
