// Stand-in for the StringFunctions library (not served by any registry): the string operations that
// this app calls, under the names it calls them by.
package adr.stringfunctions;

import anywheresoftware.b4a.objects.collections.List;
import java.util.regex.Pattern;

public class stringfunctions {
/** The first n characters (all of a shorter text, none for n below 1). */
public String  _vvv6(String _text,long _n) {
return _text.substring(0,(int) Math.max(0,Math.min(_n,_text.length())));
}
/** The index of the first occurrence, counted from 0, or -1. */
public int  _vvv4(String _text,String _search) {
return _text.indexOf(_search);
}
/** Length characters from the position, counted from 1. */
public String  _vvvv5(String _text,int _start,int _length) {
int from = Math.max(0,Math.min(_start - 1,_text.length()));
return _text.substring(from,Math.max(from,Math.min(from + _length,_text.length())));
}
/** The length. */
public int  _vvv7(String _text) {
return _text.length();
}
/** Without leading and trailing blanks. */
public String  _vvvvvvv4(String _text) {
return _text.trim();
}
/** The parts between the separators, trailing empty parts left out. */
public List  _vvvvvv5(String _text,String _separator) {
List list = new List();
list.Initialize();
for (String part : _text.split(Pattern.quote(_separator))) list.Add(part);
return list;
}
/** In upper case. */
public String  _vvvvvvv5(String _text) {
return _text.toUpperCase();
}
/** The text after its first n characters. */
public String  _vvvv7(String _text,int _n) {
return _text.substring(Math.min(_n,_text.length()));
}
/** n spaces. */
public String  _v5(int _n) {
return " ".repeat(Math.max(0,_n));
}
}
