package app.data;

import lib.core.config.AppSettings;

/**
 * The parts of the backup file; name() is each part's key in the backup JSON. The note chips are
 * kept in AppSettings, so CHIP_ITEMS reads its value and change time there; the records come from
 * the database, so USER_RECORD_LIST has no local value here.
 */
public enum SyncKey {
    USER_RECORD_LIST,
    CHIP_ITEMS;

    /**
     * Both methods test this == CHIP_ITEMS, so any new constant falls into the 0 and "" branch.
     */
    public long getLocalUpdateTime() {
        return this == CHIP_ITEMS ? AppSettings.INSTANCE.getUpdateTimestamp("notesJson") : 0L;
    }

    public String getLocalValue() {
        return this == CHIP_ITEMS ? AppSettings.INSTANCE.getNotesJson() : "";
    }
}
