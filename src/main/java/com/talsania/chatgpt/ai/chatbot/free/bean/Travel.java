/*
 * Represents the Travel category as a Parcelable built from a drawable resource id and a name,
 * holding a selected flag and listing five travel topics. A Parcel is read back through CREATOR
 * into the Parcel constructor.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Travel extends Classification {
    public static final CREATOR CREATOR = new CREATOR(null);
    
    public static final class CREATOR implements Parcelable.Creator<Travel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public Travel createFromParcel(Parcel parcel) {
            // The parcel itself must be non-null; its contents are read by the Parcel constructor.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Travel(parcel);
        }
        public Travel[] newArray(int i) {
            return new Travel[i];
        }
    }
    public Travel(@DrawableRes int i, String name) {
        super(i, name);
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public Travel(Parcel parcel) {
        // The icon id is read before readName runs, since Java evaluates these arguments left to
        // right.
        this(parcel.readInt(), readName(parcel));
        setSelected(parcel.readByte() != 0);
    }
    private static String readName(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String str = parcel.readString();
       // A null string from the parcel becomes an empty name.
       return str == null ? "" : str;
    }
    public List<Topic> getTopics() {
        // Every topic is tied to this Travel and pairs its key with a _prompt key.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Topic("travel_topic_1", "travel_topic_1_prompt", this));
        arrayList.add(new Topic("travel_topic_2", "travel_topic_2_prompt", this));
        arrayList.add(new Topic("travel_topic_3", "travel_topic_3_prompt", this));
        arrayList.add(new Topic("travel_topic_4", "travel_topic_4_prompt", this));
        arrayList.add(new Topic("travel_topic_5", "travel_topic_5_prompt", this));
        return arrayList;
    }
}
