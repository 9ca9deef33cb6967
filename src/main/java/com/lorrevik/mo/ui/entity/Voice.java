package com.lorrevik.mo.ui.entity;

/**
 * An audio file on the device; the duration is a String of milliseconds.
 */
public class Voice {
    private String name;
    /**
     * Kept as text; parse it as a long before arithmetic, for example "2500" is 2.5 seconds.
     */
    private String duration;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
