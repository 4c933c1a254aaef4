/*
 * A Classification whose getTopics returns six Topic entries, each built from a key, a prompt key
 * and this instance. Parcel support reads back the int, string and byte that
 * Classification.writeToParcel writes, in that order.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Career extends Classification {

    public static final CREATOR CREATOR = new CREATOR();

    public Career(@DrawableRes int res, String name) {
        super(res, name);
    }

    /**
     * A null name read from the parcel becomes "", and the selection byte is restored after the
     * fields, with any non-zero value meaning selected.
     */
    public Career(Parcel parcel) {
        this(parcel.readInt(), Objects.toString(parcel.readString(), ""));
        setSelected(parcel.readByte() != 0);
    }

    @Override
    public List<Topic> getTopics() {
        // A fresh list is built on each call, and the order is fixed as listed: topic 6 comes
        // second, not last.
        List<Topic> list = new ArrayList<>();
        list.add(new Topic("career_topic_1", "career_topic_1_prompt", this));
        list.add(new Topic("career_topic_6", "career_topic_6_prompt", this));
        list.add(new Topic("career_topic_2", "career_topic_2_prompt", this));
        list.add(new Topic("career_topic_3", "career_topic_3_prompt", this));
        list.add(new Topic("career_topic_4", "career_topic_4_prompt", this));
        list.add(new Topic("career_topic_5", "career_topic_5_prompt", this));
        return list;
    }

    public static final class CREATOR implements Parcelable.Creator<Career> {
        private CREATOR() {
        }

        @Override
        public Career createFromParcel(Parcel parcel) {
            return new Career(parcel);
        }

        @Override
        public Career[] newArray(int size) {
            return new Career[size];
        }
    }
}
