// Stand-in for the B4A runtime (not served by any registry): Android's MediaPlayer, which raises
// <event>_complete when a sound has played. It plays the app's assets, the only folder it is given.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize2(BA ba, String eventName) {
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(p -> ba.raiseEvent2(this, false, eventName.toLowerCase() + "_complete", false));
        setObject(mp);
    }

    /**
     * dir is ignored and the file always comes from the assets, where B4A opens it in dir.
     */
    public void Load(String dir, String fileName) throws Exception {
        MediaPlayer mp = getObject();
        mp.reset();
        try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }
}
