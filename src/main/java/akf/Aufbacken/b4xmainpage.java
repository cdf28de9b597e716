/*
 * Runs the main page of a two-sided baking countdown timer. It also saves its settings.
 * _initialize runs _class_globals to create the wrapper objects. _b4xpage_created then loads the
 * layout, which must happen before _initialization reads the ini file, sets up the pickers and
 * prepares the one-second timer. _startcmd_click, _pausecmd_click and _timer_tick share the
 * remaining-second counters _gv_actsec1 and _gv_actsec2, plus _gv_loop, which records the side
 * that runs next. Sounds are played at maximum music volume, and the volume saved at start-up is
 * restored when a sound completes, the page disappears or the app exits.
 */
package akf.Aufbacken;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub table is filled by the first instance's innerInitialize and reused by
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public adr.stringfunctions.stringfunctions _sf = null;
	public anywheresoftware.b4a.objects.Timer _tmr = null;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpl = null;
	public anywheresoftware.b4a.audio.Beeper _beeper = null;
	public anywheresoftware.b4a.phone.Phone _ph = null;
	/**
	 * When true, the music volume is left alone in Sound_Play and _mplayer_complete;
	 * _b4xpage_created sets it to false.
	 */
	public boolean _gv_testing = false;
	/**
	 * Remaining seconds for side 1 while the countdown runs; _timer_tick lowers it by one per
	 * tick.
	 */
	public int _gv_actsec1 = 0;
	public int _gv_actsec2 = 0;
	/**
	 * Side that is next or running: 1 or 2. It only steers _timer_tick when both sides are
	 * selected.
	 */
	public int _gv_loop = 0;
	/**
	 * Music-stream volume read in _initialization and restored after each sound, on disappear and
	 * on exit.
	 */
	public int _gv_act_vol = 0;
	public int _gv_max_vol = 0;
	/**
	 * ARGB colour kept as a double; the int literal is negative, and the cast back to int in
	 * setColor restores the same bits.
	 */
	public double _gv_lgreen = 0;
	public double _gv_lgray = 0;
	/**
	 * Configured minutes and seconds per side, loaded from the ini file and updated by the picker
	 * events.
	 */
	public int _gv_min1 = 0;
	public int _gv_sec1 = 0;
	public int _gv_min2 = 0;
	public int _gv_sec2 = 0;
	public boolean _gv_conf_end = false;
	public akf.Aufbacken.b4xabout _about = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _startcmd = null;
	public anywheresoftware.b4a.objects.LabelWrapper _restlbl = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _pausecmd = null;
	public anywheresoftware.b4a.objects.LabelWrapper _vollbl = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _beidechk = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _saveiv = null;
	public akf.Aufbacken.b4xplusminus _min1pm = null;
	public akf.Aufbacken.b4xplusminus _sec1pm = null;
	public anywheresoftware.b4a.objects.PanelWrapper _seite2pnl = null;
	public akf.Aufbacken.b4xplusminus _min2pm = null;
	public akf.Aufbacken.b4xplusminus _sec2pm = null;
	public anywheresoftware.b4a.objects.LabelWrapper _seite1lbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _seite2lbl = null;
	public b4a.example.dateutils _dateutils = null;
	public akf.Aufbacken.main _main = null;
	public akf.Aufbacken.akffiles _akffiles = null;
	public akf.Aufbacken.akfstrings _akfstrings = null;
	public akf.Aufbacken.b4xpages _b4xpages = null;
	public akf.Aufbacken.b4xcollections _b4xcollections = null;
	public akf.Aufbacken.xuiviewsutils _xuiviewsutils = null;

	/**
	 * The BA object is created only on the first call, so repeated calls only rerun the class
	 * globals. The sub table is loaded once, then the class globals run by reflection in shell
	 * mode or through an event otherwise.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "akf.Aufbacken.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", akf.Aufbacken.b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Must be called before any other member; the view fields and helpers it creates are used by every
 * handler below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * LoadLayout must come before _initialization, which reads and configures the views. The menu item
 * caption "App beenden" is the tag matched in _b4xpage_menuclick.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
akf.Aufbacken.b4xpagesmanager._b4amenuitem _tempbtn = null;
_root = _root1;
_root.LoadLayout("MainPage",ba);
b4xpages._settitle(ba,this,"Brötchen aufbacken");
_tempbtn = b4xpages._addmenuitem(ba,this,"App beenden");
_tempbtn.AddToBar = anywheresoftware.b4a.keywords.Common.True;
// Icon scaled to 48×48 dip, keeping its aspect ratio.
_tempbtn.Bitmap = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.True);
// The About page must be initialized before it is registered under the id "About".
_about._initialize(ba);
b4xpages._addpage(ba,"About",(java.lang.Object)(_about));
_gv_testing = anywheresoftware.b4a.keywords.Common.False;
_initialization();
return "";
}
public void  _b4xpage_appear() throws Exception{
// Runs as a resumable sub because it pauses once before touching the action bar.
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * State 0 calls Sleep(0) and returns, and the runtime resumes in state 1. After state 1, state -1
 * ends the loop.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(akf.Aufbacken.b4xmainpage parent) {
this.parent = parent;
}
akf.Aufbacken.b4xmainpage parent;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// let the page finish appearing before the action bar is changed
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;

case 1:
this.state = -1;
// Shows the home button and replaces its indicator with the app icon at 48 dip. _b4xpage_disappear
// resets the indicator with 0.
b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayHomeAsUpEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.False).getObject()));
b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{_bd.getObject()});
if (true) break;

            }
        }
    
}
}
public String  _b4xpage_disappear() throws Exception{
// Undoes the indicator change made in _b4xpage_appear.
b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(0)});
// Restores the volume that _sound_play may have raised to the maximum.
_ph.SetVolume(android.media.AudioManager.STREAM_MUSIC,_gv_act_vol,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Any tag other than "App beenden" does nothing.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
switch (BA.switchObjectToInt(_tag,"App beenden")) {
case 0: {
// Saves settings and restores the volume before exiting, because nothing runs after
// ExitApplication.
_ini_file_write();
_ph.SetVolume(android.media.AudioManager.STREAM_MUSIC,_gv_act_vol,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
return "";
}
public String  _beidechk_checkedchange(boolean _checked) throws Exception{
// Any toggle restarts the sequence at side 1.
_gv_loop = (int) (1);
_seite2pnl.setVisible(_beidechk.getChecked());
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sf = new adr.stringfunctions.stringfunctions();
_tmr = new anywheresoftware.b4a.objects.Timer();
_mpl = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_beeper = new anywheresoftware.b4a.audio.Beeper();
_ph = new anywheresoftware.b4a.phone.Phone();
_gv_testing = false;
_gv_actsec1 = 0;
_gv_actsec2 = 0;
_gv_loop = 0;
_gv_act_vol = 0;
_gv_max_vol = 0;
// Light green marks the side that runs next; light grey marks idle sides.
_gv_lgreen = (double) (0xffabffab);
_gv_lgray = (double) (0xffdddddd);
_gv_min1 = 0;
_gv_sec1 = 0;
_gv_min2 = 0;
_gv_sec2 = 0;
_gv_conf_end = false;
_about = new akf.Aufbacken.b4xabout();
_startcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_restlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_pausecmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_vollbl = new anywheresoftware.b4a.objects.LabelWrapper();
_beidechk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_saveiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_min1pm = new akf.Aufbacken.b4xplusminus();
_sec1pm = new akf.Aufbacken.b4xplusminus();
_seite2pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_min2pm = new akf.Aufbacken.b4xplusminus();
_sec2pm = new akf.Aufbacken.b4xplusminus();
_seite1lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_seite2lbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _convertsectominsec(int _sec) throws Exception{
int _min = 0;
// Integer minutes by truncation, e.g. 125 s gives 2.08, truncated to 2, leaving 125 - 120 = 5
// seconds and the text "02:05".
_min = (int) (_sec/(double)60);
// formats the seconds as mm:ss
return (anywheresoftware.b4a.keywords.Common.NumberFormat(_min,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((_sec-(_min*60)),(int) (2),(int) (0)));
}
/**
 * Only parameter values that are present overwrite the globals; missing keys keep their previous
 * values.
 */
