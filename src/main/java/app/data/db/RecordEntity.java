/*
 * Holds two int free counts for the record table, both starting at 5; toString reports
 * remainingFreeCount and not initialFreeCount.
 */
package app.data.db;

import androidx.room.Entity;

@Entity(tableName = "record")
public final class RecordEntity {

    public int remainingFreeCount = 5;

    public int initialFreeCount = 5;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecordEntity(id=0, timeZoneId='', date='', remainingFreeCount=");
        sb.append(this.remainingFreeCount);
        sb.append(')');
        return sb.toString();
    }
}
