package app.backup;

import app.backup.remote.SyncStatus;

import j.f.e.v.TypeToken;

// Carries the generic SyncStatus type for Gson.
public final class SyncStatusPref extends TypeToken<SyncStatus> {
}
