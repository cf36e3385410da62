/*
 * Stand-in for Mp3Recorder (com.czt.mp3recorder), a microphone recorder: it records no sound. start()
 * notes the time; stop() writes to the output file an MP3 of silence (MPEG-1 Layer III frames, 32 kbps,
 * 44.1 kHz, mono) as long as the time between them, capped at the maximum duration.
 */
package com.czt.mp3recorder;

import android.os.SystemClock;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {

    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC0};
    private static final int FRAME_BYTES = 104;          // 144 * 32000 / 44100
    private static final double FRAMES_PER_SECOND = 44100 / 1152.0;

    private String outputFile;
    private int maxDurationSeconds;
    private long startedAt = -1;

    public Mp3Recorder setOutputFile(String path) {
        outputFile = path;
        return this;
    }

    public Mp3Recorder setMaxDuration(int seconds) {
        maxDurationSeconds = seconds;
        return this;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Ends the recording and writes the file; does nothing if not recording. action is not used here. */
    public void stop(int action) {
        if (startedAt < 0) return;
        double seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000.0;
        startedAt = -1;
        if (maxDurationSeconds > 0) seconds = Math.min(seconds, maxDurationSeconds);
        int frames = (int) Math.ceil(seconds * FRAMES_PER_SECOND);
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        try (OutputStream out = new FileOutputStream(outputFile)) {
            for (int i = 0; i < frames; i++) out.write(frame);
        } catch (IOException e) {
            throw new IllegalStateException("can't write " + outputFile, e);
        }
        if (Mp3RecorderUtil.debug) Log.d("Mp3Recorder", "wrote " + frames + " frames to " + outputFile);
    }
}
