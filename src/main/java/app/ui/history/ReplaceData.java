/*
 * Immutable pair of an original string and its replacement, with equality, hashing and text form
 * over both fields in the style of a Kotlin data class.
 */
package app.ui.history;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceData {
    public final String originalStr;
    public final String newString;

    public ReplaceData(String originalStr, String newString) {
        this.originalStr = originalStr;
        this.newString = newString;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplaceData)) {
            return false;
        }
        ReplaceData replaceData = (ReplaceData) other;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.originalStr, replaceData.originalStr)) {
            return false;
        }
        return Intrinsics.areEqual(this.newString, replaceData.newString);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so hashing needs non-null strings; the result is 31
        // times originalStr's hash plus newString's hash.
        return (this.originalStr.hashCode() * 31) + this.newString.hashCode();
    }

    @Override
    public String toString() {
        return "ReplaceData(originalStr=" + this.originalStr + ", newString=" + this.newString + ')';
    }
}
