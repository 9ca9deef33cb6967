package com.lorrevik.mo.ui.entity;

/**
 * A collected clip: its title, the voice pack's position as type and its raw resource id as path.
 */
public class Collect {
    private long id;
    private String name;
    private int type;
    private int path;

    /**
     * id is the stored row's key; the other three are what YuyinbaoActivity saves when a clip is
     * collected.
     */
    public Collect(long id, String name, int type, int path) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getPath() {
        return path;
    }
}
