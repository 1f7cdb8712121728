/*
 * Loads an album's cover from the media store as a square thumbnail and shows it in an image view,
 * handing off to the adapter's Glide loader otherwise. The lookup runs on whichever dispatcher
 * invokes this suspend function; only the view update switches to the main thread.
 */
package it.pixel.ui.adapter.model

import android.content.ContentUris
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView

import it.pixel.music.model.Album

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ArtistDetailAdapterFetchImageClosure(
        private val album: Album,
        private val adapter: ArtistDetailAdapter,
        private val imageView: ImageView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts empty, so any failure below leaves it null for the fallback check.
        val bitmap = AtomicReference<Bitmap?>()
        try {
            val uri: Uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, album.id)
            // Requests a square of adapter.widthGrid per side, e.g. 300 gives 300x300.
            bitmap.set(adapter.context.contentResolver.loadThumbnail(uri, Size(adapter.widthGrid, adapter.widthGrid), null))
        } catch (ignored: Exception) {
        }
        // falls back to Glide when no thumbnail could be loaded
        withContext(Dispatchers.Main) {
            val loaded = bitmap.get()
            if (loaded != null) imageView.setImageBitmap(loaded) else adapter.loadGlide(imageView, album)
        }
    }
}
