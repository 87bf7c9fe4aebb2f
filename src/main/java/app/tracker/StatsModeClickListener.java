/*
 * Cycles the tracker's top summary through statistic types when the top area is tapped. The tap
 * first shows the rating dialog, and the type only changes inside the callback handed to it. That
 * callback ignores the dialog's Boolean and picks the next type from the current one. It stores
 * the new type both on the fragment and in AppSettings, and redraws the summary only when the
 * fragment has records.
 */
package app.tracker;

import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment;

import app.knowledge.StatisticType;
import app.rating.dialog.RatingDialog;
import lib.core.config.AppSettings;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatsModeClickListener implements View.OnClickListener {
    public final TrackerFragment fragment;
    
    public StatsModeClickListener(TrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RatingDialog dialog = RatingDialog.INSTANCE;
        TrackerFragment fragment = this.fragment;
        Function1<Boolean, Unit> callback = new Function1<Boolean, Unit>() {
           @Override
           public Unit invoke(Boolean shown) {
              // switch the summary to the next statistic type
              StatisticType nextType;
              // The next type is chosen by the current type's ordinal, so reordering StatisticType
              // changes the cycle. For example, ordinal 2 gives MAXIMUM, and an ordinal above 5
              // throws NoWhenBranchMatchedException.
              switch(StatsModeClickListener.this.fragment.statisticType.ordinal()) {
              case 0:
                 nextType = StatisticType.AVERAGE;
                 break;
              case 1:
                 nextType = StatisticType.LATEST;
                 break;
              case 2:
                 nextType = StatisticType.MAXIMUM;
                 break;
              case 3:
                 nextType = StatisticType.MINIMUM;
                 break;
              case 4:
                 nextType = StatisticType.AVERAGE_24_HOUR;
                 break;
              case 5:
                 nextType = StatisticType.SAMPLE_DATA;
                 break;
              default:
                 throw new NoWhenBranchMatchedException();
              }

              // The fragment field is set before the ordinal is read back on the next line, so the
              // saved index is that of the new type.
              StatsModeClickListener.this.fragment.statisticType = nextType;
              AppSettings settings = AppSettings.INSTANCE;
              int typeOrdinal = StatsModeClickListener.this.fragment.statisticType.ordinal();
              Objects.requireNonNull(settings);
              // The new ordinal is saved in the statisticIndex setting, so the chosen mode is kept.
              settings.setStatisticIndex(typeOrdinal);
              // With no records there is nothing to summarise, so the type is still saved but the
              // summary is not redrawn.
              if (!StatsModeClickListener.this.fragment.records.isEmpty()) {
                 StatsModeClickListener.this.fragment.updateTopSummary();
              }
              return Unit.INSTANCE;
           }
        };
        // The tap itself changes nothing; the type changes only when the dialog invokes this
        // callback.
        dialog.show(fragment.getMActivity(), callback);
    }

}
