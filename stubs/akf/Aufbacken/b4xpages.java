// Stand-in for the B4XPages library (not served by any registry): the calls that the pages make,
// handed on to the manager that main starts.
package akf.Aufbacken;

import anywheresoftware.b4a.BA;

public class b4xpages {
public static b4xpagesmanager _manager = null;
public static b4xpagesdelegator _delegate = null;

public static b4xpagesmanager  _getmanager(BA _ba) {
return _manager;
}
public static String  _settitle(BA _ba,Object _page,String _title) {
_manager._settitle(_page,_title);
return "";
}
public static b4xpagesmanager._b4amenuitem  _addmenuitem(BA _ba,Object _page,String _text) {
return _manager._addmenuitem(_page,_text);
}
public static String  _addpage(BA _ba,String _id,Object _page) {
_manager._addpage(_id,_page);
return "";
}
public static String  _showpage(BA _ba,String _id) throws Exception {
_manager._showpage(_id);
return "";
}
}
