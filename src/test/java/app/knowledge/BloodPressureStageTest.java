package app.knowledge;

import static app.knowledge.BloodPressureStage.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BloodPressureStageTest {

    private static void check(BloodPressureStage expected, int systolic, int diastolic) {
        assertEquals(systolic + "/" + diastolic, expected, BloodPressureStage.of(systolic, diastolic));
    }

    @Test
    public void lowReadingsAreNormalElevatedOrHypotension() {
        check(STAGE_NORMAL, 90, 60);
        check(STAGE_NORMAL, 119, 79);
        check(STAGE_ELEVATED, 120, 60);
        check(STAGE_ELEVATED, 129, 79);
        check(STAGE_HYPOTENSION, 89, 70);
        check(STAGE_HYPOTENSION, 125, 59);
    }

    @Test
    public void highReadingsRiseThroughTheHypertensionStages() {
        check(STAGE_HYPERTENSION_1, 130, 70);
        check(STAGE_HYPERTENSION_1, 110, 80);
        check(STAGE_HYPERTENSION_1, 139, 89);
        check(STAGE_HYPERTENSION_2, 140, 70);
        check(STAGE_HYPERTENSION_2, 180, 120);
        check(STAGE_HYPERTENSIVE, 181, 70);
        check(STAGE_HYPERTENSIVE, 120, 121);
    }
}
