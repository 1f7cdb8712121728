package it.pixel.player.backend.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import it.pixel.R;
import it.pixel.music.model.Album;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Loads square artwork bitmaps for the player's notification, widgets and remote control.
 */
public class ArtworkLoader {

    /**
     * The album's cover (a downloaded image or the media store's album art), scaled to sizePx, or
     * null when the album has none.
     */
    public static Bitmap getAlbumArt(Context context, long albumId, int sizePx) {
        String path = Album.getAlbumPath(context, albumId);
        try (InputStream in = path.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            return scale(BitmapFactory.decodeStream(in), sizePx);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap getDefaultArt(Context context, int sizePx) {
        return scale(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder_music_note), sizePx);
    }

    private static Bitmap scale(Bitmap bitmap, int sizePx) {
        return bitmap == null || sizePx <= 0 ? bitmap : Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true);
    }
}
