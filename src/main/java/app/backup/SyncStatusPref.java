package app.backup;

import app.backup.remote.SyncStatus;

import com.google.gson.reflect.TypeToken;

// Carries the generic SyncStatus type for Gson.
public final class SyncStatusPref extends TypeToken<SyncStatus> {
}
