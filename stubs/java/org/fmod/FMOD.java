/* Stand-in for FMOD's Java part, which hands the app's context to the native engine; the native
   stand-in (stubs/fmod) needs none, so this only keeps it. */
package org.fmod;

import android.content.Context;

public class FMOD {
    private static Context context;

    public static boolean init(Context c) {
        context = c;
        return true;
    }

    public static void close() {
        context = null;
    }
}
