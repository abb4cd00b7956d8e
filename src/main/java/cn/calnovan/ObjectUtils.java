/*
 * Provides null-safe equality and boxes long and int arrays into wrapper arrays of the same length
 * and order.
 */
package cn.calnovan;

public class ObjectUtils {

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal. A null against a non-null is not, and equals is never called on
        // null.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The array must not be null. For example, {3, 5} gives {3L, 5L}.
     */
    public static Long[] toObjectArray(long[] array) {
        Long[] boxed = new Long[array.length];
        for (int i = 0; i < array.length; i++) {
            boxed[i] = array[i];
        }
        return boxed;
    }

    public static Integer[] toObjectArray(int[] array) {
        Integer[] boxed = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            boxed[i] = array[i];
        }
        return boxed;
    }
}
