/*
 * Names the ways a list of readings can be summarised and performs each summary. getLabel turns a
 * constant into its display string, and calculateRecord reduces a list of UserRecord values to one
 * UserRecord of systolic, diastolic and pulse. Both methods switch on ordinal(), so their case
 * numbers are tied to the declaration order of the six constants, from AVERAGE_24_HOUR at 0 to
 * SAMPLE_DATA at 5.
 */
package app.knowledge;

import android.content.Context;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.zaldadex.database.local.UserRecord;

import app.ads.core.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public enum StatisticType {

    AVERAGE_24_HOUR(),
    AVERAGE(),
    LATEST(),
    MAXIMUM(),
    MINIMUM(),
    SAMPLE_DATA();

    public final String getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int labelRes;

        // Reordering or inserting constants shifts ordinals and pairs constants with the wrong
        // string resource; as declared, MAXIMUM at 3 maps to R.string.max.
        switch (ordinal()) {
            case 0: {
                labelRes = R.string.average_24_hours;
                break;
            }
            case 1: {
                labelRes = R.string.average;
                break;
            }

            case 2: {
                labelRes = R.string.latest;
                break;
            }

            case 3: {
                labelRes = R.string.max;
                break;
            }

            case 4: {
                labelRes = R.string.minimum_abbr;
                break;
            }

            case 5: {
                labelRes = R.string.sample_data;
                break;
            }

            default: {
                // Not reached while the enum has exactly six constants, each with its own case.
                throw new NoWhenBranchMatchedException();
            }
        }

        String resources = context.getString(labelRes);
        // The message is only used if getString returns null, in which case an exception is thrown
        // instead of returning.
        Intrinsics.checkNotNullExpressionValue(resources, "context.getString(\n     \u2026mple_data\n        }\n    )");

        return resources;
    }

    StatisticType() {
    }

    /**
     * A function to calculate the single user record from a list of potentially multiple user
     * records
     *
     * @param userDataList a list of user records
     *
     * @return a user record of calculated values.
     */
    public final UserRecord calculateRecord(List<UserRecord> userDataList) {
        Intrinsics.checkNotNullParameter(userDataList, "userDataList");

        UserRecord result;
        // An empty list gives an all-zero record for every type, which also keeps the get(0) calls
        // below from running on an empty list.
        if (userDataList.isEmpty()) {
            result = new UserRecord(0, 0, 0);
        }
        else {
            switch (ordinal()) {
                case 0: {
                    Intrinsics.checkNotNullParameter(userDataList, "$this$getAverage24Hour");
                    // An exception in this block, such as a null record time failing the check, is
                    // printed and turned into an all-zero record.
                    try {
                        // records taken at most 24 hours before the first record of the list
                        ArrayList<UserRecord> recent = new ArrayList<>();
                        Iterator<UserRecord> iterator = userDataList.iterator();
                        while (iterator.hasNext()) {
                            UserRecord it = iterator.next();
                            // The reference is the list's first element, so list order decides the
                            // window; the first record always qualifies with a difference of 0,
                            // and records later than it give a negative difference and are kept
                            // too.
                            long firstTime = CollectionsKt.first(userDataList).getRecordTime();
                            Long recordTime = it.getRecordTime();
                            Intrinsics.checkNotNullExpressionValue(recordTime, "it.recordTime");
                            // 86400000 ms is 24 hours; with the first record at 100000000, a
                            // record at 10000000 is 90000000 earlier and dropped, while one at
                            // 20000000 is 80000000 earlier and kept.
                            if (firstTime - recordTime.longValue() <= 86400000) {
                                recent.add(it);
                            }
                        }

                        int systolic = 0;
                        int diastolic = 0;
                        int pulse = 0;
                        Iterator<UserRecord> recentIterator = recent.iterator();
                        while (recentIterator.hasNext()) {
                            UserRecord it = recentIterator.next();
                            systolic += it.getSystolic();
                            diastolic += it.getDiastolic();
                            pulse += it.getPulse();
                        }
                        // Integer division truncates each mean: systolic values 120, 125 and 131
                        // sum to 376 and give 125.
                        result = !recent.isEmpty()
                                ? new UserRecord(systolic / recent.size(), diastolic / recent.size(), pulse / recent.size())
                                : new UserRecord(0, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = new UserRecord(0, 0, 0);
                    }
                    break;
                }

                case 1: {
                    Intrinsics.checkNotNullParameter(userDataList, "$this$getAverage");
                    int systolic = 0;
                    int diastolic = 0;
                    int pulse = 0;
                    Iterator<UserRecord> iterator = userDataList.iterator();
                    while (iterator.hasNext()) {
                        UserRecord it = iterator.next();
                        systolic += it.getSystolic();
                        diastolic += it.getDiastolic();
                        pulse += it.getPulse();
                    }
                    result = !userDataList.isEmpty()
                            ? new UserRecord(systolic / userDataList.size(), diastolic / userDataList.size(),
                            pulse / userDataList.size())
                            : new UserRecord(0, 0, 0);
                    break;
                }

                case 2: {
                    // Builds a new UserRecord from the first element as the latest, so the
                    // caller's ordering decides which reading this is.
                    result = new UserRecord(userDataList.get(0));
                    break;
                }

                case 3: {
                    result = AppUtils.getMaximum(userDataList);
                    break;
                }

                case 4: {
                    result = AppUtils.getMinimum(userDataList);
                    break;
                }
                case 5: {
                    // SAMPLE_DATA returns the same first-element record as LATEST.
                    result = new UserRecord(userDataList.get(0));
                    break;
                }

                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        return result;
    }
}
