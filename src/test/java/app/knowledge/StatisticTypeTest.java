/*
 * Checks that the 24-hour average counts a reading exactly 24 hours older than the newest, but not
 * one a millisecond older.
 */
package app.knowledge;

import static org.junit.Assert.assertEquals;

import com.zaldadex.database.local.UserRecord;

import java.util.Arrays;

import org.junit.Test;

public class StatisticTypeTest {

    @Test
    public void dayAverageTakesTheReadingsWithin24HoursOfTheNewest() {
        long newest = 100L * 86400000L;
        UserRecord average = StatisticType.AVERAGE_24_HOUR.calculateRecord(Arrays.asList(
                new UserRecord(newest, 120, 80, 70),
                new UserRecord(newest - 86400000L, 125, 81, 73),
                new UserRecord(newest - 86400001L, 200, 110, 100)));

        // Only the first two readings count. (120+125)/2 = 122.5 gives 122, and (70+73)/2 = 71.5
        // gives 71, so halves are dropped.
        assertEquals(122, average.getSystolic());
        assertEquals(80, average.getDiastolic());
        assertEquals(71, average.getPulse());
    }
}
