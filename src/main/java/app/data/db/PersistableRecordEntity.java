package app.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "persistable_record")
public final class PersistableRecordEntity {

    /**
     * id 0 means not yet stored. Both counts default to 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public int internalRemainingFreeCount;

    public int remainingFreeCount;
}
