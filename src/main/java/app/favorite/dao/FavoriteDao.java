/*
 * Declares the Room queries for the favorites table: adding one saved station, removing every row
 * for a radio id, and observing all rows as they change.
 */
package app.favorite.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.radio.model.FavoriteRadio;

import java.util.List;

@Dao
public interface FavoriteDao {

    @Insert
    public void insert(FavoriteRadio favorite);

    @Query("DELETE FROM FAVORITE_TABLE WHERE radio_id = :id")
    void deleteByRadioId(Integer id);

    @Query("SELECT * FROM FAVORITE_TABLE ")
    LiveData<List<FavoriteRadio>> getAll();
}
