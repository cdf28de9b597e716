// Stand-in for the B4A runtime (not served by any registry): a timer that raises <event>_tick every interval
// on the main looper while it is enabled.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase() + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        handler.removeCallbacks(this);
        this.enabled = enabled;
        if (enabled)
            handler.postDelayed(this, interval);
    }

    @Override
    public void run() {
        if (!enabled)
            return;
        handler.postDelayed(this, interval);
        ba.raiseEvent2(this, false, event, false);
    }
}
