/*
 * Defines a set of data-free marker states, covering progress states such as Loading or Refreshing
 * and request outcomes and failure kinds. Each case is a final nested subclass, and code compares
 * against one shared instance per case. Progress and failure cases expose that instance as
 * INSTANCE, while request outcomes expose it through a static field on UiState named like the
 * class. No subclass overrides equals, so matching works by identity or by class, never by
 * content.
 */
package app.freecount.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The class is abstract but has public constructors, so nothing here stops further subclasses; the
 * set of cases is open.
 */
public abstract class UiState {
    public UiState() {}

    /**
     * Both constructors do nothing; every case passes null to select this overload.
     */
    public UiState(DefaultConstructorMarker marker) {}

    public static final class Loading extends UiState {
        /**
         * Constructors stay public, so new Loading() makes a second object that is not equal to
         * INSTANCE. Compare with INSTANCE or use instanceof.
         */
        public static final UiState.Loading INSTANCE = new UiState.Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Success extends UiState {
        public static final UiState.Success INSTANCE = new UiState.Success();

        public Success() {
            super(null);
        }
    }

    public static final class Empty extends UiState {
        public static final UiState.Empty INSTANCE = new UiState.Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Failure extends UiState {
        public static final UiState.Failure INSTANCE = new UiState.Failure();

        public Failure() {
            super(null);
        }
    }

    /**
     * Idle, Ready, Pending and Started are separate classes whose only shared parent is UiState,
     * so a check for one never matches another.
     */
    public static final class Idle extends UiState {
        public static final UiState.Idle INSTANCE = new UiState.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Ready extends UiState {
        public static final UiState.Ready INSTANCE = new UiState.Ready();

        public Ready() {
            super(null);
        }
    }

    public static final class Pending extends UiState {
        public static final UiState.Pending INSTANCE = new UiState.Pending();

        public Pending() {
            super(null);
        }
    }

    public static final class Started extends UiState {
        public static final UiState.Started INSTANCE = new UiState.Started();

        public Started() {
            super(null);
        }
    }

    public static final class Cancelled extends UiState {
        public static final UiState.Cancelled INSTANCE = new UiState.Cancelled();

        public Cancelled() {
            super(null);
        }
    }

    public static final class Stopped extends UiState {
        public static final UiState.Stopped INSTANCE = new UiState.Stopped();

        public Stopped() {
            super(null);
        }
    }

    public static final class Refreshing extends UiState {
        public static final UiState.Refreshing INSTANCE = new UiState.Refreshing();

        public Refreshing() {
            super(null);
        }
    }

    /*
     * Request outcomes. Kotlin uses the ones below as values (UiState.Network), so each has a
     * static field of its own name holding its one instance; `is` checks use the class.
     */

    public static final class Code301 extends UiState {
        public Code301() {
            super(null);
        }
    }

    /**
     * The static field and the class share the name Code301. Java reads UiState.Code301 as the
     * field in expressions and as the class in type positions such as casts or instanceof.
     */
    public static final UiState.Code301 Code301 = new UiState.Code301();

    public static final class Code303 extends UiState {
        public Code303() {
            super(null);
        }
    }

    public static final UiState.Code303 Code303 = new UiState.Code303();

    public static final class Code5301 extends UiState {
        public Code5301() {
            super(null);
        }
    }

    public static final UiState.Code5301 Code5301 = new UiState.Code5301();

    public static final class Code5303 extends UiState {
        public Code5303() {
            super(null);
        }
    }

    public static final UiState.Code5303 Code5303 = new UiState.Code5303();

    public static final class ServerError extends UiState {
        public ServerError() {
            super(null);
        }
    }

    public static final UiState.ServerError ServerError = new UiState.ServerError();

    public static final class ClientError extends UiState {
        public ClientError() {
            super(null);
        }
    }

    public static final UiState.ClientError ClientError = new UiState.ClientError();

    public static final class Redirect extends UiState {
        public Redirect() {
            super(null);
        }
    }

    public static final UiState.Redirect Redirect = new UiState.Redirect();

    public static final class OtherHttpError extends UiState {
        public OtherHttpError() {
            super(null);
        }
    }

    public static final UiState.OtherHttpError OtherHttpError = new UiState.OtherHttpError();

    public static final class Network extends UiState {
        public Network() {
            super(null);
        }
    }

    /**
     * UiState.Network is the one shared value. A freshly constructed Network fails an identity
     * check against it but passes an instanceof Network check.
     */
    public static final UiState.Network Network = new UiState.Network();

    public static final class Unknown extends UiState {
        public Unknown() {
            super(null);
        }
    }

    /**
     * Unknown follows the same pattern: new Unknown() is a distinct object from the field
     * UiState.Unknown, and only a class check treats them alike.
     */
    public static final UiState.Unknown Unknown = new UiState.Unknown();

    /*
     * Failure kinds that callers tell apart with `is` checks.
     */

    public static final class ClientFailure extends UiState {
        /**
         * The failure kinds go back to the INSTANCE pattern. Since callers tell them apart by
         * type, any instance of the class matches, not only INSTANCE.
         */
        public static final UiState.ClientFailure INSTANCE = new UiState.ClientFailure();

        public ClientFailure() {
            super(null);
        }
    }

    public static final class Violation extends UiState {
        public static final UiState.Violation INSTANCE = new UiState.Violation();

        public Violation() {
            super(null);
        }
    }

    public static final class ExceptionFailure extends UiState {
        public static final UiState.ExceptionFailure INSTANCE = new UiState.ExceptionFailure();

        public ExceptionFailure() {
            super(null);
        }
    }

    public static final class ReceiveFailure extends UiState {
        public static final UiState.ReceiveFailure INSTANCE = new UiState.ReceiveFailure();

        public ReceiveFailure() {
            super(null);
        }
    }

    public static final class RedirectFailure extends UiState {
        public static final UiState.RedirectFailure INSTANCE = new UiState.RedirectFailure();

        public RedirectFailure() {
            super(null);
        }
    }

    public static final class LocalFailure extends UiState {
        public static final UiState.LocalFailure INSTANCE = new UiState.LocalFailure();

        public LocalFailure() {
            super(null);
        }
    }

    public static final class ServerFailure extends UiState {
        /**
         * ServerFailure is a separate class from ServerError above, so an instanceof check on one
         * never matches the other.
         */
        public static final UiState.ServerFailure INSTANCE = new UiState.ServerFailure();

        public ServerFailure() {
            super(null);
        }
    }
}
