/*
 * Tests the main page's countdown with an ini of 10 s for side 1 and 5 s for side 2, written
 * before each launch. The clock is advanced a set number of seconds at a time through idle. Each
 * test checks the rest label, the button captions and the green background of the active side. It
 * also checks the beeps counted from audio tracks and the asset the player is playing.
 */
package akf.Aufbacken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The countdown of the main page, its sounds and its settings file. */
public class TimerTest extends AppTestBase {
    /**
     * ARGB colour of the label of the side that is counting.
     */
    static final int GREEN = 0xffabffab;
    /**
     * Counts audio data written to any AudioTrack; each beep writes once.
     */
    int beeps;

    @Override
    String ini() {
        return "#PARAMETER#\nmin1=0\nsec1=10\nmin2=0\nsec2=5\nConfEnd=\n";
    }

    int color(String tag) {
        return ((ColorDrawable) view(tag).getBackground()).getColor();
    }

    @Test
    public void untickingBothSidesHidesSide2AndRestartsWithSide1() {
        tap("startcmd");
        // After side 1's 10 s the label already shows side 2's 5 s.
        idle(10);
        assertEquals("00:05", text("restlbl"));
        tap("beidechk");
        assertEquals(View.GONE, view("seite2pnl").getVisibility());
        tap("beidechk");
        assertEquals(View.VISIBLE, view("seite2pnl").getVisibility());
        // With both sides enabled again, start still begins with side 1.
        tap("startcmd");
        assertEquals(GREEN, color("seite1lbl"));
    }

    @Test
    public void saveWritesTheIniAndResetsTheRestLabel() throws Exception {
        tap("startcmd");
        // Saving 3 s into the count writes 10 + 5 = 15 s and resets the label to the full new
        // time, not to the time still remaining.
        idle(3);
        step("sec1pm", true);
        tap("saveiv");
        assertEquals("#PARAMETER#\nmin1=0\nsec1=15\nmin2=0\nsec2=5\nConfEnd=\n", Files.readString(iniFile().toPath()));
        assertEquals("Werte gesichert", ShadowToast.getTextOfLatestToast());
        assertEquals("00:15", text("restlbl"));
    }

    @Test
    public void oneSideCountsDownBeepsAndEndsWithFertig() throws Exception {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> beeps++);
        // Only side 1 is used here, so there is no turn.
        tap("beidechk");
        step("sec1pm", true);
        tap("startcmd");
        // Starting saves the ini before counting.
        assertTrue(Files.readString(iniFile().toPath()).contains("sec1=15"));
        assertEquals(GREEN, color("seite1lbl"));
        assertEquals("Beenden", text("startcmd"));
        assertEquals(View.VISIBLE, view("pausecmd").getVisibility());
        idle(1);
        assertEquals("00:14", text("restlbl"));
        // At 10 s, with 5 s left, nothing has beeped yet.
        idle(9);
        assertEquals(0, beeps);
        idle(4);
        assertEquals("00:01", text("restlbl"));
        // One beep each at 4, 3, 2 and 1 s left, four in all.
        assertEquals(4, beeps);
        assertNull(playing());
        idle(1);
        // At zero "fertig" plays instead of a fifth beep, and the page goes back to the ready
        // state with the full 15 s.
        assertEquals("fertig", playing());
        assertEquals("00:15", text("restlbl"));
        assertEquals("Starten", text("startcmd"));
        assertEquals(View.GONE, view("pausecmd").getVisibility());
        assertEquals(4, beeps);
    }

    @Test
    public void twoSidesTurnAfterSide1AndFinishAfterSide2() throws Exception {
        tap("startcmd");
        idle(10);
        assertEquals("wenden", playing());
        assertEquals("00:05", text("restlbl"));
        assertEquals("Starten", text("startcmd"));
        // After the turn the count waits at side 2's 5 s until Starten is tapped again.
        idle(5);
        assertEquals("00:05", text("restlbl"));
        tap("startcmd");
        assertEquals(GREEN, color("seite2lbl"));
        assertEquals("00:10", text("restlbl"));
        // Side 2 counts its 5 s down to 00:01 and then plays "fertig"; the label returns to side
        // 1's 10 s and the next start begins side 1.
        idle(4);
        assertEquals("00:01", text("restlbl"));
        idle(1);
        assertEquals("fertig", playing());
        assertEquals("00:10", text("restlbl"));
        tap("startcmd");
        assertEquals(GREEN, color("seite1lbl"));
    }

    @Test
    public void pauseStopsTheTicksAndWeiterGoesOn() {
        tap("startcmd");
        idle(2);
        tap("pausecmd");
        assertEquals("Weiter", text("pausecmd"));
        // While paused the label stays at 10 - 2 = 8 s, and after Weiter one more second gives 7.
        idle(3);
        assertEquals("00:08", text("restlbl"));
        tap("pausecmd");
        assertEquals("Anhalten", text("pausecmd"));
        idle(1);
        assertEquals("00:07", text("restlbl"));
    }

    @Test
    public void beendenCancelsResetsAndPlaysAbbruch() throws Exception {
        tap("startcmd");
        idle(2);
        tap("startcmd");
        assertEquals("abbruch", playing());
        assertEquals("Starten", text("startcmd"));
        assertEquals(View.GONE, view("pausecmd").getVisibility());
        // After Beenden the label is reset to 10 s and does not move on.
        idle(3);
        assertEquals("00:10", text("restlbl"));
    }

    @Test
    public void soundsPlayAtMaximumVolumeAndReportFailures() throws Exception {
        tap("startcmd");
        tap("startcmd");
        // Playing raises the music volume to 15, the maximum here, and a second later it is back
        // at 5.
        assertEquals(15, volume());
        idle(1);
        assertEquals(5, volume());
        // From now on, setting the "abbruch" sound as the source throws; the app shows the
        // exception's message under "[Sound_Play]", and OK closes that dialog.
        ShadowMediaPlayer.addException(sound("abbruch"), new IOException("kein Ton"));
        tap("startcmd");
        tap("startcmd");
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[Sound_Play]", shadowOf(box).getTitle().toString());
        assertEquals("kein Ton", shadowOf(box).getMessage().toString());
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(box.isShowing());
    }

    @Test
    public void iniRules() throws Exception {
        // Only lines between #PARAMETER# and ConfEnd are read. The later min1=8 overrides 7, and
        // keys that are missing read as 0. The min1=9 before the section and the sec2=50 after it
        // are ignored.
        launch("#ANDERES#\nmin1=9\n#PARAMETER#\nmin1=7\nsec1=5\nmin1=8\nConfEnd=X\n#ENDE#\nsec2=50\n");
        assertEquals("8 5 0 0", value("min1pm") + " " + value("sec1pm") + " " + value("min2pm") + " " + value("sec2pm"));
        tap("saveiv");
        // Saving writes all four keys in fixed order and keeps ConfEnd's value X.
        assertEquals("#PARAMETER#\nmin1=8\nsec1=5\nmin2=0\nsec2=0\nConfEnd=X\n", Files.readString(iniFile().toPath()));
        launch("#PARAMETER#\nConfEnd=x\n");
        tap("saveiv");
        // Here ConfEnd's "x" is not written back, and an empty ConfEnd is saved instead.
        assertEquals("#PARAMETER#\nmin1=0\nsec1=0\nmin2=0\nsec2=0\nConfEnd=\n", Files.readString(iniFile().toPath()));
    }
}
