package app.freecount.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of a closed set of stateless screen states. Each subtype has one shared INSTANCE and no
 * equals override, so states compare by identity.
 */
public abstract class UiState {
    public UiState() {}

    /**
     * Subtypes chain through this overload passing null. The marker is ignored.
     */
    public UiState(DefaultConstructorMarker marker) {}

    public static final class Loading extends UiState {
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
}
