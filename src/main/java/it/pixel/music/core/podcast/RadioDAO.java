/*
 * Reads and writes favourite radio stations, keyed by a string id, in the app database. The
 * session comes from the context itself when that is the application, otherwise from its
 * application context. Removal and saving catch any exception and report it by returning false.
 */
package it.pixel.music.core.podcast;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pixel.PixelApplication;
import it.pixel.music.model.persist.DaoSession;
import it.pixel.music.model.persist.RadioFavorite;
import it.pixel.music.model.persist.RadioFavoriteDao;
import it.pixel.utils.library.Utils;

import java.util.List;

public class RadioDAO {

	private static final String TAG = "RadioDAO";

	private static DaoSession getDao(Context ctx) {
		return ctx instanceof PixelApplication ? ((PixelApplication) ctx).getDaoSession() : Utils.getApplication(ctx
				.getApplicationContext()).getDaoSession();
	}

	/**
	 * Returns null when the station is not a favourite; isFavorite relies on this.
	 */
	public static RadioFavorite getFavorite(Context ctx, String id) {
		return getDao(ctx).getRadioFavoriteDao().queryBuilder().where(RadioFavoriteDao.Properties.Id.eq(id)).unique();
	}

	public static List<RadioFavorite> getFavoriteList(Context ctx) {
		// Most-clicked stations come first.
		return getDao(ctx).getRadioFavoriteDao().queryBuilder().orderDesc(RadioFavoriteDao.Properties.Clicks).list();
	}

	public static boolean isFavorite(Context ctx, String id) {
		return getFavorite(ctx, id) != null;
	}

	public static boolean removeFavorite(Context ctx, String id) {
		long start = System.currentTimeMillis();
		// Stays true when no favourite has the id, so false only means the lookup or delete threw.
		Boolean result = true;
		try {
			DaoSession session = getDao(ctx);
			RadioFavorite radioFavorite = session.getRadioFavoriteDao().queryBuilder()
					.where(RadioFavoriteDao.Properties.Id.eq(id)).unique();
			if (radioFavorite != null)
				session.getRadioFavoriteDao().delete(radioFavorite);
			Log.d(TAG, "done in " + (System.currentTimeMillis() - start));
		} catch (Exception ex) {
			result = false;
			Log.e(TAG, "error, removeFavorite", ex);

		}
		return result;
	}

	public static boolean saveFavorite(Context ctx, RadioFavorite favorite) {
		Boolean result = true;
		try {
			getDao(ctx).getRadioFavoriteDao().insertOrReplace(favorite);
		} catch (Exception ex) {
			result = false;
			// Failures are also sent to Crashlytics, unlike in removeFavorite, which only logs
			// them.
			FirebaseCrashlytics.getInstance().recordException(ex);
			Log.e(TAG, "error occurred during saving favorite radio. err :", ex);
		}
		return result;
	}

}
