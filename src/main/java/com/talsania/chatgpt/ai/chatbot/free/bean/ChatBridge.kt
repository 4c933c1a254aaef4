/*
 * Carries a chat start request between Android components as a Parcelable: an optional session,
 * the prompt text, an optional topic and a flag. The Parcel constructor reads the fields back in
 * the exact order writeToParcel writes them, so both must change together.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

import android.os.Parcel
import android.os.Parcelable
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity

data class ChatBridge(val sessionEntity: SessionEntity?, val prompt: String, val topic: Topic?, val showPreviousEntry: Boolean) : Parcelable {
    /**
     * A null prompt read from the parcel becomes an empty string, and any non-zero byte decodes
     * the flag as true.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(SessionEntity::class.java.classLoader), parcel.readString() ?: "", parcel.readParcelable(Topic::class.java.classLoader), parcel.readByte() != 0.toByte())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sessionEntity, flags)
        parcel.writeString(prompt)
        parcel.writeParcelable(topic, flags)
        parcel.writeByte(if (showPreviousEntry) 1 else 0)
    }

    /**
     * The companion is named CREATOR because the Android Parcelable contract looks up that field
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ChatBridge> {
        override fun createFromParcel(parcel: Parcel): ChatBridge {
            return ChatBridge(parcel)
        }

        override fun newArray(size: Int): Array<ChatBridge?> {
            return arrayOfNulls(size)
        }
    }
}
