/*
 * Mutable record keyed by an utteranceId, holding start, end and frame integers and a done flag.
 * Equality and hashing cover all five fields, so changing a field after storing an instance in a
 * hash-based collection changes its hash.
 */
package app.ui.history;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedInfo {
    public int end;
    public int frame;
    public int start;
    public String utteranceId;
    public boolean done;

    public SpeedInfo(String utteranceId, int start, int end, int frame, boolean done) {
        this.utteranceId = utteranceId;
        this.start = start;
        this.end = end;
        this.frame = frame;
        this.done = done;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedInfo)) {
            return false;
        }
        SpeedInfo speedInfo = (SpeedInfo) obj;
        // A null utteranceId equals only another null one.
        if (!Intrinsics.areEqual(this.utteranceId, speedInfo.utteranceId)) {
            return false;
        }
        if (this.start != speedInfo.start) {
            return false;
        }
        if (this.end != speedInfo.end) {
            return false;
        }
        if (this.frame != speedInfo.frame) {
            return false;
        }
        return this.done == speedInfo.done;
    }

    @Override
    public int hashCode() {
        String str = this.utteranceId;
        // The 31-multiplier chain runs over utteranceId, start, end and frame, with null
        // utteranceId counting as 0. Example: null, 1, 2, 3 gives 1, then 33, then 1026, then
        // 31806 before done is added.
        int hashCode = (((((((str == null ? 0 : str.hashCode()) * 31) + this.start) * 31) + this.end) * 31) + this.frame) * 31;
        // done adds 1 or 0 last, so the example above with done true hashes to 31807.
        int doneHash = this.done ? 1 : 0;
        return hashCode + doneHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SpeedInfo(utteranceId=");
        sb.append(this.utteranceId);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", frame=");
        sb.append(this.frame);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(')');
        return sb.toString();
    }
}
