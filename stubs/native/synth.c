/*
 * STAND-IN for the synthesizer's native engine (libsynth.so), which cannot be had here.
 * It makes no sound. It takes the calls com.calvidex.synthesizer.android.AndroidGlue makes,
 * parses the MIDI bytes and reports each change of the engine's state as a line of text through
 * readStatsBytes/statsBytesAvailable:
 *   "start <sample rate> <buffers>", "shutdown", "on <chan> <key> <vel>",
 *   "off <chan> <key>", "program <chan> <program>", "other <status hex>".
 * MIDI sent while the engine is not running is dropped. Built by tools/prepare.sh.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define STATS_SIZE 8192

static int running;
static char stats[STATS_SIZE];
static int stats_len;

/* Appends a line to the stats; the oldest bytes go when it is full. */
static void report(const char *line)
{
    int n = (int) strlen(line);
    if (n > STATS_SIZE) {
        return;
    }
    if (stats_len + n > STATS_SIZE) {
        int drop = stats_len + n - STATS_SIZE;
        memmove(stats, stats + drop, stats_len - drop);
        stats_len -= drop;
    }
    memcpy(stats + stats_len, line, n);
    stats_len += n;
}

/* Length of the MIDI message that starts with this status byte. */
static int message_length(int status)
{
    int type = status & 0xf0;
    if (type == 0xc0 || type == 0xd0) {
        return 2;
    }
    return status >= 0xf0 ? 1 : 3;
}

static void play_message(const unsigned char *m)
{
    char line[64];
    int chan = m[0] & 0x0f;
    switch (m[0] & 0xf0) {
        case 0x90:
            if (m[2] > 0) {
                snprintf(line, sizeof line, "on %d %d %d\n", chan, m[1], m[2]);
                break;
            }
            /* note-on with velocity 0 is a note-off */
        case 0x80:
            snprintf(line, sizeof line, "off %d %d\n", chan, m[1]);
            break;
        case 0xc0:
            snprintf(line, sizeof line, "program %d %d\n", chan, m[1]);
            break;
        default:
            snprintf(line, sizeof line, "other %02x\n", m[0]);
            break;
    }
    report(line);
}

JNIEXPORT void JNICALL Java_com_calvidex_synthesizer_android_AndroidGlue_start(JNIEnv *env, jobject self,
        jint sampleRate, jint numBuffers)
{
    char line[64];
    running = 1;
    snprintf(line, sizeof line, "start %d %d\n", sampleRate, numBuffers);
    report(line);
}

JNIEXPORT void JNICALL Java_com_calvidex_synthesizer_android_AndroidGlue_shutdown(JNIEnv *env, jobject self)
{
    running = 0;
    report("shutdown\n");
}

JNIEXPORT void JNICALL Java_com_calvidex_synthesizer_android_AndroidGlue_sendMidi(JNIEnv *env, jobject self,
        jbyteArray message)
{
    jsize n = (*env)->GetArrayLength(env, message);
    unsigned char m[n > 0 ? n : 1];
    int i = 0;
    if (!running) {
        return;
    }
    (*env)->GetByteArrayRegion(env, message, 0, n, (jbyte *) m);
    while (i < n) {
        int len = message_length(m[i]);
        if (m[i] < 0x80 || i + len > n) {
            break;
        }
        play_message(m + i);
        i += len;
    }
}

JNIEXPORT jint JNICALL Java_com_calvidex_synthesizer_android_AndroidGlue_readStatsBytes(JNIEnv *env, jobject self,
        jbyteArray buf, jint offset, jint length)
{
    int n = length < stats_len ? length : stats_len;
    if (n <= 0) {
        return 0;
    }
    (*env)->SetByteArrayRegion(env, buf, offset, n, (const jbyte *) stats);
    memmove(stats, stats + n, stats_len - n);
    stats_len -= n;
    return n;
}

JNIEXPORT jint JNICALL Java_com_calvidex_synthesizer_android_AndroidGlue_statsBytesAvailable(JNIEnv *env, jobject self)
{
    return stats_len;
}
