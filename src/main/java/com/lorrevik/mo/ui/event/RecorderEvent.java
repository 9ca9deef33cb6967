package com.lorrevik.mo.ui.event;

/**
 * Asks for the voice at path to be saved with effect type into out.
 */
public class RecorderEvent {
    private String path;
    private int type;
    private String out;
    private int duration;

    /**
     * All four values are fixed here and exposed only through getters, so an event never changes
     * after it is posted.
     */
    public RecorderEvent(String path, int type, String out, int duration) {
        this.path = path;
        this.type = type;
        this.out = out;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getOut() {
        return out;
    }

    public int getDuration() {
        return duration;
    }
}
