/*
 * Calls the helper modules akffiles and akfstrings directly with the launched Activity's BA and
 * checks their results. The checks cover the folders the file helpers touch, the intents they
 * start, and the dialogs they show on bad input. B4A Lists are built and unwrapped around the
 * calls.
 */
package akf.Aufbacken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The public calls of the helper modules akffiles and akfstrings, with the app's BA. */
public class ModulesTest extends AppTestBase {
    /**
     * The launched Activity's BA, so the dialogs and intents the helpers raise land on that
     * Activity.
     */
    BA ba() {
        return activity().activityBA;
    }

    static List list(Object... items) {
        // A B4A List must be initialized before Add.
        List l = new List();
        l.Initialize();
        for (Object item : items)
            l.Add(item);
        return l;
    }

    String internal() {
        return Common.File.getDirInternal();
    }

    String lastMessage() {
        // The newest AlertDialog, joined as "title: message" so one string compares both.
        ShadowAlertDialog box = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        return box.getTitle() + ": " + box.getMessage();
    }

    @Test
    public void callHelpOpensTheHelpAddressOrAnAnchor() throws Exception {
        // An empty anchor opens the bare help address, and one starting with "#" is appended to
        // it; "zeiten" without "#" starts no activity.
        akffiles._call_help(ba(), "");
        Intent i = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://www.help.example/KofferPacken/Hilfe/", i.getDataString());
        akffiles._call_help(ba(), "#zeiten");
        assertEquals("http://www.help.example/KofferPacken/Hilfe/#zeiten", shadowOf(activity()).getNextStartedActivity().getDataString());
        akffiles._call_help(ba(), "zeiten");
        assertNull(shadowOf(activity()).getNextStartedActivity());
    }

    @Test
    public void createIfNotExistAndDirExistUseTheThreeFolders() throws Exception {
        // Creates the external root first so that "DRE" has a folder to create in.
        Environment.getExternalStorageDirectory().mkdirs();
        // Each pair maps a folder code to the real folder it must use.
        String[][] folders = {{"DDE", Common.File.getDirDefaultExternal()}, {"DRE", Common.File.getDirRootExternal()}, {"DI", internal()}};
        for (String[] f : folders) {
            assertFalse(akffiles._direxist(ba(), f[0], "rezepte"));
            akffiles._createifnotexist(ba(), f[0], "rezepte");
            assertTrue(new File(f[1], "rezepte").isDirectory());
            assertTrue(akffiles._direxist(ba(), f[0], "rezepte"));
        }
        // With an unknown code nothing is created, not even at an absolute path, and direxist is
        // false.
        akffiles._createifnotexist(ba(), "XX", "/tmp-nicht");
        assertFalse(akffiles._direxist(ba(), "XX", ""));
        assertFalse(new File("/tmp-nicht").exists());
    }

    @Test
    public void deleteFileRemovesIt() throws Exception {
        File f = new File(internal(), "weg.txt");
        f.createNewFile();
        assertTrue(akffiles._delete_file(ba(), internal(), "weg.txt"));
        assertFalse(f.exists());
    }

    @Test
    public void getFileListFiltersByEndingOrStart() throws Exception {
        File dir = new File(internal(), "liste");
        dir.mkdirs();
        for (String name : new String[] {"brot.zip", "Semmel.ZIP", "brot.txt"})
            new File(dir, name).createNewFile();
        String d = dir.toString();
        // Sets are compared, so order and repeats don't count. ".zip" as an ending matches
        // "Semmel.ZIP" regardless of case.
        assertEquals(new HashSet<>(Arrays.asList("brot.zip", "Semmel.ZIP")), set(akffiles._getfilelist(ba(), d, ".zip", false, false, true)));
        // With the first flag true the text is matched against the start of the name, again
        // regardless of case.
        assertEquals(new HashSet<>(Arrays.asList("brot.zip", "brot.txt")), set(akffiles._getfilelist(ba(), d, "BROT", true, false, true)));
        // With the second flag also true, the returned names are no longer the file names: here
        // they collapse to "brot" and "".
        assertEquals(new HashSet<>(Arrays.asList("brot", "")), set(akffiles._getfilelist(ba(), d, "brot", true, true, true)));
        // "AssetsDir" lists the app's assets, here its three sounds.
        assertEquals(new HashSet<>(Arrays.asList("fertig.mp3", "wenden.mp3", "abbruch.mp3")), set(akffiles._getfilelist(ba(), "AssetsDir", ".mp3", false, false, true)));
        // An empty ending and a missing folder both give an empty list and leave a dialog.
        assertEquals(0, akffiles._getfilelist(ba(), d, "", false, false, true).getSize());
        assertEquals("Hinweis: Keine Endung angegeben", lastMessage());
        assertEquals(0, akffiles._getfilelist(ba(), d + "/fehlt", ".zip", false, false, true).getSize());
        assertEquals("Fehlerhinweis: Das Verzeichnis\n\n" + d + "/fehlt\n\nexistiert nicht", lastMessage());
    }

    static HashSet<Object> set(List l) {
        // getObject unwraps the B4A List to its java.util.List.
        return new HashSet<>(l.getObject());
    }

