/*
 * Robolectric tests of the app as a user drives it. Each test starts from the Activity that
 * AppTestBase launched with the ini copied from the assets. It then clicks pickers, menu items and
 * the home icon through views found by their tags. It checks titles, the ini written to disk, the
 * music volume and the action bar's navigation icon.
 */
package akf.Aufbacken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toolbar;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start, its pickers, its exit and the About page. */
public class AppTest extends AppTestBase {
    /**
     * The framework's own action bar view is found by its platform id; the tests tell the main
     * page apart by its navigation icon being a BitmapDrawable.
     */
    Drawable homeIcon() {
        int id = activity().getResources().getIdentifier("action_bar", "id", "android");
        return ((Toolbar) activity().findViewById(id)).getNavigationIcon();
    }

    @Test
    public void startShowsTheMainPageWithTheIniValues() throws Exception {
        assertEquals("Brötchen aufbacken", activity().getTitle().toString());
        // Copied defaults: side 1 is 5 min 0 s and side 2 is 3 min 30 s.
        assertEquals("#PARAMETER#\nmin1=5\nsec1=0\nmin2=3\nsec2=30\nConfEnd=\n", Files.readString(iniFile().toPath()));
        assertEquals("5 0 3 30", value("min1pm") + " " + value("sec1pm") + " " + value("min2pm") + " " + value("sec2pm"));
        // Side 1's 5 min and 0 s are shown as "05:00".
        assertEquals("05:00", text("restlbl"));
        assertTrue(((CheckBox) view("beidechk")).isChecked());
        assertEquals(View.VISIBLE, view("seite2pnl").getVisibility());
        assertEquals(View.GONE, view("pausecmd").getVisibility());
        MenuItem exit = shadowOf(activity()).getOptionsMenu().getItem(0);
        assertEquals("App beenden", exit.getTitle().toString());
        assertTrue(exit.getIcon() instanceof BitmapDrawable);
        assertTrue(homeIcon() instanceof BitmapDrawable);
    }

    @Test
    public void startWithoutACopiedIniShowsTheMessage() throws Exception {
        // Turning the files folder into a plain file of the same name means the ini cannot be
        // copied there, so the next launch has to show the missing-file dialog.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        iniFile().delete();
        dir.delete();
        dir.createNewFile();
        launch(null);
        ShadowAlertDialog box = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Fehlerhinweis", box.getTitle().toString());
        assertEquals("Die Datei\n\n   aufbacken.ini\n\nexistiert nicht", box.getMessage().toString());
    }

    @Test
    public void pickersStepWithinTheirRangesAndSaveWritesThem() throws Exception {
        // Trace from 5 0 3 30: min1 +1 gives 6 and sec1 + gives 5, so seconds step by 5. Then min2
        // -1 gives 2 and sec2 - gives 25.
        step("min1pm", true);
        step("sec1pm", true);
        step("min2pm", false);
        step("sec2pm", false);
        // 2 plus 25 steps would be 27, but the value stops at 20, the top of min2's range.
        for (int i = 0; i < 25; i++)
            step("min2pm", true);
        assertEquals("6 5 20 25", value("min1pm") + " " + value("sec1pm") + " " + value("min2pm") + " " + value("sec2pm"));
        // The page's fields follow the pickers at once, without a save.
        assertEquals(6, page()._gv_min1);
        assertEquals(20, page()._gv_min2);
        tap("saveiv");
        assertEquals("#PARAMETER#\nmin1=6\nsec1=5\nmin2=20\nsec2=25\nConfEnd=\n", Files.readString(iniFile().toPath()));
    }

    @Test
    public void appBeendenSavesRestoresTheVolumeAndEndsTheApp() throws Exception {
        step("min1pm", true);
        setVolume(15);
        // Item 0 is "App beenden", the only menu item of the main page.
        activity().onOptionsItemSelected(shadowOf(activity()).getOptionsMenu().getItem(0));
        assertTrue(Files.readString(iniFile().toPath()).contains("min1=6"));
        // The volume returns to 5, the value before launch, not the 15 set since.
        assertEquals(5, volume());
        assertTrue(activity().isFinishing());
    }

    @Test
    public void leavingTheMainPageRestoresVolumeAndHomeIndicator() {
        setVolume(15);
        // Pausing alone restores the volume and takes the app's icon off the action bar; resume
        // puts the icon back only after the looper has run.
        app.pause();
        assertEquals(5, volume());
        assertFalse(homeIcon() instanceof BitmapDrawable);
        app.resume();
        idle(0);
        assertTrue(homeIcon() instanceof BitmapDrawable);
    }

    @Test
    public void homeIconOpensAboutAndOkHomeAndBackReturn() {
        // On the main page the home icon opens About, which shows no app icon.
        shadowOf(activity()).clickMenuItem(android.R.id.home);
        idle(0);
        assertEquals("Über die App ...", activity().getTitle().toString());
        assertEquals("Version 1.0", text("versionlbl"));
        assertEquals("Brötchen aufbacken (2021)", text("titellbl"));
        View img = view("akfimg");
        assertEquals(View.VISIBLE, img.getVisibility());
        // In portrait the version text sits above the image and the OK button below it.
        assertTrue(view("versionlbl").getTop() < img.getTop() && view("okcmd").getTop() > img.getBottom());
        assertFalse(homeIcon() instanceof BitmapDrawable);
        tap("okcmd");
        assertEquals("Brötchen aufbacken", activity().getTitle().toString());
        assertTrue(homeIcon() instanceof BitmapDrawable);
        // The first click opens About and the second closes it again.
        shadowOf(activity()).clickMenuItem(android.R.id.home);
        shadowOf(activity()).clickMenuItem(android.R.id.home);
        assertEquals("Brötchen aufbacken", activity().getTitle().toString());
        // Back on About closes that page instead of finishing the Activity.
        shadowOf(activity()).clickMenuItem(android.R.id.home);
        activity().onBackPressed();
        assertEquals("Brötchen aufbacken", activity().getTitle().toString());
        assertFalse(activity().isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void aboutInLandscapePutsTheTextRightOfTheImage() {
        shadowOf(activity()).clickMenuItem(android.R.id.home);
        idle(0);
        View img = view("akfimg");
        assertEquals("Version 1.0", text("versionlbl"));
        View title = view("titellbl");
        assertTrue(title.getLeft() > img.getRight());
        assertEquals(img.getLeft(), ((View) img.getParent()).getWidth() - title.getRight(), 2);
        assertEquals(img.getBottom(), view("okcmd").getBottom());
        assertNotEquals(View.GONE, img.getVisibility());
    }
}
