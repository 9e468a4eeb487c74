/*
 * Reacts to image-store changes by reading the newest image row and deciding whether to schedule
 * the owner's check runnable. The owner supplies the resolver, handler, runnable and last seen
 * path, and onChange both reads and writes lastPath. Each schedule first removes any pending post,
 * so these calls keep at most one delayed run queued. Nothing is done while the owner has no
 * listener.
 */
package app.actions

import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

class MediaStoreObserver(
    private val owner: ScreenshotDetector,
    private val contentUri: Uri
) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        if (owner.listener == null) return
        val uri = contentUri
        val runnable = owner.checkRunnable
        val handler = owner.handler
        var cursor: Cursor? = null
        try {
            // Sorts by date added, newest first, and takes one row, so the cursor holds only the
            // latest image.
            val queryArgs = android.os.Bundle()
            queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION, android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            queryArgs.putStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
            queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0)
            queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, 1)

            cursor = owner.resolver.query(
                uri,
                ScreenshotDetector.MEDIA_PROJECTION,
                queryArgs,
                null
            )
            if (cursor == null) return
            if (!cursor.moveToFirst()) return

            val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
            val dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)

            val photoPath = cursor.getString(dataIndex)
            val dateTaken = cursor.getLong(dateTakenIndex)
            val dateAdded = cursor.getLong(dateAddedIndex)

            if (photoPath.isNotEmpty()) {
                if (!TextUtils.equals(owner.lastPath, photoPath)) {
                    // A new path whose taken time is zero, or equals its added time (seconds
                    // scaled to milliseconds), cancels any pending check instead of scheduling
                    // one.
                    if (dateTaken == 0L || dateTaken == dateAdded * 1000) {
                        handler.removeCallbacks(runnable)
                        return
                    }
                    if (!ScreenshotDetector.isScreenshotPath(photoPath)) {
                        return
                    }
                    handler.removeCallbacks(runnable)
                    owner.lastPath = photoPath
                    handler.postDelayed(runnable, 500L)
                    return
                }
                // For the same path as last time, the pending check is pushed back by another 500
                // ms while the difference between now and its taken time is under 7200.
                if (System.currentTimeMillis() - dateTaken < 7200) {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 500L)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }
}
