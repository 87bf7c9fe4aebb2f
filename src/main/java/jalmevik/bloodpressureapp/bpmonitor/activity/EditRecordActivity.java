/*
 * Provides a screen that creates a new record, or edits one passed in as JSON under the
 * "user_data" extra. initData picks the mode and obtains the record. initView binds the value and
 * date pickers, fills the stage texts and wires the click handlers; every picker change recomputes
 * the stage shown. Notes live as a JSON array string in notesJson, while pendingNotesJson holds a
 * value the note dialog reports back without committing it; refreshNoteSummary shows the committed
 * count. Saving copies the picked values, date and committed notes into a record and passes it to
 * CheckRecordAction on a background thread.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.knowledge.BloodPressureStage;
import app.ads.core.AppUtils;
import app.ads.loader.InterstitialLoader;
import app.dialog.base.ConstraintDismissAction;
import app.dialog.base.DialogHolder;
import app.dialog.base.KnowledgeItemClickListener;
import app.dialog.base.ViewDismissAction;
import app.splash.CheckRecordAction;
import app.splash.DeleteConfirmListener;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.TypeDialogAdapter;
import jalmevik.bloodpressureapp.bpmonitor.views.HorizontalStageView;
import jalmevik.bloodpressureapp.bpmonitor.views.dialog.CustomAlertDialog;
import jalmevik.bloodpressureapp.bpmonitor.views.dialog.EditNoteDialog;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.CalendarPickerView;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.NumberPickerView;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.RecordPickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldadex.database.local.UserRecord;

import lib.core.config.AppSettings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.base.ConfirmDialogListener;

public final class EditRecordActivity extends MyBaseActivity {
  /**
   * Static entry point other screens use to open this activity; see Launcher.launch.
   */
  public static final Launcher launcher = new Launcher(null);

  /**
   * Caches views by id so repeated _$_findCachedViewById calls can skip findViewById;
   * _$_clearFindViewByIdCache empties it.
   */
  public HashMap findViewCache;

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = this.findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int id) {
    // The cache map is created lazily on the first lookup.
    if (this.findViewCache == null) {
      this.findViewCache = new HashMap();
    }
    View view = (View) this.findViewCache.get(id);
    // On a miss, or when null was stored earlier, findViewById runs again and its result is
    // stored; callers null-check because an id may be absent from the layout.
    if (view == null) {
      view = findViewById(id);
      this.findViewCache.put(id, view);
    }
    return view;
  }

  /**
   * True when a record arrived in the intent; it selects the title, whether delete is shown, and
   * where the initial date comes from.
   */
  public boolean editing;

  /**
   * Record backing the pickers; set in initData and asserted non-null throughout initView.
   */
  public UserRecord userRecord;

  /**
   * Committed notes as a JSON array string of note texts; null counts as an empty array wherever
   * it is parsed.
   */
  public String notesJson;
  /**
   * Currently open note dialog, or null; toggleNoteDialog and onDestroy keep this reference in
   * step with the dialog.
   */
  public EditNoteDialog noteDialog;

  @Override
  public boolean isStatusBarLight() {
    return false;
  }

  @Override
  public View getToolbarView() {
    ConstraintLayout constraintLayout = (ConstraintLayout) this._$_findCachedViewById(R.id.cl_top_bar);
    return constraintLayout;
  }

  @Override
  public int getLayout() {
    return R.layout.activity_edit_record;
  }

  /**
   * With no dialog open, it opens one seeded with the pending notes if set, else the committed
   * notes, else "[]". If a dialog is already open, it dismisses it, clears the field and calls
   * itself. The recursive call then takes the open branch, so a call made while a dialog is open
   * reopens a fresh one instead of just closing it.
   */
  public final void toggleNoteDialog() {
    AppCompatDialog appCompatDialog = this.noteDialog;
    if (appCompatDialog == null) {
      String notes = this.pendingNotesJson;
      if (notes == null) {
        notes = this.notesJson;
      }
      if (notes == null) {
        notes = "[]";
      }
      EditNoteDialog dialog = new EditNoteDialog(this, notes, new NoteResultCallback());
      this.noteDialog = dialog;
      if (dialog != null) {
        dialog.show();
      }
      // The pending value is consumed once handed to a dialog, so the next open uses committed
      // notes unless a new pending value arrives.
      this.pendingNotesJson = null;
      return;
    }

    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }
    this.noteDialog = null;
    toggleNoteDialog();
  }

  /**
   * Set by NoteResultCallback when the dialog's result flag is true; read and cleared by the next
   * toggleNoteDialog.
   */
  public String pendingNotesJson;

  /**
   * Shows the number of committed notes. Zero gives the plain note label and the add icon. One
   * uses the single-note string, and two or more use the plural string with the count; for
   * example, three notes pass "3" to x_notes. Both non-empty cases switch to the edit icon.
   * Malformed JSON is rethrown unchanged through rethrow.
   */
  public final void refreshNoteSummary() {
    try {
      JSONArray jSONArray;
      if (this.notesJson != null) {
        jSONArray = new JSONArray(this.notesJson);
      } else {
        jSONArray = new JSONArray();
      }

      int length = jSONArray.length();
      if (length > 0) {
        if (length > 1) {
          TextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.ac_tv_note);
          if (textView != null) {
            textView.setText(getString(R.string.x_notes, new Object[]{String.valueOf(length)}));
          }
        } else {
          TextView textView2 = (AppCompatTextView) _$_findCachedViewById(R.id.ac_tv_note);
          if (textView2 != null) {
            textView2.setText(getString(R.string.a_note, new Object[]{String.valueOf(length)}));
          }
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_note_add);
        if (appCompatImageView != null) {
          appCompatImageView.setImageResource(R.drawable.icon_note_edit);
        }
      } else {
        TextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.ac_tv_note);
        if (textView != null) {
          textView.setText(getString(R.string.note));
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) _$_findCachedViewById(R.id.ac_iv_note_add);
        if (appCompatImageView2 != null) {
          appCompatImageView2.setImageResource(R.drawable.icon_note_add);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void initData() {
    super.initData();
    Intent intent = getIntent();
    boolean isEmpty = false;
    String stringExtra =
        intent == null ? null : intent.getStringExtra("user_data");
    // Both a missing extra and "" count as no record, so the screen opens in new-record mode.
    if (stringExtra == null || stringExtra.length() == 0) {
      isEmpty = true;
    }
    if (!isEmpty) {
      // Edit mode: the JSON is parsed into the record, and the record's temp1 text becomes the
      // committed notes.
      this.editing = true;
      Intent intent2 = getIntent();
      this.userRecord = AppUtils.parseRecord(intent2 == null ? null : intent2.getStringExtra("user_data"));
      UserRecord userRecord2 = this.userRecord;
      // If parseRecord yields null, this check throws here, before initView runs.
      Intrinsics.checkNotNull(userRecord2);
      this.notesJson = userRecord2.getTemp1Text();
    } else {
      // New-record mode starts from an empty UserRecord prepared by AppUtils.initRecord; notesJson
      // stays null.
      this.userRecord = AppUtils.initRecord(new UserRecord());
    }
    InterstitialLoader loader = InterstitialLoader.INSTANCE;
    // The static listener is cleared before showAd, so no listener set elsewhere receives this
    // ad's callbacks.
    InterstitialLoader.interstitialListener = null;
    loader.showAd(this, null);
  }

  @Override
  public void initView() {
    Long recordTime;
    RecordPickerView recordPickerView = (RecordPickerView) _$_findCachedViewById(R.id.rpv);
    if (recordPickerView != null) {
      UserRecord userRecord2 = this.userRecord;
      Intrinsics.checkNotNull(userRecord2);
      // Each change recomputes the stage from the picker's current data, not from userRecord. It
      // then updates the title, range and content texts and moves the stage bar to the stage's
      // ordinal.
      recordPickerView.bind(userRecord2, new NumberPickerView.OnValueChangedListener() {
        @Override
        public final void onValueChanged(NumberPickerView picker,
                                         int oldVal, int newVal) {
          UserRecord currentRecord = ((RecordPickerView)
              EditRecordActivity.this._$_findCachedViewById(R.id.rpv))
              .getCurrentPickedData();

          TextView textView = (TextView) EditRecordActivity.this
              ._$_findCachedViewById(R.id.tv_stage_title);
          if (textView != null) {
            textView.setText(getString(AppUtils.getStage(currentRecord).getTitleRes()));
          }
          TextView textView2 = (TextView) EditRecordActivity.this
              ._$_findCachedViewById(R.id.tv_stage_range);
          if (textView2 != null) {
            textView2.setText(getString(AppUtils.getStage(currentRecord).getRangeRes()));
          }

          TextView textView3 = (AppCompatTextView) EditRecordActivity.this
              ._$_findCachedViewById(R.id.tv_stage_content);
          if (textView3 != null) {
            textView3.setText(getString(AppUtils.getStage(currentRecord).getContentRes()));
          }

          HorizontalStageView stageView =
              (HorizontalStageView) EditRecordActivity.this
                  ._$_findCachedViewById(R.id.hsv);
          if (stageView != null) {
            stageView.setStage(AppUtils.getStage(currentRecord).ordinal());
          }
        }
      });
    }

    // Edit mode starts the date picker at the stored record time; a new record starts at the
    // current time in milliseconds.
    if (this.editing) {
      UserRecord userRecord3 = this.userRecord;
      Intrinsics.checkNotNull(userRecord3);
      recordTime = userRecord3.getRecordTime();
    } else {
      recordTime = System.currentTimeMillis();
    }
    CalendarPickerView calendarPickerView =
        (CalendarPickerView) _$_findCachedViewById(R.id.cpv);
    if (calendarPickerView != null) {
      // Asserts the Long is non-null before it is handed to the picker; a stored record without a
      // time fails here.
      Intrinsics.checkNotNullExpressionValue(recordTime, "cpvTime");
      calendarPickerView.setPickedDate(
          recordTime, null, null, null);
    }

    // The initial stage texts come from userRecord itself, because no picker change has fired yet.
    TextView textView = (TextView) _$_findCachedViewById(R.id.tv_stage_title);
    if (textView != null) {
      UserRecord userRecord4 = this.userRecord;
      Intrinsics.checkNotNull(userRecord4);
      textView.setText(getString(AppUtils.getStage(userRecord4).getTitleRes()));
    }
    TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_stage_range);
    if (textView2 != null) {
      UserRecord userRecord5 = this.userRecord;
      Intrinsics.checkNotNull(userRecord5);
      textView2.setText(getString(AppUtils.getStage(userRecord5).getRangeRes()));
    }
    TextView textView3 = (AppCompatTextView) _$_findCachedViewById(R.id.tv_stage_content);
    if (textView3 != null) {
      UserRecord userRecord6 = this.userRecord;
      Intrinsics.checkNotNull(userRecord6);
      textView3.setText(getString(AppUtils.getStage(userRecord6).getContentRes()));
    }

    HorizontalStageView stageView =
        (HorizontalStageView) _$_findCachedViewById(R.id.hsv);
    if (stageView != null) {
      UserRecord userRecord7 = this.userRecord;
      Intrinsics.checkNotNull(userRecord7);
      stageView.setStage(AppUtils.getStage(userRecord7).ordinal());
    }

    refreshNoteSummary();

    if (this.editing) {
      TextView textView4 = (TextView) _$_findCachedViewById(R.id.tv_title);
      if (textView4 != null) {
        textView4.setText(getString(R.string.edit));
      }
      TextView textView5 = (TextView) _$_findCachedViewById(R.id.tv_delete);
      if (textView5 != null) {
        textView5.setVisibility(View.VISIBLE);
      }

      TextView textView6 = (TextView) _$_findCachedViewById(R.id.tv_delete);
      if (textView6 != null) {
        // Delete is wired only in edit mode; for a new record the button is hidden and gets no
        // handler.
        AppUtils.clickWithDebounce(textView6, 0L, new DeleteClickHandler(), 1);
      }
    } else {
      TextView textView7 = (TextView) _$_findCachedViewById(R.id.tv_title);
      if (textView7 != null) {
        textView7.setText(getString(R.string.new_record));
      }
      TextView textView8 = (TextView) _$_findCachedViewById(R.id.tv_delete);
      if (textView8 != null) {
        textView8.setVisibility(View.GONE);
      }
    }

    // The note row, close icon, save row and help area all route their clicks through
    // AppUtils.clickWithDebounce with the same arguments.
    ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_note_add);
    if (constraintLayout != null) {
      AppUtils.clickWithDebounce(constraintLayout, 0L, new NoteAddHandler(), 1);
    }

    ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_close);
    if (imageView != null) {
      AppUtils.clickWithDebounce(imageView, 0L, new CloseHandler(), 1);
    }

    ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_save);
    if (constraintLayout2 != null) {
      AppUtils.clickWithDebounce(constraintLayout2, 0L, new SaveHandler(),
          1);
    }

    View view = _$_findCachedViewById(R.id.v_help);
    if (view != null) {
      AppUtils.clickWithDebounce(view, 0L, new HelpHandler(), 1);
    }
  }

  /**
   * Bit 1 of mask forces RESULT_OK whatever setResult says. For example, mask 1 with setResult
   * false still sets RESULT_OK, while mask 0 uses setResult as given. The activity finishes in
   * every case.
   */
  public static void finishWithResult(EditRecordActivity editRecordActivity, boolean setResult, int mask) {
    if ((mask & 1) != 0 ? true : setResult) {
      editRecordActivity.setResult(Activity.RESULT_OK);
    }
    editRecordActivity.finish();
  }
  /**
   * Starts the screen for a result with request code 233. A null record adds no "user_data" extra,
   * which puts the screen in new-record mode.
   */
  public static final class Launcher {
    public final void launch(Activity activity,
                             UserRecord userRecord) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intent intent = new Intent(activity,
          EditRecordActivity.class);
      if (userRecord != null) {
        intent.putExtra("user_data", AppUtils.toJson(userRecord));
      }
      activity.startActivityForResult(intent, 233);
    }

    /**
     * The marker parameter is not used; the static instance passes null.
     */
    public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
                                  Intent intent) {
    try {
      super.onActivityResult(requestCode, resultCode, intent);
      // For request 222, keeps only the committed notes whose text still appears in the note list
      // stored in AppSettings. The summary is then refreshed and the note dialog reopened, so it
      // shows the filtered list.
      if (requestCode == 222) {
        JSONArray allNotes = new JSONArray(AppSettings.INSTANCE.getNotesJson());
        ArrayList allNoteContents = new ArrayList();
        int length = allNotes.length();
        for (int i = 0; i < length; i++) {
          // Entries are compared through toString, so a non-string entry matches by its text form.
          allNoteContents.add(allNotes.get(i).toString());
        }
        JSONArray jSONArray;
        if (this.notesJson != null) {
          jSONArray = new JSONArray(this.notesJson);
        } else {
          jSONArray = new JSONArray();
        }
        ArrayList currentNoteContents = new ArrayList();
        int length2 = jSONArray.length();
        for (int i = 0; i < length2; i++) {
          currentNoteContents.add(jSONArray.get(i).toString());
        }
        JSONArray validNotes = new JSONArray();

        // Keeps the order of the current notes, and a repeated note stays repeated. For example,
        // current ["a","b","b"] with stored ["b","c"] gives ["b","b"].
        for (Object current : currentNoteContents) {
          String content = (String) current;
          if (allNoteContents.contains(content)) {
            validNotes.put(content);
          }
        }
        this.notesJson = validNotes.toString();
        refreshNoteSummary();
        toggleNoteDialog();
      }
    } catch (Throwable thrown) {
      // Both JSON parsing and the stored-list read can throw; the throwable is rethrown as is.
      throw rethrow(thrown);
    }
  }

  @Override
  public void onDestroy() {
    // Both the static help dialog in DialogHolder and the note dialog are dismissed, and their
    // references are cleared, so neither stays attached to the finished activity.
    super.onDestroy();
    if (DialogHolder.dialog != null) {
      AlertDialog alertDialog = DialogHolder.dialog;
      if (alertDialog != null) {
        alertDialog.dismiss();
      }
    }
    DialogHolder.dialog = null;
    if (this.noteDialog != null) {
      AppCompatDialog dialog2 = this.noteDialog;
      if (dialog2 != null) {
        dialog2.dismiss();
      }
    }
    this.noteDialog = null;
  }

  // Rethrows a checked exception without wrapping or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * A click on the note row toggles the note dialog through toggleNoteDialog.
   */
  private final class NoteAddHandler extends Lambda implements Function1 {
    NoteAddHandler() {
      super(1);
    }

    @Override
    public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      EditRecordActivity.this.toggleNoteDialog();
      return Unit.INSTANCE;
    }
  }

  /**
   * Builds a confirmation dialog with a message, a delete button and a cancel button. Both buttons
   * share one DeleteConfirmListener and are told apart by ConfirmDialogListener's first argument:
   * 0 for positive, 1 for negative.
   */
  private final class DeleteClickHandler extends Lambda implements Function1 {
    DeleteClickHandler() {
      super(1);
    }

    @Override
    public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      EditRecordActivity activity = EditRecordActivity.this;
      DeleteConfirmListener listener = new DeleteConfirmListener(activity);
      Number message = R.string.delete_sure;
      Number positive = R.string.delete;
      Number negative = R.string.cancel;
      CustomAlertDialog.Builder builder;
      try {
        builder = new CustomAlertDialog.Builder(activity);
        if (message != null) {
          builder.setMessage(message.intValue());
        }
        if (positive != null) {
          builder.setPositiveButton(positive.intValue(), new ConfirmDialogListener(0, builder, listener));
        }
        if (negative != null) {
          builder.setNegativeButton(negative.intValue(), new ConfirmDialogListener(1, builder, listener));
        }
      } catch (Exception e) {
        e.printStackTrace();
        builder = null;
      }
      if (builder != null) {
        builder.show();
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Receives a Pair of a flag and a JSON string. When the flag is true, the string is stored only
   * as the pending value. When it is false, the string is committed to notesJson and any pending
   * value is dropped. The summary is refreshed in both cases, but it reads notesJson, so a pending
   * value alone does not change the count.
   */
  private final class NoteResultCallback extends Lambda implements Function1 {
    NoteResultCallback() {
      super(1);
    }

    @Override
    public Object invoke(Object it) {
      Pair noteResult = (Pair) it;
      Intrinsics.checkNotNullParameter(noteResult, "it");
      if (((Boolean) noteResult.getFirst()).booleanValue()) {
        EditRecordActivity.this.pendingNotesJson = (String) noteResult.getSecond();
      } else {
        EditRecordActivity.this.notesJson = (String) noteResult.getSecond();
        EditRecordActivity.this.pendingNotesJson = null;
      }
      EditRecordActivity.this.refreshNoteSummary();
      return Unit.INSTANCE;
    }
  }

  /**
   * Replaces any shared dialog with a stage-type help dialog. Its list uses TypeDialogAdapter,
   * with KnowledgeItemClickListener handling child clicks. The add row and the background view
   * each dismiss it through a shared action. The result is stored in DialogHolder.dialog so
   * onDestroy can dismiss it.
   */
  private final class HelpHandler extends Lambda implements Function1 {
    HelpHandler() {
      super(1);
    }

    @Override
    public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter(it,
          "it");
      final EditRecordActivity activity = EditRecordActivity.this;
      Intrinsics.checkNotNullParameter(activity, "context");
      // Any dialog already held in the static slot is dismissed first, so only one is kept at a
      // time.
      if (DialogHolder.dialog != null) {
        AlertDialog alertDialog = DialogHolder.dialog;
        if (alertDialog != null) {
          alertDialog.dismiss();
        }
      }
      DialogHolder.dialog = null;
      final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      View view = LayoutInflater.from(activity)
          .inflate(R.layout.dialog_stage_type_question, null);
      ConstraintLayout constraintLayout = view == null ? null :
          (ConstraintLayout) view.findViewById(R.id.cl_add);
      View view2 = view == null ? null :
          view.findViewById(R.id.v_bg);
      RecyclerView recyclerView = view == null ? null :
          (RecyclerView) view.findViewById(R.id.rv_type);


      if (recyclerView != null) {
        BaseQuickAdapter<BloodPressureStage, BaseViewHolder> adapter = new TypeDialogAdapter(activity, true, false, 4);
        adapter.setOnItemChildClickListener(
            new KnowledgeItemClickListener(activity));
        recyclerView.setAdapter(adapter);
      }

      if (constraintLayout != null) {
        AppUtils.clickWithDebounce(constraintLayout, 0L, ConstraintDismissAction.INSTANCE, 1);
      }

      if (view2 != null) {
        AppUtils.clickWithDebounce(view2, 0L, ViewDismissAction.INSTANCE, 1);
      }
      builder.setView(view);
      DialogHolder.dialog = builder.create();
      if (DialogHolder.dialog != null) {
        Window window;
        AlertDialog create = DialogHolder.dialog;
        if (create != null &&
            (window = create.getWindow()) != null) {
          // The window background is made transparent before show, so only the inflated layout is
          // drawn.
          window.setBackgroundDrawableResource(android.R.color.transparent);
        }
      }
      AlertDialog create2 = DialogHolder.dialog;
      if (create2 != null) {
        create2.show();
      }
      return Unit.INSTANCE;
    }
  }

  private final class CloseHandler extends Lambda implements Function1 {
    CloseHandler() {
      super(1);
    }

    @Override
    public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter(it,
          "it");
      EditRecordActivity.this.finish();
      return Unit.INSTANCE;
    }
  }

  /**
   * Reads the record from the value picker and stamps it with the date picker's chosen time.
   * Committed notes are copied in, but a pending value is not saved. The record and this handler
   * are then passed to CheckRecordAction, run through doAsync off the main thread.
   */
  public final class SaveHandler extends Lambda implements Function1 {
    /**
     * Holds the outer activity; CheckRecordAction receives this handler rather than the activity
     * directly.
     */
    public final EditRecordActivity activity = EditRecordActivity.this;

    SaveHandler() {
      super(1);
    }

    @Override
    public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter(it,
          "it");
      UserRecord r = ((RecordPickerView)
          EditRecordActivity.this._$_findCachedViewById(R.id.rpv)).getCurrentPickedData();
      r.setRecordTime((
          (CalendarPickerView)
              EditRecordActivity.this._$_findCachedViewById(R.id.cpv)).getCurrentPickedDate());
      String notes = EditRecordActivity.this.notesJson;
      // Null notes leave whatever temp1 text the picked record already holds.
      if (notes != null) {
        r.setTemp1Text(notes);
      }
      org.jetbrains.anko.AsyncKt.doAsync(EditRecordActivity.this, null, new CheckRecordAction(this, r), 1);
      return Unit.INSTANCE;
    }
  }
}
