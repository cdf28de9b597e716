/*
 * Static helpers for the app's file work: resolving a storage folder from a short key and creating
 * or testing a folder there, listing a folder's files by name start or ending, reading text files
 * into a list or one string, writing a list of lines, deleting a file and opening help pages in
 * the browser. The _enc reader and writer pair with _umlauteersetzen, so lines written by
 * _write_file_enc with #xx# markers read back with umlauts through _read_file_enc. Open, write,
 * delete and folder-creation failures are caught: the exception is stored as the last exception,
 * its message is shown in a dialog, and the method returns an empty value or false. The dialogs
 * are asynchronous except in _createifnotexist, which uses a modal Msgbox.
 */
package akf.Aufbacken;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * A code module: every method is static and takes the BA context first, the instance fields stay
 * null in the shown code, and getObject refuses to hand out an object.
 */
public class akffiles {
private static akffiles mostCurrent = new akffiles();
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public akfstrings _akfstrings = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Starts a browser intent on the process BA when there is one, else on _ba. An empty name opens
 * the help base address, and a name whose _vvv6(name, 1) is "#" is appended to that address. Any
 * other name opens nothing. The result is always "".
 */
public static String  _call_help(anywheresoftware.b4a.BA _ba,String _helpfilename) throws Exception{
adr.stringfunctions.stringfunctions _strfunc = new adr.stringfunctions.stringfunctions();
if ((_helpfilename.equals(""))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.help.example/KofferPacken/Hilfe/")));
 }else {
 // help anchors start with "#" and are appended to the help base address
if ((_strfunc._vvv6(_helpfilename,(long) (1)).equals("#"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.help.example/KofferPacken/Hilfe/"+_helpfilename)));
 };
 };
return "";
}
/**
 * Maps the key DDE, DRE or DI to the default external, root external or internal folder and
 * creates the named subfolder there if it is not already a directory. An unknown key returns ""
 * without touching the disk. A MakeDir failure shows a modal message and does not propagate. The
 * return value is always "".
 */
public static String  _createifnotexist(anywheresoftware.b4a.BA _ba,String _key_type,String _filename) throws Exception{
String _directory = "";
switch (BA.switchObjectToInt(_key_type,"DDE","DRE","DI")) {
case 0:
_directory = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 break;
case 1:
_directory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
 break;
case 2:
_directory = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 break;
default:
if (true) return "";
 break;
}
;
if ((anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(_directory,_filename)))) { 
try { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_directory,_filename);
 } 
       catch (Exception e8) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e8);anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [CreateIfNotExist]"),_ba);
 };
 };
return "";
}
/**
 * Gives true whenever File.Delete returns without throwing. False comes only from an exception,
 * whose message is also shown in an async dialog.
 */
public static boolean  _delete_file(anywheresoftware.b4a.BA _ba,String _direct,String _filename) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
try { 
anywheresoftware.b4a.keywords.Common.File.Delete(_direct,_filename);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e6) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e6);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis"));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Uses the same key mapping as _createifnotexist. The result is true only for a known key whose
 * named entry is a directory, and false for an unknown key or anything else.
 */
