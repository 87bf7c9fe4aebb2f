/*
 * Tracks whether any of the app's activities is started, and runs a repeating buffering timer only
 * while one is. Lifecycle callbacks, attached by registerCallbacks, add and remove activities in a
 * weak map. The first start may open a new session, resume an interrupted buffering period, or
 * fire expiry at once. Each expiry notifies the listener and posts a restart of the full period,
 * so the timer repeats until the last activity stops. That stop clears timerActive, cancels the
 * pending timeout and saves the stop time on a background thread.
 */
package com.my.tracker.obfuscated;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public final class ActivityHandler
{
    /**
     * Started activities are weak keys, so an activity that is collected without a stop callback
     * drops out rather than being held; the value only marks presence.
     */
    @NonNull
    public final Map<Activity, Boolean> activities = new WeakHashMap<>();
    @NonNull
    public final Handler handler = HandlerUtil.mainHandler;
    /**
     * True while the buffering timer should run; atomic because scheduleBufferRestart may run on
     * any thread while the main thread sets and clears it.
     */
    @NonNull
    public final AtomicBoolean timerActive = new AtomicBoolean();
    /**
     * Wall-clock millis when the last activity stopped, and 0 until then, so the first start sees
     * a gap equal to the current epoch time.
     */
    public long lastStopTime = 0;
    /**
     * Wall-clock millis when the current buffering period ends; it is kept while in the background
     * so onActivityStarted can resume the remainder.
     */
    public long bufferEndTime = 0;
    @NonNull
    public final SessionListener listener;
    @NonNull
    public final SessionConfig config;
    @NonNull
    public final Application application;
    @NonNull
    public final Runnable bufferTimeoutTask;
    @NonNull
    public final Runnable bufferStartTask;
    @NonNull
    public final Runnable stopEventTask;

    private ActivityHandler(@NonNull final SessionListener sessionListener, @NonNull final SessionConfig sessionConfig, @NonNull final Application app)
    {
        listener = sessionListener;
        config = sessionConfig;
        application = app;

        // Ends a period; does nothing once timerActive has been cleared.
        bufferTimeoutTask = new Runnable()
        {
            @Override
            public void run()
            {
                if (timerActive.get())
                {
                    onBufferExpired();
                }
            }
        };
        bufferStartTask = new Runnable()
        {
            @Override
            public void run()
            {
                // A restart queued before the last activity stopped is dropped, so the timer is not
                // re-armed in the background.
                if (timerActive.get())
                {
                    startBufferTimer(TimeUtils.toMillis(config.getBufferingPeriod()));
                }
            }
        };
        // Runs on a background thread and stores lastStopTime converted to seconds, keeping the
        // storage write off the main thread.
        stopEventTask = new Runnable()
        {
            @Override
            public void run()
            {
                EventStorage.getInstance(application).saveLastStopTime((TimeUtils.toSeconds(lastStopTime)));
            }
        };
    }

    @NonNull
    public static ActivityHandler create(@NonNull final SessionListener sessionListener, @NonNull final SessionConfig sessionConfig, @NonNull final Application app)
    {
        return new ActivityHandler(sessionListener, sessionConfig, app);
    }


    @AnyThread
    public void registerCallbacks()
    {
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    @UiThread
    public void startBufferTimer(final long delay)
    {
        // Cancelling the pending timeout first keeps a single one queued, so a restart never
        // doubles the ticks. Example: delay 5,000 at time 100,000 gives bufferEndTime 105,000.
        handler.removeCallbacks(bufferTimeoutTask);
        timerActive.set(true);

        handler.postDelayed(bufferTimeoutTask, delay);
        bufferEndTime = System.currentTimeMillis() + delay;
    }

    /**
     * For callers off the main thread: hands the activity to onActivityStarted through the main
     * handler, since that method expects the UI thread.
     */
    @AnyThread
    public void postActivityStarted(@NonNull final Activity activity)
    {
        HandlerUtil.postToMain(new Runnable()
        {
            @Override
            public void run()
            {
                onActivityStarted(activity);
            }
        });
    }

    @UiThread
    public void onActivityStarted(@NonNull Activity activity)
    {
        // A repeated start of an activity already in the map changes nothing.
        if (activities.put(activity, true) != null)
        {
            return;
        }

        // only the first started activity brings the app to the foreground
        if (activities.size() > 1)
        {
            return;
        }

        long nowTime = System.currentTimeMillis();

        if (config.isSessionTrackingEnabled())
        {
            long timeDiff = nowTime - lastStopTime;
            long sessionTimeout = TimeUtils.toMillis(config.getSessionTimeout());
            // Example: if the timeout converts to 1,800,000 ms, a 2,000,000 ms gap opens a new
            // session with a full buffering period and skips the resume logic below.
            if (timeDiff >= sessionTimeout)
            {
                listener.onNewSession();
                startBufferTimer(TimeUtils.toMillis(config.getBufferingPeriod()));
                return;
            }
        }

        // Resumes a buffering period cut short by going to the background. Example: bufferEndTime
        // 10,000 ms and now 7,000 ms re-arms the timer for the remaining 3,000 ms; at or past the
        // end, expiry fires at once and, back in the foreground, restarts the periodic timer.
        long unfinishedBufferTime = bufferEndTime - nowTime;

        if (unfinishedBufferTime > 0)
        {
            startBufferTimer(unfinishedBufferTime);
        }
        else
        {
            timerActive.set(true);
            onBufferExpired();
        }
    }

    @AnyThread
    public void scheduleBufferRestart()
    {
        // Skips the post once the app is in the background, so an expiry after the last stop does
        // not restart the timer.
        if (!timerActive.get())
        {
            return;
        }
        HandlerUtil.postToMain(bufferStartTask);
    }

    @UiThread
    public void onActivityStopped(@NonNull Activity activity)
    {
        // Only removing a tracked activity that leaves the map empty counts as going to the
        // background; stops of untracked activities are ignored.
        if (activities.remove(activity) != null && activities.isEmpty())
        {
            timerActive.set(false);
            handler.removeCallbacks(bufferTimeoutTask);

            // Set before posting so that stopEventTask saves this stop's time.
            lastStopTime = System.currentTimeMillis();
            HandlerUtil.postToBackground(stopEventTask);
        }
    }

    @UiThread
    public void onBufferExpired()
    {
        Logger.debug("ActivityHandler: timer tick for buffering period");
        // Called by the timeout task, and directly by onActivityStarted when the saved period has
        // already run out.
        listener.onBufferingPeriodEnd();
        scheduleBufferRestart();
    }

    /**
     * Forwards only start and stop events; the platform delivers these on the main thread, which
     * the UI-thread methods require.
     */
    public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks
    {
        private ActivityCallbacks()
        {
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
        {

        }

        @Override
        public void onActivityStarted(@NonNull final Activity activity)
        {
            ActivityHandler.this.onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity)
        {

        }

        @Override
        public void onActivityPaused(@NonNull Activity activity)
        {

        }

        @Override
        public void onActivityStopped(@NonNull final Activity activity)
        {
            ActivityHandler.this.onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
        {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity)
        {

        }
    }
}
