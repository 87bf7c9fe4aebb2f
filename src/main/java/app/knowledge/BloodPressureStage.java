/*
 * Sorts a systolic/diastolic pair into a stage and carries each stage's name, range, content,
 * color and drawable resources. All classification happens in of. The getters only return
 * constructor fields: four of them return the same name resource, and getDrawable delegates to
 * getIcon.
 */
package app.knowledge;

import android.content.Context;
import android.graphics.drawable.Drawable;

import jalmevik.bloodpressureapp.bpmonitor.R;

/**
 * Blood-pressure stages, in the order of the stage bar and of KNOWLEDGE_1's headings.
 */
public enum BloodPressureStage {

    STAGE_HYPOTENSION(R.string.stage_hypotension, R.string.stage_hypotension_range,
            R.string.stage_hypotension_content, R.color.stage_hypotension, R.drawable.stage_hypotension),
    STAGE_NORMAL(R.string.stage_normal, R.string.stage_normal_range,
            R.string.stage_normal_content, R.color.stage_normal, R.drawable.stage_normal),
    STAGE_ELEVATED(R.string.stage_elevated, R.string.stage_elevated_range,
            R.string.stage_elevated_content, R.color.stage_elevated, R.drawable.stage_elevated),
    STAGE_HYPERTENSION_1(R.string.stage_hypertension_1, R.string.stage_hypertension_1_range,
            R.string.stage_hypertension_1_content, R.color.stage_hypertension_1, R.drawable.stage_hypertension_1),
    STAGE_HYPERTENSION_2(R.string.stage_hypertension_2, R.string.stage_hypertension_2_range,
            R.string.stage_hypertension_2_content, R.color.stage_hypertension_2, R.drawable.stage_hypertension_2),
    STAGE_HYPERTENSIVE(R.string.stage_hypertensive, R.string.stage_hypertensive_range,
            R.string.stage_hypertensive_content, R.color.stage_hypertensive, R.drawable.stage_hypertensive);

    private final int nameRes;
    private final int rangeRes;
    private final int contentRes;
    private final int colorRes;
    private final int drawableRes;

    BloodPressureStage(int nameRes, int rangeRes, int contentRes, int colorRes, int drawableRes) {
        this.nameRes = nameRes;
        this.rangeRes = rangeRes;
        this.contentRes = contentRes;
        this.colorRes = colorRes;
        this.drawableRes = drawableRes;
    }

    /**
     * The stage of a reading; the first matching rule wins, so a low reading that is neither normal
     * nor elevated counts as hypotension.
     */
    public static BloodPressureStage of(int systolic, int diastolic) {
        // Rules are tried top to bottom. For example, 115/75 is normal. For 125/85, the diastolic
        // of 85 fails the normal, elevated and hypotension rules and lands on stage 1.
        if (90 <= systolic && systolic < 120 && 60 <= diastolic && diastolic < 80) {
            return STAGE_NORMAL;
        } else if (120 <= systolic && systolic < 130 && 60 <= diastolic && diastolic < 80) {
            return STAGE_ELEVATED;
        } else if (systolic < 130 && diastolic < 80) {
            // Catches what the first two rules left below 130/80: a systolic under 90 (85/70), a
            // diastolic under 60 (125/55), and unset readings of 0/0.
            return STAGE_HYPOTENSION;
        } else if (systolic < 140 && diastolic < 90) {
            // Reached once either value is at or above 130/80. For example, 135/70 or 110/85 gives
            // stage 1.
            return STAGE_HYPERTENSION_1;
        } else if (systolic <= 180 && diastolic <= 120) {
            // Bounds here are inclusive: 180/120 is still stage 2, and so is 150/95.
            return STAGE_HYPERTENSION_2;
        }
        // Anything above 180 systolic or 120 diastolic, such as 181/100 or 150/121.
        return STAGE_HYPERTENSIVE;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getTitleRes() {
        return nameRes;
    }

    public int getTitle() {
        return nameRes;
    }

    public int getStageName() {
        return nameRes;
    }

    public int getRangeRes() {
        return rangeRes;
    }

    public int getContentRes() {
        return contentRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public Drawable getIcon(Context context) {
        return context.getDrawable(drawableRes);
    }

    public Drawable getDrawable(Context context) {
        return getIcon(context);
    }
}
