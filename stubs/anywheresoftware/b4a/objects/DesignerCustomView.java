// Stand-in for the B4A runtime (not served by any registry): a custom view that LoadLayout sets up on the
// view tagged with its field's name.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public interface DesignerCustomView {
    String _initialize(BA ba, Object callback, String eventName) throws Exception;

    /**
     * B4A also passes the designer's label and a map of properties.
     */
    void DesignerCreateView(android.view.ViewGroup base) throws Exception;
}
