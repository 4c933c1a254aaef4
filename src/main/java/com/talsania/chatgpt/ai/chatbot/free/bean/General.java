/*
 * A Classification whose getTopics returns six Topic entries, numbered 1 to 6, in order. Each
 * passes the same key twice. It restores itself from a parcel through its CREATOR.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class General extends Classification {

    public static final CREATOR CREATOR = new CREATOR();

    public General(@DrawableRes int res, String name) {
        super(res, name);
    }

    /**
     * Reads the fields in the order Classification writes them: int, string, then selection byte.
     * A null string becomes "".
     */
    public General(Parcel parcel) {
        this(parcel.readInt(), Objects.toString(parcel.readString(), ""));
        setSelected(parcel.readByte() != 0);
    }

    @Override
    public List<Topic> getTopics() {
        // A new list is built on each call, so changes to it do not affect later calls.
        List<Topic> list = new ArrayList<>();
        list.add(new Topic("general_topic_1", "general_topic_1", this));
        list.add(new Topic("general_topic_2", "general_topic_2", this));
        list.add(new Topic("general_topic_3", "general_topic_3", this));
        list.add(new Topic("general_topic_4", "general_topic_4", this));
        list.add(new Topic("general_topic_5", "general_topic_5", this));
        list.add(new Topic("general_topic_6", "general_topic_6", this));
        return list;
    }

    public static final class CREATOR implements Parcelable.Creator<General> {
        private CREATOR() {
        }

        @Override
        public General createFromParcel(Parcel parcel) {
            return new General(parcel);
        }

        @Override
        public General[] newArray(int size) {
            return new General[size];
        }
    }
}
