/*
 * Lookup tables and static helpers for an 88-key piano whose keys are identified by AutoPlayEntity
 * values carrying a white or black type, a group and a position inside that group. toKeyIndex
 * turns such a value into a key number from 0 to 87, which indexes both PIANO_KEYS_INFO and
 * KEY_FREQUENCIES. describeKey and getNoteName build letter names, getDegree gives a scale degree
 * from 1 to 7, and getFlagAndOctave adds a sharp flag and an octave offset measured from group 4.
 * getIntervalName maps a semitone count from 0 to 12 to a string from Android resources.
 * Everything is static and the shown methods only read the tables, so calls need no particular
 * order.
 */
package cn.raldanix;

import android.content.Context;

import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

public class PianoKeys
{

	/**
	 * Twelve names per array, one per semitone upward from C at index 0, so index 6 is always the
	 * key between F and G. This array spells most black keys as flats, with F sharp written both
	 * ways.
	 */
	public static final String[] SCALE_DEGREE_NAMES = { "C", "bD", "D", "bE",
			"E", "F", "#F/bG", "G", "bA", "A", "bB", "B" };
	/**
	 * Same twelve semitones in lowercase, with most black keys spelled as sharps.
	 */
	public static final String[] SCALE_DEGREE_NAMES_2 = { "c", "#c", "d",
			"be/#d", "e", "f", "#f", "g", "#g", "a", "bb", "b" };
	/**
	 * Same twelve semitones, with every black key written in both spellings.
	 */
	public static final String[] SCALE_DEGREE_NAMES_3 = { "C", "#C/bD", "D",
			"#D/bE", "E", "F", "#F/bG", "G", "#G/bA", "A", "#A/bB", "B" };
	/**
	 * Thirteen names indexed by semitone distance from 0 to 12, in the same order as the resource
	 * strings chosen in getIntervalName; index 12 is the octave.
	 */
	public static final String[] INTERVAL_NAMES = { "纯一度", "小二度/增一度",
			"大二度/减三度", "小三度/增二度", "大三度/减四度", "纯四度", "增四度/减五度", "纯五度", "小六度/增五度",
			"大六度", "小七度", "大七度", "纯八度" };
	public static final int[] KEYS_INTERVAL = { 2, 1, 1, 2, 1, 2, 1, 1, 2, 1,
			2, 1, 2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 1, 2,
			1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 1,
			2, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
			1, 2, 1, 2, 1, 2, 1, 1, 0 };
	/**
	 * Seven steps that add up to 12. They match the gaps between successive white keys in
	 * toKeyIndex's white offsets 1, 3, 5, 6, 8, 10, 12 and the next group's first white key.
	 */
	public static final int[] INTERVAL_LEVEL = { 2, 2, 1, 2, 2, 2, 1 };
	/**
	 * Each constant equals its own value and serves as a key number into PIANO_KEYS_INFO and
	 * KEY_FREQUENCIES, and as a case label in getFlagAndOctave. KEY_39 is the first key of group
	 * 4, white position 0.
	 */
	public static final int KEY_0 = 0;
	public static final int KEY_1 = 1;
	public static final int KEY_2 = 2;
	public static final int KEY_3 = 3;
	public static final int KEY_4 = 4;
	public static final int KEY_5 = 5;
	public static final int KEY_6 = 6;
	public static final int KEY_7 = 7;
	public static final int KEY_8 = 8;
	public static final int KEY_9 = 9;
	public static final int KEY_10 = 10;
	public static final int KEY_11 = 11;
	public static final int KEY_12 = 12;
	public static final int KEY_13 = 13;
	public static final int KEY_14 = 14;
	public static final int KEY_15 = 15;
	public static final int KEY_16 = 16;
	public static final int KEY_17 = 17;
	public static final int KEY_18 = 18;
	public static final int KEY_19 = 19;
	public static final int KEY_20 = 20;
	public static final int KEY_21 = 21;
	public static final int KEY_22 = 22;
	public static final int KEY_23 = 23;
	public static final int KEY_24 = 24;
	public static final int KEY_25 = 25;
	public static final int KEY_26 = 26;
	public static final int KEY_27 = 27;
	public static final int KEY_28 = 28;
	public static final int KEY_29 = 29;
	public static final int KEY_30 = 30;
	public static final int KEY_31 = 31;
	public static final int KEY_32 = 32;
	public static final int KEY_33 = 33;
	public static final int KEY_34 = 34;
	public static final int KEY_35 = 35;
	public static final int KEY_36 = 36;
	public static final int KEY_37 = 37;
	public static final int KEY_38 = 38;
	public static final int KEY_39 = 39;
	public static final int KEY_40 = 40;
	public static final int KEY_41 = 41;
	public static final int KEY_42 = 42;
	public static final int KEY_43 = 43;
	public static final int KEY_44 = 44;
	public static final int KEY_45 = 45;
	public static final int KEY_46 = 46;
	public static final int KEY_47 = 47;
	public static final int KEY_48 = 48;
	public static final int KEY_49 = 49;
	public static final int KEY_50 = 50;
	public static final int KEY_51 = 51;
	public static final int KEY_52 = 52;
	public static final int KEY_53 = 53;
	public static final int KEY_54 = 54;
	public static final int KEY_55 = 55;
	public static final int KEY_56 = 56;
	public static final int KEY_57 = 57;
	public static final int KEY_58 = 58;
	public static final int KEY_59 = 59;
	public static final int KEY_60 = 60;
	public static final int KEY_61 = 61;
	public static final int KEY_62 = 62;
	public static final int KEY_63 = 63;
	public static final int KEY_64 = 64;
	public static final int KEY_65 = 65;
	public static final int KEY_66 = 66;
	public static final int KEY_67 = 67;
	public static final int KEY_68 = 68;
	public static final int KEY_69 = 69;
	public static final int KEY_70 = 70;
	public static final int KEY_71 = 71;
	public static final int KEY_72 = 72;
	public static final int KEY_73 = 73;
	public static final int KEY_74 = 74;
	public static final int KEY_75 = 75;
	public static final int KEY_76 = 76;
	public static final int KEY_77 = 77;
	public static final int KEY_78 = 78;
	public static final int KEY_79 = 79;
	public static final int KEY_80 = 80;
	public static final int KEY_81 = 81;
	public static final int KEY_82 = 82;
	public static final int KEY_83 = 83;
	public static final int KEY_84 = 84;
	public static final int KEY_85 = 85;
	public static final int KEY_86 = 86;
	public static final int KEY_87 = 87;
	/**
	 * One entry per key of an 88-key board, lowest first, so the array index is the key number
	 * used by KEY_0..KEY_87 and toKeyIndex. Group 0 holds only three keys (white 0, black 0, white
	 * 1), groups 1 to 7 hold twelve each, and group 8 holds a single white key. Reordering entries
	 * breaks the index match with KEY_FREQUENCIES and toKeyIndex.
	 */
	public static final AutoPlayEntity[] PIANO_KEYS_INFO = {
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 0, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 0, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 0, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 5, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 6, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 5, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 6, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 5, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 6, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 5, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 6, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 5, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 6, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 5, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 6, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 0, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 1, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 2, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 3, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 5, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 4, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 6, 500L),
			new AutoPlayEntity(Piano.PianoKeyType.WHITE, 8, 0, 500L) };
	/**
	 * Pitches in hertz on the equal-tempered scale with A4 at 440, where each semitone multiplies
	 * by the twelfth root of 2. For example, A3 is 440 / 2 = 220, and C4 is 440 / 2^(9/12), about
	 * 261.63.
	 */
	public static final double FREQ_C3 = 130.813D;
	public static final double FREQ_CS3 = 138.591D;
	public static final double FREQ_D3 = 146.832D;
	public static final double FREQ_DS3 = 155.563D;
	public static final double FREQ_E3 = 164.814D;
	public static final double FREQ_F3 = 174.614D;
	public static final double FREQ_FS3 = 184.997D;
	public static final double FREQ_G3 = 195.998D;
	public static final double FREQ_GS3 = 207.652D;
	public static final double FREQ_A3 = 220.0D;
	public static final double FREQ_AS3 = 233.082D;
	public static final double FREQ_B3 = 246.942D;
	public static final double FREQ_C4 = 261.626D;
	public static final double FREQ_CS4 = 277.183D;
	public static final double FREQ_D4 = 293.665D;
	public static final double FREQ_DS4 = 311.127D;
	public static final double FREQ_E4 = 329.629D;
	public static final double FREQ_F4 = 349.228D;
	public static final double FREQ_FS4 = 369.994D;
	public static final double FREQ_G4 = 391.995D;
	public static final double FREQ_GS4 = 415.305D;
	public static final double FREQ_A4 = 440.0D;
	public static final double FREQ_AS4 = 466.164D;
	public static final double FREQ_B4 = 493.883D;
	public static final double FREQ_C5 = 523.251D;
	public static final double FREQ_CS5 = 554.365D;
	public static final double FREQ_D5 = 587.33D;
	public static final double FREQ_DS5 = 622.254D;
	public static final double FREQ_E5 = 659.255D;
	public static final double FREQ_F5 = 698.456D;
	public static final double FREQ_FS5 = 739.989D;
	public static final double FREQ_G5 = 783.991D;
	public static final double FREQ_GS5 = 830.609D;
	public static final double FREQ_A5 = 880.0D;
	public static final double FREQ_AS5 = 932.328D;
	public static final double FREQ_B5 = 987.767D;
	/**
	 * One value per key number, 88 in all. Indexes 27 to 62 cover groups 3 to 5: index 27 is group
	 * 3's C (FREQ_C3), 39 is group 4's C, and 48 is group 4's A at 440. The other indexes hold 0.0
	 * and carry no pitch.
	 */
	public static final double[] KEY_FREQUENCIES = {
			0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
			0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
			0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
			FREQ_C3, FREQ_CS3, FREQ_D3, FREQ_DS3, FREQ_E3, FREQ_F3,
			FREQ_FS3, FREQ_G3, FREQ_GS3, FREQ_A3, FREQ_AS3, FREQ_B3,
			FREQ_C4, FREQ_CS4, FREQ_D4, FREQ_DS4, FREQ_E4, FREQ_F4,
			FREQ_FS4, FREQ_G4, FREQ_GS4, FREQ_A4, FREQ_AS4, FREQ_B4,
			FREQ_C5, FREQ_CS5, FREQ_D5, FREQ_DS5, FREQ_E5, FREQ_F5,
			FREQ_FS5, FREQ_G5, FREQ_GS5, FREQ_A5, FREQ_AS5, FREQ_B5,
			0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
			0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
			0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D };

	/**
	 * Builds the key number in two steps: a base for the group plus a one-based offset for the key
	 * inside the group, then subtracts one. For group 4, white position 5, that is 39 + 10 - 1 =
	 * 48, the entry of PIANO_KEYS_INFO holding that same group, type and position.
	 */
	public static int toKeyIndex(AutoPlayEntity entity) {
		int index = 0;
		// Groups 1 to 7 start at 3 + 12 * (group - 1), because group 0 holds only three keys. For
		// example, group 2 starts at 15.
		switch (entity.getGroup()) {
			case 1:
				index += 3;
				break;
			case 2:
				index += 15;
				break;
			case 3:
				index += 27;
				break;
			case 4:
				index += 39;
				break;
			case 5:
				index += 51;
				break;
			case 6:
				index += 63;
				break;
			case 7:
				index += 75;
				break;
			case 8:
				// the highest group holds only one key
				return 87;
			// Group 0 and any unlisted group add no base, so group 0 keys land on 0 to 2.
			default:
				break;
		}
		// White and black keys interleave, so each position has its own offset. White offsets 1,
		// 3, 5, 6, 8, 10, 12 leave 2, 4, 7, 9, 11 for the black keys. In group 0 the same tables
		// give 0 for white 0, 1 for black 0 and 2 for white 1.
		if(entity.getType() == Piano.PianoKeyType.WHITE) {
			switch (entity.getPosition()) {
				case 0:
					index++;
					break;
				case 1:
					index += 3;
					break;
				case 2:
					index += 5;
					break;
				case 3:
					index += 6;
					break;
				case 4:
					index += 8;
					break;
				case 5:
					index += 10;
					break;
				case 6:
					index += 12;
					break;
				// A position outside 0 to 6 adds nothing, so the result is base minus one, which
				// is -1 in group 0.
				default:
					break;
			}
		}else{
			switch (entity.getPosition()) {
				case 0:
					index += 2;
					break;
				case 1:
					index += 4;
					break;
				case 2:
					index += 7;
					break;
				case 3:
					index += 9;
					break;
				case 4:
					index += 11;
					break;
				// A black position outside 0 to 4 also adds nothing and yields base minus one.
				default:
					break;
			}
		}
		// 返回第几个键
		return index-1;
	}

	/**
	 * Returns the group's localized label, a space, and the key's letter name, for example the
	 * group 4 string followed by " #F/bG" for black position 2. Black keys carry both sharp and
	 * flat spellings.
	 */
	public static String describeKey(Context app, AutoPlayEntity entity) {
		StringBuilder builder = new StringBuilder();
		switch (entity.getGroup()) {
			case 0:
				builder.append(app.getString(R.string.piano_group_0));
				break;
			case 1:
				builder.append(app.getString(R.string.piano_group_1));
				break;
			case 2:
				builder.append(app.getString(R.string.piano_group_2));
				break;
			case 3:
				builder.append(app.getString(R.string.piano_group_3));
				break;
			case 4:
				builder.append(app.getString(R.string.piano_group_4));
				break;
			case 5:
				builder.append(app.getString(R.string.piano_group_5));
				break;
			case 6:
				builder.append(app.getString(R.string.piano_group_6));
				break;
			case 7:
				builder.append(app.getString(R.string.piano_group_7));
				break;
			case 8:
				builder.append(app.getString(R.string.piano_group_8));
				break;
			// An unknown group appends no label, so the result then starts with the space.
			default:
				break;
		}
		builder.append(" ");
		if (entity.getGroup() == 0) {// group 0 holds A0, #A0/bB0 and B0 only
			// Group 0 holds only A0, the black key above it and B0. Any black key there reads
			// "#A/bB", white position 0 reads "A", and any other white position reads "B".
			return builder.append(entity.getType() == Piano.PianoKeyType.BLACK ? "#A/bB" : entity.getPosition() == 0 ? "A" : "B").toString();
		}
		if(entity.getType() == Piano.PianoKeyType.WHITE) {
			switch (entity.getPosition()) {
				case 0:
					builder.append("C");
					break;
				case 1:
					builder.append("D");
					break;
				case 2:
					builder.append("E");
					break;
				case 3:
					builder.append("F");
					break;
				case 4:
					builder.append("G");
					break;
				case 5:
					builder.append("A");
					break;
				case 6:
					builder.append("B");
					break;
				default:
					break;
			}
		}else{
			// The five black positions sit above C, D, F, G and A. That is why position 2 is F
			// sharp and no black key follows E or B.
			switch (entity.getPosition()) {
				case 0:
					builder.append("#C/bD");
					break;
				case 1:
					builder.append("#D/bE");
					break;
				case 2:
					builder.append("#F/bG");
					break;
				case 3:
					builder.append("#G/bA");
					break;
				case 4:
					builder.append("#A/bB");
					break;
				default:
					break;
			}
		}

		// An unknown position appends nothing, leaving only the group label and the space.
		return builder.toString();
	}
	/**
	 * Same letter mapping as describeKey, but with no group label and a single spelling per black
	 * key: flats everywhere except "#F" at black position 2. For example, group 5 black position 3
	 * gives "bA".
	 */
	public static String getNoteName(AutoPlayEntity entity) {
		StringBuilder builder = new StringBuilder();
		if (entity.getGroup() == 0) {// group 0 holds A0, bB0 and B0 only
			// In group 0 any black key gives "bB", white position 0 gives "A", and every other
			// white position gives "B".
			return entity.getType() == Piano.PianoKeyType.BLACK ? "bB" : entity.getPosition() == 0 ? "A" : "B";
		}
		if(entity.getType() == Piano.PianoKeyType.WHITE) {
			switch (entity.getPosition()) {
				case 0:
					builder.append("C");
					break;
				case 1:
					builder.append("D");
					break;
				case 2:
					builder.append("E");
					break;
				case 3:
					builder.append("F");
					break;
				case 4:
					builder.append("G");
					break;
				case 5:
					builder.append("A");
					break;
				case 6:
					builder.append("B");
					break;
				default:
					break;
			}
		}else{
			switch (entity.getPosition()) {
				case 0:
					builder.append("bD");
					break;
				case 1:
					builder.append("bE");
					break;
				case 2:
					builder.append("#F");
					break;
				case 3:
					builder.append("bA");
					break;
				case 4:
					builder.append("bB");
					break;
				default:
					break;
			}
		}

		// The builder stays empty for an unknown position, so the result is then "".
		return builder.toString();
	}

	/**
	 * key is a distance in semitones from 0 to 12, the same indexing as INTERVAL_NAMES, resolved
	 * through string resources. For example, 7 gives the de_five string.
	 */
	public static String getIntervalName(Context app, int key) {
		String name = "";
		switch (key) {
			case 0:
				name = app.getString(R.string.de_equal);
				break;
			case 1:
				name = app.getString(R.string.de_two_small);
				break;
			case 2:
				name = app.getString(R.string.de_two_big);
				break;
			case 3:
				name = app.getString(R.string.de_three_small);
				break;
			case 4:
				name = app.getString(R.string.de_three_big);
				break;
			case 5:
				name = app.getString(R.string.de_four);
				break;
			case 6:
				name = app.getString(R.string.de_four_aug);
				break;
			case 7:
				name = app.getString(R.string.de_five);
				break;
			case 8:
				name = app.getString(R.string.de_six_small);
				break;
			case 9:
				name = app.getString(R.string.de_six_big);
				break;
			case 10:
				name = app.getString(R.string.de_seven_small);
				break;
			case 11:
				name = app.getString(R.string.de_seven_big);
				break;
			case 12:
				name = app.getString(R.string.de_eight);
				break;
		}
		// With no default case, any key outside 0 to 12, including negatives, returns the empty
		// string.
		return name;
	}

	/**获得对应简谱音级 (1 到 7)
	 */
	public static int getDegree(AutoPlayEntity entity) {
		// Starts at 0, but every branch below overwrites it before the return.
		int degree = 0;
		if (entity.getGroup() == 0) {// group 0 holds A0, #A0 and B0 only
			// B0 gives 7. A0, the black key and any other group 0 input give 6, so an out-of-range
			// position here still yields 6 rather than -1.
			return entity.getType() == Piano.PianoKeyType.WHITE && entity.getPosition() == 1 ? 7 : 6;
		}
		// White keys number 1 to 7 from C.
		if (entity.getType() == Piano.PianoKeyType.WHITE) {
			switch (entity.getPosition()) {
				case 0:
					degree = 1;
					break;
				case 1:
					degree = 2;
					break;
				case 2:
					degree = 3;
					break;
				case 3:
					degree = 4;
					break;
				case 4:
					degree = 5;
					break;
				case 5:
					degree = 6;
					break;
				case 6:
					degree = 7;
					break;
				default:
					degree = -1;
					break;
			}
		} else {
			// A black key takes the degree of the white key just below it: black 0 sits above C
			// and gives 1, black 2 sits above F and gives 4. The sharp itself is reported
			// separately as the flag from getFlagAndOctave.
			switch (entity.getPosition()) {
				case 0:
					degree = 1;
					break;
				case 1:
					degree = 2;
					break;
				case 2:
					degree = 4;
					break;
				case 3:
					degree = 5;
					break;
				case 4:
					degree = 6;
					break;
				default:
					// -1 marks an unknown position for both key colours.
					degree = -1;
					break;
			}
		}
		return degree;
	}

	/**获得升号标志与对应八度位，即在标准中音钢琴上的八度关系
	 */
	public static int[] getFlagAndOctave(AutoPlayEntity entity) {
		// 黑键为升号1，白键为0
		int flag = 0;
		// 默认中音组为0
		int octave = 0;
		// Subtracts the group of KEY_39, which is 4, so group 4 gives octave 0, group 2 gives -2,
		// group 0 gives -4 and group 8 gives +4.
		octave -= PIANO_KEYS_INFO[KEY_39].getGroup();
		// 获得对应组索引
		octave += entity.getGroup();
		// 获得对应中音音序
		int keyIndex = toKeyIndex(entity);
		//如果在中音及以上则取低音相同位置对应音序
		while(keyIndex>14){
			// Folds the key number into the range 3 to 14, which is group 1, so one table covers
			// every octave. For example, 39 goes to 27, then 15, then 3. Keys 0 to 2 are never
			// folded and have cases of their own.
			keyIndex -= 12;
		}
		// 映射升号标志
		switch (keyIndex) {
			case KEY_1:// #A0
				flag = 1;
				break;
			// After folding, keys 3 to 14 follow group 1's layout: black keys at 4, 6, 9, 11 and
			// 13 get 1, and white keys get 0. Applied to every entry of PIANO_KEYS_INFO, this
			// makes the flag 1 exactly for black keys. Key 87 folds down to 3 and so gets 0.
			case KEY_3:
				flag = 0;
				break;
			case KEY_4:
				flag = 1;
				break;
			case KEY_5:
				flag = 0;
				break;
			case KEY_6:
				flag = 1;
				break;
			case KEY_7:
				flag = 0;
				break;
			case KEY_8:
				flag = 0;
				break;
			case KEY_9:
				flag = 1;
				break;
			case KEY_10:
				flag = 0;
				break;
			case KEY_11:
				flag = 1;
				break;
			case KEY_12:
				flag = 0;
				break;
			case KEY_13:
				flag = 1;
				break;
			case KEY_14:
				flag = 0;
				break;
			// A0, B0 and any unmatched index get flag 0.
			default:
				flag = 0;
				break;
		}
		// The result is always a two-element array: element 0 is the flag, element 1 is the octave
		// offset.
		return new int[]{flag,octave};
	}

}
