/*
 * Builds each chord question class many times under Robolectric and checks every draw against
 * tables built here. Each draw is wrapped in a Draw holding its answer index, name and notes from
 * bass to top. checkDraws compares the notes' spacing above the bass and the name with the entries
 * at that index, and checks the reported entities, the centre key and the 30..60 key range. It
 * then requires every index to have been drawn. The major-key tests instead check scale-degree
 * keys and spelled chord names.
 */
package cn.raldanix;

import android.content.Context;

import cn.zhiyin.MyApplication;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The chord rules under P6..P13: every type and inversion is built with the right intervals, named
 * right, drawn at all, and kept inside the practice range.
 */
@RunWith(RobolectricTestRunner.class)
public class ChordRulesTest {
    /**
     * Chord types as semitones above the root, in root position.
     */
    static final int[] MAJ = {0, 4, 7}, MIN = {0, 3, 7}, AUG = {0, 4, 8}, DIM = {0, 3, 6};
    static final int[] DOM7 = {0, 4, 7, 10}, MAJ7 = {0, 4, 7, 11}, MIN7 = {0, 3, 7, 10},
            MINMAJ7 = {0, 3, 7, 11}, HALFDIM7 = {0, 3, 6, 10}, DIM7 = {0, 3, 6, 9},
            AUG7 = {0, 4, 8, 10}, AUGMAJ7 = {0, 4, 8, 11};
    /**
     * Inversion names indexed by inversion number, matching shape(chord, i); index 0 is root
     * position.
     */
    static final String[] TRIAD_INV = {"原位", "第一转位", "第二转位"};
    static final String[] SEVENTH_INV = {"原位", "第一转位", "第二转位", "第三转位"};

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Narrows the range so checkDraws can test every note against 30..60; restoreRange puts the
     * defaults back for other tests.
     */
    @Before
    public void narrowRange() {
        MyApplication.setPianoLow(30);
        MyApplication.setPianoHigh(60);
    }

    @After
    public void restoreRange() {
        MyApplication.setPianoLow(NoteRange.DEFAULT_LOW_KEY);
        MyApplication.setPianoHigh(NoteRange.DEFAULT_HIGH_KEY);
    }

