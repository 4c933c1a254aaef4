/*
 * Abstract Parcelable base for topic categories that holds a drawable resource id, a name and a
 * selection flag. Each subclass supplies its own topic list and a Parcel constructor that reads
 * the fields in the order writeToParcel writes them.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import java.util.List;

public abstract class Classification implements Parcelable {
    private final int res;
    private final String name;

    public Classification(@DrawableRes int res, String name) {
        this.res = res;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written to the parcel as a byte, so it survives a round trip, unlike any state a subclass
     * adds.
     */
    private boolean isSelected = false;

    public final String getName() {
        return name;
    }

    public final int getRes() {
        return res;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The order int, string, byte must match every subclass's Parcel constructor. Reordering these
     * writes would make them read shifted values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(res);
        parcel.writeString(name);
        parcel.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    public abstract List<Topic> getTopics();

}
