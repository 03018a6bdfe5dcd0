/*
 * Downloads a URL into a local file while reporting progress through a callback, removes older
 * files that share the target name, and creates timestamped JPEG files. downloadFile calls
 * deleteAllByPrefix, which remembers the last file name per prefix in a static map shared by every
 * call. The callback gets onInit first, then any onUpdate calls, then onComplete or onNotFound; a
 * cancelled download ends with neither.
 */
package com.prinetro.frames.photo.features.editor.common.utils;

import android.content.Context;
import android.os.Environment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FileUtils {
    private static final String DATE_FORMAT = "yyyyMMdd_HHmmss";

    private static final Map<String, String> prevFileName = new HashMap<>();

    public static void deleteAllByPrefix(File parentDirectory, String prefix, String latest) {
        File[] fList;

        if (parentDirectory != null && parentDirectory.exists()) {
            fList = parentDirectory.listFiles();

            if (fList != null) {
                for (File file : fList) {
                    String prevName = prevFileName.get(prefix);

                    // A file is deleted only when latest differs from the name stored for this
                    // prefix, and matching uses contains, so any name holding the prefix is
                    // removed. For example, prefix "frame" with a new name "frame.png" deletes
                    // every "frame" file, while repeating "frame.png" on the next call deletes
                    // nothing.
                    if (file.getName().contains(prefix) && !latest.equals(prevName)) {
                        file.delete();
                    }
                }
            }
        }

        // The name is recorded even when the directory is missing, so the next call compares
        // against it.
        prevFileName.put(prefix, latest);
    }

    public static String getFileExtension(String url, boolean withFullStop) {
        int dotIndex = url.lastIndexOf(".");

        // For example, "a/b.png" yields ".png" with the full stop and "png" without it; a string
        // with no dot yields an empty string.
        return dotIndex == -1 ? "" : url.substring(dotIndex + (withFullStop ? 0 : 1));
    }

    public static void downloadFile(String url, String dir, String extension, String fileName,
                                    DownloaderCallback callback) {
        if (callback != null) callback.onInit();

        URL aURL;

        try {
            aURL = new URL(url);
        } catch (Exception e) {
            // A malformed URL reports onNotFound right after onInit, and no file is created.
            if (callback != null) callback.onNotFound();

            return;
        }

        File file = null;
        OutputStream outputStream = null;

        try (
                InputStream inputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(aURL), 8192)
        ) {
            // A second connection is opened only to read the content length and is then
            // disconnected; the data itself comes from the stream above.
            URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(aURL.openConnection());
            conn.connect();

            int totalLength = conn.getContentLength();

            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }

            if (StickerUtils.isNotNullOrEmpty(fileName)) {
                File parentDirectory = new File(dir);
                // If the directory cannot be created, file stays null and the FileOutputStream
                // constructor throws, which ends in onNotFound.
                if (parentDirectory.exists() || parentDirectory.mkdirs()) {
                    String name = fileName + extension;
                    file = new File(parentDirectory, name);

                    deleteAllByPrefix(parentDirectory, fileName, name);
                }
            } else {
                // With no fileName, dir is taken as the full output file path.
                file = new File(dir);
            }

            outputStream = new FileOutputStream(file);

            int total = 0;
            int previousPercentage = 0;

            byte[] data = new byte[1024];

            int count;
            while ((count = inputStream.read(data)) != -1) {
                if (callback != null && callback.isCanceled()) {
                    throw new InterruptedIOException();
                }

                outputStream.write(data, 0, count);
                total += count;

                // For example, 512 of 2048 bytes gives 25. A length of -1 (unknown) never reports,
                // and onUpdate fires only when the rounded percent changes.
                int percent = Math.round((total / (float) totalLength) * 100);

                if (totalLength > 0 && previousPercentage != percent) {
                    if (callback != null) callback.onUpdate(percent);

                    previousPercentage = percent;
                }
            }

            outputStream.flush();
        } catch (Exception e) {
            // Clearing file keeps the finally block from reporting onComplete.
            file = null;

            if (!isInterruptedException(e) && callback != null) {
                callback.onNotFound();
            }
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception ignore) {
            }

            if (file != null && callback != null) {
                callback.onComplete(file);
            }
        }
    }

    /**
     * Classes are matched exactly, so subclasses such as SocketTimeoutException still count as
     * failures and report onNotFound.
     */
    private static boolean isInterruptedException(Exception e) {
        return e.getClass().equals(InterruptedException.class) || e.getClass().equals(InterruptedIOException.class);
    }

    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());

        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            throw new IOException("Unable to access storage directory.");
        }

        // createTempFile adds a random part between the prefix and ".jpg", so names stay distinct
        // within the same second.
        return File.createTempFile(
                "JPEG_" + timeStamp + "_",
                ".jpg",
                storageDir
        );
    }

    public interface DownloaderCallback {
        void onInit();

        boolean isCanceled();

        void onUpdate(int progress);

        void onComplete(File file);

        void onNotFound();
    }
}
