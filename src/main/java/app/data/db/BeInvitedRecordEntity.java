package app.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Rows inserted with id 0 get a new id. Name and description start as empty strings.
 */
@Entity(tableName = "be_invited_record")
public final class BeInvitedRecordEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String name = "";

    public String description = "";

    public boolean accepted;

    public long createdTime;
}
