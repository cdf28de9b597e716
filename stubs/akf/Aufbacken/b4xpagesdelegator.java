// Stand-in for the B4XPages library (not served by any registry): the delegate through which the
// Activity's events reach the pages.
package akf.Aufbacken;

public class b4xpagesdelegator {
/**
 * The action bar's home button closes the shown page, unless it is the main page.
 */
public String  _activity_actionbarhomeclick() throws Exception {
b4xpages._manager._closepage();
return "";
}
}
