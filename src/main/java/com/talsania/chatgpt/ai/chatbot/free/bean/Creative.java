/*
 * A Classification whose getTopics returns seven Topic entries and that can be rebuilt from a
 * parcel. Each Topic here gets the same string for both of its first two arguments.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Creative extends Classification {

    public static final CREATOR CREATOR = new CREATOR();

    public Creative(@DrawableRes int res, String name) {
        super(res, name);
    }

    /**
     * A null name from the parcel becomes "", and any non-zero selection byte marks it selected.
     */
    public Creative(Parcel parcel) {
        this(parcel.readInt(), Objects.toString(parcel.readString(), ""));
        setSelected(parcel.readByte() != 0);
    }

    @Override
    public List<Topic> getTopics() {
        List<Topic> list = new ArrayList<>();
        // Unlike Career and Health, the first two arguments are identical keys rather than a key
        // plus a "_prompt" key. The list holds topics 1 to 6 and 8.
        list.add(new Topic("creative_topic_1", "creative_topic_1", this));
        list.add(new Topic("creative_topic_2", "creative_topic_2", this));
        list.add(new Topic("creative_topic_3", "creative_topic_3", this));
        list.add(new Topic("creative_topic_4", "creative_topic_4", this));
        list.add(new Topic("creative_topic_5", "creative_topic_5", this));
        list.add(new Topic("creative_topic_6", "creative_topic_6", this));
        list.add(new Topic("creative_topic_8", "creative_topic_8", this));
        return list;
    }

    /**
     * Creator exposed through the static CREATOR field, which is how parcels rebuild this class.
     */
    public static final class CREATOR implements Parcelable.Creator<Creative> {
        private CREATOR() {
        }

        @Override
        public Creative createFromParcel(Parcel parcel) {
            return new Creative(parcel);
        }

        @Override
        public Creative[] newArray(int size) {
            return new Creative[size];
        }
    }
}
