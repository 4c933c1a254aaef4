/*
 * Holds one row of the Room table "session" and also travels between Android components as a
 * Parcelable. A row pairs a question with an answer, a message id for each, a token count, a
 * state, a showIn value and lastModified, under a fixed model number. writeToParcel and the Parcel
 * constructor share one field order. equals, hashCode and toString look only at model, so two
 * sessions with the same model compare equal whatever their id or text.
 */
package com.talsania.chatgpt.ai.chatbot.free.data.source;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "session")
public final class SessionEntity implements Parcelable {
    /**
     * Android finds the Parcelable factory by the exact name CREATOR, so it must stay public,
     * static and named this way.
     */
    public static final SessionEntityCreator CREATOR = new SessionEntityCreator(null);
    private String answer;
    private long answerMessageId;
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new id on insert; every new
     * instance starts with 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long lastModified;
    /**
     * model is set only through a constructor and written first to the parcel, which lets the
     * Parcel constructor pass it to this(int) before reading anything else.
     */
    private final int model;
    private String question;
    private long questionMessageId;
    private int showIn;
    private int state;
    private int totalTokens;

    /**
     * question and answer start as empty strings so they are never null, both message ids start at
     * -1 rather than 0, and showIn starts at 1; id, state, totalTokens and lastModified stay 0.
     */
    public SessionEntity(int model) {
        this.model = model;
        this.question = "";
        this.questionMessageId = -1L;
        this.answer = "";
        this.answerMessageId = -1L;
        this.showIn = 1;
    }

    /**
     * Reads in the same order writeToParcel writes: model, id, state, totalTokens, question,
     * questionMessageId, answer, answerMessageId, lastModified, showIn. Any change to one order
     * must be made in the other.
     */
    public SessionEntity(Parcel parcel) {
        this(parcel.readInt());
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.id = parcel.readLong();
        this.state = parcel.readInt();
        this.totalTokens = parcel.readInt();
        String readQuestion = parcel.readString();
        // readString yields null when null was written, and this maps it to an empty string so
        // question stays non-null.
        this.question = readQuestion == null ? "" : readQuestion;
        this.questionMessageId = parcel.readLong();
        String readAnswer = parcel.readString();
        this.answer = readAnswer != null ? readAnswer : "";
        this.answerMessageId = parcel.readLong();
        this.lastModified = parcel.readLong();
        this.showIn = parcel.readInt();
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final long getAnswerMessageId() {
        return this.answerMessageId;
    }

    public final long getId() {
        return this.id;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final int getModel() {
        return this.model;
    }

    /**
     * Only model is compared; for example, two sessions with model 2 but ids 5 and 9 are equal,
     * and a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SessionEntity)) {
                return false;
            }
            return this.model == ((SessionEntity) obj).model;
        }
        return true;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final long getQuestionMessageId() {
        return this.questionMessageId;
    }

    public final int getShowIn() {
        return this.showIn;
    }

    @Override
    public int hashCode() {
        // Returns model itself, which keeps hashCode consistent with equals.
        return this.model;
    }

    public final int getState() {
        return this.state;
    }

    public final int getTotalTokens() {
        return this.totalTokens;
    }

    public final void setAnswer(String answer) {
        // checkNotNullParameter throws a NullPointerException on null, which keeps answer non-null
        // for writeToParcel and the table.
        Intrinsics.checkNotNullParameter(answer, "<set-?>");
        this.answer = answer;
    }

    public final void setAnswerMessageId(long answerMessageId) {
        this.answerMessageId = answerMessageId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final void setQuestion(String question) {
        Intrinsics.checkNotNullParameter(question, "<set-?>");
        this.question = question;
    }

    public final void setQuestionMessageId(long questionMessageId) {
        this.questionMessageId = questionMessageId;
    }

    public final void setShowIn(int showIn) {
        this.showIn = showIn;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTotalTokens(int totalTokens) {
        this.totalTokens = totalTokens;
    }

    @Override
    public String toString() {
        // Prints only the model, for example "SessionEntity(model=2)".
        return new StringBuilder("SessionEntity(model=").append(this.model).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.model);
        parcel.writeLong(this.id);
        parcel.writeInt(this.state);
        parcel.writeInt(this.totalTokens);
        parcel.writeString(this.question);
        parcel.writeLong(this.questionMessageId);
        parcel.writeString(this.answer);
        parcel.writeLong(this.answerMessageId);
        parcel.writeLong(this.lastModified);
        parcel.writeInt(this.showIn);
    }

    /**
     * The marker argument is ignored, and CREATOR builds the one instance with null.
     */
    public static final class SessionEntityCreator implements Parcelable.Creator {
        public SessionEntityCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SessionEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SessionEntity[size];
        }
    }
}
