package app.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Rows inserted with id 0 get a new id. receivedCode and inviteeName start as empty strings.
 */
@Entity(tableName = "be_invited_record")
public final class BeInvitedRecordEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String receivedCode = "";

    public String inviteeName = "";

    public boolean reported;

    public long lastModified;
}
