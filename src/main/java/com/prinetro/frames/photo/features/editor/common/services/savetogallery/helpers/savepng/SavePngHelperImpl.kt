/*
 * Writes a bitmap into a subfolder of the shared Pictures folder named after the app, on a fresh
 * single-thread executor per call, while a one-second countdown timer reports simulated progress.
 * save resets shared state, builds the timer, queues the write, and then shuts the executor down
 * so its thread ends after that one task. On Android 10 and later the image goes into a MediaStore
 * entry that stays pending until written; on earlier versions it is written as a file and passed
 * to the media scanner. Every listener call is posted to the main thread. cancel reaches only the
 * latest call's executor and timer, because each save overwrites those fields.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng

import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveListener
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

class SavePngHelperImpl : SavePngHelper {

    private var executor: ExecutorService? = null
    private var uiThread: Handler? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Last progress value reported; reset to 0 by each save and set to 100 once the write has
     * finished.
     */
    private var percentResult = 0
    private val complete100: Int = 100
    /**
     * Cap on timer-driven progress: ticks above 90 are not reported, so 100 only comes from a
     * finished write.
     */
    private val complete90: Int = 90
    private val delayOnSuccess: Long = 500
    /**
     * The timer runs for one second and ticks every 100 ms, so progress moves in steps of about
     * 10.
     */
    private val millisInFuture: Long = 1000
    private val countDownInterval: Long = 100

    override fun save(context: Context, bmp: Bitmap, saveListener: SaveListener?) {
        percentResult = 0
        // A new executor is created on every call and replaces any previous one in this field.
        executor = Executors.newSingleThreadExecutor()
        uiThread = Handler(Looper.getMainLooper())

        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                percentResult = if (millisUntilFinished > 0) {
                    // Turns remaining time into elapsed percent: with 700 ms left, 100 - round(0.7
                    // * 100) = 30.
                    complete100 - (millisUntilFinished.toFloat() / millisInFuture * complete100).roundToInt()
                } else {
                    0
                }

                // ================== check complete sync to task =========================== //
                if (percentResult <= complete90) {
                    // Ticks above 90 are dropped, so the bar waits at 90 until the finished write
                    // posts 100.
                    uiThread?.post {
                        saveListener?.onProgress(percentResult)
                    }
                }
            }

            override fun onFinish() {
            }
        }

        executor?.execute {
            // The timer starts when the worker picks up the task, so the simulated progress spans
            // the write.
            countDownTimer?.start()

            // ================== begin save file =========================== //

            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // The name is the local time to the second, so two saves within the same second get
            // the same name.
            val imageFileName = "$timeStamp.jpeg"
            val applicationName = getApplicationName(context)

            // Holds the MediaStore entry only while it is still pending, so the catch block knows
            // whether a partial entry needs deleting.
            var pendingUri: Uri? = null
            try {

                val uri: Uri?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$applicationName")
                    // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are
                    // written and the flag is cleared below.
                    values.put(MediaStore.Images.Media.IS_PENDING, 1)

                    uri = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )

                    if (uri != null) {
                        pendingUri = uri
                        val stream = context.contentResolver.openOutputStream(uri)
                        stream?.use {
                            // quality [0-100]
                            // quality 0 means compress for small size, 100 means compress for max quality
                            bmp.compress(Bitmap.CompressFormat.PNG, complete100, it)
                        }

                        // Reuses the same values object to send only the IS_PENDING flag, which
                        // publishes the finished image.
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        context.contentResolver.update(uri, values, null, null)
                        // Cleared after publishing, so a later exception does not delete a
                        // completed image.
                        pendingUri = null

                    } else {
                        throw IllegalStateException("Media entry could not be created")
                    }

                } else {
                    val imagesDir: File = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ),
                        applicationName
                    )

                    if (!imagesDir.exists()) {
                        imagesDir.mkdirs()
                    }

                    val outputFile = File(imagesDir, imageFileName)
                    FileOutputStream(outputFile).use { out ->
                        // quality [0-100]
                        // quality 0 means compress for small size, 100 means compress for max quality
                        bmp.compress(Bitmap.CompressFormat.JPEG, complete100, out)
                    }

                    val paths = arrayOf(
                        outputFile.absolutePath
                    )
                    val mimeTypes = arrayOf(
                        "image/jpeg"
                    )

                    // Lets the media scanner index the new file so gallery apps see it; no
                    // completion callback is passed.
                    MediaScannerConnection.scanFile(context, paths, mimeTypes, null)
                    uri = Uri.fromFile(outputFile)
                }

                val resultUri = uri

                // ================== imageUri here =========================== //

                saveListener?.apply {
                    // The timer is cancelled before progress is set to 100, so no later tick is
                    // posted after it.
                    uiThread?.post {
                        countDownTimer?.cancel()
                        percentResult = complete100
                        onProgress(percentResult)
                    }

                    // The 500 ms delay lets the 100% update be handled before success. The
                    // listener receives the URI string, not a filesystem path.
                    uiThread?.postDelayed({
                        onSuccess(resultUri.toString())
                    }, delayOnSuccess)
                }
            } catch (e: Exception) {
                // Deletes the half-written pending entry; runCatching stops a failed delete from
                // replacing the original error.
                pendingUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
                uiThread?.post {
                    countDownTimer?.cancel()
                    saveListener?.onError(e)
                }
            } finally {
                // Recycles the bitmap on both success and failure, so callers must not draw or
                // reuse it after calling save.
                bmp.recycle()
            }
        }
        // Lets the queued task run to the end, accepts no new tasks, and then lets the thread
        // finish.
        executor?.shutdown()
    }

    override fun cancel() {
        // Interrupts the worker and stops timer ticks; callbacks already posted to the main thread
        // are not removed.
        executor?.shutdownNow()
        countDownTimer?.cancel()
    }

    /**
     * Name of the save folder: the label string resource when labelRes is set, otherwise the app's
     * plain label text.
     */
    fun getApplicationName(context: Context): String {
        val applicationInfo: ApplicationInfo = context.applicationInfo
        val stringId: Int = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
            stringId
        )
    }
}
