/*
 * String helpers built on the stringfunctions library: removing duplicates from a list, picking
 * one separated field from a text, splitting a path into folder and file name, and shifting a
 * string by n characters. _extractpath relies on _shift to drop the first character before
 * splitting. The methods share no state.
 */
package akf.Aufbacken;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class akfstrings {
private static akfstrings mostCurrent = new akfstrings();
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public akffiles _akffiles = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Sorts the list ascending in place, removes every entry equal to the one before it and returns
 * the same list object. Example: [b, a, b, c] sorts to [a, b, b, c]. At index 2 the second b is
 * removed and c moves into that index, so the result is [a, b, c].
 */
public static List  _deleteadjacentduplicates(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _count = 0;
String _actualstr = "";
_count = 0;
_actualstr = "";
 // sort so that duplicates become adjacent
_list.Sort(anywheresoftware.b4a.keywords.Common.True);
 // nothing to compare with fewer than two entries
if (_list.getSize()<2) { 
if (true) return _list;};
_actualstr = BA.ObjectToString(_list.Get((int) (0)));
_count = (int) (1);
while (_count>0) {
// After RemoveAt the next entry moves into _count, so the index advances only when a new value is
// seen.
if ((_actualstr.equals(BA.ObjectToString(_list.Get(_count))))) { 
_list.RemoveAt(_count);
 }else {
_actualstr = BA.ObjectToString(_list.Get(_count));
_count = (int) (_count+1);
 };
if (_count>=_list.getSize()) { 
if (true) break;};
 }
;
if (true) return _list;
return null;
}
/**
 * Keys 1 and below 0 leave the loop with zero passes, so they return the same field as key 0. A
 * larger key cuts the text key-1 times just after the next separator, then returns what precedes
 * the following separator.
 */
public static String  _cutstring(anywheresoftware.b4a.BA _ba,String _text,String _separator,int _key) throws Exception{
adr.stringfunctions.stringfunctions _strfunc = new adr.stringfunctions.stringfunctions();
int _position = 0;
int _upper = 0;
int _i = 0;
_position = 0;
_i = 0;
_upper = 0;
if ((_strfunc._vvvvvvv4(_text).equals(""))) { 
if (true) return "";};
if ((_separator.equals(""))) { 
_separator = "|";};
 // key 0 returns the part before the first separator, otherwise the key-th part
if (_key==0) { 
_position = (int) (_strfunc._vvv4(_text,_separator));
if (_position==-1) { 
if (true) return _strfunc._vvvvvvv4(_text);
 }else {
if (true) return _strfunc._vvv6(_text,_position);
 };
 }else {
_upper = (int) (_key-1);
{
final int step13 = 1;
final int limit13 = _upper;
for (_i = (int) (1); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))  ) {
_position = (int) (_strfunc._vvv4(_text,_separator)+2);
// Elsewhere -1 from _vvv4 is treated as "separator not found", and -1 + 2 is 1. So running out of
// separators before the key is reached gives "".
if (_position==1) { 
if (true) return "";
 };
_text = _strfunc._vvvv5(_text,_position,(int) (_strfunc._vvv7(_text)-_position+1));
 }
};
_position = (int) (_strfunc._vvv4(_text,_separator));
if (_position==-1) { 
if (true) return _strfunc._vvvvvvv4(_text);
 }else {
if (true) return _strfunc._vvv6(_text,_position);
 };
 };
return "";
}
public static String  _extractfilename(anywheresoftware.b4a.BA _ba,String _path,String _separator) throws Exception{
adr.stringfunctions.stringfunctions _strfunc = new adr.stringfunctions.stringfunctions();
anywheresoftware.b4a.objects.collections.List _list = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list = _strfunc._vvvvvv5(_path,_separator);
if (true) return BA.ObjectToString(_list.Get((int) (_list.getSize()-1)));
return "";
}
/**
 * The result begins with the separator and joins every split part except the last, each followed
 * by the separator. A split that yields one part returns only the separator.
 */
public static String  _extractpath(anywheresoftware.b4a.BA _ba,String _path,String _separator) throws Exception{
adr.stringfunctions.stringfunctions _strfunc = new adr.stringfunctions.stringfunctions();
anywheresoftware.b4a.objects.collections.List _list = null;
String _toreturn = "";
int _ii = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_toreturn = "";
_ii = 0;
_list = _strfunc._vvvvvv5(_shift(_ba,_path,(int) (1),anywheresoftware.b4a.keywords.Common.False),_separator);
 // leading separator, then every part except the last one
_toreturn = _separator;
{
final int step15 = 1;
final int limit15 = (int) (_list.getSize()-2);
for (_ii = (int) (0); (step15 > 0 && _ii <= limit15) || (step15 < 0 && _ii >= limit15); _ii = ((int)(0 + _ii + step15))  ) {
_toreturn = _toreturn+BA.ObjectToString(_list.Get(_ii))+_separator;
 }
};
if (true) return _toreturn;
return "";
}
public static String  _firsttoupper(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
adr.stringfunctions.stringfunctions _strfunc = new adr.stringfunctions.stringfunctions();
if (true) return _strfunc._vvvvvvv5(_strfunc._vvv6(_str,(long) (1)))+_strfunc._vvvv7(_str,(int) (1));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _shift(anywheresoftware.b4a.BA _ba,String _str,int _n,boolean _end) throws Exception{
adr.stringfunctions.stringfunctions _strfunc = new adr.stringfunctions.stringfunctions();
if (_n==0) { 
if (true) return _str;};
 // without end the first n characters are dropped, otherwise n characters are prepended
if (_end==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return _strfunc._vvvv5(_str,(int) (_n+1),(int) (_strfunc._vvv7(_str)-_n));
 }else {
if (true) return _strfunc._v5(_n)+_str;
 };
return "";
}
}
