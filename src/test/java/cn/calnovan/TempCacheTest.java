/*
 * Checks TempCache: a later put replaces an earlier one, take returns a value once and then null,
 * and a put with a null value or an empty key is ignored.
 */
package cn.calnovan;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TempCacheTest {

    @Test
    public void takeHandsOutOnceAndPutIgnoresEmptyKeyOrNull() {
        TempCache.put(TempCache.KEY1, "a");
        TempCache.put(TempCache.KEY1, "b");
        assertEquals("b", TempCache.take(TempCache.KEY1));
        assertNull(TempCache.take(TempCache.KEY1));

        TempCache.put(TempCache.KEY2, "kept");
        TempCache.put(TempCache.KEY2, null);
        TempCache.put("", "x");
        assertEquals("kept", TempCache.take(TempCache.KEY2));
        assertNull(TempCache.take(""));
    }
}
