/*
 * Checks ParamPacket.isValid: a packet with a params array (even empty), a non-empty URL and type
 * 2 is valid. It becomes invalid when params or the URL is null, the URL is empty, or the type is
 * 0.
 */
package cn.ixtero;

import org.junit.Test;

import cn.ixtero.okhttp.HttpParams;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ParamPacketTest {

    private static final HttpParams.HttpParam[] NONE = {};

    @Test
    public void validityNeedsParamsUrlAndType() {
        assertTrue(new ParamPacket("http://a/", NONE, 2).isValid());
        assertFalse(new ParamPacket("http://a/", null, 2).isValid());
        assertFalse(new ParamPacket(null, NONE, 2).isValid());
        assertFalse(new ParamPacket("", NONE, 2).isValid());
        assertFalse(new ParamPacket("http://a/", NONE, 0).isValid());
    }
}
