// Stand-in for the B4A runtime (not served by any registry): the base of the text view wrappers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    /** In pixels, as CanvasWrapper.MeasureStringWidth takes it. */
    public float getTextSize() {
        return getObject().getTextSize();
    }
}
