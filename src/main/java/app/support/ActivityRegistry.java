/*
 * Keeps a shared static list of activities; the instance field is always null.
 */
package app.support;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRegistry {
    public static final ActivityRegistry instance = null;
    public static final List<Activity> activities = new ArrayList();
}
