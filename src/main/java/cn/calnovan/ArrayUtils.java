/*
 * Finds the neighbour of a value in an array: the element just before or just after its first
 * match, or a fallback when there is none. The generic getPrevious and getNext do the search and
 * hold the edge rules. The boolean loop decides whether the first and last slots wrap around to
 * each other. The shorter generic overloads pass null as the fallback. The int and long overloads
 * reject an empty array, then hand the values, as converted by ObjectUtils.toObjectArray, to the
 * generic methods.
 */
package cn.calnovan;

public class ArrayUtils {
    private ArrayUtils() {
        throw new AssertionError();
    }

    /**
     * True for a null array as well as a zero-length one, so both lead to the default value in the
     * generic searches.
     */
    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    public static <V> V getPrevious(V[] array, V object, V defaultValue, boolean loop) {
        if (isEmpty(array)) {
            return defaultValue;
        }

        int index = -1;
        // This is a linear scan that stops at the first element matching by ObjectUtils.equals, so
        // with duplicates only the first one is ever used.
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.equals(object, array[i])) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return defaultValue;
        }

        // Example for {a, b, c}: the previous of a is c when loop is true, and defaultValue
        // otherwise; the previous of c is b.
        if (index == 0) {
            return loop ? array[array.length - 1] : defaultValue;
        }

        index--;
        return array[index];
    }

    public static <V> V getNext(V[] array, V object, V defaultValue, boolean loop) {
        if (isEmpty(array)) {
            return defaultValue;
        }

        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.equals(object, array[i])) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return defaultValue;
        }

        // Example for {a, b, c}: the next of c is a when loop is true, and defaultValue otherwise;
        // the next of a is b.
        if (index == array.length - 1) {
            return loop ? array[0] : defaultValue;
        }

        index++;
        return array[index];
    }

    /**
     * Here the fallback is null, so a null result can mean no match, no neighbour, or a null
     * element.
     */
    public static <V> V getPrevious(V[] array, V object, boolean loop) {
        return getPrevious(array, object, null, loop);
    }

    public static <V> V getNext(V[] array, V object, boolean loop) {
        return getNext(array, object, null, loop);
    }

    public static long getPrevious(long[] array, long value, long defaultValue, boolean loop) {
        // Unlike the generic form, an empty primitive array throws instead of returning
        // defaultValue.
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getPrevious(ObjectUtils.toObjectArray(array), value, defaultValue, loop);
    }

    public static long getNext(long[] array, long value, long defaultValue, boolean loop) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.toObjectArray(array), value, defaultValue, loop);
    }

    public static int getPrevious(int[] array, int value, int defaultValue, boolean loop) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getPrevious(ObjectUtils.toObjectArray(array), value, defaultValue, loop);
    }

    public static int getNext(int[] array, int value, int defaultValue, boolean loop) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.toObjectArray(array), value, defaultValue, loop);
    }

}
