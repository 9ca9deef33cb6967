/* Stand-in for the FMOD sound engine; see fmod.hpp. */
#include "fmod.hpp"

#include <chrono>
#include <cstdio>
#include <cstring>
#include <string>
#include <vector>

namespace {
    typedef std::chrono::steady_clock Clock;

    struct SoundData {
        unsigned short channels = 0, bits = 0;
        unsigned int rate = 0;
        std::vector<char> data;
        unsigned int lengthMs() const {
            unsigned int frame = channels * bits / 8;
            return frame && rate ? (unsigned int) (data.size() / frame * 1000ULL / rate) : 0;
        }
    };

    struct ChannelData {
        SoundData *sound = nullptr;
        float frequency = 0;
        bool paused = false, stopped = false, written = false;
        double playedMs = 0;
        Clock::time_point since;
    };

    struct SystemData {
        bool nrt = false;
        std::string outPath;
        std::vector<ChannelData *> channels;
    };

    unsigned int le(const unsigned char *p, int n) {
        unsigned int v = 0;
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | p[i];
        return v;
    }

    void put(std::vector<unsigned char> &out, unsigned int v, int n) {
        for (int i = 0; i < n; i++) out.push_back((unsigned char) (v >> (8 * i)));
    }

    void advance(ChannelData *c) {
        Clock::time_point now = Clock::now();
        if (!c->paused && !c->stopped) {
            double ms = std::chrono::duration<double, std::milli>(now - c->since).count();
            c->playedMs += ms * c->frequency / c->sound->rate;
        }
        c->since = now;
    }

