/*
 * Gives the process a single Room database file, built lazily on first request, through which
 * callers reach the favourites DAO.
 */
package app.favorite;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.favorite.dao.FavoriteDao;
import app.radio.model.FavoriteRadio;

/**
 * The radio's local database: the stations the user marked as favourites.
 */
@Database(entities = {FavoriteRadio.class}, version = 1, exportSchema = false)
public abstract class FavoriteDatabase extends RoomDatabase {

    // Volatile so the double-checked locking in getInstance never sees a half-built database from
    // another thread.
    public static volatile FavoriteDatabase instance;

    public abstract FavoriteDao favoriteDao();

    public static FavoriteDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (FavoriteDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), FavoriteDatabase.class,
                            "favorite_database").build();
                }
            }
        }
        return instance;
    }
}
