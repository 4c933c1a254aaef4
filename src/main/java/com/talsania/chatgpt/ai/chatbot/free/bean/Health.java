/*
 * A Classification whose getTopics returns seven Topic entries, each pairing a title key with its
 * own "_prompt" key. It is parcelable through its CREATOR.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Health extends Classification {

    public static final CREATOR CREATOR = new CREATOR();

    public Health(@DrawableRes int res, String name) {
        super(res, name);
    }

    /**
     * The read order (int, string, byte) must stay in step with Classification.writeToParcel. A
     * null name becomes "".
     */
    public Health(Parcel parcel) {
        this(parcel.readInt(), Objects.toString(parcel.readString(), ""));
        setSelected(parcel.readByte() != 0);
    }

    @Override
    public List<Topic> getTopics() {
        // Each call builds a fresh list, in order 1 to 7.
        List<Topic> list = new ArrayList<>();
        list.add(new Topic("health_topic_1", "health_topic_1_prompt", this));
        list.add(new Topic("health_topic_2", "health_topic_2_prompt", this));
        list.add(new Topic("health_topic_3", "health_topic_3_prompt", this));
        list.add(new Topic("health_topic_4", "health_topic_4_prompt", this));
        list.add(new Topic("health_topic_5", "health_topic_5_prompt", this));
        list.add(new Topic("health_topic_6", "health_topic_6_prompt", this));
        list.add(new Topic("health_topic_7", "health_topic_7_prompt", this));
        return list;
    }

    /**
     * Private constructor, so the static CREATOR field holds the only instance that parcels use.
     */
    public static final class CREATOR implements Parcelable.Creator<Health> {
        private CREATOR() {
        }

        @Override
        public Health createFromParcel(Parcel parcel) {
            return new Health(parcel);
        }

        @Override
        public Health[] newArray(int size) {
            return new Health[size];
        }
    }
}
