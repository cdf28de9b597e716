// Stand-in for the B4A runtime (not served by any registry): the keywords that this app's code
// calls, on Android's own API.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    public static boolean Not(boolean value) {
        return !value;
    }

    public static class Application {
        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }

    /**
     * Returns at once, while B4A's Msgbox is modal and returns only when the dialog is closed.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void StartActivity(BA ba, Object intent) {
        BA.activity.startActivity((Intent) intent);
    }

    public static Exception LastException(BA ba) {
        return (ba.processBA != null ? ba.processBA : ba).getLastException();
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    /** Resumes the sub after ms milliseconds on the main looper. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, ms);
    }

    /** Resumes the sub with the event's arguments when the sender raises the event. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    /** Ends the app: its Activity finishes (the JVM that hosts it goes on). */
    public static void ExitApplication() {
        BA.activity.finish();
    }
}
