// Stand-in for the B4A runtime (not served by any registry): the List of the generated code.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public int getSize() {
        return getObject().size();
    }

    @SuppressWarnings("unchecked")
    public void Sort(boolean ascending) {
        Comparator<Object> order = (a, b) -> ((Comparable<Object>) a).compareTo(b);
        getObject().sort(ascending ? order : Collections.reverseOrder(order));
    }
}
