package cn.calnovan;

import java.util.Random;

public class RandomUtils {

    /**
     * Returns null when max is below min or more values are asked for than the range holds;
     * results are distinct and unordered.
     */
    public static int[] pickRandomInts(int min, int max, int numberToGenerate) {
        // 创建 int 数组，其中包含从 min 到 max（包括 max）的所有数字
        int length = max - min + 1;
        if(max < min || numberToGenerate > length) {
            return null;
        }
        int[] candidates = new int[length];
        for (int i = min; i < (min+length); i++) {
            candidates[i - min] = i;
        }

        // 在由 candidates 表示的范围内随机选择一个整数。将该编号添加到
        // []randomInts 并将其删除，方法是使用下一次迭代将整体范围缩小 1。这
        // 确保生成了唯一的值。
        int[] randomInts = new int[numberToGenerate];
        Random random = new Random();
        for (int i = 0; i < randomInts.length; ++i) {
            // 选择一个范围为 [0, length) 的随机数
            int index = Math.abs(random.nextInt() % length--);

            // 记住在该索引处找到的整数值
            randomInts[i] = candidates[index];

            // 用当前范围内的最后一个元素覆盖已选中的值。
            // 范围随每次迭代缩小 1，从而确保
            // 在 []randomInts 中记住的数字不会被选择第二次。
            candidates[index] = candidates[length];
        }
        return randomInts;
    }

}
