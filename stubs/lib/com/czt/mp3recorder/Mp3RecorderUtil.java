/*
 * Stand-in for Mp3Recorder's Mp3RecorderUtil: the library's start-up call. There is no native encoder
 * to load here; it only keeps the debug flag, which makes Mp3Recorder log the files it writes.
 */
package com.czt.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {

    static boolean debug;

    public static void init(Context context, boolean debug) {
        Mp3RecorderUtil.debug = debug;
    }
}
