/*
 * A Classification whose getTopics returns nine Topic entries, each pairing a title key with a
 * separate prompt key. It restores itself from a parcel through its CREATOR.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Content extends Classification {

    public static final CREATOR CREATOR = new CREATOR();

    public Content(@DrawableRes int res, String name) {
        super(res, name);
    }

    /**
     * Reads the int, then the string, then the byte, matching Classification.writeToParcel. A null
     * name becomes "", and any non-zero byte marks it selected.
     */
    public Content(Parcel parcel) {
        this(parcel.readInt(), Objects.toString(parcel.readString(), ""));
        setSelected(parcel.readByte() != 0);
    }

    @Override
    public List<Topic> getTopics() {
        // Each call builds a new list in this fixed order: 1, 2, 3, 8, 4, 9, 5, 6, 7. Code that
        // indexes into it depends on that order.
        List<Topic> list = new ArrayList<>();
        list.add(new Topic("content_topic_1", "content_topic_1_prompt", this));
        list.add(new Topic("content_topic_2", "content_topic_2_prompt", this));
        list.add(new Topic("content_topic_3", "content_topic_3_prompt", this));
        list.add(new Topic("content_topic_8", "content_topic_8_prompt", this));
        list.add(new Topic("content_topic_4", "content_topic_4_prompt", this));
        list.add(new Topic("content_topic_9", "content_topic_9_prompt", this));
        list.add(new Topic("content_topic_5", "content_topic_5_prompt", this));
        list.add(new Topic("content_topic_6", "content_topic_6_prompt", this));
        list.add(new Topic("content_topic_7", "content_topic_7_prompt", this));
        return list;
    }

    /**
     * Android finds the creator through the public static CREATOR field, and the private
     * constructor keeps that field as the only instance.
     */
    public static final class CREATOR implements Parcelable.Creator<Content> {
        private CREATOR() {
        }

        @Override
        public Content createFromParcel(Parcel parcel) {
            return new Content(parcel);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    }
}
