// Voice changing for ChangeUtils: plays or renders a sound through FMOD with one of the effects
// that ChangeUtils numbers (0 as is, 1 luoli, 2 dashu, 3 jingsong, 4 gaoguai, 5 kongling).
#include <jni.h>
#include <unistd.h>

#include "fmod.hpp"

using namespace FMOD;

static volatile bool stopRequested = false;

static void addEffect(System *system, Channel *channel, int index) {
    DSP *dsp = nullptr;
    float frequency;
    switch (index) {
        case 1: // luoli: pitch up
            system->createDSPByType(FMOD_DSP_TYPE_PITCHSHIFT, &dsp);
            dsp->setParameterFloat(FMOD_DSP_PITCHSHIFT_PITCH, 2.5f);
            break;
        case 2: // dashu: pitch down
            system->createDSPByType(FMOD_DSP_TYPE_PITCHSHIFT, &dsp);
            dsp->setParameterFloat(FMOD_DSP_PITCHSHIFT_PITCH, 0.8f);
            break;
        case 3: // jingsong: trembling
            system->createDSPByType(FMOD_DSP_TYPE_TREMOLO, &dsp);
            dsp->setParameterFloat(FMOD_DSP_TREMOLO_FREQUENCY, 20.0f);
            break;
        case 4: // gaoguai: played faster
            channel->getFrequency(&frequency);
            channel->setFrequency(frequency * 1.6f);
            break;
        case 5: // kongling: echo
            system->createDSPByType(FMOD_DSP_TYPE_ECHO, &dsp);
            dsp->setParameterFloat(FMOD_DSP_ECHO_DELAY, 300.0f);
            dsp->setParameterFloat(FMOD_DSP_ECHO_FEEDBACK, 20.0f);
            break;
        default:
            break;
    }
    if (dsp) {
        channel->addDSP(0, dsp);
    }
}

// Plays soundPath with the effect of index; outPath, when given, receives the output as a WAV
// file instead of the device. Returns when the sound ends or stop() is called.
static void run(const char *soundPath, int index, const char *outPath) {
    System *system;
    Sound *sound;
    Channel *channel;
    System_Create(&system);
    if (outPath) {
        system->setOutput(FMOD_OUTPUTTYPE_WAVWRITER_NRT);
    }
    if (system->init(32, FMOD_INIT_NORMAL, (void *) outPath) != FMOD_OK
        || system->createSound(soundPath, FMOD_DEFAULT, nullptr, &sound) != FMOD_OK) {
        system->release();
        return;
    }
    system->playSound(sound, nullptr, true, &channel);
    addEffect(system, channel, index);
    channel->setPaused(false);
    stopRequested = false;
    bool playing = true;
    while (playing && (outPath || !stopRequested)) {
        system->update();
        channel->isPlaying(&playing);
        if (playing && !outPath) {
            usleep(10 * 1000);
        }
    }
    channel->stop();
    sound->release();
    system->close();
    system->release();
}

extern "C" {

JNIEXPORT void JNICALL
Java_com_lorrevik_mo_utils_ChangeUtils_change(JNIEnv *env, jclass, jstring path, jint index, jint) {
    const char *soundPath = env->GetStringUTFChars(path, nullptr);
    run(soundPath, index, nullptr);
    env->ReleaseStringUTFChars(path, soundPath);
}

JNIEXPORT void JNICALL
Java_com_lorrevik_mo_utils_ChangeUtils_stop(JNIEnv *, jclass) {
    stopRequested = true;
}

JNIEXPORT void JNICALL
Java_com_lorrevik_mo_utils_ChangeUtils_save(JNIEnv *env, jclass, jstring path, jint index, jstring out) {
    const char *soundPath = env->GetStringUTFChars(path, nullptr);
    const char *outPath = env->GetStringUTFChars(out, nullptr);
    run(soundPath, index, outPath);
    env->ReleaseStringUTFChars(out, outPath);
    env->ReleaseStringUTFChars(path, soundPath);
}

}
