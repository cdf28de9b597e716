// Stand-in for the B4A runtime (not served by any registry): a beeper that plays a sine tone of the given
// length and frequency through an AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    private byte[] tone;
    private AudioTrack track;

    public void Initialize(int duration, int frequency) {
        int n = RATE * duration / 1000;
        tone = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            short s = (short) (Math.sin(2 * Math.PI * i * frequency / RATE) * Short.MAX_VALUE);
            tone[2 * i] = (byte) s;
            tone[2 * i + 1] = (byte) (s >> 8);
        }
    }

    /** Plays the tone; the track of the previous beep is released. */
    public void Beep() {
        if (track != null)
            track.release();
        track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, tone.length, AudioTrack.MODE_STATIC);
        track.write(tone, 0, tone.length);
        track.play();
    }
}
