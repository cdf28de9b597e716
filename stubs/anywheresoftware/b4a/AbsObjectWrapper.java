// Stand-in for the B4A runtime (not served by any registry): the wrapper that holds an Android
// object for the generated code, written from this app's callers.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public AbsObjectWrapper() {
    }

    public AbsObjectWrapper(T object) {
        this.object = object;
    }

    /**
     * Gives null when nothing is set, where B4A's getObject throws.
     */
    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }
}