public String  _ini_file_read() throws Exception{
anywheresoftware.b4a.objects.collections.List _rlist = null;
int _i = 0;
boolean _cont_flag = false;
boolean _cr_flag = false;
String _zeile = "";
_rlist = new anywheresoftware.b4a.objects.collections.List();
_rlist = akffiles._read_file_enc(ba,main._gv_app_dir,main._gv_ini_file);
_i = 0;
_cont_flag = false;
_cr_flag = false;
{
final int step6 = 1;
// An empty file gives a limit of -1, so the loop body never runs.
final int limit6 = (int) (_rlist.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_zeile = "";
_zeile = BA.ObjectToString(_rlist.Get(_i));
// only the lines of the #PARAMETER# section are evaluated
if ((_sf._vvv6(_zeile,(long) (1))).equals("#")) { 
if ((_sf._vvv6(_zeile,11)).equals("#PARAMETER#")) { 
// _cr_flag marks the header line so the branch below can skip it.
_cont_flag = anywheresoftware.b4a.keywords.Common.True;
_cr_flag = anywheresoftware.b4a.keywords.Common.True;
 }else {
// A different "#" line closes the parameter section.
_cont_flag = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_cont_flag==anywheresoftware.b4a.keywords.Common.True) { 
// skip the section header line itself
if (_cr_flag==anywheresoftware.b4a.keywords.Common.True) { 
_cr_flag = anywheresoftware.b4a.keywords.Common.False;
 }else {
if ((_sf._vvv6(_zeile,(long) (5))).equals("min1=")) { 
// The value is parsed as a double and truncated, so "5" and "5.0" both give 5; non-numeric text
// throws NumberFormatException out of this method.
_gv_min1 = (int) (Double.parseDouble(akfstrings._cutstring(ba,_zeile,"=",(int) (2))));
 };
if ((_sf._vvv6(_zeile,(long) (5))).equals("sec1=")) { 
_gv_sec1 = (int) (Double.parseDouble(akfstrings._cutstring(ba,_zeile,"=",(int) (2))));
 };
if ((_sf._vvv6(_zeile,(long) (5))).equals("min2=")) { 
_gv_min2 = (int) (Double.parseDouble(akfstrings._cutstring(ba,_zeile,"=",(int) (2))));
 };
if ((_sf._vvv6(_zeile,(long) (5))).equals("sec2=")) { 
_gv_sec2 = (int) (Double.parseDouble(akfstrings._cutstring(ba,_zeile,"=",(int) (2))));
 };
if ((_sf._vvv6(_zeile,(long) (8))).equals("ConfEnd=")) { 
// Only the exact value "X" counts as true; an empty or other value sets false.
if ((akfstrings._cutstring(ba,_zeile,"=",(int) (2))).equals("X")) { 
_gv_conf_end = anywheresoftware.b4a.keywords.Common.True;}
else {
_gv_conf_end = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
 };
 }
};
return "";
}
/**
 * Copies the picker values into the globals first, so the file and the globals match the screen.
 * The file is rewritten in the same key order that _ini_file_read expects.
 */
public String  _ini_file_write() throws Exception{
anywheresoftware.b4a.objects.collections.List _rlist = null;
_rlist = new anywheresoftware.b4a.objects.collections.List();
_gv_min1 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_min1pm._getselectedvalue()));
_gv_sec1 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_sec1pm._getselectedvalue()));
_gv_min2 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_min2pm._getselectedvalue()));
_gv_sec2 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_sec2pm._getselectedvalue()));
_rlist.Initialize();
_rlist.Add((Object)("#PARAMETER#"));
_rlist.Add((Object)("min1="+BA.NumberToString(_gv_min1)));
_rlist.Add((Object)("sec1="+BA.NumberToString(_gv_sec1)));
_rlist.Add((Object)("min2="+BA.NumberToString(_gv_min2)));
_rlist.Add((Object)("sec2="+BA.NumberToString(_gv_sec2)));
if (_gv_conf_end==anywheresoftware.b4a.keywords.Common.True) { 
_rlist.Add((Object)("ConfEnd=X"));}
else {
// False is stored as an empty value, which _ini_file_read reads back as false.
_rlist.Add((Object)("ConfEnd="));};
akffiles._write_file_enc(ba,main._gv_app_dir,main._gv_ini_file,_rlist);
return "";
}
public String  _initialization() throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// Uses the app's default external folder when external storage is writable, otherwise internal
// storage.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
main._gv_app_dir = _rp.GetSafeDirDefaultExternal("");
 }else {
main._gv_app_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
main._gv_ini_file = "aufbacken.ini";
// on first start the ini file is copied from the assets
if (anywheresoftware.b4a.keywords.Common.File.Exists(main._gv_app_dir,main._gv_ini_file)==anywheresoftware.b4a.keywords.Common.False) { 
try {
// The asset copy supplies default values for the first read.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),main._gv_ini_file,main._gv_app_dir,main._gv_ini_file);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(("Die Datei"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"   "+main._gv_ini_file+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"existiert nicht")),BA.ObjectToCharSequence(("Fehlerhinweis")));
// Returns before the pickers, media player, beeper and timer are set up.
return "";
 };
 };
_ini_file_read();
_beidechk.setChecked(anywheresoftware.b4a.keywords.Common.True);
// Minute pickers allow 0–20 in steps of 1; second pickers allow 0–55 in steps of 5.
_min1pm._setnumericrange(0,20,1);
_sec1pm._setnumericrange(0,55,5);
_min2pm._setnumericrange(0,20,1);
_sec2pm._setnumericrange(0,55,5);
_min1pm._setselectedvalue(_gv_min1);
_sec1pm._setselectedvalue(_gv_sec1);
_min2pm._setselectedvalue(_gv_min2);
_sec2pm._setselectedvalue(_gv_sec2);
// E.g. min1 = 3 and sec1 = 30 give 210 s, shown as "03:30".
_gv_actsec1 = _getseconds(_gv_min1,_gv_sec1);
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec1)));
_gv_loop = (int) (1);
_pausecmd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mpl.Initialize2(ba,"MPlayer");
// A beep of 100 ms at 500 Hz, used for the last seconds of a countdown.
_beeper.Initialize((int) (100),(int) (500));
// Both volumes are captured here, before any sound raises the volume.
_gv_max_vol = _ph.GetMaxVolume(android.media.AudioManager.STREAM_MUSIC);
_gv_act_vol = _ph.GetVolume(android.media.AudioManager.STREAM_MUSIC);
// Ticks every 1000 ms into _timer_tick and stays disabled until Start is pressed.
_tmr.Initialize(ba,"Timer",(long) (1000));
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _min1pm_valuechanged(Object _value) throws Exception{
// Only the global changes here; the remaining seconds are recomputed on save, start or _alldone.
_gv_min1 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_min1pm._getselectedvalue()));
return "";
}
public String  _min2pm_valuechanged(Object _value) throws Exception{
_gv_min2 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_min2pm._getselectedvalue()));
return "";
}
public String  _mplayer_complete() throws Exception{
// Restores the volume once playback ends.
if (_gv_testing==anywheresoftware.b4a.keywords.Common.False) { 
_ph.SetVolume(android.media.AudioManager.STREAM_MUSIC,_gv_act_vol,anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public String  _pausecmd_click() throws Exception{
_vollbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The button caption holds the pause state: "Anhalten" stops the timer, and "Weiter" resumes it.
if ((_pausecmd.getText()).equals("Anhalten")) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pausecmd.setText(BA.ObjectToCharSequence("Weiter"));
 }else {
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pausecmd.setText(BA.ObjectToCharSequence("Anhalten"));
 };
return "";
}
public String  _saveiv_click() throws Exception{
// Saving also resets the displayed time to the full side-1 time.
_ini_file_write();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Werte gesichert"),anywheresoftware.b4a.keywords.Common.False);
_gv_actsec1 = _getseconds(_gv_min1,_gv_sec1);
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec1)));
return "";
}
public String  _sec1pm_valuechanged(Object _value) throws Exception{
_gv_sec1 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_sec1pm._getselectedvalue()));
return "";
}
public String  _sec2pm_valuechanged(Object _value) throws Exception{
_gv_sec2 = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_sec2pm._getselectedvalue()));
return "";
}
public void  _sound_play(String _piv_sound) throws Exception{
// Resumable because an error message box is awaited.
ResumableSub_Sound_Play rsub = new ResumableSub_Sound_Play(this,_piv_sound);
rsub.resume(ba, null);
}
/**
 * States 1 and 3 initialize the player if needed. State 4 maps the key to a file, and an unknown
 * key leaves the name empty. State 11 raises the volume to the maximum unless testing. States 14
 * and 16 load and play with catchState 18, so a failure jumps to 18. There a message box is
 * awaited, and state 20 stores its result before state 19 ends.
 */
