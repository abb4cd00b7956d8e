/*
 * Turns a JSON object with a "musics" array into Music objects keyed by uuid, in array order.
 * Null, empty or unreadable input gives an empty or partial map instead of an exception.
 */
package cn.calnovan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.welnonex.musics.Music;

/**
 * Reads the JSON that MusicList.toString writes, keeping the list order.
 */
public class MusicParser {

    public static Map<String, Music> parseMusics(String json) {
        Map<String, Music> musics = new LinkedHashMap<>();
        if (json == null || json.isEmpty()) {
            return musics;
        }
        // The catch sits outside the loop. A bad entry, such as one without uuid, stops parsing
        // there, but the entries already read stay in the map.
        try {
            JSONArray array = new JSONObject(json).getJSONArray("musics");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Music music = new Music();
                music.setUuid(o.getString("uuid"));
                // A missing authorName keeps the name a new Music starts with.
                music.setName(o.optString("authorName", music.getName()));
                JSONArray paths = o.optJSONArray("picPaths");
                for (int j = 0; paths != null && j < paths.length(); j++) {
                    music.addPicPath(paths.getString(j));
                }
                // A repeated uuid replaces the earlier Music but keeps its first position, as
                // LinkedHashMap does when a key is put again.
                musics.put(music.getUuid(), music);
            }
        } catch (Exception e) {
            Logger.logError("MusicParser", "bad musics json: " + e.getMessage());
        }
        return musics;
    }
}
