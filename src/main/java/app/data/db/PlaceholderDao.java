/*
 * Room DAO interface that declares no queries or methods.
 */
package app.data.db;

import androidx.room.Dao;

@Dao
public interface PlaceholderDao {
}
