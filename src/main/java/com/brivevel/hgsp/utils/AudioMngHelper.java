/*
 * Holds one AudioManager and a chosen stream; setAudioType picks the stream and returns the
 * helper, so setVoice100 can be chained after it.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Sets a stream's volume on a 0..100 scale. Types: 1 call, 2 ring, 3 music, 4 alarm, 5 notification.
 */
public class AudioMngHelper {
    private final AudioManager audioManager;
    private int audioType = AudioManager.STREAM_MUSIC;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioMngHelper setAudioType(int type) {
        switch (type) {
            case 1:
                audioType = AudioManager.STREAM_VOICE_CALL;
                break;
            case 2:
                audioType = AudioManager.STREAM_RING;
                break;
            case 4:
                audioType = AudioManager.STREAM_ALARM;
                break;
            case 5:
                audioType = AudioManager.STREAM_NOTIFICATION;
                break;
            // Type 3 and any unknown number fall back to the music stream, which is also the
            // initial value.
            default:
                audioType = AudioManager.STREAM_MUSIC;
                break;
        }
        return this;
    }

    /**
     * Percent is clamped to 0..100 and scaled to the stream's maximum.
     */
    public int setVoice100(int percent) {
        int value = Math.max(0, Math.min(100, percent));
        int max = audioManager.getStreamMaxVolume(audioType);
        // E.g. a stream maximum of 15 at 50 percent gives 7.5, rounded to 8; out-of-range percents
        // were clamped first.
        int index = Math.round(max * value / 100f);
        // Flags 0 means no volume panel or sound is shown.
        audioManager.setStreamVolume(audioType, index, 0);
        return index;
    }
}
