// Stand-in for the B4A runtime (not served by any registry): BA raises events by name to the subs
// of its target and resumes resumable subs, written from this app's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** The Activity that all BAs of the app share. */
    public static Activity activity;
    public static Context applicationContext;
    public HashMap<String, Method> htSubs;
    public BA processBA;
    public final Object target;
    private Exception lastException;
    /** Resumable subs waiting for an event: {event, sender, sub}. */
    private final ArrayList<Object[]> waiting = new ArrayList<>();

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.target = target;
        this.htSubs = htSubs;
        if (parent == null && target instanceof Activity) {
            activity = (Activity) target;
            applicationContext = activity.getApplicationContext();
        }
    }

    /** Maps each sub (method name without the leading "_", lower case) to its method. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    /**
     * Always false in this stub; in B4A it tells whether the app runs in the rapid debugger's
     * shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** A waiting resumable sub takes the event first, then the target's callSub, then the sub by name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase();
        try {
            for (Object[] w : waiting) {
                if (w[0].equals(event) && w[1] == sender) {
                    waiting.remove(w);
                    ((ResumableSub) w[2]).resume(this, params);
                    return null;
                }
            }
            senderHolder.set(sender);
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            return m == null ? null : m.invoke(target, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void waitFor(String event, ResumableSub rs, Object sender) {
        waiting.add(new Object[] {event.toLowerCase(), sender, rs});
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    /** The index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(o))
                return i;
        return -1;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
