// Stand-in for XUI Views' B4XPlusMinus (not served by any registry): a picker that shows its value
// between a "-" and a "+" button and raises <event>_ValueChanged(value) when a button steps it.
package akf.Aufbacken;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.DesignerCustomView;
import java.util.ArrayList;

public class b4xplusminus implements DesignerCustomView {
private BA ba = null;
private String _meventname = "";
private TextView _lbl = null;
private final ArrayList<Object> _values = new ArrayList<>();
private int _index = 0;

public String  _initialize(BA _ba,Object _callback,String _eventname) {
ba = _ba;
_meventname = _eventname;
return "";
}
/**
 * Puts "-", the value and "+" in a row over the base view.
 */
public void DesignerCreateView(ViewGroup _base) {
LinearLayout row = new LinearLayout(_base.getContext());
Button minus = new Button(_base.getContext());
minus.setText("-");
minus.setOnClickListener(v -> _step(-1));
_lbl = new TextView(_base.getContext());
_lbl.setGravity(Gravity.CENTER);
Button plus = new Button(_base.getContext());
plus.setText("+");
plus.setOnClickListener(v -> _step(1));
row.addView(minus,new LinearLayout.LayoutParams(0,-1,1));
row.addView(_lbl,new LinearLayout.LayoutParams(0,-1,1));
row.addView(plus,new LinearLayout.LayoutParams(0,-1,1));
_base.addView(row,-1,-1);
}
public String  _setnumericrange(int _start,int _end,int _interval) {
_values.clear();
for (int v = _start; v <= _end; v += _interval) _values.add(v);
_index = 0;
_lbl.setText(String.valueOf(_getselectedvalue()));
return "";
}
/**
 * A value outside the range leaves the selection unchanged.
 */
public String  _setselectedvalue(Object _value) {
if (_values.contains(_value)) _index = _values.indexOf(_value);
_lbl.setText(String.valueOf(_getselectedvalue()));
return "";
}
public Object  _getselectedvalue() {
return _values.get(_index);
}
/**
 * Steps within the range; at either end nothing changes.
 */
private void  _step(int _direction) {
if (_index + _direction < 0 || _index + _direction >= _values.size()) return;
_index += _direction;
_lbl.setText(String.valueOf(_getselectedvalue()));
ba.raiseEvent2(this,false,_meventname + "_valuechanged",false,_getselectedvalue());
}
}
