/*
 * Loads three native libraries in a static block when the class is initialized, so they are loaded
 * before any of the three native methods can run; also defines six int constants, 0 to 5.
 */
package com.lorrevik.mo.utils;

public class ChangeUtils {
    static {
        System.loadLibrary("fmodL");
        System.loadLibrary("fmod");
        System.loadLibrary("sound");
    }

    public final static int zhengchang = 0;
    public final static int luoli = 1;
    public final static int dashu = 2;
    public final static int jingsong = 3;
    public final static int gaoguai = 4;
    public final static int kongling = 5;

    public static native void change(String soundPath, int index, int yinxiao_index);

    public static native void stop();

    public static native void save(String path, int index, String out);
}
