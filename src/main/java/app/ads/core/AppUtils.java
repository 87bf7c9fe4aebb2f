package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.JsonReader;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldadex.database.local.UserRecord;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dialog.base.ResultCallback;
import app.knowledge.BloodPressureStage;
import app.locale.LanguageItem;
import app.locale.Languages;
import app.locale.RtlUtils;
import app.ui.click.ClickDebouncer;
import app.ui.effects.DismissListener;
import app.ui.effects.DisplayCutoutShowRunnable;
import app.ui.effects.ShowRunnable;
import app.ui.effects.SlideBannerRunnable;
import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.views.dialog.CustomAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.base.ConfirmDialogListener;

/**
 * The app's static helpers: language choice, debounced clicks, the toast banner, the confirm
 * dialog, status bar styling, record helpers and small formatting tools.
 */
public final class AppUtils {

    // ---- Language ----

    /**
     * The chosen position in Languages.appLanguages, or -1 while none is chosen.
     */
    public static int getLanguageIndex(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The key is missing until setLanguageIndex first runs, and getInt then gives -1.
        return context.getSharedPreferences("language_sp", Context.MODE_PRIVATE).getInt("language_index", -1);
    }

    /**
     * Stores the index and, when it names an offered language, makes that language current.
     */
    public static void setLanguageIndex(Context context, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Written at once: a language change ends the process right after this.
        context.getSharedPreferences("language_sp", Context.MODE_PRIVATE).edit().putInt("language_index", index).commit();
        // An index outside the list, such as -1, is still stored, but the current locale is then
        // left unchanged.
        if (index >= 0 && index < Languages.appLanguages.size()) {
            Languages.setCurrentLocale(Languages.appLanguages.get(index).locale);
        }
    }

