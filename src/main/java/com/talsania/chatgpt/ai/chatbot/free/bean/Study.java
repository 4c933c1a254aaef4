/*
 * Defines the Study category as a Parcelable made of a drawable resource id, a name and a selected
 * flag, plus seven study topics returned in a fixed order. CREATOR builds instances from a Parcel
 * through the Parcel constructor.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Study extends Classification {
    public static final CREATOR CREATOR = new CREATOR(null);
    
    public static final class CREATOR implements Parcelable.Creator<Study> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public Study createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which consumes an int, a string and a byte from
            // the parcel's current position.
            return new Study(parcel);
        }
        public Study[] newArray(int i) {
            // Returns an array of length i whose slots are all null, as Parcelable.Creator
            // expects.
            return new Study[i];
        }
    }
    public Study(@DrawableRes int i, String name) {
        super(i, name);
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public Study(Parcel parcel) {
        this(parcel.readInt(), readName(parcel));
        setSelected(parcel.readByte() != 0);
    }
    private static String readName(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String str = parcel.readString();
       // A null name read from the parcel becomes the empty string.
       return str == null ? "" : str;
    }
    public List<Topic> getTopics() {
        ArrayList arrayList = new ArrayList();
        // Only the first topic reuses its key as the second argument; the other six use a _prompt
        // key.
        arrayList.add(new Topic("study_topic_1", "study_topic_1", this));
        arrayList.add(new Topic("study_topic_2", "study_topic_2_prompt", this));
        arrayList.add(new Topic("study_topic_3", "study_topic_3_prompt", this));
        arrayList.add(new Topic("study_topic_4", "study_topic_4_prompt", this));
        arrayList.add(new Topic("study_topic_5", "study_topic_5_prompt", this));
        arrayList.add(new Topic("study_topic_6", "study_topic_6_prompt", this));
        arrayList.add(new Topic("study_topic_7", "study_topic_7_prompt", this));
        return arrayList;
    }
}
