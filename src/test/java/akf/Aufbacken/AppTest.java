package akf.Aufbacken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;

public class AppTest extends AppTestBase {
    @Test
    public void startShowsTheMainPageWithTheIniValues() {
        assertEquals("Brötchen aufbacken", activity().getTitle().toString());
        assertEquals("05:00", text("restlbl"));
        assertEquals(View.GONE, view("pausecmd").getVisibility());
    }
}
