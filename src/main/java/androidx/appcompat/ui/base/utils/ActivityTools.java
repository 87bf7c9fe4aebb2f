/*
 * Records live activities in one static list and finishes all of them, the newest, or those of one
 * class on request. Entries are added when an activity is created and removed when it is
 * destroyed, by the lifecycle callbacks, or removed directly when finished here. Methods that walk
 * the list iterate a copy, so removeActivity can change the list during the walk.
 */
package androidx.appcompat.ui.base.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ActivityTools {
    private static List<Activity> activities = new LinkedList();

    public static final void addActivity(Activity activity) {
        synchronized (ActivityTools.class) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    /**
     * Finished activities stay listed until their destroy callback removes them, so ones already
     * finishing are skipped.
     */
    public static final synchronized void finishAllActivity() {
        synchronized (ActivityTools.class) {
            LinkedList linkedList = new LinkedList(activities);
            if (!linkedList.isEmpty()) {
                Iterator it = linkedList.iterator();
                while (it.hasNext()) {
                    Activity activity = (Activity) it.next();
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }
    }

    public static final synchronized void finishOneActivity(Class<?> cls) {
        synchronized (ActivityTools.class) {
            // Walking a copy avoids a ConcurrentModificationException when removeActivity changes
            // the list; equals on the class matches the exact class only, not subclasses.
            for (Activity activity : new LinkedList<>(activities)) {
                if (activity.getClass().equals(cls)) {
                    removeActivity(activity);
                    activity.finish();
                }
            }
        }
    }

    public static final void finishTopActivity() {
        synchronized (ActivityTools.class) {
            // The last entry is the most recently added activity; on an empty list getLast throws
            // NoSuchElementException.
            Activity activity = (Activity) new LinkedList(activities).getLast();
            removeActivity(activity);
            activity.finish();
        }
    }

    public static final List<Activity> getActivities() {
        // Returns the live list itself, so changes through it alter the tracked activities
        // directly.
        return activities;
    }

    public static final boolean hasActivity(Class<?> cls) {
        boolean found = false;
        synchronized (ActivityTools.class) {
            Iterator it = new LinkedList(activities).iterator();
            while (it.hasNext()) {
                if (((Activity) it.next()).getClass().equals(cls)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public static final void removeActivity(Activity activity) {
        synchronized (ActivityTools.class) {
            // addActivity keeps entries unique, so removing the first match removes the activity
            // entirely.
            if (!activities.isEmpty() && activities.contains(activity)) {
                activities.remove(activity);
            }
        }
    }

    public static final void setActivities(List<Activity> list) {
        activities = list;
    }
}