    /**
     * Follows the system language while none is chosen, otherwise applies the stored one.
     */
    public static void initLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int index = getLanguageIndex(context);
        if (index == -1) {
            RtlUtils.setDefaultLocaleIfUnset(context);
        } else {
            // This rewrites the same value with commit(), a synchronous disk write, on every call.
            setLanguageIndex(context, index);
        }
    }

    public static boolean isLanguageSet(RtlUtils rtlUtils) {
        return getLanguageIndex(app.prefs.AppContextHolder.getAppContext()) != -1;
    }

    /**
     * Whether the current language is one this app offers.
     */
    public static boolean isLocaleSupported(RtlUtils rtlUtils) {
        String language = Languages.currentLocale.getLanguage();
        for (LanguageItem item : Languages.appLanguages) {
            // Only the language part is compared, so a pt-BR locale matches an entry for pt-PT.
            if (item.locale.getLanguage().equals(language)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesLocale(RtlUtils rtlUtils, String language) {
        // Locale.getLanguage() is lowercase, and the ignore-case test lets "EN" match too.
        return Languages.currentLocale.getLanguage().equalsIgnoreCase(language);
    }

    /**
     * Whether the system locale's country is the given one.
     */
    public static boolean isLocale(RtlUtils rtlUtils, String country) {
        // This reads the device's locale, so the country does not follow the language chosen in
        // the app.
        return RtlUtils.getSystemLocale().getCountry().equalsIgnoreCase(country);
    }

    // ---- Clicks ----

    /**
     * Runs action on click, ignoring clicks that come sooner than interval ms after the last one.
     * Bit 1 of mask selects the default interval of 600 ms.
     */
    public static <T extends View> void clickWithDebounce(T view, long interval, Function1<? super T, Unit> action, int mask) {
        // With the lowest bit set, the interval argument is ignored.
        if ((mask & 1) != 0) {
            interval = 600L;
        }
        Intrinsics.checkNotNullParameter(view, "$this$clickWithDebounce");
        Intrinsics.checkNotNullParameter(action, "action");
        // The interval reaches the debouncer as a Long tag under debounce_interval, not as an
        // argument.
        view.setTag(com.itrustedagent.app.R.id.debounce_interval, interval);
        view.setOnClickListener(new ClickDebouncer(view, (Function1<View, Unit>) (Function1) action));
    }

    // ---- Toast banner ----

    public static void showToast(Activity activity, ViewGroup parent, String message, int icon, Boolean flag) {
        // There is no listener, so nothing is told when this banner goes.
        showToast(activity, parent, message, icon, null, flag);
    }

    public static void showToast(Activity activity, ViewGroup parent, String message, DismissListener listener, Boolean flag) {
        // Always uses the alert icon.
        showToast(activity, parent, message, R.drawable.icon_toast_alert, listener, flag);
    }

    /**
     * Shows the banner at the top of parent once parent is laid out; on API 28+ it is pushed below
     * the display cutout. flag is the status bar lightness restored when the banner goes.
     */
    public static void showToast(Activity activity, ViewGroup parent, String message, int icon, DismissListener listener, Boolean flag) {
        // DisplayCutout exists only from API 28, so older versions place the banner without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            parent.post(new DisplayCutoutShowRunnable(parent, activity, parent, message, icon, listener, flag));
        } else {
            parent.post(new ShowRunnable(activity, parent, message, icon, listener, flag));
        }
    }

    public static void showBanner(Context context, ViewGroup parent, String message, int icon, int topInset, DismissListener listener, Boolean flag) {
        // It is not attached here, so parent's layout params are applied while root is added
        // explicitly below.
        View root = LayoutInflater.from(context).inflate(R.layout.ownlib_toast_banner, parent, false);
        View banner = root.findViewById(R.id.ownlib_toast_banner);
        View content = root.findViewById(R.id.ownlib_toast_content);
        // The inset is added to the layout's own top padding: 16 px plus a 90 px inset gives 106
        // px.
        banner.setPadding(banner.getPaddingLeft(), banner.getPaddingTop() + topInset, banner.getPaddingRight(), banner.getPaddingBottom());
        ((ImageView) root.findViewById(R.id.ownlib_toast_icon)).setImageResource(icon);
        ((TextView) root.findViewById(R.id.ownlib_toast_text)).setText(message);
        // As the last child, it draws after parent's other children that have the same elevation.
        parent.addView(root);
        // Posted, because the banner has no measured size until the next layout pass.
        banner.post(new SlideBannerRunnable(banner, content, context, flag, parent, root, listener));
    }

    // ---- Dialog ----

    /**
     * Asks a yes/no question; the answer goes to callback.
     */
    public static void showConfirmDialogWithTitle(Activity activity, int title, int message, int yes, int no, ResultCallback callback) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // ConfirmDialogListener mode 0 reports true and mode 1 reports false, so each mode must
        // stay with its button.
        builder.setPositiveButton(yes, new ConfirmDialogListener(0, builder, callback));
        builder.setNegativeButton(no, new ConfirmDialogListener(1, builder, callback));
        builder.show();
    }

    // ---- System bars ----

    /**
     * Dark status bar icons when light is true, white ones otherwise.
     */
    public static void setStatusBarLight(Activity activity, boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Read first so the other system UI flags on the decor view are kept.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Moves the toolbar's content below the status bar, growing a fixed height by the same amount.
     */
    public static void applyToolbarInset(View toolbar) {
        Context context = toolbar.getContext();
        // getIdentifier gives 0 when the dimen is absent. The fallback is 24 dp, which is 72 px at
        // density 3.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int inset = id > 0 ? context.getResources().getDimensionPixelSize(id)
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed height grows: 168 px plus a
        // 72 px inset gives 240 px.
        if (params != null && params.height > 0) {
            params.height += inset;
            toolbar.setLayoutParams(params);
        }
        // The inset adds to the current padding, so a second call on the same toolbar adds it
        // twice.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + inset, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    // ---- Records ----

    public static BloodPressureStage getStage(UserRecord record) {
        return BloodPressureStage.of(record.getSystolic(), record.getDiastolic());
    }

    /**
     * Fills the unset readings with 120/80, pulse 70, and the time with now.
     */
    public static UserRecord initRecord(UserRecord record) {
        // Zero means unset, so a reading of 0 cannot be kept and becomes the default.
        if (record.getSystolic() == 0) {
            record.setSystolic(120);
        }
        if (record.getDiastolic() == 0) {
            record.setDiastolic(80);
        }
        if (record.getPulse() == 0) {
            record.setPulse(70);
        }
        // recordTime is the only field checked for null.
        if (record.getRecordTime() == null) {
            record.setRecordTime(System.currentTimeMillis());
        }
        // The same object is changed and returned, not a copy.
        return record;
    }

    public static UserRecord parseRecord(String json) {
        // Null, empty and unreadable text all give null. Only unreadable text prints a stack
        // trace.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserRecord.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(UserRecord record) {
        // Null gives "", which parseRecord turns back into null.
        return record == null ? "" : new Gson().toJson(record);
    }

    /**
     * Reads a JSON array of records as written by recordToJson; null or "" gives an empty list.
     */
    public static List<UserRecord> parseUserRecords(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // Unlike parseRecord, nothing is caught here, so malformed text throws JsonSyntaxException
        // to the caller.
        List<UserRecord> list = new Gson().fromJson(json, new TypeToken<List<UserRecord>>() {
        }.getType());
        // Gson gives null for text such as the literal null, and that also becomes an empty list.
        return list != null ? list : new ArrayList<UserRecord>();
    }

    public static JSONObject recordToJson(UserRecord record) throws JSONException {
        // Gson leaves out null fields by default, so those keys are missing from the object.
        return new JSONObject(new Gson().toJson(record));
    }

    /**
     * The highest systolic, diastolic and pulse of the list, each taken on its own.
     */
    public static UserRecord getMaximum(List<UserRecord> records) {
        // Because each value starts at 0, an empty list gives 0/0/0.
        int systolic = 0;
        int diastolic = 0;
        int pulse = 0;
        for (UserRecord record : records) {
            systolic = Math.max(systolic, record.getSystolic());
            diastolic = Math.max(diastolic, record.getDiastolic());
            pulse = Math.max(pulse, record.getPulse());
        }
        return new UserRecord(systolic, diastolic, pulse);
    }

    /**
     * The lowest systolic, diastolic and pulse of the list, each taken on its own.
     */
    public static UserRecord getMinimum(List<UserRecord> records) {
        // MAX_VALUE only seeds the search. The empty check below keeps it from being returned.
        int systolic = Integer.MAX_VALUE;
        int diastolic = Integer.MAX_VALUE;
        int pulse = Integer.MAX_VALUE;
        for (UserRecord record : records) {
            systolic = Math.min(systolic, record.getSystolic());
            diastolic = Math.min(diastolic, record.getDiastolic());
            pulse = Math.min(pulse, record.getPulse());
        }
        return records.isEmpty() ? new UserRecord(0, 0, 0) : new UserRecord(systolic, diastolic, pulse);
    }

    /**
     * Sample readings for the empty screens: one a day at 8:00 for the last 7 days, oldest first.
     */
    public static List<UserRecord> getDefaultRecords() {
        // Each row is systolic, diastolic and pulse, in the order the constructor below takes
        // them.
        int[][] readings = {{118, 78, 72}, {125, 79, 70}, {132, 85, 75}, {121, 76, 68}, {142, 92, 80}, {115, 74, 66}, {128, 82, 71}};
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Going back 7 days and then forward 1 before each record makes the last record today at
        // 8:00, which is still ahead of now before 8.
        calendar.add(Calendar.DATE, -readings.length);
        List<UserRecord> list = new ArrayList<>();
        for (int[] reading : readings) {
            calendar.add(Calendar.DATE, 1);
            list.add(new UserRecord(calendar.getTimeInMillis(), reading[0], reading[1], reading[2]));
        }
        return list;
    }

    public static boolean isNotNullOrEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    // ---- Misc ----

    public static double roundToDecimals(float value, int decimals) {
        // BigDecimal takes the float's exact binary value. 0.125f is exact and gives 0.13 at 2
        // decimals, but most inputs round from a value slightly off the decimal written.
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Formats the date in the app's current language.
     */
    public static String formatDate(Date date, String pattern) {
        // A new formatter is built per call because SimpleDateFormat holds state and is not
        // thread-safe to share. A bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Languages.currentLocale).format(date);
    }

    /**
     * The installed package's info, or null when it is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            // From Android 11, a package hidden by package visibility rules also gives null.
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Reads {"company":"type",...}, where a company repeats for each of its types, into a map from
     * company to its types, in the order written. Text that is not such an object gives what was
     * read before the fault.
     */
    public static Map<String, List<String>> parseAdsMap(String json) {
        // A LinkedHashMap keeps companies in the order they are first seen.
        LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.beginObject();
            while (reader.hasNext()) {
                String company = reader.nextName();
                // A number is read as its text, while a boolean, null, array or object value stops
                // parsing.
                String type = reader.nextString();
                // Duplicate names are allowed: {"a":"x","a":"y"} gives a → [x, y].
                List<String> types = map.get(company);
                if (types == null) {
                    types = new ArrayList<>();
                    map.put(company, types);
                }
                types.add(type);
            }
            reader.endObject();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
