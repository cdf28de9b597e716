/*
 * Shared Robolectric setup for the app's tests. Before each test it fakes media playback, sets the
 * music volume to 5 and launches main, optionally over a given ini. Helpers find views by tag in
 * the decor view and drive the number pickers through their "-" and "+" children. They also
 * advance the main looper's clock and report which asset sound the main page's player is playing.
 */
package akf.Aufbacken;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileDescriptor;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as Android would, reads and taps its views by their tags, runs the clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The controller of the latest launch; launch replaces it, so activity() and page() always
     * follow the newest Activity.
     */
    ActivityController<main> app;

    /** The settings file in place before the start; null: the app copies it from its assets. */
    String ini() {
        return null;
    }

    @Before
    public void start() throws Exception {
        // Every media source reports a 1000 ms duration with no preparation delay, so the app's
        // players can prepare without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A file descriptor source is keyed only as "offset N", so a source equals another one
        // that starts at the same offset in the asset file; sound() builds its key the same way.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        // Set before the launch, so the app starts from a volume of 5.
        setVolume(5);
        launch(ini());
    }

    void launch(String ini) throws Exception {
        // Written before buildActivity so the app finds it at start; with null the app's own
        // copying runs.
        if (ini != null)
            Files.writeString(iniFile().toPath(), ini);
        // setup runs the Activity through create, start, resume and visible, as a real start
        // would.
        app = Robolectric.buildActivity(main.class).setup();
        // Runs whatever the start posted to the main looper, without moving the clock.
        idle(0);
    }

    File iniFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "aufbacken.ini");
    }

    main activity() {
        return app.get();
    }

    b4xmainpage page() {
        // The manager stores page ids in lower case, so the "MainPage" page is found under
        // "mainpage".
        return (b4xmainpage) b4xpages._getmanager(activity().activityBA)._pages.get("mainpage").page;
    }

    <T extends View> T view(String tag) {
        // Searches the whole window, the action bar included; the cast to T is unchecked, so a
        // wrong type fails only at the caller.
        return activity().getWindow().getDecorView().findViewWithTag(tag);
    }

    String text(String tag) {
        return ((TextView) view(tag)).getText().toString();
    }

    void tap(String tag) {
        view(tag).performClick();
        idle(0);
    }

    /** The picker's row: "-", its value, "+". */
    ViewGroup picker(String tag) {
        return (ViewGroup) ((ViewGroup) view(tag)).getChildAt(0);
    }

    void step(String tag, boolean plus) {
        // Unlike tap, this does not idle, so work the click posts stays pending.
        picker(tag).getChildAt(plus ? 2 : 0).performClick();
    }

    String value(String tag) {
        return ((TextView) picker(tag).getChildAt(1)).getText().toString();
    }

    /**
     * Moves the paused looper's clock forward and runs every task due by then, which is what fires
     * the countdown's ticks.
     */
    void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    int volume() {
        return RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    void setVolume(int volume) {
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /** The player's source as the test host knows it, for that asset. */
    static DataSource sound(String name) throws Exception {
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(name + ".mp3")) {
            // The descriptor itself does not matter, because the transform set in start keys only
            // on the start offset.
            return DataSource.toDataSource(new FileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }

    /** The asset that the page's player plays now, or null. */
    String playing() throws Exception {
        ShadowMediaPlayer mp = shadowOf(page()._mpl.getObject());
        for (String name : new String[] {"fertig", "wenden", "abbruch"})
            if (mp.getState() == ShadowMediaPlayer.State.STARTED && sound(name).equals(mp.getDataSource()))
                return name;
        return null;
    }
}
