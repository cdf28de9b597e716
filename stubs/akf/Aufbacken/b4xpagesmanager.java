// Stand-in for the B4XPages library (not served by any registry): it creates b4xmainpage, shows
// one page at a time in the Activity with its title and menu items, and raises the pages' events
// (B4XPage_Created, _Appear, _Disappear, _MenuClick).
package akf.Aufbacken;

import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;
import java.util.ArrayList;
import java.util.HashMap;

public class b4xpagesmanager {
public static class _b4amenuitem {
public String Text = "";
public boolean AddToBar = false;
public B4XViewWrapper.B4XBitmapWrapper Bitmap = null;
}
static class _pageinfo {
B4AClass.ImplB4AClass page;
B4XViewWrapper root;
String title = "";
final ArrayList<_b4amenuitem> menu = new ArrayList<>();
}
public JavaObject _actionbar = null;
private FrameLayout _container = null;
private boolean _paused = false;
final HashMap<String, _pageinfo> _pages = new HashMap<>();
private final ArrayList<_pageinfo> _stack = new ArrayList<>();

/**
 * Called by main when its Activity is created: shows b4xmainpage.
 */
public String  _initialize(BA _ba) throws Exception {
b4xpages._manager = this;
b4xpages._delegate = new b4xpagesdelegator();
_container = new FrameLayout(BA.activity);
BA.activity.setContentView(_container);
_actionbar = new JavaObject();
_actionbar.setObject(BA.activity.getActionBar());
b4xmainpage _mainpage = new b4xmainpage();
_mainpage._initialize(_ba);
_addpage("MainPage",_mainpage);
_showpage("MainPage");
return "";
}
private _pageinfo  _info(Object _page) {
for (_pageinfo p : _pages.values()) if (p.page == _page) return p;
return null;
}
private _pageinfo  _top() {
return _stack.get(_stack.size() - 1);
}
private void  _raise(_pageinfo _p,String _event,Object... _args) {
_p.page.ba.raiseEvent2(null,true,_event,false,_args);
}
public void  _settitle(Object _page,String _title) {
_pageinfo p = _info(_page);
p.title = _title;
if (p == _top()) BA.activity.setTitle(_title);
}
public _b4amenuitem  _addmenuitem(Object _page,String _text) {
_b4amenuitem item = new _b4amenuitem();
item.Text = _text;
_info(_page).menu.add(item);
return item;
}
public void  _addpage(String _id,Object _page) {
_pageinfo p = new _pageinfo();
p.page = (B4AClass.ImplB4AClass) _page;
_pages.put(_id.toLowerCase(),p);
}
/**
 * Covers the shown page with the page of that id; its B4XPage_Created comes the first time, with a
 * root panel of the Activity's size.
 */
public void  _showpage(String _id) throws Exception {
_pageinfo p = _pages.get(_id.toLowerCase());
if (!_stack.isEmpty()) {
if (_top() == p) return;
_hide(_top());
}
_stack.remove(p);
_stack.add(p);
if (p.root == null) {
DisplayMetrics dm = BA.activity.getResources().getDisplayMetrics();
FrameLayout panel = new FrameLayout(BA.activity);
panel.setLayoutParams(new FrameLayout.LayoutParams(dm.widthPixels,dm.heightPixels));
_container.addView(panel);
p.root = new B4XViewWrapper();
p.root.setObject(panel);
_raise(p,"B4XPage_Created",p.root);
}
_show(p);
}
/**
 * Closes the shown page and shows the one below it. Returns false on the main page.
 */
public boolean  _closepage() {
if (_stack.size() < 2) return false;
_hide(_stack.remove(_stack.size() - 1));
_show(_top());
return true;
}
private void  _hide(_pageinfo _p) {
_p.root.setVisible(false);
_raise(_p,"B4XPage_Disappear");
}
private void  _show(_pageinfo _p) {
_p.root.setVisible(true);
BA.activity.setTitle(_p.title);
BA.activity.invalidateOptionsMenu();
_raise(_p,"B4XPage_Appear");
}
public void  _pause() {
_paused = true;
_raise(_top(),"B4XPage_Disappear");
}
public void  _resume() {
if (!_paused) return;
_paused = false;
_raise(_top(),"B4XPage_Appear");
}
/**
 * The shown page's menu items, in the bar where AddToBar says so, with their bitmaps.
 */
public void  _createmenu(Menu _menu) {
for (_b4amenuitem item : _top().menu) {
MenuItem mi = _menu.add(item.Text);
mi.setShowAsAction(item.AddToBar ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
if (item.Bitmap != null) mi.setIcon(new android.graphics.drawable.BitmapDrawable(BA.activity.getResources(),item.Bitmap.getObject()));
}
}
public void  _menuclick(MenuItem _item) {
_raise(_top(),"B4XPage_MenuClick",_item.getTitle().toString());
}
}