public static class ResumableSub_Sound_Play extends BA.ResumableSub {
public ResumableSub_Sound_Play(akf.Aufbacken.b4xmainpage parent,String _piv_sound) {
this.parent = parent;
this._piv_sound = _piv_sound;
}
akf.Aufbacken.b4xmainpage parent;
String _piv_sound;
String _lv_file = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lv_file = "";
if (true) break;

case 1:
this.state = 4;
if (parent._mpl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
parent._mpl.Initialize2(ba,"MPlayer");
if (true) break;

case 4:
this.state = 11;
if (_piv_sound.equals("fertig")) {
this.state = 6;
}
else if (_piv_sound.equals("wenden")) {
this.state = 8;
}
else if (_piv_sound.equals("abbruch")) {
this.state = 10;
}
if (true) break;

case 6:
this.state = 11;
_lv_file = "fertig.mp3";
if (true) break;

case 8:
this.state = 11;
_lv_file = "wenden.mp3";
if (true) break;

case 10:
this.state = 11;
_lv_file = "abbruch.mp3";
if (true) break;

case 11:
this.state = 14;
if (parent._gv_testing==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 13;
;}if (true) break;

case 13:
this.state = 14;
parent._ph.SetVolume(android.media.AudioManager.STREAM_MUSIC,parent._gv_max_vol,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 14:
// errors while playing are reported in state 18
this.state = 19;
// catchState routes any exception thrown by the following states to state 18.
this.catchState = 18;
this.state = 16;
if (true) break;

case 16:
this.state = 19;
this.catchState = 18;
parent._mpl.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_lv_file);
parent._mpl.Play();
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
// WaitFor suspends the sub; the runtime resumes it in state 20 with the clicked result.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("[Sound_Play]")));
this.state = 20;
return;

case 19:
this.state = -1;
this.catchState = 0;
if (true) break;

case 20:
this.state = 19;
_result = (Integer) result[0];
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState 0 means the failure happened outside the guarded states, so it is thrown
            // to the caller.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
    
}
}
/**
 * The caption holds the state: "Starten" begins a countdown, and any other caption aborts.
 */
