package com.zaldadex.database.local;

import android.content.Context;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The app's access to the readings database. Every write stamps dataChangesTime with the current
 * time, and a record without an id gets the insert time as its id. Deleting a reading only marks
 * it deleted, so that a sync can pass the deletion on; the loads for the screens leave such
 * readings out.
 */
public class Dao {

    /**
     * Changing the name opens a different, empty database file.
     */
    private static final String DB_NAME = "user_record.db";

    /**
     * This is null until initGreenDao runs, and every other method needs it.
     */
    private static DaoSession daoSession;

    public static void initGreenDao(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME);
        // getWritableDb creates the file and runs OpenHelper.onCreate on the first open.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    private static UserRecordDao getUserRecordDao() {
        return daoSession.getUserRecordDao();
    }

    private static void stamp(UserRecord record) {
        long now = System.currentTimeMillis();
        // An id that is already set is kept, so a replace hits its own row. Only a record without
        // an id gets the time.
        if (record.getIdByInsertTime() == null) {
            record.setIdByInsertTime(now);
        }
        record.setDataChangesTime(now);
    }

    /** The live readings ordered by recordTime, oldest first when asc, else newest first. */
    public static List<UserRecord> loadAllData(boolean asc) {
        QueryBuilder<UserRecord> builder = getUserRecordDao().queryBuilder()
                .where(UserRecordDao.Properties.IsDeleted.eq(false));
        return order(builder, asc).list();
    }

    /** All readings, the deleted ones included, ordered as {@link #loadAllData(boolean)}. */
    public static List<UserRecord> loadAllDataWithDeleted(boolean asc) {
        return order(getUserRecordDao().queryBuilder(), asc).list();
    }

    private static QueryBuilder<UserRecord> order(QueryBuilder<UserRecord> builder, boolean asc) {
        if (asc) {
            // Readings sharing a recordTime come back in no set order.
            return builder.orderAsc(UserRecordDao.Properties.RecordTime);
        }
        return builder.orderDesc(UserRecordDao.Properties.RecordTime);
    }

    /** Writes the records as they are, keeping their ids and change times (used by the sync). */
    public static void insertOrReplaceRecords(List<UserRecord> records) {
        // No stamp is applied here. Ids and change times are written as given, all in one
        // transaction.
        getUserRecordDao().insertOrReplaceInTx(records);
    }

    public static void insertOrReplaceRecord(UserRecord record) {
        stamp(record);
        getUserRecordDao().insertOrReplace(record);
    }

    public static void insertSingleRecord(UserRecord record) {
        stamp(record);
        // This is a plain insert. Unlike insertOrReplaceRecord, it does not overwrite a row with
        // the same key.
        getUserRecordDao().insert(record);
    }

    /** Whether a live reading is stored at the record's time. */
    public static boolean hasSingleRecord(UserRecord record) {
        // The match is on recordTime alone; the pressure values are not compared.
        return getUserRecordDao().queryBuilder()
                .where(UserRecordDao.Properties.RecordTime.eq(record.getRecordTime()),
                        UserRecordDao.Properties.IsDeleted.eq(false))
                .count() > 0;
    }

    /** Marks every live reading at the given time deleted. */
    public static void deleteRecordByTime(Long recordTime) {
        List<UserRecord> records = getUserRecordDao().queryBuilder()
                .where(UserRecordDao.Properties.RecordTime.eq(recordTime),
                        UserRecordDao.Properties.IsDeleted.eq(false))
                .list();
        for (UserRecord record : records) {
            // Each reading is stamped on its own, so readings deleted in one call can get
            // different change times.
            deleteSingleRecord(record);
        }
    }

    public static void deleteSingleRecord(UserRecord record) {
        // The soft delete goes through stamp, so dataChangesTime moves and a sync can see the
        // change.
        record.setIsDeleted(true);
        insertOrReplaceRecord(record);
    }

    /** Stores newRecord in the place of oldRecord: it takes over oldRecord's id. */
    public static void replaceSingleRecord(UserRecord oldRecord, UserRecord newRecord) {
        // When oldRecord has no id yet, this sets null, and stamp then gives newRecord a fresh id.
        newRecord.setIdByInsertTime(oldRecord.getIdByInsertTime());
        insertOrReplaceRecord(newRecord);
    }

    public static void deleteAll() {
        // This is a hard delete. Rows are removed outright, leaving no deleted mark.
        getUserRecordDao().deleteAll();
    }
}