public static boolean  _direxist(anywheresoftware.b4a.BA _ba,String _key_type,String _filename) throws Exception{
String _directory = "";
switch (BA.switchObjectToInt(_key_type,"DDE","DRE","DI")) {
case 0:
_directory = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 break;
case 1:
_directory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
 break;
case 2:
_directory = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 break;
default:
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
if ((anywheresoftware.b4a.keywords.Common.File.IsDirectory(_directory,_filename))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Collects the names in _direct that start with _ending (when _search_start is set) or end with
 * it. Matching ignores case because both sides are lower-cased, but the stored names keep their
 * case. With _remove_ext the entry stored is _vvv6(name, _vvv4(name, ".zip")) instead of the full
 * name. Early exits return the empty _returnlist; a normal run returns the separately built
 * _targetlist.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfilelist(anywheresoftware.b4a.BA _ba,String _direct,String _ending,boolean _search_start,boolean _remove_ext,boolean _check_exist) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _sourcelist = null;
anywheresoftware.b4a.objects.collections.List _targetlist = null;
anywheresoftware.b4a.objects.collections.List _returnlist = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
String _file_to_test = "";
adr.stringfunctions.stringfunctions _strfunc = new adr.stringfunctions.stringfunctions();
_i = 0;
_sourcelist = new anywheresoftware.b4a.objects.collections.List();
_targetlist = new anywheresoftware.b4a.objects.collections.List();
_returnlist = new anywheresoftware.b4a.objects.collections.List();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_returnlist.Initialize();
// An empty ending is refused only for end matching. With _search_start an empty prefix matches
// every file, so [A.txt, b.zip] both come back.
if ((anywheresoftware.b4a.keywords.Common.Not(_search_start) && (_ending.equals("")))) { 
_xui.MsgboxAsync(_ba.processBA!=null?_ba.processBA:_ba,BA.ObjectToCharSequence("Keine Endung angegeben"),BA.ObjectToCharSequence("Hinweis"));
if (true) return _returnlist;
 };
// The existence test is skipped when _direct is the literal "AssetsDir", so only other folder
// paths are checked.
if ((_check_exist && (!_direct.equals("AssetsDir")))) { 
if ((anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_direct,"")))) { 
_xui.MsgboxAsync(_ba.processBA!=null?_ba.processBA:_ba,BA.ObjectToCharSequence("Das Verzeichnis\n\n"+_direct+"\n\nexistiert nicht"),BA.ObjectToCharSequence("Fehlerhinweis"));
if (true) return _returnlist;
 };
 };
_sourcelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_direct);
_targetlist.Initialize();
_ending = _ending.toLowerCase();
{
final int step20 = 1;
// ListFiles size minus one; an empty folder gives -1, so the loop body never runs.
final int limit20 = (int) (_sourcelist.getSize()-1);
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))  ) {
_file_to_test = BA.ObjectToString(_sourcelist.Get(_i));
 // match either the start or the end of the file name
if (_search_start) { 
if ((_file_to_test.toLowerCase().startsWith(_ending))) { 
if ((anywheresoftware.b4a.keywords.Common.Not(_remove_ext))) { 
_targetlist.Add((Object)(_file_to_test));
 }else {
_targetlist.Add((Object)(_strfunc._vvv6(_file_to_test,_strfunc._vvv4(_file_to_test,".zip"))));
 };
 };
 }else {
if ((_file_to_test.toLowerCase().endsWith(_ending))) { 
if ((anywheresoftware.b4a.keywords.Common.Not(_remove_ext))) { 
_targetlist.Add((Object)(_file_to_test));
 }else {
_targetlist.Add((Object)(_strfunc._vvv6(_file_to_test,_strfunc._vvv4(_file_to_test,".zip"))));
 };
 };
 };
 }
};
if (true) return _targetlist;
return null;
}
/**
 * _latin selects ISO-8859-1; otherwise the reader's default encoding applies. Open failures show
 * an async message and give an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_file(anywheresoftware.b4a.BA _ba,String _direct,String _filename,boolean _latin) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
try { 
if ((anywheresoftware.b4a.keywords.Common.Not(_latin))) { 
_textreader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_direct,_filename).getObject()));
 }else {
_textreader.Initialize2((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_direct,_filename).getObject()),"ISO-8859-1");
 };
 } 
       catch (Exception e6) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e6);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Read_File]"));
anywheresoftware.b4a.objects.collections.List _emptylist = new anywheresoftware.b4a.objects.collections.List();
_emptylist.Initialize();
if (true) return _emptylist;
 };
// ReadList collects every remaining line into a new list, one entry per line.
if (true) return _textreader.ReadList();
return null;
}
/**
 * Reads lines in the reader's default encoding and turns each #xx# marker back into its umlaut,
 * the counterpart of _write_file_enc. An open failure shows an async message and returns an empty
 * list.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_file_enc(anywheresoftware.b4a.BA _ba,String _direct,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
anywheresoftware.b4a.objects.collections.List _readlist = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_readlist = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
try { 
_textreader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_direct,_filename).getObject()));
 } 
       catch (Exception e7) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e7);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Read_File]"));
_readlist.Initialize();
if (true) return _readlist;
 };
// This initialized list is replaced at once by the list ReadList returns.
_readlist.Initialize();
_readlist = _textreader.ReadList();
 // restore the umlauts stored as #xx# markers
{
final int step27 = 1;
final int limit27 = (int) (_readlist.getSize()-1);
for (_i = (int) (0); (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27))  ) {
_readlist.Set(_i,(Object)(_umlauteersetzen(_ba,BA.ObjectToString(_readlist.Get(_i)),true,true)));
 }
};
if (true) return _readlist;
return null;
}
/**
 * Reads the whole file into one string, in ISO-8859-1 when _latin is set. After an open failure it
 * shows a message and returns "", which a caller cannot tell apart from an empty file.
 */
public static String  _readfile2string(anywheresoftware.b4a.BA _ba,String _direct,String _filename,boolean _latin) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
try { 
if ((anywheresoftware.b4a.keywords.Common.Not(_latin))) { 
_textreader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_direct,_filename).getObject()));
 }else {
_textreader.Initialize2((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_direct,_filename).getObject()),"ISO-8859-1");
 };
 } 
       catch (Exception e6) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e6);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [ReadFile2String]"));
if (true) return "";
 };
