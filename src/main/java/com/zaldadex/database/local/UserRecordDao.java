/*
 * Maps UserRecord objects to and from rows of the USER_RECORD SQLite table for greenDAO's
 * AbstractDao, which calls these methods to insert, update and load records. On writes, one of the
 * bindValues overloads fills a prepared statement's parameters from the entity; after an insert,
 * updateKeyAfterInsert copies the new row id back into the entity. On reads, readKey and the
 * readEntity overloads pull values from a Cursor by position. Four orderings must stay in step:
 * the Properties ordinals, the column order in createTable, the bind indexes (ordinal plus one)
 * and the cursor positions (offset plus ordinal).
 */
package com.zaldadex.database.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_RECORD".
*/
public class UserRecordDao extends AbstractDao<UserRecord, Long> {

    /**
     * The table name is also written out literally in the createTable and dropTable SQL, so
     * changing this constant alone does not rename the table.
     */
    public static final String TABLENAME = "USER_RECORD";

    /**
     * Properties of entity UserRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key; it maps to the "_id" column
         * and is a nullable Long so a record can exist before it has a row id.
         */
        public final static Property IdByInsertTime = new Property(0, Long.class, "idByInsertTime", true, "_id");
        public final static Property DataChangesTime = new Property(1, Long.class, "dataChangesTime", false, "DATA_CHANGES_TIME");
        public final static Property RecordTime = new Property(2, Long.class, "recordTime", false, "RECORD_TIME");
        /**
         * Systolic, diastolic and pulse are primitive ints, so they can never be null; createTable
         * declares their columns NOT NULL to match.
         */
        public final static Property Systolic = new Property(3, int.class, "systolic", false, "SYSTOLIC");
        public final static Property Diastolic = new Property(4, int.class, "diastolic", false, "DIASTOLIC");
        public final static Property Pulse = new Property(5, int.class, "pulse", false, "PULSE");
        /**
         * Stored as INTEGER 1 or 0, because SQLite has no boolean type.
         */
        public final static Property IsDeleted = new Property(6, boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property OtherText = new Property(7, String.class, "otherText", false, "OTHER_TEXT");
        public final static Property Temp1Text = new Property(8, String.class, "temp1Text", false, "TEMP1_TEXT");
        public final static Property Temp2Text = new Property(9, String.class, "temp2Text", false, "TEMP2_TEXT");
        public final static Property Temp3Text = new Property(10, String.class, "temp3Text", false, "TEMP3_TEXT");
        public final static Property Temp4Text = new Property(11, String.class, "temp4Text", false, "TEMP4_TEXT");
        public final static Property Temp5Text = new Property(12, String.class, "temp5Text", false, "TEMP5_TEXT");
        public final static Property Temp1Integer = new Property(13, Long.class, "temp1Integer", false, "TEMP1_INTEGER");
        public final static Property Temp2Integer = new Property(14, Long.class, "temp2Integer", false, "TEMP2_INTEGER");
        public final static Property Temp3Integer = new Property(15, Long.class, "temp3Integer", false, "TEMP3_INTEGER");
        public final static Property Temp4Integer = new Property(16, Long.class, "temp4Integer", false, "TEMP4_INTEGER");
        public final static Property Temp5Integer = new Property(17, Long.class, "temp5Integer", false, "TEMP5_INTEGER");
    }


