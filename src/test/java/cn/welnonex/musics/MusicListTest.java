/*
 * Checks that MusicList.toString and MusicParser.parseMusics are inverses. toString writes
 * {"musics":[...]}, with uuid, authorName and picPaths for each music. parseMusics returns a map
 * keyed by uuid that keeps the written order. Each list is given a LinkedHashMap so that order is
 * predictable. The tests cover a round trip followed by changing the parsed map, names and paths
 * with quotes and backslashes, and empty and null input.
 */
package cn.welnonex.musics;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.calnovan.MusicParser;

import static org.junit.Assert.assertEquals;

public class MusicListTest {

    /**
     * Builds a Music whose picture list is the given paths, empty when none are passed.
     */
    private static Music music(String uuid, String name, String... paths) {
        Music m = new Music();
        m.setUuid(uuid);
        m.setName(name);
        m.addPicPaths(Arrays.asList(paths));
        return m;
    }

    @Test
    public void parseReadsBackWhatToStringWrites() {
        // The LinkedHashMap keeps add order, so u2 is written and read back before u1.
        MusicList list = new MusicList(new LinkedHashMap<String, Music>());
        list.addMusic(music("u2", "卡农", "/sdcard/1.png", "/sdcard/2.png"));
        list.addMusic(music("u1", "小星星"));

        Map<String, Music> back = MusicParser.parseMusics(list.toString());
        assertEquals(Arrays.asList("u2", "u1"), new ArrayList<>(back.keySet()));
        assertEquals("卡农", back.get("u2").getName());
        assertEquals(Arrays.asList("/sdcard/1.png", "/sdcard/2.png"), back.get("u2").getPicPaths());
        assertEquals(Collections.emptyList(), back.get("u1").getPicPaths());

        // The parsed map is written into by MusicList, so it must take changes.
        new MusicList(back).removeMusic(back.get("u1"));
        // The expected JSON shows the name is written under the key authorName, and that removing
        // u1 from the parsed map took effect.
        assertEquals("{\"musics\":[{\"uuid\":\"u2\",\"authorName\":\"卡农\",\"picPaths\":[\"/sdcard/1.png\",\"/sdcard/2.png\"]}]}",
                new MusicList(back).toString());
    }

    @Test
    public void quotesAndBackslashesInANameReadBack() {
        MusicList list = new MusicList(new LinkedHashMap<String, Music>());
        // The name holds quotes, a backslash and a slash, and the path holds a quote. Each must
        // survive the trip through toString and parseMusics unchanged.
        list.addMusic(music("u1", "\"卡农\" 1\\/2", "/sdcard/a\"1.png"));
        list.addMusic(music("u2", "小星星"));

        Map<String, Music> back = MusicParser.parseMusics(list.toString());
        assertEquals(Arrays.asList("u1", "u2"), new ArrayList<>(back.keySet()));
        assertEquals("\"卡农\" 1\\/2", back.get("u1").getName());
        assertEquals(Arrays.asList("/sdcard/a\"1.png"), back.get("u1").getPicPaths());
    }

    @Test
    public void noMusicsWritesAnEmptyListAndReadsBackEmpty() {
        String empty = new MusicList(new LinkedHashMap<String, Music>()).toString();
        assertEquals("{\"musics\":[]}", empty);
        assertEquals(0, MusicParser.parseMusics(empty).size());
        // A null string gives an empty map, not an exception.
        assertEquals(0, MusicParser.parseMusics(null).size());
    }
}
