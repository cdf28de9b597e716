// Stand-in for the B4A runtime (not served by any registry): a view of the pages, which loads layouts, and
// XUI with its message box and bitmaps.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.InputStream;
import java.lang.reflect.Field;

public class B4XViewWrapper extends ViewWrapper<View> {
    /** Inflates res/layout/<name in lower case>.xml into this panel and binds its tagged views. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        ViewGroup panel = (ViewGroup) getObject();
        int id = panel.getResources().getIdentifier(layoutFile.toLowerCase(), "layout", panel.getContext().getPackageName());
        LayoutInflater.from(panel.getContext()).inflate(id, panel, true);
        bind(panel, ba);
    }

    /** A view tagged "x" goes to the field _x of the target: its wrapper, or a new custom view. */
    @SuppressWarnings("unchecked")
    private static void bind(ViewGroup group, BA ba) throws Exception {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v.getTag() instanceof String) {
                String tag = (String) v.getTag();
                Field f = ba.target.getClass().getField("_" + tag);
                if (DesignerCustomView.class.isAssignableFrom(f.getType())) {
                    DesignerCustomView cv = (DesignerCustomView) f.getType().getDeclaredConstructor().newInstance();
                    cv._initialize(ba, ba.target, tag);
                    cv.DesignerCreateView((ViewGroup) v);
                    f.set(ba.target, cv);
                    continue;
                }
                ((ViewWrapper<View>) f.get(ba.target)).setObject(v);
                v.setOnClickListener(x -> ba.raiseEvent2(x, false, tag + "_click", false));
                if (v instanceof CompoundButton)
                    ((CompoundButton) v).setOnCheckedChangeListener((x, checked) -> ba.raiseEvent2(x, false, tag + "_checkedchange", false, checked));
            }
            if (v instanceof ViewGroup)
                bind((ViewGroup) v, ba);
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        /** Shows a dialog; its button raises msgbox_result with the answer, the returned dialog as sender. */
        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> ba.raiseEvent2(dialog, true, "msgbox_result", false, which)).show();
        }

        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
            Bitmap b;
            try (InputStream in = Common.File.OpenInput(dir, fileName).getObject()) {
                b = BitmapFactory.decodeStream(in);
            }
            if (keepAspectRatio) {
                float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
                width = Math.round(b.getWidth() * scale);
                height = Math.round(b.getHeight() * scale);
            }
            B4XBitmapWrapper w = new B4XBitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, width, height, true));
            return w;
        }
    }
}
