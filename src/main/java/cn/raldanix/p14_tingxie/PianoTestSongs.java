/*
 * Builds a fixed list of three practice sections from JSON text held in string constants.
 * loadSongs parses each constant into a JSONObject, hands it to parseSong, and collects the
 * results in the same order. parseSong walks the "entities" array, turns each entry's four string
 * fields into numbers, wraps them in an AutoPlayEntity, and makes a PractiseNode whose flag,
 * octave dots and degree all come from PianoKeys and that one entity. No state is kept between
 * calls, so each call to loadSongs parses the constants again and returns a new list.
 */
package cn.raldanix.p14_tingxie;

import cn.raldanix.PianoKeys;
import cn.raldanix.node.PractiseNode;
import cn.raldanix.node.PractiseSection;
import cn.calnovan.JsonUtils;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built-in test songs, stored as JSON and parsed into auto-play songs.
 */
public class PianoTestSongs {
    /**
     * Thirteen white-key entries in group 3 that climb positions 0 to 6 and fall back to 0, each
     * with a break time of 500. Every value is a quoted JSON string rather than a number, which is
     * why parseSong reads each one as text and converts it itself. The last entity has no trailing
     * comma, so the array stays valid JSON.
     */
    private static final String song1Json = "{\n" +
            "    \"name\": \"测试1\",\n" +
            "    \"entities\": [\n" +
            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"0\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"1\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"2\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"3\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"4\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"5\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"6\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +


            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"5\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"4\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"3\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"2\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"1\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"3\",\n" +
            "            \"position\": \"0\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        }" +

            "    ]" +
            "}";




    /**
     * Mirror of the first song, one group up: positions run from 6 down to 0 and back up to 6 in
     * group 4. All thirteen entries are white keys at 500.
     */
    private static final String song2Json = "{\n" +
            "    \"name\": \"测试2\",\n" +
            "    \"entities\": [\n" +
            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"6\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"5\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"4\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"3\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"2\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"1\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"0\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +


            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"1\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"2\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"3\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"4\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"5\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"4\",\n" +
            "            \"position\": \"6\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        }" +


            "    ]" +
            "}";





    /**
     * Thirteen white keys in group 6: positions 4, 5 and 6, then down to 0, then back up to 4,
     * each at 500.
     */
    private static final String song3Json = "{\n" +
            "    \"name\": \"测试3\",\n" +
            "    \"entities\": [\n" +
            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"4\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"5\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"6\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"5\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"4\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"3\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +



            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"2\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"1\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"0\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +


            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"1\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"2\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"3\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        },\n" +

            "        {\n" +
            "            \"piano_key_type\": \"0\",\n" +
            "            \"group\": \"6\",\n" +
            "            \"position\": \"4\",\n" +
            "            \"current_break_time\": \"500\"\n" +
            "        }" +

            "    ]" +
            "}";

    /**
     * Returns the sections in the order song1, song2, song3. The result is a list of three, an
     * empty list, or a list holding nulls. A NumberFormatException from any entry also ends the
     * call without a list.
     */
    public static List<PractiseSection> loadSongs() {

        // Created before the try, so the method never returns null even when parsing fails.
        List<PractiseSection> songs = new ArrayList<>();
        // One try covers all three songs. A JSONException while building any of the three
        // JSONObjects skips every add below, and the empty list is returned even if the other
        // songs were fine.
        try {
            JSONObject jpSong1 = new JSONObject(song1Json);
            JSONObject jpSong2 = new JSONObject(song2Json);
            JSONObject jpSong3 = new JSONObject(song3Json);


            // parseSong catches its own JSONException and returns null, so that failure never
            // reaches the catch here. The null is then added like a real section.
            PractiseSection song1 = parseSong(jpSong1);
            PractiseSection song2 = parseSong(jpSong2);
            PractiseSection song3 = parseSong(jpSong3);

            // Adds happen only after all three songs have been parsed. An unchecked exception from
            // any parse therefore leaves the list without any songs rather than with the first
            // few.
            songs.add(song1);
            songs.add(song2);
            songs.add(song3);
        }catch (JSONException e) {
            // The exception is only printed, and the method still returns normally with whatever
            // the list holds.
            e.printStackTrace();
        }

        // With no parse errors, this list holds three sections of thirteen nodes each.
        return songs;

    }

    /**
     * Turns one song object into a PractiseSection. Returns null on a JSONException, and the caller
     * adds that null to its list as is. A NumberFormatException from a field that is missing or
     * not numeric is not caught here, so it reaches the caller.
     */
    private static PractiseSection parseSong(JSONObject songObj) {
        // Nodes are appended in the array's order, so playback order matches the JSON order.
        List<PractiseNode> entities = new ArrayList<>();

        try {

            // Read before the loop; if this call throws a JSONException, no nodes are built and
            // the method returns null.
            JSONArray entsArray =  JsonUtils.getJsonArray(songObj,"entities", "");

            // The name is only passed through to the section and plays no part in building the
            // nodes.
            String name = JsonUtils.getString(songObj, "name", "");

            // An empty array skips the loop and yields a section with a name but no nodes.
            for (int i = 0; i < entsArray.length(); i++) {

                JSONObject obj = entsArray.getJSONObject(i);

                // Each entry must supply all four fields as text that parses as a whole number. A
                // single bad entry stops the whole song, not just that note.
                String pianoKeyTypeStr = JsonUtils.getString(obj, "piano_key_type", "");
                String groupStr = JsonUtils.getString(obj, "group", "");
                String positionStr = JsonUtils.getString(obj, "position", "");
                String currentBreakTime = JsonUtils.getString(obj, "current_break_time", "");

                // Traced for the first entry of song1: "0" gives key type 0, "3" gives group 3,
                // "0" gives position 0, and "500" gives a break time of 500.
                int pianoKeyType = Integer.valueOf(pianoKeyTypeStr);
                int group = Integer.valueOf(groupStr);
                int position = Integer.valueOf(positionStr);
                // The break time is parsed as a long and goes into the entity without any range
                // check.
                long breakTime = Long.valueOf(currentBreakTime);

                // Only 0 maps to WHITE. Any other number, such as 1 or 5, becomes BLACK, since the
                // field is never checked against a range.
                Piano.PianoKeyType type = pianoKeyType == 0 ? Piano.PianoKeyType.WHITE : Piano.PianoKeyType.BLACK;

                // Group and position go into the entity exactly as parsed, with no check that they
                // fall within the keyboard.
                AutoPlayEntity entity = new AutoPlayEntity(type, group, position, breakTime);

                // getFlagAndOctave gives the pair {sharp flag, octave dots}, as the dictation
                // generators build their nodes.
                int[] flagAndOctave = PianoKeys.getFlagAndOctave(entity);

                // The returned array must have at least two elements. Index 0 goes in as the
                // second constructor argument and index 1 as the third.
                PractiseNode node = new PractiseNode(entity, flagAndOctave[0], flagAndOctave[1]);
                // Note info is set after construction, so it is taken from the same entity that
                // gave the flag and dots.
                node.setValue(PianoKeys.getDegree(entity));
                // A node is appended only after its value has been set, so every node in the list
                // carries its degree.
                entities.add(node);

            }

            // Built only when every entry converted without error, so a section never holds part
            // of a song.
            return new PractiseSection(name, entities);

        }catch (JSONException e) {
            // Only printed; control falls through to the null return below.
            e.printStackTrace();
        }
        // Reached only through the catch above, because a successful parse returns from inside the
        // try.
        return null;
    }
}
