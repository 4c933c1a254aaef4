/*
 * Room row of check_in, one per check-in; the constructor starts dayOrder at 1 while the other
 * fields keep Java defaults, so id 0 marks an unsaved row.
 */
package app.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "check_in")
public final class CheckInEntity {
    // auto increase
    @PrimaryKey(autoGenerate = true)
    public long id;
    // current_day_order
    public int dayOrder;
    public long checkInTimeMillis;
    // check_in status
    public boolean checkedIn;
    public int version;
    public int rewards;
    // record notify status.
    public boolean hasNotified;

    public CheckInEntity(){
        this.dayOrder = 1;
    }

}
