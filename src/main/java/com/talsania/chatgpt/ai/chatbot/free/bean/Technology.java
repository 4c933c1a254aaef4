/*
 * Represents the Technology category as a Parcelable with a drawable resource id, a name and a
 * selected flag, offering eight topics. Instances come either from the two-argument constructor or
 * from a Parcel through CREATOR, and the Parcel path ends in that same constructor before setting
 * the flag.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Technology extends Classification {
    public static final CREATOR CREATOR = new CREATOR(null);
    
    public static final class CREATOR implements Parcelable.Creator<Technology> {
        private CREATOR() {
        }

        /**
         * This public entry simply chains to the private constructor; the marker only gives it a
         * distinct signature.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public Technology createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Technology(parcel);
        }
        public Technology[] newArray(int i) {
            return new Technology[i];
        }
    }
    public Technology(@DrawableRes int i, String name) {
        super(i, name);
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public Technology(Parcel parcel) {
        this(parcel.readInt(), readName(parcel));
        // Called after the constructor chain finishes, taking the byte as true when it is nonzero.
        setSelected(parcel.readByte() != 0);
    }
    private static String readName(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String str = parcel.readString();
       // Null maps to an empty string so that construction does not fail.
       return str == null ? "" : str;
    }
    public List<Topic> getTopics() {
        ArrayList arrayList = new ArrayList();
        // Each Topic here gets the same key as both its first and second arguments.
        arrayList.add(new Topic("technology_topic_1", "technology_topic_1", this));
        arrayList.add(new Topic("technology_topic_2", "technology_topic_2", this));
        arrayList.add(new Topic("technology_topic_3", "technology_topic_3", this));
        arrayList.add(new Topic("technology_topic_4", "technology_topic_4", this));
        arrayList.add(new Topic("technology_topic_5", "technology_topic_5", this));
        arrayList.add(new Topic("technology_topic_6", "technology_topic_6", this));
        arrayList.add(new Topic("technology_topic_7", "technology_topic_7", this));
        arrayList.add(new Topic("technology_topic_8", "technology_topic_8", this));
        return arrayList;
    }
}
