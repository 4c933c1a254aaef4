/*
 * Carries one tool entry across Android Parcel boundaries: a classification number, three display
 * strings and a string resource id for its prompt. The Parcel constructor and writeToParcel must
 * keep the same field order (int, three strings, int), or fields are read back into the wrong
 * properties.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

data class ToolChatBridge(
    val classification: Int,
    val title: String,
    val desc: String,
    val inputHint: String,
    @StringRes val promptResId: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(classification)
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(inputHint)
        dest.writeInt(promptResId)
    }

    companion object CREATOR : Parcelable.Creator<ToolChatBridge> {
        override fun createFromParcel(parcel: Parcel): ToolChatBridge {
            return ToolChatBridge(parcel)
        }

        override fun newArray(size: Int): Array<ToolChatBridge?> {
            return arrayOfNulls(size)
        }
    }

}
