package app.lp.common.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ads.admob.util.config.ConfigUtils;

/**
 * Plain stand-in for the promoter's config download (an ad service, not rebuilt here): it reaches
 * no server, so no config or update info is stored; it records the attempt in last_post_time, so
 * PromoterManager waits its interval before starting it again, and stops.
 */
public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The stamp is written on every start, though nothing is fetched.
        ConfigUtils.getPreferences(this).edit().putLong("last_post_time", System.currentTimeMillis()).apply();
        // stopSelf(startId) stops the service only if no newer start request has arrived since.
        stopSelf(startId);
        // The system won't restart the service after killing it; the next run comes from a new
        // start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
