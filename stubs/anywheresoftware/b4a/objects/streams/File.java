// Stand-in for the B4A runtime (not served by any registry): files and text streams. The folder
// "AssetsDir" is the app's assets; every other folder is a plain path.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;

public class File {
    public static final String ASSETS = "AssetsDir";

    public String getDirAssets() {
        return ASSETS;
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public String getDirDefaultExternal() {
        return BA.applicationContext.getExternalFilesDir(null).toString();
    }

    public String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public boolean Exists(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName);
        return new java.io.File(dir, fileName).exists();
    }

    public boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public List ListFiles(String dir) throws IOException {
        String[] names = dir.equals(ASSETS) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        List list = new List();
        list.Initialize();
        // A folder that cannot be listed gives null from java.io.File.list(), so this stub throws
        // a NullPointerException in this loop, while B4A's File.ListFiles returns an uninitialized
        // List for it.
        for (String name : names)
            list.Add(name);
        return list;
    }

    public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
             OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
    }

    public AbsObjectWrapper<InputStream> OpenInput(String dir, String fileName) throws IOException {
        return new AbsObjectWrapper<>(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
    }

    public AbsObjectWrapper<OutputStream> OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return new AbsObjectWrapper<>(new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            Initialize2(in, "UTF-8");
        }

        public void Initialize2(InputStream in, String encoding) {
            setObject(new BufferedReader(new InputStreamReader(in, java.nio.charset.Charset.forName(encoding))));
        }

        public List ReadList() throws IOException {
            List list = new List();
            list.Initialize();
            for (String line; (line = getObject().readLine()) != null; )
                list.Add(line);
            getObject().close();
            return list;
        }

        public String ReadAll() throws IOException {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = getObject().read(buffer)) > 0; )
                sb.append(buffer, 0, n);
            getObject().close();
            return sb.toString();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
        public void Initialize(OutputStream out) {
            Initialize2(out, "UTF-8");
        }

        public void Initialize2(OutputStream out, String encoding) {
            setObject(new OutputStreamWriter(out, java.nio.charset.Charset.forName(encoding)));
        }

        public void WriteList(List list) throws IOException {
            for (int i = 0; i < list.getSize(); i++)
                getObject().write(BA.ObjectToString(list.Get(i)) + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
