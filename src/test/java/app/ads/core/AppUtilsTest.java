package app.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldadex.database.local.UserRecord;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AppUtilsTest {

    @Test
    public void maximumAndMinimumTakeEachReadingOnItsOwn() {
        List<UserRecord> records = Arrays.asList(new UserRecord(150, 70, 60), new UserRecord(110, 95, 88));
        UserRecord max = AppUtils.getMaximum(records);
        UserRecord min = AppUtils.getMinimum(records);
        assertEquals(Arrays.asList(150, 95, 88), Arrays.asList(max.getSystolic(), max.getDiastolic(), max.getPulse()));
        assertEquals(Arrays.asList(110, 70, 60), Arrays.asList(min.getSystolic(), min.getDiastolic(), min.getPulse()));
    }

    @Test
    public void adsMapKeepsEveryTypeOfARepeatedCompanyInOrder() {
        Map<String, List<String>> map = AppUtils.parseAdsMap("{\"AdMob\":\"a-n-h\",\"Vk\":\"i\",\"AdMob\":\"b\"}");
        assertEquals(Arrays.asList("AdMob", "Vk"), Arrays.asList(map.keySet().toArray()));
        assertEquals(Arrays.asList("a-n-h", "b"), map.get("AdMob"));
        assertTrue(AppUtils.parseAdsMap("").isEmpty());
        assertTrue(AppUtils.parseAdsMap("{}").isEmpty());
    }

    @Test
    public void recordsWrittenForSyncAreReadBack() throws Exception {
        UserRecord record = new UserRecord(1700000000000L, 132, 84, 77);
        String array = "[" + AppUtils.recordToJson(record) + "]";
        UserRecord back = AppUtils.parseUserRecords(array).get(0);
        assertEquals(Long.valueOf(1700000000000L), back.getRecordTime());
        assertEquals(132, back.getSystolic());
        assertTrue(AppUtils.parseUserRecords("").isEmpty());
    }
}
