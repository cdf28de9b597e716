package akf.Aufbacken;

import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as Android would and reads and taps its views by their tags. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    ActivityController<main> app;

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app = Robolectric.buildActivity(main.class).setup();
        idle(0);
    }

    main activity() {
        return app.get();
    }

    b4xmainpage page() {
        return (b4xmainpage) b4xpages._getmanager(activity().activityBA)._pages.get("mainpage").page;
    }

    <T extends View> T view(String tag) {
        return activity().getWindow().getDecorView().findViewWithTag(tag);
    }

    String text(String tag) {
        return ((TextView) view(tag)).getText().toString();
    }

    void tap(String tag) {
        view(tag).performClick();
        idle(0);
    }

    /** Taps "+" (1) or "-" (0) on a picker. */
    void step(String picker, boolean plus) {
        ((ViewGroup) ((ViewGroup) view(picker)).getChildAt(0)).getChildAt(plus ? 2 : 0).performClick();
    }

    void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    int volume() {
        return activity().getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
