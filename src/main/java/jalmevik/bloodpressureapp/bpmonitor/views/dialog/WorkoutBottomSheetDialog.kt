package jalmevik.bloodpressureapp.bpmonitor.views.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the app's bottom-sheet dialogs.
 */
open class WorkoutBottomSheetDialog(context: Context) : BottomSheetDialog(context)
