/*
 * Either models a two-case outcome: ApiSuccess holds a right value and ApiError holds a left one.
 * Callers branch on the subclass and read its public value field. Each case has value semantics,
 * since equality and hash code depend only on the case class and the held value. toString prints
 * Right(b=…) or Left(a=…).
 */
package app.freecount.either;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-case result type: ApiSuccess carries the right value and ApiError the left. Both take L and
 * R, so either one fits the Either<L, R> a caller declares.
 */
public abstract class Either<L, R> {
    public Either() {}

    /**
     * Both constructors do nothing. Each case passes null to pick this overload, so no marker
     * object is ever needed.
     */
    public Either(DefaultConstructorMarker marker) {}

    public static final class ApiSuccess<L, R> extends Either<L, R> {
        public final R value;

        public ApiSuccess(R value) {
            super(null);
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Only the same case can match, so an ApiSuccess and an ApiError holding the same
            // value are unequal. Type arguments are not compared, because generics are erased.
            if (!(o instanceof Either.ApiSuccess)) {
                return false;
            }
            Either.ApiSuccess other = (Either.ApiSuccess) o;
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            R value = this.value;
            // A null value hashes to 0, which fits areEqual treating two nulls as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Right(b=").append(value).append(')').toString();
        }
    }

    public static final class ApiError<L, R> extends Either<L, R> {
        public final L value;

        public ApiError(L value) {
            super(null);
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Mirrors ApiSuccess.equals: an ApiError never equals an ApiSuccess, whatever either
            // one holds.
            if (!(o instanceof Either.ApiError)) {
                return false;
            }
            Either.ApiError other = (Either.ApiError) o;
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            L value = this.value;
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Left(a=").append(value).append(')').toString();
        }
    }
}
