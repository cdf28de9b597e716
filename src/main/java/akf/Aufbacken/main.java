/*
 * Starts the app and forwards the Activity's events to B4XPages. onCreate builds this Activity's
 * BA and passes it to a new b4xpagesmanager, whose _initialize registers itself as the manager and
 * shows the main page. Every later menu, home, back, pause and resume event goes to the manager
 * that b4xpages._getmanager returns. That manager must therefore exist before any of these
 * callbacks run.
 */
package akf.Aufbacken;

import anywheresoftware.b4a.BA;

/**
 * The app's Activity, its start. It holds the process globals and starts B4XPages, which shows
 * b4xmainpage; the Activity's events are handed on to the pages.
 */
public class main extends android.app.Activity {
public static main mostCurrent = null;
public static String _gv_app_dir = "";
public static String _gv_ini_file = "";
public BA activityBA = null;

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
activityBA = new BA(null, this, null, "akf.Aufbacken.main");
try {
new b4xpagesmanager()._initialize(activityBA);
} catch (Exception e) {
// onCreate cannot declare checked exceptions, so a failing page start ends up here as an unchecked
// crash.
throw new RuntimeException(e);
}
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
super.onCreateOptionsMenu(menu);
b4xpages._getmanager(activityBA)._createmenu(menu);
return true;
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
try {
// The home item is handled here, so it never reaches the pages as a B4XPage_MenuClick.
if (item.getItemId() == android.R.id.home)
	_activity_actionbarhomeclick();
else
	b4xpages._getmanager(activityBA)._menuclick(item);
} catch (Exception e) {
throw new RuntimeException(e);
}
// Every item counts as handled, even one that no page reacts to.
return true;
}
/**
 * The main page's home icon opens the About page; on another page it closes that page.
 */
public String  _activity_actionbarhomeclick() throws Exception{
if (b4xpages._getmanager(activityBA)._closepage()==anywheresoftware.b4a.keywords.Common.False) { 
b4xpages._showpage(activityBA,"About");
 };
return "";
}
@Override
public void onBackPressed() {
// _closepage is false only when the main page is alone on the stack, so only there does back reach
// the default, which finishes the Activity.
if (!b4xpages._getmanager(activityBA)._closepage())
	super.onBackPressed();
}
@Override
protected void onPause() {
super.onPause();
// The manager raises B4XPage_Disappear on the shown page here, and B4XPage_Appear on resume only
// after such a pause.
b4xpages._getmanager(activityBA)._pause();
}
@Override
protected void onResume() {
super.onResume();
b4xpages._getmanager(activityBA)._resume();
}
}
