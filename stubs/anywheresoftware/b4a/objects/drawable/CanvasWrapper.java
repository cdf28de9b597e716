// Stand-in for the B4A runtime (not served by any registry): a canvas, used here to measure text.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

public class CanvasWrapper {
    private Paint paint;

    /**
     * target is ignored; B4A's Canvas draws on that view's background.
     */
    public void Initialize(View target) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** The width in pixels of the text in that typeface and size (pixels). */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }
}
