/*
 * Last guide step, where the user may enter a latest blood pressure reading or skip it. initView
 * localizes the screen, binds the record picker, and wires three controls: back posts a result
 * returning the pager to page 0, Start checks and saves the picked reading before completing, and
 * the forget link completes at once. completeGuide marks the guide done and calls
 * InterstitialLoader.showAd with listener and callback objects holding this fragment.
 * startMainActivity opens MainActivity at most once and finishes the host activity; onResume calls
 * it when shouldStartMain is set, after reapplying texts and direction.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.MainActivity;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.RecordPickerView;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;
import com.google.android.material.button.MaterialButton;

import app.guide.listeners.GuideAdListener;
import app.guide.listeners.GuideAdResultCallback;
import util.date.DateKt;
import app.ads.core.AppUtils;
import app.ads.loader.InterstitialLoader;

import lib.core.config.AppSettings;
import app.locale.Languages;
import app.locale.RtlUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideLatestFragment extends MyBaseFragment {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Id-to-view cache behind _$_findCachedViewById; cleared in onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * Set by the first startMainActivity call, so later calls return early and MainActivity is
     * launched at most once per fragment instance.
     */
    public boolean hasStartedMain;

    /**
     * Read in onResume: when true, resuming the fragment goes on to startMainActivity. Nothing in
     * this class assigns it.
     */
    public boolean shouldStartMain;

    // Marks the guide as done and hands over to the loader
    public static final void completeGuide(GuideLatestFragment guideLatestFragment) {
        AppSettings appSettings = AppSettings.INSTANCE;
        // Set unconditionally and before the ad is requested, so the Start path and the forget
        // path both mark the guide complete.
        appSettings.setCompleteGuide(true);
        InterstitialLoader interstitialLoader = InterstitialLoader.INSTANCE;
        // The static listener is assigned before showAd runs, so a GuideAdListener holding this
        // fragment is already in place for that call; it replaces any listener assigned earlier.
        InterstitialLoader.interstitialListener = new GuideAdListener(guideLatestFragment);
        interstitialLoader.showAd(guideLatestFragment.getMActivity(), new GuideAdResultCallback(guideLatestFragment));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A miss searches getView() and stores the result; with no view it returns null and stores
     * nothing.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById2 = view2.findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), findViewById2);
        return findViewById2;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide_latest;
    }

    /**
     * Hands the cl_tool_bar container to MyBaseFragment; it is null while no view exists.
     */
    @Override
    public View getToolbarView() {
        return (ConstraintLayout) _$_findCachedViewById(R.id.cl_tool_bar);
    }

    @Override
    public void initView() {
        super.initView();
        refreshTexts();
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_back);
        if (appCompatImageView != null) {
            // Type 0 posts go_pos 0, sending the guide pager back to its first page.
            appCompatImageView.setOnClickListener(new GuideLatestClickListener(0, this));
        }
        RecordPickerView recordPickerView = (RecordPickerView) _$_findCachedViewById(R.id.rpv_guide);
        if (recordPickerView != null) {
            // The picker starts from a fresh record passed through initRecord, and value changes
            // are ignored until Start is pressed.
            UserRecord record = AppUtils.initRecord(new UserRecord());
            recordPickerView.bind(record, EmptyPickerListener.INSTANCE);
        }
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.mb_guide_latest_start);
        if (materialButton != null) {
            AppUtils.clickWithDebounce(materialButton, 0L, new Function1<MaterialButton, Unit>() {
                @Override
                public Unit invoke(MaterialButton materialButton2) {
                    onStartClick(materialButton2);
                    return Unit.INSTANCE;
                }

                public final void onStartClick(MaterialButton materialButton2) {
                    UserRecord userRecord;
                    // The record to save is a new one from initRecord rather than the picker's own
                    // object; only systolic, diastolic, pulse and the current time are copied onto
                    // it.
                    UserRecord userRecord2 = AppUtils.initRecord(new UserRecord());
                    RecordPickerView recordPickerView2 = (RecordPickerView) GuideLatestFragment.this._$_findCachedViewById(R.id.rpv_guide);
                    if (recordPickerView2 != null) {
                        userRecord = recordPickerView2.getCurrentPickedData();
                    } else {
                        userRecord = null;
                    }
                    // When the picker view is missing, userRecord stays null and the guide
                    // completes without saving anything.
                    if (userRecord != null) {
                        // A systolic value not above the diastolic one is rejected
                        if (userRecord.getSystolic() <= userRecord.getDiastolic()) {
                            // For example 120 over 80 passes, while 80 over 80 or 70 over 90 shows
                            // the please_note toast and returns, leaving the guide open without
                            // saving or completing.
                            ConstraintLayout constraintLayout = (ConstraintLayout) GuideLatestFragment.this._$_findCachedViewById(R.id.cl_root);
                            AppUtils.showToast(GuideLatestFragment.this.getMActivity(), constraintLayout, DateKt.getLocalizedText(Languages.currentLocale, R.string.please_note, GuideLatestFragment.this.getMActivity()), R.drawable.icon_toast_alert, Boolean.FALSE);
                            return;
                        }
                        userRecord2.setSystolic(userRecord.getSystolic());
                        userRecord2.setDiastolic(userRecord.getDiastolic());
                        userRecord2.setPulse(userRecord.getPulse());
                        // Record time is the moment Start was pressed, in milliseconds since the
                        // epoch.
                        userRecord2.setRecordTime(System.currentTimeMillis());
                        // The reading is stored before completeGuide runs.
                        Dao.insertOrReplaceRecord(userRecord2);
                        GuideLatestFragment.completeGuide(GuideLatestFragment.this);
                        return;
                    }
                    GuideLatestFragment.completeGuide(GuideLatestFragment.this);
                }
            }, 1);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_forget);
        if (constraintLayout != null) {
            // Type 1 completes the guide directly, skipping the picker and saving nothing.
            constraintLayout.setOnClickListener(new GuideLatestClickListener(1, this));
        }
    }

    /**
     * The flag is checked and set before the intent is sent, so repeated calls, such as from later
     * onResume calls, cannot open MainActivity twice.
     */
    public final void startMainActivity() {
        if (this.hasStartedMain) {
            return;
        }
        this.hasStartedMain = true;
        Context mActivity = getMActivity();
        Intent intent = new Intent(mActivity, MainActivity.class);
        mActivity.startActivity(intent);
        // Finishing the host activity after the launch removes the guide screen from the back
        // stack.
        getMActivity().finish();
    }

    /**
     * Applies the layout direction and localized texts for Languages.currentLocale; called from
     * initView and again from every onResume.
     */
    public final void refreshTexts() {
        if (RtlUtils.isRtlLanguage(getMActivity())) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_root);
            // Direction 0 is LAYOUT_DIRECTION_LTR, so the arrows are mirrored only while the root
            // still resolves left-to-right; a repeat call finds the root already right-to-left and
            // leaves them alone, so two calls do not undo each other.
            if (constraintLayout != null && constraintLayout.getLayoutDirection() == 0) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_back);
                if (appCompatImageView != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_back);
                    // Negating scaleX mirrors the icon horizontally: 1.0 becomes -1.0, and the
                    // reverse case below turns -1.0 back into 1.0.
                    appCompatImageView.setScaleX((appCompatImageView2 != null ? appCompatImageView2.getScaleX() : 1.0f) * (-1.0f));
                }
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_go);
                if (appCompatImageView3 != null) {
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_go);
                    appCompatImageView3.setScaleX((appCompatImageView4 != null ? appCompatImageView4.getScaleX() : 1.0f) * (-1.0f));
                }
            }
            ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_root);
            if (constraintLayout2 != null) {
                constraintLayout2.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_root);
            // Direction 1 is LAYOUT_DIRECTION_RTL; this branch undoes the mirroring when a
            // left-to-right language is chosen again.
            if (constraintLayout3 != null && constraintLayout3.getLayoutDirection() == 1) {
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_back);
                if (appCompatImageView5 != null) {
                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_back);
                    appCompatImageView5.setScaleX((appCompatImageView6 != null ? appCompatImageView6.getScaleX() : 1.0f) * (-1.0f));
                }
                AppCompatImageView appCompatImageView7 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_go);
                if (appCompatImageView7 != null) {
                    AppCompatImageView appCompatImageView8 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_go);
                    appCompatImageView7.setScaleX((appCompatImageView8 != null ? appCompatImageView8.getScaleX() : 1.0f) * (-1.0f));
                }
            }
            ConstraintLayout constraintLayout4 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_root);
            if (constraintLayout4 != null) {
                constraintLayout4.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.ac_tv_do_you_remember);
        if (appCompatTextView != null) {
            appCompatTextView.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.last_blood_pressure, getMActivity()));
        }
        RecordPickerView recordPickerView = (RecordPickerView) _$_findCachedViewById(R.id.rpv_guide);
        if (recordPickerView != null) {
            // The three column titles are looked up inside the RecordPickerView itself; a title
            // that is not found there is skipped.
            AppCompatTextView systolicTitle = (AppCompatTextView) recordPickerView.findViewById(R.id.tv_systolic_title);
            if (systolicTitle != null) {
                systolicTitle.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.systolic, getMActivity()));
            }
        }
        RecordPickerView recordPickerView2 = (RecordPickerView) _$_findCachedViewById(R.id.rpv_guide);
        if (recordPickerView2 != null) {
            AppCompatTextView diastolicTitle = (AppCompatTextView) recordPickerView2.findViewById(R.id.tv_diastolic_title);
            if (diastolicTitle != null) {
                diastolicTitle.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.diastolic, getMActivity()));
            }
        }
        RecordPickerView recordPickerView3 = (RecordPickerView) _$_findCachedViewById(R.id.rpv_guide);
        if (recordPickerView3 != null) {
            AppCompatTextView pulseTitle = (AppCompatTextView) recordPickerView3.findViewById(R.id.tv_pulse_title);
            if (pulseTitle != null) {
                pulseTitle.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.pulse, getMActivity()));
            }
        }
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.mb_guide_latest_start);
        if (materialButton != null) {
            materialButton.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.start_now, getMActivity()));
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.ac_tv_forget);
        if (appCompatTextView2 != null) {
            appCompatTextView2.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.i_forgot, getMActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views keeps lookups after view recreation from returning views of the
        // destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Texts and direction are reapplied on every resume, so a locale change made while this
        // fragment was away shows up when it returns.
        refreshTexts();
        if (this.shouldStartMain) {
            startMainActivity();
        }
    }
}
