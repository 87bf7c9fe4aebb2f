/*
 * Builds the settings screen as a list of row-group descriptors handed to a ContainerView, and
 * sends row clicks and switch changes to MePresenter. The account row at the top is kept current
 * through onEvent: each account event rewrites the fields of the descriptor stored under
 * R.id.setting_account and rebinds that row's view. A single progress dialog reference is shared
 * by onToggled, dismissLoading and onDestroyView. initView must run first, since onEvent finds the
 * account descriptor and its row view only after container_view.build() has turned the descriptors
 * into views.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseMainFragment
import app.tracker.ExportFileListener
import app.tracker.SettingRowFactory
import app.tracker.ShareAppListener
import app.ads.core.AppUtils.getPackageInfo
import app.ads.core.AppUtils.showToast
import jalmevik.bloodpressureapp.bpmonitor.utils.feedback.EmailUtils
import jalmevik.bloodpressureapp.bpmonitor.utils.feedback.FeedbackUtils
import app.account.menu.MePresenter
import app.account.menu.SyncUserDataTask as SyncDescriptor
import app.utils.view.ViewUtils
import com.peppa.widget.setting.base.BaseRowView
import com.peppa.widget.setting.view.ContainerView
import app.locale.Languages
import app.backup.AuthManager
import ui.rows.ToggleListener
import ui.rows.items.RowGroup as GroupDescriptor
import ui.rows.items.RangeRowItem
import ui.rows.items.RowItemListener
import ui.rows.items.TextRowItem

class SettingFragment : MyBaseMainFragment(), ToggleListener, RowItemListener {

    /**
     * Created on first use, which is the first row click or toggle, and given this fragment.
     */
    private val presenter: MePresenter by lazy { MePresenter(this) }
    private var progressDialog: ProgressDialog? = null

    /**
     * Public access to the same view as container_view; the getters here call findViewById on
     * rootView at every access, so they need the layout inflated.
     */
    val containerView: ContainerView
        get() = container_view

    private val container_view: ContainerView
        get() = rootView.findViewById(R.id.container_view)
    /**
     * Declared nullable, so getToolbarView can hand back null.
     */
    private val tv_title: View?
        get() = rootView.findViewById(R.id.tv_title)
    private val cl_root: ViewGroup
        get() = rootView.findViewById(R.id.cl_root)

    /**
     * Passes the row id together with the new switch state; onItemClick below sends null in place
     * of that state.
     */
    final override fun onItemSelected(resId: Int, isEnable: Boolean) {
        presenter.handleMenuClick(
            mActivity,
            this,
            resId,
            isEnable
        )
    }

    /**
     * Turning on dismisses any dialog already held before making a new cancelable one, so the
     * field refers to one dialog at a time; turning off only dismisses.
     */
    final override fun onToggled(isEnable: Boolean) {
        if (isEnable) {
            dismissLoading()
            progressDialog =
                ProgressDialog.show(mActivity, null, getString(R.string.loading))
            if (progressDialog != null) {
                progressDialog!!.setCancelable(true)
            }
        } else {
            dismissLoading()
        }
    }

    final override fun onItemClick(resId: Int) {
        presenter.handleMenuClick(mActivity, this, resId, null)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_setting
    }

    override fun getToolbarView(): View? {
        return tv_title
    }

    override fun initView() {
        super.initView()

        // Groups are added in display order: account head, common rows, other rows, then the
        // version footer.
        val rowGroups = ArrayList<GroupDescriptor>()

        // sync account data
        val syncDescriptor = SyncDescriptor(R.id.setting_account)
        syncDescriptor.photoUrl = AuthManager.getPhotoUrl()
        // The set_backup text passed here is the same text the logout branch assigns as the email.
        syncDescriptor.email = AuthManager.getUserEmail(this.mActivity.getString(R.string.set_backup))
        syncDescriptor.syncResult = AuthManager.getSyncStatus()

        val headGroup = GroupDescriptor()
        headGroup.setShowDivider(false)
        headGroup.setHasSpacing(false)
        // Only the head group is given SettingRowFactory; the other groups set no factory.
        headGroup.setRowViewFactory(SettingRowFactory(this))
        headGroup.addItem(syncDescriptor)
        headGroup.cornerRadius(12)
        rowGroups.add(headGroup)

        val commonGroup = GroupDescriptor()
        val itemLang = RangeRowItem(R.id.me_language)
        itemLang.iconRes = R.drawable.icon_me_lang
        itemLang.titleRes = R.string.change_language_title
        commonGroup.addItem(itemLang)
        val itemEmailCsv = RangeRowItem(R.id.me_email_csv)
        itemEmailCsv.iconRes = R.drawable.icon_setting_export
        itemEmailCsv.titleRes = R.string.export_as_file
        // The export row has its own listener as well as the container-wide listener set further
        // down.
        itemEmailCsv.setItemListener(ExportFileListener(this))
        commonGroup.addItem(itemEmailCsv)
        commonGroup.backgroundRes = R.color.white
        commonGroup.cornerRadius(12)
        rowGroups.add(commonGroup)

        val otherGroup = GroupDescriptor()

        // the rate row is hidden for the "in" language
        val language = Languages.currentLocale.language
            .lowercase(Languages.currentLocale)
        if (language != "in") {
            val itemRate = RangeRowItem(R.id.me_rate_us)
            itemRate.iconRes = R.drawable.icon_me_rate
            itemRate.titleRes = R.string.rate_us
            otherGroup.addItem(itemRate)
        }
        val itemShare = RangeRowItem(R.id.me_share)
        itemShare.iconRes = R.drawable.icon_setting_share
        itemShare.titleRes = R.string.share_with_friend
        itemShare.setItemListener(ShareAppListener(this))
        otherGroup.addItem(itemShare)
        val itemFeedback = RangeRowItem(R.id.me_feedback)
        itemFeedback.iconRes = R.drawable.icon_me_feedback
        itemFeedback.titleRes = R.string.feedback
        otherGroup.addItem(itemFeedback)
        val itemTranslate = RangeRowItem(R.id.me_translate)
        itemTranslate.iconRes = R.drawable.icon_me_trans
        itemTranslate.titleRes = R.string.help_us_translation
        otherGroup.addItem(itemTranslate)
        val itemPolicy = RangeRowItem(R.id.me_privacy)
        itemPolicy.iconRes = R.drawable.icon_me_privacy
        itemPolicy.titleRes = R.string.privacy_policy
        // The privacy row is enabled, so its click reaches the presenter, which opens the policy.
        itemPolicy.enabled = true
        otherGroup.addItem(itemPolicy)

        otherGroup.backgroundRes = R.color.white
        otherGroup.cornerRadius(12)
        rowGroups.add(otherGroup)

        // foot group
        val footGroup = GroupDescriptor()
        footGroup.setHasSpacing(false)
        footGroup.setBackgroundRes(R.color.transparent)
        val itemVersion = TextRowItem(R.id.me_version)
        // Built by plain concatenation: a versionName of 1.2 gives "Version 1.2 " followed by the
        // debug_version text, and if getPackageInfo returns null the safe call puts the text null
        // in its place.
        itemVersion.summary = "Version " + getPackageInfo(
            mActivity, mActivity.packageName, 0
        )?.versionName + " " + mActivity.getString(R.string.debug_version)
        itemVersion.titleColor = R.color.gray_888
        footGroup.addItem(itemVersion)
        rowGroups.add(footGroup)

        container_view.items = rowGroups
        // This fragment is the container's listener, so its row events reach the callbacks above.
        container_view.listener = this
        // Sizes are set as plain numbers; dividers start 65 from the left, past the row icon area.
        container_view.itemHeight = 60
        container_view.itemPadding = 15
        container_view.dividerMarginLeft = 65
        container_view.dividerMarginRight = 10

        container_view.headerSize = 18
        container_view.headerColor = R.color.black
        container_view.dividerColor = R.color.picker_divide
        container_view.headerStyle = ResourcesCompat.getFont(mActivity, R.font.montserrat_extra_bold)
        container_view.rightTextStyle = ResourcesCompat.getFont(mActivity, R.font.montserrat_regular)
        container_view.titleStyle = ResourcesCompat.getFont(mActivity, R.font.montserrat_regular)
        container_view.titleSize = 16

        // create the group views from the descriptors
        container_view.build()

        // Observed with this fragment as lifecycle owner; only a true value shows the toast, while
        // false or null is ignored, and the empty string fills the message's format argument.
        FeedbackUtils.getFeedBackLiveData().observe(this, Observer { result ->
            if (result == true) {
                showToast(
                    mActivity, cl_root,
                    getString(R.string.toast_feedback_text, ""), R.drawable.icon_toast_success, true
                )
            }
        })
        EmailUtils.getShareLiveData().observe(this, Observer { result ->
            if (result == true) {
                showToast(
                    mActivity, cl_root,
                    getString(R.string.thanks_for_sharing), R.drawable.icon_toast_success, true
                )
            }
        })
    }

    /**
     * The dialog is dismissed only while the fragment is attached and the dialog is showing, and
     * the field is cleared only in that case; any exception from dismissing is printed, not
     * rethrown.
     */
    fun dismissLoading() {
        try {
            if (isAdded && progressDialog != null && progressDialog!!.isShowing) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the row view by the same id the account descriptor carries; if no view has that id,
     * nothing is rebound.
     */
    private fun refreshAccountRow(syncDescriptor: SyncDescriptor) {
        val baseRowView =
            container_view.findViewById<BaseRowView<SyncDescriptor>>(R.id.setting_account)
        baseRowView?.bindData(syncDescriptor)
    }

    /**
     * These are the three event names handled in onEvent below.
     */
    override fun listEvents(): Array<out String> {
        return arrayOf("account_login", "account_logout", "sync_data_event")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for this request code shows the success toast; other results get nothing
        // beyond the superclass handling.
        if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK) {
                showToast(
                    mActivity,
                    cl_root,
                    mActivity.getString(R.string.feedback_poor_translation_success_reply),
                    R.drawable.icon_toast_success,
                    true
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A progress dialog still showing goes with the view, so its window does not leak.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onEvent(event: String, vararg args: Any?) {
        // getString and mActivity are used below, and Fragment.getString throws when the fragment
        // is not attached, so events arriving while detached are dropped.
        if (!isAdded) return
        when (event) {
            "account_login" -> {
                // The first argument must be a Boolean; any other type makes this cast throw.
                val isSuccess: Boolean = args.get(0) as Boolean
                if (isSuccess) {
                    val tips = getString(R.string.sync_data_success)
                    showToast(mActivity, rootView as ViewGroup, tips, R.drawable.icon_toast_success, true)
                    // The cast is non-null, so it throws if no descriptor is stored under
                    // setting_account or it is of another type.
                    val syncDescriptor = containerView.findDescriptor(R.id.setting_account) as SyncDescriptor
                    syncDescriptor.photoUrl = AuthManager.getPhotoUrl()
                    syncDescriptor.defaultPhoto = R.drawable.icon_user_default
                    syncDescriptor.email = AuthManager.getUserEmail("")
                    syncDescriptor.syncResult = AuthManager.getSyncStatus()
                    // The row is rebound with the new account fields before the sync starts.
                    refreshAccountRow(syncDescriptor)
                    syncDescriptor.syncUserData(mActivity)
                } else {
                    // A failed login shows the network error toast and leaves the account row
                    // unchanged.
                    showToast(
                        mActivity,
                        rootView as ViewGroup,
                        getString(R.string.toast_network_error, ""),
                        R.drawable.icon_toast_alert,
                        true
                    )
                    val error: Exception? = args[1] as? Exception
                }
            }
            "account_logout" -> {
                // Resets the row to its signed-out look: no photo and the set_backup text in place
                // of an email.
                val syncDescriptor = containerView.findDescriptor(R.id.setting_account) as SyncDescriptor
                syncDescriptor.photoUrl = null
                syncDescriptor.email = mActivity.getString(R.string.set_backup)
                syncDescriptor.syncResult = AuthManager.getSyncStatus()
                refreshAccountRow(syncDescriptor)
            }
            "sync_data_event" -> {
                if (!isAdded) return
                val syncDescriptor = containerView.findDescriptor(R.id.setting_account) as SyncDescriptor
                syncDescriptor.syncResult = AuthManager.getSyncStatus()
                // Status 2 shows the success toast, 3 shows the failure toast and any other value
                // shows none; the row is refreshed afterwards in every case.
                when (syncDescriptor.syncResult.status) {
                    2 -> {
                        val tips = getString(R.string.sync_successfully)
                        showToast(
                            mActivity,
                            rootView as ViewGroup,
                            tips,
                            R.drawable.icon_toast_success,
                            true
                        )
                    }
                    3 -> {
                        val tips = getString(R.string.sync_failed)
                        showToast(
                            mActivity,
                            rootView as ViewGroup,
                            tips,
                            R.drawable.icon_toast_alert,
                            true
                        )
                    }
                    else -> {

                    }
                }

                refreshAccountRow(syncDescriptor)
            }
            else -> {

            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Applied each time the fragment becomes visible.
        ViewUtils.setStatusBarLight(true, mActivity)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