    bool writeWav(const std::string &path, const SoundData *s) {
        FILE *f = fopen(path.c_str(), "wb");
        if (!f) return false;
        std::vector<unsigned char> h;
        h.insert(h.end(), {'R', 'I', 'F', 'F'});
        put(h, 36 + (unsigned int) s->data.size(), 4);
        h.insert(h.end(), {'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        put(h, 16, 4);
        put(h, 1, 2);
        put(h, s->channels, 2);
        put(h, s->rate, 4);
        put(h, s->rate * s->channels * s->bits / 8, 4);
        put(h, s->channels * s->bits / 8, 2);
        put(h, s->bits, 2);
        h.insert(h.end(), {'d', 'a', 't', 'a'});
        put(h, (unsigned int) s->data.size(), 4);
        bool ok = fwrite(h.data(), 1, h.size(), f) == h.size()
                  && fwrite(s->data.data(), 1, s->data.size(), f) == s->data.size();
        return fclose(f) == 0 && ok;
    }
}

namespace FMOD {
    static SystemData *sys(System *s) { return reinterpret_cast<SystemData *>(s); }
    static SoundData *snd(Sound *s) { return reinterpret_cast<SoundData *>(s); }
    static ChannelData *chn(Channel *c) { return reinterpret_cast<ChannelData *>(c); }

    FMOD_RESULT System_Create(System **system) {
        *system = reinterpret_cast<System *>(new SystemData());
        return FMOD_OK;
    }

    FMOD_RESULT System::setOutput(FMOD_OUTPUTTYPE output) {
        sys(this)->nrt = output == FMOD_OUTPUTTYPE_WAVWRITER_NRT;
        return FMOD_OK;
    }

    FMOD_RESULT System::init(int, FMOD_INITFLAGS, void *extradriverdata) {
        if (sys(this)->nrt) {
            if (!extradriverdata) return FMOD_ERR_INVALID_PARAM;
            sys(this)->outPath = static_cast<const char *>(extradriverdata);
        }
        return FMOD_OK;
    }

    FMOD_RESULT System::createSound(const char *name, FMOD_MODE, void *, Sound **sound) {
        FILE *f = fopen(name, "rb");
        if (!f) return FMOD_ERR_FILE_NOTFOUND;
        std::vector<unsigned char> all;
        unsigned char buf[65536];
        size_t n;
        while ((n = fread(buf, 1, sizeof buf, f)) > 0) all.insert(all.end(), buf, buf + n);
        fclose(f);
        if (all.size() < 12 || memcmp(all.data(), "RIFF", 4) || memcmp(all.data() + 8, "WAVE", 4)) return FMOD_ERR_FORMAT;
        SoundData *s = new SoundData();
        bool haveData = false;
        for (size_t p = 12; p + 8 <= all.size();) {
            unsigned int size = le(&all[p + 4], 4);
            size_t body = p + 8, end = body + size > all.size() ? all.size() : body + size;
            if (!memcmp(&all[p], "fmt ", 4) && size >= 16) {
                if (le(&all[body], 2) != 1) break;
                s->channels = (unsigned short) le(&all[body + 2], 2);
                s->rate = le(&all[body + 4], 4);
                s->bits = (unsigned short) le(&all[body + 14], 2);
            } else if (!memcmp(&all[p], "data", 4)) {
                s->data.assign(all.begin() + body, all.begin() + end);
                haveData = true;
            }
            p = body + size + (size & 1);
        }
        if (!haveData || !s->channels || !s->rate || !s->bits) {
            delete s;
            return FMOD_ERR_FORMAT;
        }
        *sound = reinterpret_cast<Sound *>(s);
        return FMOD_OK;
    }

    FMOD_RESULT System::createDSPByType(FMOD_DSP_TYPE, DSP **dsp) {
        *dsp = reinterpret_cast<DSP *>(new char[1]);
        return FMOD_OK;
    }

    FMOD_RESULT System::playSound(Sound *sound, ChannelGroup *, bool paused, Channel **channel) {
        ChannelData *c = new ChannelData();
        c->sound = snd(sound);
        c->frequency = (float) c->sound->rate;
        c->paused = paused;
        c->since = Clock::now();
        sys(this)->channels.push_back(c);
        *channel = reinterpret_cast<Channel *>(c);
        return FMOD_OK;
    }

    FMOD_RESULT System::update() {
        SystemData *s = sys(this);
        for (ChannelData *c : s->channels) {
            advance(c);
            if (s->nrt && !c->paused && !c->stopped && !c->written) {
                if (!writeWav(s->outPath, c->sound)) return FMOD_ERR_FILE_BAD;
                c->written = true;
            }
        }
        return FMOD_OK;
    }

    FMOD_RESULT System::close() {
        for (ChannelData *c : sys(this)->channels) delete c;
        sys(this)->channels.clear();
        return FMOD_OK;
    }

    FMOD_RESULT System::release() {
        close();
        delete sys(this);
        return FMOD_OK;
    }

    FMOD_RESULT Sound::getLength(unsigned int *length, FMOD_TIMEUNIT) {
        *length = snd(this)->lengthMs();
        return FMOD_OK;
    }

    FMOD_RESULT Sound::release() {
        delete snd(this);
        return FMOD_OK;
    }

    FMOD_RESULT Channel::addDSP(int, DSP *) {
        return FMOD_OK;
    }

    FMOD_RESULT Channel::getFrequency(float *frequency) {
        *frequency = chn(this)->frequency;
        return FMOD_OK;
    }

    FMOD_RESULT Channel::setFrequency(float frequency) {
        advance(chn(this));
        chn(this)->frequency = frequency;
        return FMOD_OK;
    }

    FMOD_RESULT Channel::setPaused(bool paused) {
        advance(chn(this));
        chn(this)->paused = paused;
        return FMOD_OK;
    }

    FMOD_RESULT Channel::isPlaying(bool *isplaying) {
        ChannelData *c = chn(this);
        advance(c);
        *isplaying = !c->stopped && !c->written && c->playedMs < c->sound->lengthMs();
        return FMOD_OK;
    }

    FMOD_RESULT Channel::stop() {
        chn(this)->stopped = true;
        return FMOD_OK;
    }

    FMOD_RESULT DSP::setParameterFloat(int, float) {
        return FMOD_OK;
    }

    FMOD_RESULT DSP::release() {
        delete[] reinterpret_cast<char *>(this);
        return FMOD_OK;
    }
}