    /** The chord raised by `inversion` of its lowest notes, as semitones above its bass. */
    static List<Integer> shape(int[] chord, int inversion) {
        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i < chord.length; i++) {
            // Raising the lowest `inversion` notes an octave and re-sorting gives the inversion:
            // MAJ with inversion 1 becomes 4, 7, 12, which shape(List) turns into 0, 3, 8.
            keys.add(chord[i] + (i < inversion ? 12 : 0));
        }
        keys.sort(null);
        return shape(keys);
    }

    /** Sorted keys as semitones above the lowest. */
    static List<Integer> shape(List<Integer> keys) {
        List<Integer> out = new ArrayList<>();
        for (int k : keys) {
            // Subtracts the first element, so the list must be non-empty and sorted ascending:
            // [34, 38, 41] gives [0, 4, 7].
            out.add(k - keys.get(0));
        }
        return out;
    }

    /** Shapes in answer order: each chord with its first `inversions` inversions. */
    static List<List<Integer>> shapes(int inversions, int[]... chords) {
        List<List<Integer>> out = new ArrayList<>();
        for (int[] chord : chords) {
            // Lists each chord's inversions 0..inversions-1 before the next chord, so shapes(3,
            // MAJ, MIN) puts MAJ's three first, matching answer indices 0..5.
            for (int i = 0; i < inversions; i++) {
                out.add(shape(chord, i));
            }
        }
        return out;
    }

    static int key(AutoPlayEntity e) {
        // A note's key is its position in PianoKeys.PIANO_KEYS_INFO by equals, or -1 if absent.
        return Arrays.asList(PianoKeys.PIANO_KEYS_INFO).indexOf(e);
    }

    /** One drawn question: its answer index and name and its notes from bass to top. */
    static class Draw {
        final PractiseQuestion q;
        final int index;
        final String name;
        final AutoPlayEntity[] notes;

        Draw(PractiseQuestion q, int index, String name, AutoPlayEntity... notes) {
            this.q = q;
            this.index = index;
            this.name = name;
            this.notes = notes;
        }
    }

    private void checkDraws(Supplier<Draw> make, List<List<Integer>> shapes, List<String> names) {
        Set<Integer> seen = new HashSet<>();
        // The final assertion fails unless every answer index turns up among these 1500 draws.
        for (int n = 0; n < 1500; n++) {
            Draw d = make.get();
            List<Integer> keys = new ArrayList<>();
            for (AutoPlayEntity e : d.notes) {
                keys.add(key(e));
            }
            String at = names.get(d.index) + " " + keys;
            // Because shape(keys) does not sort, notes given out of bass-to-top order also fail
            // this comparison.
            assertEquals(at, shapes.get(d.index), shape(keys));
            assertEquals(at, names.get(d.index), d.name);
            assertEquals(at, Arrays.asList(d.notes), d.q.getEntities());
            // The centre key is the integer mean of the lowest and highest keys: 40 and 49 give
            // 44.
            assertEquals(at, (keys.get(0) + keys.get(keys.size() - 1)) / 2, d.q.getCenterKey());
            assertTrue(at, keys.get(0) >= 30 && keys.get(keys.size() - 1) <= 60);
            seen.add(d.index);
        }
        assertEquals(names.size(), seen.size());
    }

    private static List<String> join(String[] qualities, String[] inversions, int lastCount) {
        List<String> out = new ArrayList<>();
        for (int q = 0; q < qualities.length; q++) {
            // Only the last quality gets lastCount inversion names, the rest get all, so four
            // qualities with TRIAD_INV and 1 yield 3 + 3 + 3 + 1 = 10 names.
            for (int i = 0; i < (q == qualities.length - 1 ? lastCount : inversions.length); i++) {
                out.add(qualities[q] + "：" + inversions[i]);
            }
        }
        return out;
    }

    @Test
    public void triadsOfEachQualityAndInversion() {
        // This question type is checked in root position only, with one shape per quality and the
        // quality as its answer index.
        checkDraws(() -> {
            cn.raldanix.p6_3hexian.ChordQuestion q = new cn.raldanix.p6_3hexian.ChordQuestion(ctx);
            return new Draw(q, q.getQuality(), q.getAnswerText(), q.getRoot(), q.getThird(), q.getFifth());
        }, shapes(1, MAJ, MIN, AUG, DIM), Arrays.asList("大三和弦", "小三和弦", "增三和弦", "减三和弦"));

        // Each ChordExercise is built with a type index, and its draws are checked against that
        // type's three inversions.
        int[][] p7Types = {MAJ, MIN, DIM};
        for (int t = 0; t < 3; t++) {
            final int type = t;
            checkDraws(() -> {
                cn.raldanix.p7_3hexian.ChordExercise q = new cn.raldanix.p7_3hexian.ChordExercise(ctx, type);
                return new Draw(q, q.getInversion(), q.getInversionName(), q.getFirstNote(), q.getSecondNote(), q.getThirdNote());
            }, shapes(3, p7Types[t]), Arrays.asList(TRIAD_INV));
        }

        List<List<Integer>> p8 = shapes(3, MAJ, MIN, DIM);
        // The augmented triad is listed only in root position, as the tenth and last answer.
        p8.add(shape(AUG, 0));
        checkDraws(() -> {
            cn.raldanix.p8_3hexian.ChordQuestion q = new cn.raldanix.p8_3hexian.ChordQuestion(ctx);
            return new Draw(q, q.getAnswerIndex(), q.getChordName(), q.getFirstEntity(), q.getSecondEntity(), q.getThirdEntity());
        }, p8, join(new String[]{"大三和弦", "小三和弦", "减三和弦", "增三和弦"}, TRIAD_INV, 1));
    }

    @Test
    public void seventhChordsOfEachTypeAndInversion() {
        checkDraws(() -> {
            cn.raldanix.p9_7hexian.SoundSequenceQuestion q = new cn.raldanix.p9_7hexian.SoundSequenceQuestion(ctx);
            return new Draw(q, q.getAnswerIndex(), q.getAnswerName(),
                    q.getFirstEntity(), q.getSecondEntity(), q.getThirdEntity(), q.getFourthEntity());
        }, shapes(1, DOM7, MAJ7, MIN7, MINMAJ7, DIM7, HALFDIM7, AUG7, AUGMAJ7),
                Arrays.asList("大小七和弦", "大大七和弦", "小小七和弦", "小大七和弦", "减减七和弦", "减小七和弦", "增小七和弦", "增大七和弦"));

        int[][] p10Types = {DOM7, MAJ7, MIN7, MINMAJ7, HALFDIM7};
        for (int t = 0; t < 5; t++) {
            final int type = t;
            checkDraws(() -> {
                cn.raldanix.p10_7hexian.ChordQuestion q = new cn.raldanix.p10_7hexian.ChordQuestion(ctx, type);
                return new Draw(q, q.getAnswerIndex(), q.getAnswerText(),
                        q.getFirstNote(), q.getSecondNote(), q.getThirdNote(), q.getFourthNote());
            }, shapes(4, p10Types[t]), Arrays.asList(SEVENTH_INV));
        }

        // P11 asks all 21: five types in four positions, then the diminished seventh in root position.
        List<List<Integer>> p11 = shapes(4, DOM7, MAJ7, MIN7, MINMAJ7, HALFDIM7);
        p11.add(shape(DIM7, 0));
        List<String> p11Names = new ArrayList<>();
        for (String type : new String[]{"大小", "大大", "小小", "小大", "减小"}) {
            for (String position : new String[]{"七和弦", "五六和弦", "三四和弦", "二和弦"}) {
                p11Names.add(type + position);
            }
        }
        p11Names.add("减减七和弦");
        checkDraws(() -> {
            cn.raldanix.p11_7hexian.HexianQuestion q = new cn.raldanix.p11_7hexian.HexianQuestion(ctx);
            return new Draw(q, q.getVariant(), q.getQuestionText(),
                    q.getFirstEntity(), q.getSecondEntity(), q.getThirdEntity(), q.getFourthEntity());
        }, p11, p11Names);
    }

    @Test
    public void majorKeyTriadOfEachDegree() {
        // Two octaves of the major scale up to 21, enough for degree 6: scale[6], scale[8],
        // scale[10] are 11, 14, 17.
        int[] scale = {0, 2, 4, 5, 7, 9, 11, 12, 14, 16, 17, 19, 21};
        String[] quality = {"大三和弦", "小三和弦", "小三和弦", "大三和弦", "大三和弦", "小三和弦", "减三和弦"};
        String[] degree = {"Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "Ⅵ", "Ⅶ"};
        Set<Integer> seen = new HashSet<>();
        for (int n = 0; n < 500; n++) {
            cn.raldanix.p12_dahexian.IntervalQuestion q = new cn.raldanix.p12_dahexian.IntervalQuestion(ctx);
            int d = q.getLevelIndex();
            int tonic = key(q.getFirstEntity());
            assertEquals(tonic + 2, key(q.getSecondEntity()));
            // The triad on degree d stacks scale steps d, d + 2 and d + 4 above the tonic's key.
            assertEquals(Arrays.asList(tonic + scale[d], tonic + scale[d + 2], tonic + scale[d + 4]),
                    Arrays.asList(key(q.getThirdEntity()), key(q.getFourthEntity()), key(q.getFifthEntity())));
            assertEquals(quality[d], q.getAnswerName());
            assertEquals(PianoKeys.getNoteName(q.getFirstEntity()) + "大调" + degree[d] + "级和弦", q.getQuestionTitle());
            seen.add(d);
        }
        // All seven degrees must turn up in 500 draws.
        assertEquals(7, seen.size());
    }

    /** A spelled note name in the app's style ("#F", "bB") for a pitch class on a given letter. */
    private static String spell(int letter, int pitch) {
        int[] letterPitch = {0, 2, 4, 5, 7, 9, 11};
        // The accidental is the pitch's distance above the letter's natural pitch mod 12, where
        // floorMod keeps negative differences in 0..11: letter 3 with pitch 6 gives 1 and "#F",
        // letter 6 with pitch 10 gives 11 and "bB".
        int acc = Math.floorMod(pitch - letterPitch[letter % 7], 12);
        return (acc == 1 ? "#" : acc == 11 ? "b" : "") + "CDEFGAB".charAt(letter % 7);
    }

    @Test
    public void diatonicChordNamesOfEachKey() {
        int[] steps = {0, 2, 4, 5, 7, 9, 11};
        int[] letterPitch = {0, 2, 4, 5, 7, 9, 11};
        String[] degree = {"Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "Ⅵ", "Ⅶ"};
        Set<String> seen = new HashSet<>();
        for (int n = 0; n < 5000; n++) {
            cn.raldanix.p13_dahexian.ChordQuestion q = new cn.raldanix.p13_dahexian.ChordQuestion(ctx);
            String key = q.getChordTitle().replace("大调", "");
            int letter = "CDEFGAB".indexOf(key.charAt(key.length() - 1));
            // With the suffix removed the key reads like "bE": its last character gives letter
            // index 2, and the flat lowers the tonic to 4 - 1 = 3.
            int tonic = letterPitch[letter] + (key.startsWith("#") ? 1 : key.startsWith("b") ? -1 : 0);
            List<String> chords = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                // Degree d uses the letter d steps above the key's letter, and degrees 1, 2 and 5
                // get an m. In bE, degree 3 is letter 5 at pitch 3 + 5 = 8, so spell gives "bA".
                chords.add(spell(letter + d, tonic + steps[d]) + (d == 1 || d == 2 || d == 5 ? "m" : ""));
            }
            int d = Arrays.asList(degree).indexOf(q.getLevelName().substring(0, 1));
            // The first character of the level name is the degree numeral; this one level name
            // marks the seventh on degree Ⅴ, whose answer adds 7.
            boolean seventh = q.getLevelName().equals("Ⅴ级七和弦");
            assertEquals(q.getChordTitle() + q.getLevelName(), chords.get(d) + (seventh ? "7" : ""), q.getCorrectAnswer());
            // The answer and three distractors must be four different chords, all among the key's
            // seven diatonic names.
            Set<String> options = new HashSet<>(Arrays.asList(chords.get(d), q.getDistractor1(), q.getDistractor2(), q.getDistractor3()));
            assertEquals(4, options.size());
            assertTrue(chords.containsAll(options));
            assertTrue(q.getCorrectIndex() >= 0 && q.getCorrectIndex() < 4);
            seen.add(key + d + seventh);
        }
        // 12 keys times 8 levels (seven degrees plus the seventh) must all appear in 5000 draws.
        assertEquals(12 * 8, seen.size());
    }
}
