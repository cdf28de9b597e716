// Stand-in for the B4A runtime (not served by any registry): a panel.
package anywheresoftware.b4a.objects;

public class PanelWrapper extends ViewWrapper<android.view.ViewGroup> {
}
