/*
 * Implements an "About" page: initialization builds the BA once per instance and then resets the
 * view fields through class_globals, after which the page-created handler loads the "About" layout
 * and places the image, the title and version labels and the OK button according to orientation.
 * Two helpers supply measured text widths and the app's version name for that layout. The static
 * sub table is shared by all instances, and callSub routes only the page-created event by name.
 */
package akf.Aufbacken;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xabout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared across instances: the first instance to initialize fills it via loadHtSubs, and later
     * instances pass the already filled table to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call; a repeated initialize skips this but still
        // runs class_globals, which replaces every view wrapper with a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "akf.Aufbacken.b4xabout");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch ends in _class_globals, reached by reflection in shell mode and otherwise
        // by raising the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", akf.Aufbacken.b4xabout.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _akfimg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _okcmd = null;
public anywheresoftware.b4a.objects.LabelWrapper _versionlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _titellbl = null;
public b4a.example.dateutils _dateutils = null;
public akf.Aufbacken.main _main = null;
public akf.Aufbacken.akffiles _akffiles = null;
public akf.Aufbacken.akfstrings _akfstrings = null;
public akf.Aufbacken.b4xpages _b4xpages = null;
public akf.Aufbacken.b4xcollections _b4xcollections = null;
public akf.Aufbacken.xuiviewsutils _xuiviewsutils = null;
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
// The positioning below reads the widths and heights of these views, so the layout has to be
// loaded first.
_root.LoadLayout("About",ba);
_b4xpages._settitle(ba,this,"Über die App ...");
 // WRAP_CONTENT: labels size themselves to their text
_titellbl.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_versionlbl.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
 // landscape: image on the left, title/version/button to its right
if (_root.getHeight()<_root.getWidth()) { 
_titellbl.setText(BA.ObjectToCharSequence("Brötchen aufbacken (2021)"));
// Centres the whole row of image, 50 px gap and title text; e.g. root 1000, image 200, title text
// 300 gives (1000-200-50-300)/2 = 225.
_akfimg.setLeft((int) (((_root.getWidth()-_akfimg.getWidth()-50-_getstringwidth(_titellbl))/(double)2)));
_akfimg.setTop((int) (((_root.getHeight()-_akfimg.getHeight())/(double)2)));
_versionlbl.setText(BA.ObjectToCharSequence("Version 1.0"));
_titellbl.setTop(_akfimg.getTop());
_titellbl.setLeft((int) (_akfimg.getLeft()+_akfimg.getWidth()+50));
_versionlbl.setLeft(_titellbl.getLeft());
_versionlbl.setTop((int) (_titellbl.getTop()+_titellbl.getHeight()+20));
_okcmd.setLeft(_titellbl.getLeft());
// Aligns the button's bottom edge with the image's bottom edge.
_okcmd.setTop((int) (_akfimg.getTop()+_akfimg.getHeight()-_okcmd.getHeight()));
 }else {
 // portrait: title and version above the centred image, button below
_akfimg.setLeft((int) (((_root.getWidth()-_akfimg.getWidth())/(double)2)));
_akfimg.setTop((int) (((_root.getHeight()-_akfimg.getHeight())/(double)2)));
_titellbl.setText(BA.ObjectToCharSequence("Brötchen aufbacken (2021)"));
_versionlbl.setText(BA.ObjectToCharSequence("Version "+_getversionname()));
// The column is built upward from the centred image: version 30 px above it, title 10 px above the
// version.
_versionlbl.setTop((int) (_akfimg.getTop()-_versionlbl.getHeight()-30));
// Labels were set to WRAP_CONTENT above, so their own width is not a pixel size; the measured text
// width is used for centring instead.
_versionlbl.setLeft((int) (((_root.getWidth()-_getstringwidth(_versionlbl))/(double)2)));
_titellbl.setTop((int) (_versionlbl.getTop()-10-_titellbl.getHeight()));
_titellbl.setLeft((int) (((_root.getWidth()-_getstringwidth(_titellbl))/(double)2)));
// Giving the button the image's width makes it line up under the image once centred the same way.
_okcmd.setWidth(_akfimg.getWidth());
_okcmd.setLeft((int) (((_root.getWidth()-_okcmd.getWidth())/(double)2)));
_okcmd.setTop((int) (_akfimg.getTop()+_akfimg.getHeight()+30));
 };
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_akfimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_okcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_versionlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_titellbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
 // measures the pixel width of the label's text in its typeface and size
public int  _getstringwidth(anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas is used only to measure text, never to draw.
_canvas.Initialize((android.view.View)(_root.getObject()));
// The float width is truncated toward zero, so a layout can be up to one pixel off.
return (int) (_canvas.MeasureStringWidth(_label.getText(),_label.getTypeface(),(float) (_label.getTextSize())));
}
public String  _getversionname() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Reads the version name of the running app's own package.
return _pm.GetVersionName(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _okcmd_click() throws Exception{
// OK runs the pages delegate's action-bar home handler, so it behaves like pressing that button.
_b4xpages._delegate._activity_actionbarhomeclick();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// args[0] is taken as the root view; any other sub name falls through to SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
return "";
}
}
