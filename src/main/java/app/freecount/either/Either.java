package app.freecount.either;

import app.support.BindingHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-case result type: ApiSuccess carries the right value and ApiError the left. Both extend the
 * raw Either, so L and R are not tied to the subtypes.
 */
public abstract class Either<L, R> {
    public Either() {}

    public Either(DefaultConstructorMarker marker) {}

    public static final class ApiSuccess<R> extends Either {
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
            // Equality requires the same subtype and equal values. A success never equals an
            // error, even with the same value. Two null values are equal.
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
            // A null value hashes to 0, which matches equals.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            // Successes print as "Right(b=…)" and errors as "Left(a=…)".
            return BindingHelper.newBuilder("Right(b=").append(value).append(')').toString();
        }
    }

    public static final class ApiError<L> extends Either {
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
            return BindingHelper.newBuilder("Left(a=").append(value).append(')').toString();
        }
    }
}