    /**
     * Builds a DAO with only its table configuration and no owning session.
     */
    public UserRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also keeps the session that created this DAO.
     */
    public UserRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives "CREATE TABLE IF NOT EXISTS \"USER_RECORD\" (...",
        // which does nothing if the table is already there; false makes a second call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing numbers give each column's ordinal; a new or reordered column must also be
        // changed in Properties, both bindValues overloads and both readEntity overloads.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY UNIQUE ," + // 0: idByInsertTime
                "\"DATA_CHANGES_TIME\" INTEGER," + // 1: dataChangesTime
                "\"RECORD_TIME\" INTEGER," + // 2: recordTime
                "\"SYSTOLIC\" INTEGER NOT NULL ," + // 3: systolic
                "\"DIASTOLIC\" INTEGER NOT NULL ," + // 4: diastolic
                "\"PULSE\" INTEGER NOT NULL ," + // 5: pulse
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 6: isDeleted
                "\"OTHER_TEXT\" TEXT," + // 7: otherText
                "\"TEMP1_TEXT\" TEXT," + // 8: temp1Text
                "\"TEMP2_TEXT\" TEXT," + // 9: temp2Text
                "\"TEMP3_TEXT\" TEXT," + // 10: temp3Text
                "\"TEMP4_TEXT\" TEXT," + // 11: temp4Text
                "\"TEMP5_TEXT\" TEXT," + // 12: temp5Text
                "\"TEMP1_INTEGER\" INTEGER," + // 13: temp1Integer
                "\"TEMP2_INTEGER\" INTEGER," + // 14: temp2Integer
                "\"TEMP3_INTEGER\" INTEGER," + // 15: temp3Integer
                "\"TEMP4_INTEGER\" INTEGER," + // 16: temp4Integer
                "\"TEMP5_INTEGER\" INTEGER);"); // 17: temp5Integer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserRecord entity) {
        // Statements are reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound and is written as NULL; for an INTEGER PRIMARY KEY column,
        // SQLite then assigns a new row id, which updateKeyAfterInsert later stores.
        Long idByInsertTime = entity.getIdByInsertTime();
        if (idByInsertTime != null) {
            stmt.bindLong(1, idByInsertTime);
        }
 
        Long dataChangesTime = entity.getDataChangesTime();
        if (dataChangesTime != null) {
            stmt.bindLong(2, dataChangesTime);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(3, recordTime);
        }
        // Primitive fields have no null case, so they are always bound.
        stmt.bindLong(4, entity.getSystolic());
        stmt.bindLong(5, entity.getDiastolic());
        stmt.bindLong(6, entity.getPulse());
        // The flag becomes 1 or 0 here; readEntity reads any nonzero value back as true.
        stmt.bindLong(7, entity.getIsDeleted() ? 1L: 0L);
 
        String otherText = entity.getOtherText();
        if (otherText != null) {
            stmt.bindString(8, otherText);
        }
 
        String temp1Text = entity.getTemp1Text();
        if (temp1Text != null) {
            stmt.bindString(9, temp1Text);
        }
 
        String temp2Text = entity.getTemp2Text();
        if (temp2Text != null) {
            stmt.bindString(10, temp2Text);
        }
 
        String temp3Text = entity.getTemp3Text();
        if (temp3Text != null) {
            stmt.bindString(11, temp3Text);
        }
 
        String temp4Text = entity.getTemp4Text();
        if (temp4Text != null) {
            stmt.bindString(12, temp4Text);
        }
 
        String temp5Text = entity.getTemp5Text();
        if (temp5Text != null) {
            stmt.bindString(13, temp5Text);
        }
 
        // Bind indexes are one-based and equal the ordinal plus one, so temp1Integer at ordinal 13
        // goes to parameter 14.
        Long temp1Integer = entity.getTemp1Integer();
        if (temp1Integer != null) {
            stmt.bindLong(14, temp1Integer);
        }
 
        Long temp2Integer = entity.getTemp2Integer();
        if (temp2Integer != null) {
            stmt.bindLong(15, temp2Integer);
        }
 
        Long temp3Integer = entity.getTemp3Integer();
        if (temp3Integer != null) {
            stmt.bindLong(16, temp3Integer);
        }
 
        Long temp4Integer = entity.getTemp4Integer();
        if (temp4Integer != null) {
            stmt.bindLong(17, temp4Integer);
        }
 
        Long temp5Integer = entity.getTemp5Integer();
        if (temp5Integer != null) {
            stmt.bindLong(18, temp5Integer);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on the platform SQLiteStatement; the two
     * must be edited together or the two paths will write different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserRecord entity) {
        stmt.clearBindings();
 
        Long idByInsertTime = entity.getIdByInsertTime();
        if (idByInsertTime != null) {
            stmt.bindLong(1, idByInsertTime);
        }
 
        Long dataChangesTime = entity.getDataChangesTime();
        if (dataChangesTime != null) {
            stmt.bindLong(2, dataChangesTime);
        }
 
        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(3, recordTime);
        }
        stmt.bindLong(4, entity.getSystolic());
        stmt.bindLong(5, entity.getDiastolic());
        stmt.bindLong(6, entity.getPulse());
        stmt.bindLong(7, entity.getIsDeleted() ? 1L: 0L);
 
        String otherText = entity.getOtherText();
        if (otherText != null) {
            stmt.bindString(8, otherText);
        }
 
        String temp1Text = entity.getTemp1Text();
        if (temp1Text != null) {
            stmt.bindString(9, temp1Text);
        }
 
        String temp2Text = entity.getTemp2Text();
        if (temp2Text != null) {
            stmt.bindString(10, temp2Text);
        }
 
        String temp3Text = entity.getTemp3Text();
        if (temp3Text != null) {
            stmt.bindString(11, temp3Text);
        }
 
        String temp4Text = entity.getTemp4Text();
        if (temp4Text != null) {
            stmt.bindString(12, temp4Text);
        }
 
        String temp5Text = entity.getTemp5Text();
        if (temp5Text != null) {
            stmt.bindString(13, temp5Text);
        }
 
        Long temp1Integer = entity.getTemp1Integer();
        if (temp1Integer != null) {
            stmt.bindLong(14, temp1Integer);
        }
 
        Long temp2Integer = entity.getTemp2Integer();
        if (temp2Integer != null) {
            stmt.bindLong(15, temp2Integer);
        }
 
        Long temp3Integer = entity.getTemp3Integer();
        if (temp3Integer != null) {
            stmt.bindLong(16, temp3Integer);
        }
 
        Long temp4Integer = entity.getTemp4Integer();
        if (temp4Integer != null) {
            stmt.bindLong(17, temp4Integer);
        }
 
        Long temp5Integer = entity.getTemp5Integer();
        if (temp5Integer != null) {
            stmt.bindLong(18, temp5Integer);
        }
    }

    /**
     * The offset lets this entity's columns start partway along a cursor row; with offset 0 the
     * key is column 0, and a NULL there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserRecord readEntity(Cursor cursor, int offset) {
        // Arguments are given in ordinal order and each column n is read at offset + n; nullable
        // columns are checked with isNull first so SQL NULL becomes a Java null rather than 0 or
        // an empty value.
        UserRecord entity = new UserRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idByInsertTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataChangesTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // recordTime
            cursor.getInt(offset + 3), // systolic
            cursor.getInt(offset + 4), // diastolic
            cursor.getInt(offset + 5), // pulse
            cursor.getShort(offset + 6) != 0, // isDeleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // otherText
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // temp1Text
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // temp2Text
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // temp3Text
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // temp4Text
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // temp5Text
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // temp1Integer
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // temp2Integer
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // temp3Integer
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // temp4Integer
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // temp5Integer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserRecord entity, int offset) {
        // Refreshes an existing object in place, field by field, with the same position rules as
        // the constructor path.
        entity.setIdByInsertTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataChangesTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRecordTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSystolic(cursor.getInt(offset + 3));
        entity.setDiastolic(cursor.getInt(offset + 4));
        entity.setPulse(cursor.getInt(offset + 5));
        entity.setIsDeleted(cursor.getShort(offset + 6) != 0);
        entity.setOtherText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTemp1Text(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTemp2Text(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTemp3Text(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTemp4Text(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTemp5Text(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTemp1Integer(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setTemp2Integer(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setTemp3Integer(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setTemp4Integer(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setTemp5Integer(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserRecord entity, long rowId) {
        // Gives the entity the id SQLite chose; for example, inserting a record whose id is null
        // and getting rowId 42 leaves getIdByInsertTime() returning 42.
        entity.setIdByInsertTime(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserRecord entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getIdByInsertTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserRecord entity) {
        // An entity whose id has not yet been set, or was never assigned by an insert, counts as
        // having no key.
        return entity.getIdByInsertTime() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on existing rows of this table.
        return true;
    }
    
}