public String  _startcmd_click() throws Exception{
_vollbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_startcmd.getText()).equals("Starten")) { 
// Saves first, which also pulls the picker values into the globals used just below.
_ini_file_write();
_gv_actsec1 = _getseconds(_gv_min1,_gv_sec1);
_gv_actsec2 = _getseconds(_gv_min2,_gv_sec2);
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec1)));
_seite1lbl.setColor((int) (_gv_lgray));
_seite2lbl.setColor((int) (_gv_lgray));
// highlight the side that is baked next
switch (BA.switchObjectToInt(_gv_loop,(int) (1),(int) (2))) {
case 0: {
_seite1lbl.setColor((int) (_gv_lgreen));
 break; }
case 1: {
_seite2lbl.setColor((int) (_gv_lgreen));
 break; }
}
;
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_startcmd.setText(BA.ObjectToCharSequence("Beenden"));
_pausecmd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// The abort resets counters and labels but leaves _gv_loop, so the next Start continues with the
// same side.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_alldone();
_sound_play("abbruch");
 };
return "";
}
/**
 * Each tick is one second. A beep sounds while 1 to 4 seconds remain, e.g. from 6 s: no beep at 5,
 * then beeps at 4, 3, 2 and 1, and the stop at 0.
 */
public String  _timer_tick() throws Exception{
// only side 1
if (_beidechk.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_gv_actsec1 = (int) (_gv_actsec1-1);
if (_gv_actsec1>0 && _gv_actsec1<5) { 
_beeper.Beep();};
if (_gv_actsec1<=0) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_alldone();
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec1)));
_sound_play("fertig");
 }else {
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec1)));
 };
 }else if(_gv_loop==1) { 
// both sides, side 1 running
_gv_actsec1 = (int) (_gv_actsec1-1);
if (_gv_actsec1>0 && _gv_actsec1<5) { 
_beeper.Beep();};
// The timer stops after side 1; the user presses Start again to run side 2.
if (_gv_actsec1<=0) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_alldone();
// Written after _alldone so the label shows the side-2 time instead of the side-1 time that
// _alldone sets.
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec2)));
_gv_loop = (int) (2);
_sound_play("wenden");
 }else {
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec1)));
 };
 }else {
// both sides, side 2 running
_gv_actsec2 = (int) (_gv_actsec2-1);
if (_gv_actsec2>0 && _gv_actsec2<5) { 
_beeper.Beep();};
// After side 2, _gv_loop returns to 1 for the next round.
if (_gv_actsec2<=0) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec2)));
_alldone();
// Set after _alldone, which does not touch _gv_loop.
_gv_loop = (int) (1);
_sound_play("fertig");
 }else {
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec2)));
 };
 };
return "";
}
public int  _getseconds(int _min,int _sec) throws Exception{
// E.g. 2 min 30 s gives 150.
return (int) ((_min*60+_sec));
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Resets the buttons, both counters and the label colours from the configured times; the timer
 * state and _gv_loop are left to the caller.
 */
public String  _alldone() throws Exception{
_startcmd.setText(BA.ObjectToCharSequence("Starten"));
_pausecmd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gv_actsec1 = _getseconds(_gv_min1,_gv_sec1);
_gv_actsec2 = _getseconds(_gv_min2,_gv_sec2);
_restlbl.setText(BA.ObjectToCharSequence(_convertsectominsec(_gv_actsec1)));
_seite1lbl.setColor((int) (_gv_lgray));
_seite2lbl.setColor((int) (_gv_lgray));
return "";
}
}
