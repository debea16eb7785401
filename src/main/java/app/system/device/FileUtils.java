/*
 * Streams an OkHttp response body into a named file under the app's external files directory in 4
 * KB chunks, then returns that file.
 */
package app.system.device;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件处理工具类
 *
 */
public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public final File saveToExternalFile(@NonNull Context context,
                                   @NonNull String child,
                                   @NonNull ResponseBody body) throws IOException {
        // An empty name makes getExternalFilesDir return the root of the app's external files
        // area. If that returns null, File treats child as a path on its own.
        File targetFile = new File(context.getExternalFilesDir(""), child);
        byte[] buf = new byte[4096];
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            int readByte = 0;
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(targetFile);

            while (true) {
                int lenByte = inputStream.read(buf);
                if (lenByte == -1) {
                    break;
                }
                // readByte stays 0, so each write starts at the beginning of the buffer and covers
                // exactly the bytes just read.
                outputStream.write(buf, readByte, lenByte);
            }

            outputStream.flush();
            return targetFile;
        } catch (IOException e) {
            // Failures while opening, reading or writing return null instead of throwing. Only
            // exceptions from closing the streams reach the caller.
            return null;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