if (true) return _textreader.ReadAll();
return "";
}
/**
 * Replacements are case-sensitive. Example: "Größe" becomes "Gr#oe##ss#e" with markers and
 * "Groesse" without. Reversing these gives "Größe" and "Grösse", because the plain reverse has no
 * ss step, so only the marker form brings ß back. The plain reverse also changes any ae, oe or ue
 * pair, so "neue" becomes "neü".
 */
public static String  _umlauteersetzen(anywheresoftware.b4a.BA _ba,String _text,boolean _reverse,boolean _option_marker) throws Exception{
 // reverse restores the umlauts; option_marker uses #xx# markers instead of plain letter pairs
if (anywheresoftware.b4a.keywords.Common.Not(_reverse)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_option_marker)) { 
_text = _text.replace("ä","ae");
_text = _text.replace("ö","oe");
_text = _text.replace("ü","ue");
_text = _text.replace("Ä","Ae");
_text = _text.replace("Ö","Oe");
_text = _text.replace("Ü","Ue");
_text = _text.replace("ß","ss");
 }else {
_text = _text.replace("ä","#ae#");
_text = _text.replace("ö","#oe#");
_text = _text.replace("ü","#ue#");
_text = _text.replace("Ä","#Ae#");
_text = _text.replace("Ö","#Oe#");
_text = _text.replace("Ü","#Ue#");
_text = _text.replace("ß","#ss#");
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_option_marker)) { 
_text = _text.replace("ae","ä");
_text = _text.replace("oe","ö");
_text = _text.replace("ue","ü");
_text = _text.replace("Ae","Ä");
_text = _text.replace("Oe","Ö");
_text = _text.replace("Ue","Ü");
 }else {
_text = _text.replace("#ae#","ä");
_text = _text.replace("#oe#","ö");
_text = _text.replace("#ue#","ü");
_text = _text.replace("#Ae#","Ä");
_text = _text.replace("#Oe#","Ö");
_text = _text.replace("#Ue#","Ü");
_text = _text.replace("#ss#","ß");
 };
 };
if (true) return _text;
return "";
}
/**
 * Writes each list entry as a line, in ISO-8859-1 when _latin is set. OpenOutput with append false
 * replaces any existing file. If opening fails, the method returns before writing. A WriteList
 * failure is shown, but Close still runs.
 */
public static String  _write_file(anywheresoftware.b4a.BA _ba,String _direct,String _filename,anywheresoftware.b4a.objects.collections.List _strlist,boolean _latin) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _textwriter = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
_textwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
try { 
if ((anywheresoftware.b4a.keywords.Common.Not(_latin))) { 
_textwriter.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_direct,_filename,anywheresoftware.b4a.keywords.Common.False).getObject()));
 }else {
_textwriter.Initialize2((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_direct,_filename,anywheresoftware.b4a.keywords.Common.False).getObject()),"ISO-8859-1");
 };
 } 
       catch (Exception e8) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e8);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_1]"));
if (true) return "";
 };
try { 
_textwriter.WriteList(_strlist);
 } 
       catch (Exception e13) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e13);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_2]"));
 };
_textwriter.Close();
return "";
}
/**
 * Works like _write_file in the default encoding, but every entry is first encoded with #xx#
 * markers. The caller's list is changed in place during the write and decoded again afterwards, so
 * a line that already held a marker such as #ae# comes back as ä. An open failure returns before
 * the list is touched.
 */
public static String  _write_file_enc(anywheresoftware.b4a.BA _ba,String _direct,String _filename,anywheresoftware.b4a.objects.collections.List _strlist) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _textwriter = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
_textwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_i = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
try { 
_textwriter.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_direct,_filename,anywheresoftware.b4a.keywords.Common.False).getObject()));
 } 
       catch (Exception e7) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e7);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_1]"));
if (true) return "";
 };
 // encode the umlauts as #xx# markers in place before writing
{
final int step20 = 1;
final int limit20 = (int) (_strlist.getSize()-1);
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))  ) {
_strlist.Set(_i,(Object)(_umlauteersetzen(_ba,BA.ObjectToString(_strlist.Get(_i)),false,true)));
 }
};
try { 
_textwriter.WriteList(_strlist);
 } 
       catch (Exception e16) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e16);_xui.MsgboxAsync(_ba.processBA==null?_ba:_ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_2]"));
 };
// The writer is closed before the decode pass, so the file holds only the encoded text.
_textwriter.Close();
 // restore the caller's list afterwards
{
final int step25 = 1;
final int limit25 = (int) (_strlist.getSize()-1);
for (_i = (int) (0); (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25))  ) {
_strlist.Set(_i,(Object)(_umlauteersetzen(_ba,BA.ObjectToString(_strlist.Get(_i)),true,true)));
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
