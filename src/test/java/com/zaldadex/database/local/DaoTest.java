/*
 * Exercises the local reading store on a database opened in the Robolectric application. It covers
 * insertion, loading in time order both ways, covering a reading at the same time, replacing one
 * in place, and deleting. A deleted reading is kept with its deleted flag set, so
 * loadAllDataWithDeleted still returns it while loadAllData does not.
 */
package com.zaldadex.database.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: the database alone, opened here as App.onCreate opens it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {

    @Before
    public void openDatabase() {
        // Opened before each test, as App.onCreate does. The exact counts below expect each test
        // to start with an empty store.
        Dao.initGreenDao(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertedReadingsLoadByTimeNewestFirst() {
        UserRecord first = new UserRecord(1000L, 120, 80, 70);
        Dao.insertSingleRecord(first);
        // These readings carry explicit ids (5 and 6), while the first gets its id when inserted,
        // which the check below relies on.
        Dao.insertOrReplaceRecord(new UserRecord(5L, 3000L, 130, 85, 72));
        Dao.insertOrReplaceRecord(new UserRecord(6L, 2000L, 110, 70, 65));

        assertNotNull(first.getIdByInsertTime());
        assertNotNull(first.getDataChangesTime());
        // false loads newest first by record time, giving 3000, 2000, 1000; true gives oldest
        // first.
        List<UserRecord> newestFirst = Dao.loadAllData(false);
        assertEquals(3, newestFirst.size());
        assertEquals(3000L, (long) newestFirst.get(0).getRecordTime());
        assertEquals(1000L, (long) newestFirst.get(2).getRecordTime());
        assertEquals(1000L, (long) Dao.loadAllData(true).get(0).getRecordTime());
    }

    @Test
    public void coveringAReadingAtTheSameTimeLeavesOneLiveReading() {
        Dao.insertOrReplaceRecord(new UserRecord(7L, 1000L, 120, 80, 70));
        UserRecord sameTime = new UserRecord(1000L, 140, 90, 75);
        // hasSingleRecord matches on record time alone: different values at 1000 match, while the
        // same values at 2000 do not.
        assertTrue(Dao.hasSingleRecord(sameTime));
        assertFalse(Dao.hasSingleRecord(new UserRecord(2000L, 140, 90, 75)));

        Dao.deleteRecordByTime(sameTime.getRecordTime());
        assertFalse(Dao.hasSingleRecord(sameTime));
        Dao.insertSingleRecord(sameTime);

        List<UserRecord> live = Dao.loadAllData(false);
        assertEquals(1, live.size());
        assertEquals(140, live.get(0).getSystolic());
        // the covered reading stays, marked deleted, for the sync
        assertEquals(2, Dao.loadAllDataWithDeleted(false).size());
    }

    @Test
    public void replacedReadingKeepsItsIdAndDeletedOneIsOnlyMarked() {
        UserRecord old = new UserRecord(8L, 1000L, 120, 80, 70);
        Dao.insertOrReplaceRecord(old);
        // The new values go onto the old reading's row, so it keeps id 8.
        Dao.replaceSingleRecord(old, new UserRecord(1500L, 125, 82, 71));

        List<UserRecord> live = Dao.loadAllData(false);
        assertEquals(1, live.size());
        assertEquals(8L, (long) live.get(0).getIdByInsertTime());
        assertEquals(125, live.get(0).getSystolic());

        // Deleting sets the reading's deleted flag instead of removing the row.
        Dao.deleteSingleRecord(live.get(0));
        assertTrue(Dao.loadAllData(false).isEmpty());
        List<UserRecord> all = Dao.loadAllDataWithDeleted(false);
        assertEquals(1, all.size());
        assertTrue(all.get(0).getIsDeleted());
    }
}
