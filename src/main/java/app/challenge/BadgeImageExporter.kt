package app.challenge

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.R

/**
 * Writes a rendered badge card to the shared Pictures collection, to keep it or to hand it to
 * another app.
 */
object BadgeImageExporter {

    /** Saves [bitmap] as a PNG in Pictures and tells the user. */
    suspend fun save(fragment: Fragment, bitmap: Bitmap) {
        insert(fragment, bitmap) ?: return
        val context = fragment.context ?: return
        withContext(Dispatchers.Main) {
            Toast.makeText(context, R.string.picture_saved, Toast.LENGTH_SHORT).show()
        }
    }

    /** Saves [bitmap] and opens the system share sheet with it. */
    suspend fun share(fragment: Fragment, bitmap: Bitmap) {
        val uri = insert(fragment, bitmap) ?: return
        val context = fragment.context ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    private suspend fun insert(fragment: Fragment, bitmap: Bitmap): Uri? = withContext(Dispatchers.IO) {
        val context = fragment.context ?: return@withContext null
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Challenge_" + System.currentTimeMillis() + ".png")
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear()
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        }
        uri
    }
}
