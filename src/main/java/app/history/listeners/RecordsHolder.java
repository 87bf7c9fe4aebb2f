/*
 * Background half of the records screen's async load: Anko calls invoke off the main thread.
 */
package app.history.listeners;

import com.zaldadex.database.local.Dao;

import jalmevik.bloodpressureapp.bpmonitor.fragment.history.RecordsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loads every reading, newest first, in the background, then sets up the statistic cards.
 */
public final class RecordsHolder extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<RecordsFragment>, Unit> {
    public final RecordsFragment fragment;

    public RecordsHolder(RecordsFragment fragment) {
        // 1 is the arity of the Kotlin Lambda, matching the single receiver parameter of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<RecordsFragment> receiver) {
        // The database read runs here on the background thread. Only the setup step, which gets
        // this holder and the loaded list, is posted to the UI thread.
        org.jetbrains.anko.AsyncKt.uiThread(receiver, new RecordsSetupLambda(this, Dao.loadAllData(false)));
        return Unit.INSTANCE;
    }
}
