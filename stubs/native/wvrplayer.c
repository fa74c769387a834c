/*
 * Stand-in for the native player library libwvrplayer.so, whose source is not part of this
 * project. It holds the JNI functions that the Java side declares; each prints one line naming
 * the call and its arguments to standard error. It plays nothing: the Miles audio calls only keep
 * an id counter and the status that the last play/pause/resume/stop left for each id.
 */
#include <jni.h>
#include <stdio.h>

#define WVR_LOCAL_DIRECTORY "/wvr"
#define MAX_MILES_IDS 256

/* MilesAudioTrackRenderer's status flags. */
#define STATUS_FREE 1
#define STATUS_ENDED 2
#define STATUS_PLAYING 4
#define STATUS_STOPPED 8

static int next_miles_id = 1;
static int miles_status[MAX_MILES_IDS];

static void print_string(JNIEnv *env, jstring value)
{
    if (value == NULL) {
        fputs("null", stderr);
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    fputs(chars, stderr);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

static void print_post(JNIEnv *env, jobject post)
{
    jclass cls = (*env)->GetObjectClass(env, post);
    jlong id = (*env)->GetLongField(env, post, (*env)->GetFieldID(env, cls, "id", "J"));
    jlong size = (*env)->GetLongField(env, post, (*env)->GetFieldID(env, cls, "wvrFileSize", "J"));
    jint offset = (*env)->GetIntField(env, post, (*env)->GetFieldID(env, cls, "file_offset", "I"));
    fprintf(stderr, " {id=%lld title=", (long long) id);
    print_string(env, (*env)->GetObjectField(env, post,
            (*env)->GetFieldID(env, cls, "title", "Ljava/lang/String;")));
    fputs(" path=", stderr);
    print_string(env, (*env)->GetObjectField(env, post,
            (*env)->GetFieldID(env, cls, "wvrUrl", "Ljava/lang/String;")));
    fprintf(stderr, " size=%lld offset=%d}", (long long) size, offset);
}

static void print_posts(JNIEnv *env, const char *call, jobjectArray posts)
{
    jsize count = posts == NULL ? 0 : (*env)->GetArrayLength(env, posts);
    fprintf(stderr, "%s: %d posts", call, (int) count);
    for (jsize i = 0; i < count; i++) {
        print_post(env, (*env)->GetObjectArrayElement(env, posts, i));
    }
    fputc('\n', stderr);
}

static void set_status(const char *call, jint id, int status)
{
    fprintf(stderr, "%s: id=%d\n", call, (int) id);
    if (id >= 0 && id < MAX_MILES_IDS) {
        miles_status[id] = status;
    }
}

/* WemoLog */

JNIEXPORT void JNICALL Java_com_mimetra_wvrplayer_WemoLog_nativeLog(
        JNIEnv *env, jclass cls, jint priority, jstring tag, jstring msg)
{
    static const char letters[] = "NEWDV";
    fputc(priority >= 0 && priority <= 4 ? letters[priority] : '?', stderr);
    fputc('/', stderr);
    print_string(env, tag);
    fputs(": ", stderr);
    print_string(env, msg);
    fputc('\n', stderr);
}

/* WVRActivity */

JNIEXPORT void JNICALL Java_com_mimetra_wvrplayer_WVRActivity_nativePlayWVR(JNIEnv *env, jclass cls)
{
    fputs("nativePlayWVR\n", stderr);
}

JNIEXPORT void JNICALL Java_com_mimetra_wvrplayer_WVRActivity_nativeSetLocalFiles(
        JNIEnv *env, jclass cls, jobjectArray posts)
{
    print_posts(env, "nativeSetLocalFiles", posts);
}

JNIEXPORT jstring JNICALL Java_com_mimetra_wvrplayer_WVRActivity_nativeGetLocalWVRDirectory(
        JNIEnv *env, jclass cls)
{
    fputs("nativeGetLocalWVRDirectory\n", stderr);
    return (*env)->NewStringUTF(env, WVR_LOCAL_DIRECTORY);
}

/* NativeRedirectorImpl */

JNIEXPORT void JNICALL Java_com_mimetra_wvrplayer_NativeRedirectorImpl_nativeAddWVRFileData(
        JNIEnv *env, jclass cls, jobjectArray posts)
{
    print_posts(env, "nativeAddWVRFileData", posts);
}

JNIEXPORT void JNICALL Java_com_mimetra_wvrplayer_NativeRedirectorImpl_nativeUpdateWVRFileData(
        JNIEnv *env, jclass cls, jobject post)
{
    fputs("nativeUpdateWVRFileData:", stderr);
    if (post != NULL) {
        print_post(env, post);
    }
    fputc('\n', stderr);
}

JNIEXPORT void JNICALL Java_com_mimetra_wvrplayer_NativeRedirectorImpl_nativeSetFile(
        JNIEnv *env, jclass cls, jstring filePath, jint offset)
{
    fputs("nativeSetFile: ", stderr);
    print_string(env, filePath);
    fprintf(stderr, " offset=%d\n", (int) offset);
}

/* ExoplayerBuilder */

JNIEXPORT jint JNICALL Java_com_mimetra_wvrplayer_ExoplayerBuilder_nativeSetVideoSize(
        JNIEnv *env, jobject self, jlong cPlayer, jint width, jint height)
{
    fprintf(stderr, "nativeSetVideoSize: cPlayer=%lld %dx%d\n", (long long) cPlayer, (int) width, (int) height);
    return 0;
}

/* MilesAudioTrackRenderer */

JNIEXPORT jint JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativeInitMiles(
        JNIEnv *env, jobject self, jlong cPlayer, jint channelCount, jint sampleRate)
{
    int id = next_miles_id++;
    fprintf(stderr, "nativeInitMiles: cPlayer=%lld channels=%d rate=%d -> id=%d\n",
            (long long) cPlayer, (int) channelCount, (int) sampleRate, id);
    if (id < MAX_MILES_IDS) {
        miles_status[id] = STATUS_FREE;
    }
    return id;
}

JNIEXPORT void JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativePlay(
        JNIEnv *env, jobject self, jint id)
{
    set_status("nativePlay", id, STATUS_PLAYING);
}

JNIEXPORT void JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativePauseAudio(
        JNIEnv *env, jobject self, jint id)
{
    set_status("nativePauseAudio", id, STATUS_STOPPED);
}

JNIEXPORT void JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativeResumeAudio(
        JNIEnv *env, jobject self, jint id)
{
    set_status("nativeResumeAudio", id, STATUS_PLAYING);
}

JNIEXPORT void JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativeStopAudio(
        JNIEnv *env, jobject self, jint id)
{
    set_status("nativeStopAudio", id, STATUS_ENDED);
}

JNIEXPORT jint JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativeAudioTrackStatus(
        JNIEnv *env, jobject self, jint id)
{
    int status = id >= 0 && id < MAX_MILES_IDS ? miles_status[id] : 0;
    fprintf(stderr, "nativeAudioTrackStatus: id=%d -> %d\n", (int) id, status);
    return status;
}

JNIEXPORT jboolean JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativeHasEnoughDataToPlay(
        JNIEnv *env, jobject self, jint id)
{
    fprintf(stderr, "nativeHasEnoughDataToPlay: id=%d\n", (int) id);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativeUpdateQueueMiles(
        JNIEnv *env, jobject self, jint id, jobject buffer, jint size)
{
    fprintf(stderr, "nativeUpdateQueueMiles: id=%d size=%d\n", (int) id, (int) size);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_google_android_exoplayer_MilesAudioTrackRenderer_nativeUpdateVolume(
        JNIEnv *env, jobject self, jint id, jfloat volume)
{
    fprintf(stderr, "nativeUpdateVolume: id=%d volume=%g\n", (int) id, (double) volume);
}
