/*
 * Models the self-improvement category as a Parcelable with a drawable resource id, a name and a
 * selected flag, and lists its five topics. Unparceling goes from CREATOR to the Parcel
 * constructor and then to the two-argument constructor, after which setSelected applies the stored
 * flag.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelfImprovement extends Classification {
    public static final CREATOR CREATOR = new CREATOR(null);
    
    public static final class CREATOR implements Parcelable.Creator<SelfImprovement> {
        /**
         * This constructor is private; outside code reaches it only through the marker
         * constructor, whose argument is unused.
         */
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public SelfImprovement createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SelfImprovement(parcel);
        }
        public SelfImprovement[] newArray(int i) {
            return new SelfImprovement[i];
        }
    }
    public SelfImprovement(@DrawableRes int i, String name) {
        super(i, name);
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public SelfImprovement(Parcel parcel) {
        // Parcel reads are positional, so the parcel must hold the icon id first and the name
        // second.
        this(parcel.readInt(), readName(parcel));
        setSelected(parcel.readByte() != 0);
    }
    private static String readName(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String str = parcel.readString();
       // An empty name replaces null here because the constructor rejects null names.
       return str == null ? "" : str;
    }
    public List<Topic> getTopics() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Topic("selfImprovement_topic_1", "selfImprovement_topic_1_prompt", this));
        // This key is passed as both arguments, and Hot's topic list uses the same pair.
        arrayList.add(new Topic("selfImprovement_topic_2", "selfImprovement_topic_2", this));
        arrayList.add(new Topic("selfImprovement_topic_3", "selfImprovement_topic_3_prompt", this));
        arrayList.add(new Topic("selfImprovement_topic_4", "selfImprovement_topic_4_prompt", this));
        arrayList.add(new Topic("selfImprovement_topic_5", "selfImprovement_topic_5_prompt", this));
        return arrayList;
    }
}