    @Test
    public void readAndWriteFilesInDefaultAndLatinEncoding() throws Exception {
        // The last flag picks the charset: false writes UTF-8, true writes ISO-8859-1.
        akffiles._write_file(ba(), internal(), "utf.txt", list("Größe", "2"), false);
        akffiles._write_file(ba(), internal(), "latin.txt", list("Größe", "2"), true);
        assertEquals("Größe\n2\n", new String(Files.readAllBytes(new File(internal(), "utf.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("Größe\n2\n", new String(Files.readAllBytes(new File(internal(), "latin.txt").toPath()), StandardCharsets.ISO_8859_1));
        assertEquals(Arrays.asList("Größe", "2"), akffiles._read_file(ba(), internal(), "latin.txt", true).getObject());
        assertEquals(Arrays.asList("Größe", "2"), akffiles._read_file(ba(), internal(), "utf.txt", false).getObject());
        // Reading Latin-1 bytes as UTF-8 garbles the umlauts, so the flag must match the one used
        // for writing.
        assertNotEquals("Größe\n2\n", akffiles._readfile2string(ba(), internal(), "latin.txt", false));
        assertEquals("Größe\n2\n", akffiles._readfile2string(ba(), internal(), "latin.txt", true));
        // a file that cannot be opened shows its error and gives an empty result
        assertEquals(0, akffiles._read_file(ba(), internal(), "fehlt.txt", false).getSize());
        assertEquals("", akffiles._readfile2string(ba(), internal(), "fehlt.txt", true));
        // A write into a folder that does not exist shows a dialog tagged [Write_File_1].
        akffiles._write_file(ba(), internal() + "/fehlt", "neu.txt", list("x"), false);
        assertTrue(lastMessage().startsWith("Fehlerhinweis [Write_File_1]: "));
    }

    @Test
    public void encodedFilesStoreUmlautsAsMarkers() throws Exception {
        List lines = list("Brötchen Größe", "Äpfel");
        akffiles._write_file_enc(ba(), internal(), "enc.txt", lines);
        // Umlauts and ß are stored as markers such as #oe#, #ss# and #Ae#.
        assertEquals("Br#oe#tchen Gr#oe##ss#e\n#Ae#pfel\n", Files.readString(new File(internal(), "enc.txt").toPath()));
        // The caller's list keeps its umlauts after the write, even after the failed write below.
        assertEquals(Arrays.asList("Brötchen Größe", "Äpfel"), lines.getObject());
        assertEquals(Arrays.asList("Brötchen Größe", "Äpfel"), akffiles._read_file_enc(ba(), internal(), "enc.txt").getObject());
        akffiles._write_file_enc(ba(), internal() + "/fehlt", "enc.txt", lines);
        assertEquals(Arrays.asList("Brötchen Größe", "Äpfel"), lines.getObject());
        assertEquals(0, akffiles._read_file_enc(ba(), internal(), "fehlt.txt").getSize());
        // With both flags false, umlauts become oe and ss; with the first flag true, "oe" turns
        // back into "ö" but "ss" stays as it is.
        assertEquals("Broetchen Groesse", akffiles._umlauteersetzen(ba(), "Brötchen Größe", false, false));
        assertEquals("Brötchen Grösse", akffiles._umlauteersetzen(ba(), "Broetchen Groesse", true, false));
    }

    @Test
    public void cutStringAndExtractFileNameAndPath() throws Exception {
        // Parts count from 1, but 0 also gives the first part; an index past the last part gives
        // "".
        assertEquals("min1", akfstrings._cutstring(ba(), "min1=7=x", "=", 0));
        assertEquals("min1", akfstrings._cutstring(ba(), "min1=7=x", "=", 1));
        assertEquals("7", akfstrings._cutstring(ba(), "min1=7=x", "=", 2));
        assertEquals("x", akfstrings._cutstring(ba(), "min1=7=x", "=", 3));
        assertEquals("", akfstrings._cutstring(ba(), "min1=7=x", "=", 4));
        // With an empty separator the text is split at "|" here, and the part comes back trimmed.
        assertEquals("b", akfstrings._cutstring(ba(), " a|b ", "", 2));
        assertEquals("", akfstrings._cutstring(ba(), "  ", "=", 1));
        // The name is what follows the last separator; the path keeps that separator at its end.
        assertEquals("brot.ini", akfstrings._extractfilename(ba(), "/daten/back/brot.ini", "/"));
        assertEquals("/daten/back/", akfstrings._extractpath(ba(), "/daten/back/brot.ini", "/"));
    }

    @Test
    public void deleteAdjacentDuplicatesFirstToUpperAndShift() throws Exception {
        List l = list("b", "a", "b", "c", "a", "a");
        // From b, a, b, c, a, a the result is a, b, c: sorted and with each value once, not only
        // adjacent repeats removed.
        assertEquals(new ArrayList<>(Arrays.asList("a", "b", "c")), akfstrings._deleteadjacentduplicates(ba(), l).getObject());
        assertEquals(Arrays.asList("x"), akfstrings._deleteadjacentduplicates(ba(), list("x")).getObject());
        assertEquals("Brot", akfstrings._firsttoupper(ba(), "brot"));
        // With false, shift drops the first n characters; with true it puts n spaces in front; 0
        // leaves the text as it was.
        assertEquals("ot", akfstrings._shift(ba(), "brot", 2, false));
        assertEquals("  brot", akfstrings._shift(ba(), "brot", 2, true));
        assertEquals("brot", akfstrings._shift(ba(), "brot", 0, true));
    }
}
