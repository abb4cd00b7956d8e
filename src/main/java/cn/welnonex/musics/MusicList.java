/*
 * Holds musics in a map keyed by uuid and writes them out as the JSON text that the activity
 * stores on a category. Each music becomes an object with "uuid", "authorName" (the music's name)
 * and a "picPaths" array, in the map's iteration order.
 */
package cn.welnonex.musics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MusicList{
    Map<String, Music> musics;
    public MusicList(Map<String, Music> musics) {
        this.musics = musics;
    }

    public Music getMusic(String uuid){
        return musics.get(uuid);
    }
    public Map<String, Music> getMusics(){
        return musics;
    }
    /**
     * A music whose uuid is already present is replaced rather than duplicated, so this and
     * updateMusic act the same.
     */
    public void addMusic(Music music){
        musics.put(music.getUuid(), music);
    }
    public void updateMusic(Music music){
        musics.put(music.getUuid(), music);
    }
    /**
     * Only the uuid is used, so any Music object with a matching uuid removes the stored one.
     */
    public void removeMusic(Music music){
        musics.remove(music.getUuid());
    }
    @Override
    public String toString() {
        // Example: one music with uuid "a", name "x" and no paths gives
        // {"musics":[{"uuid":"a","authorName":"x","picPaths":[]}]}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"musics\":[");
        for (Iterator<Map.Entry<String, Music>> it = musics.entrySet().iterator(); it.hasNext();) {
            sb.append("{");
            Map.Entry<String, Music> entry = it.next();
            Music music = entry.getValue();
            // Each text is quoted as JSON; the "\\/" that quote writes for a slash is put back to
            // "/", so paths are stored as before.
            sb.append("\"uuid\":");
            sb.append(JSONObject.quote(music.getUuid()).replace("\\/", "/") + ",");
            String name = music.getName();
            sb.append("\"authorName\":");
            sb.append(JSONObject.quote(name).replace("\\/", "/") + ",");
            sb.append("\"picPaths\":[");
            List<String> picPaths = music.getPicPaths();
            // The comma is only trimmed when at least one path was written, so an empty list stays
            // "[]".
            boolean addComma = false;
            for (String picPath : picPaths) {
                sb.append(JSONObject.quote(picPath).replace("\\/", "/") + ",");
                addComma = true;
            }
            if(addComma)
                sb.deleteCharAt(sb.length() - 1);
            sb.append("]},");
        }
        // drop the trailing comma after the last entry
        if (!musics.isEmpty())
            sb.deleteCharAt(sb.length() - 1);
        sb.append("]}");
        return sb.toString();
    }
}
