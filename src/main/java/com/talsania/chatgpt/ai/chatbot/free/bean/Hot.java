/*
 * Describes the Hot category as a Parcelable built from a drawable resource id and a name, and
 * supplies its eight prompt topics. CREATOR turns a Parcel back into a Hot through the Parcel
 * constructor, which reads the fields in order and then restores the selected flag.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Hot extends Classification {
    /**
     * Android finds the factory that rebuilds Hot objects by this public static field name; the
     * null marker argument is never read.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    
    public static final class CREATOR implements Parcelable.Creator<Hot> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public Hot createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Hot(parcel);
        }
        public Hot[] newArray(int i) {
            return new Hot[i];
        }
    }
    public Hot(@DrawableRes int i, String name) {
        super(i, name);
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public Hot(Parcel parcel) {
        this(parcel.readInt(), readName(parcel));
        // The byte after the icon id and name is the selected flag, and any nonzero value means
        // selected.
        setSelected(parcel.readByte() != 0);
    }
    private static String readName(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String str = parcel.readString();
       // A null string becomes an empty name so that the non-null check in the two-argument
       // constructor passes.
       return str == null ? "" : str;
    }
    public List<Topic> getTopics() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Topic("hot_topic_1", "hot_topic_1_prompt", this));
        arrayList.add(new Topic("hot_topic_2", "hot_topic_2_prompt", this));
        arrayList.add(new Topic("hot_topic_3", "hot_topic_3", this));
        
        // From here on the keys come from other categories, yet each Topic built here still refers
        // to this Hot.
        arrayList.add(new Topic("content_topic_3", "content_topic_3_prompt", this));
        arrayList.add(new Topic("content_topic_5", "content_topic_5_prompt", this));
        arrayList.add(new Topic("selfImprovement_topic_2", "selfImprovement_topic_2", this));
        arrayList.add(new Topic("career_topic_1", "career_topic_1_prompt", this));
        arrayList.add(new Topic("recipe_topic_2", "recipe_topic_2_prompt", this));
        return arrayList;
    }
}
