// Stand-in for the B4A runtime's JavaObject (not served by any registry): runs a named method of
// the object it holds, picking the overload whose parameters take the arguments.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /**
     * A null args throws here, while JavaObject takes null as no arguments.
     */
    public Object RunMethod(String name, Object[] args) throws Exception {
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length && accepts(m.getParameterTypes(), args))
                return m.invoke(getObject(), args);
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t.isPrimitive())
                t = java.lang.invoke.MethodType.methodType(t).wrap().returnType();
            if (args[i] != null && !t.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
