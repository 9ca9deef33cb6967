/* Stand-in for the FMOD sound engine: only the calls that libsound makes. It reads PCM WAV files,
   "plays" them to no device for their length, and in FMOD_OUTPUTTYPE_WAVWRITER_NRT mode writes the
   samples unchanged to the WAV file named at init. Effects are accepted and not applied. */
#ifndef FMOD_STANDIN_HPP
#define FMOD_STANDIN_HPP

typedef int FMOD_RESULT;
#define FMOD_OK 0
#define FMOD_ERR_FILE_BAD 13
#define FMOD_ERR_FILE_NOTFOUND 18
#define FMOD_ERR_FORMAT 19
#define FMOD_ERR_INVALID_PARAM 31

typedef unsigned int FMOD_MODE;
#define FMOD_DEFAULT 0x00000000
typedef unsigned int FMOD_INITFLAGS;
#define FMOD_INIT_NORMAL 0x00000000
typedef unsigned int FMOD_TIMEUNIT;
#define FMOD_TIMEUNIT_MS 0x00000001

typedef enum {
    FMOD_OUTPUTTYPE_AUTODETECT,
    FMOD_OUTPUTTYPE_WAVWRITER_NRT
} FMOD_OUTPUTTYPE;

typedef enum {
    FMOD_DSP_TYPE_ECHO,
    FMOD_DSP_TYPE_PITCHSHIFT,
    FMOD_DSP_TYPE_TREMOLO
} FMOD_DSP_TYPE;

#define FMOD_DSP_ECHO_DELAY 0
#define FMOD_DSP_ECHO_FEEDBACK 1
#define FMOD_DSP_PITCHSHIFT_PITCH 0
#define FMOD_DSP_TREMOLO_FREQUENCY 0

namespace FMOD {
    class System;
    class Sound;
    class Channel;
    class ChannelGroup;
    class DSP;

    FMOD_RESULT System_Create(System **system);

    class System {
    public:
        FMOD_RESULT setOutput(FMOD_OUTPUTTYPE output);
        FMOD_RESULT init(int maxchannels, FMOD_INITFLAGS flags, void *extradriverdata);
        FMOD_RESULT createSound(const char *name, FMOD_MODE mode, void *exinfo, Sound **sound);
        FMOD_RESULT createDSPByType(FMOD_DSP_TYPE type, DSP **dsp);
        FMOD_RESULT playSound(Sound *sound, ChannelGroup *group, bool paused, Channel **channel);
        FMOD_RESULT update();
        FMOD_RESULT close();
        FMOD_RESULT release();
    };

    class Sound {
    public:
        FMOD_RESULT getLength(unsigned int *length, FMOD_TIMEUNIT unit);
        FMOD_RESULT release();
    };

    class Channel {
    public:
        FMOD_RESULT addDSP(int index, DSP *dsp);
        FMOD_RESULT getFrequency(float *frequency);
        FMOD_RESULT setFrequency(float frequency);
        FMOD_RESULT setPaused(bool paused);
        FMOD_RESULT isPlaying(bool *isplaying);
        FMOD_RESULT stop();
    };

    class DSP {
    public:
        FMOD_RESULT setParameterFloat(int index, float value);
        FMOD_RESULT release();
    };
}

#endif
