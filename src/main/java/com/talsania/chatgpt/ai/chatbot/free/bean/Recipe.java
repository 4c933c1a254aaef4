/*
 * Represents the Recipe category as a Parcelable holding a drawable resource id, a name and a
 * selected flag, with eight fixed recipe topics. CREATOR rebuilds instances from a Parcel through
 * the Parcel constructor, which chains into the two-argument constructor.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Recipe extends Classification {
    /**
     * This field must be public, static and named exactly CREATOR for Android to unparcel Recipe
     * values.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    
    public static final class CREATOR implements Parcelable.Creator<Recipe> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public Recipe createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Recipe(parcel);
        }
        public Recipe[] newArray(int i) {
            return new Recipe[i];
        }
    }
    public Recipe(@DrawableRes int i, String name) {
        super(i, name);
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public Recipe(Parcel parcel) {
        // The parcel is read as int, then string, then byte; a parcel holding these in another
        // order yields wrong values.
        this(parcel.readInt(), readName(parcel));
        setSelected(parcel.readByte() != 0);
    }
    private static String readName(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String str = parcel.readString();
       // Falls back to an empty string when the parcel holds null.
       return str == null ? "" : str;
    }
    public List<Topic> getTopics() {
        // A fresh list is built on each call, so changes a caller makes to it never reach later
        // calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Topic("recipe_topic_1", "recipe_topic_1_prompt", this));
        arrayList.add(new Topic("recipe_topic_2", "recipe_topic_2_prompt", this));
        arrayList.add(new Topic("recipe_topic_3", "recipe_topic_3_prompt", this));
        arrayList.add(new Topic("recipe_topic_4", "recipe_topic_4_prompt", this));
        arrayList.add(new Topic("recipe_topic_5", "recipe_topic_5_prompt", this));
        arrayList.add(new Topic("recipe_topic_6", "recipe_topic_6_prompt", this));
        arrayList.add(new Topic("recipe_topic_7", "recipe_topic_7_prompt", this));
        arrayList.add(new Topic("recipe_topic_8", "recipe_topic_8_prompt", this));
        return arrayList;
    }
}
