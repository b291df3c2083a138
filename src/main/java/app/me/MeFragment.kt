/*
 * Builds and runs the "Me" settings screen: a grouped list of rows inside a ContainerView, click
 * routing from each row to its screen or action, and reactions to account and sync events.
 * buildSettingList (called from initView) fills the container with five RowStyle groups, styles it
 * and builds it. onResume then refreshes the profile row. onRowClick switches on the row id.
 * onEvent handles three named events, one of which starts a user-data sync on a coroutine whose
 * Job is kept in SyncJobHolder so that a later sync can cancel it. viewCache holds a looked-up
 * root view until the view is destroyed.
 */
package app.me

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.sync.DataSyncStub as BaseSyncUserDataWorker
import androidx.core.lg.sync.SyncStatus
import com.google.firebase.storage.FirebaseStorage
import com.zj.lib.setting.view.ContainerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.helper.AppHelper as AppContext
import app.analytics.AnalyticsLogger as EventLogger
import app.dao.UnitFormatter
import app.log.Log2
import analytics.Analytics as DataReporter
import app.support.AppLauncher
import app.support.PendingFlagLiveData
import app.sync.NoNetworkException
import app.sync.SyncException
import app.sync.SyncRegistry as SyncJobHolder
import app.store.SyncStatusStore as SyncPreferences
import app.sync.SyncResultListener
import app.sync.syncUserData
import ui.base.CallbackFragment
import app.ui.rows.IconTextRowItem
import app.ui.rows.RowActionListener
import app.ui.rows.RowStyle
import app.ui.rows.VersionRowItem
import rowbase.RowView
import app.ui.settings.SettingsCallback
import app.util.CommonUtils
import dates.DateUtils
import app.ui.LazyDelegate
import app.ui.LazyInitializer
import app.ui.FragmentViewFinder
import ui.PackageUtils
import britetro.watertracker.waterreminder.drinkwaterapp.R
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.FeedbackActivity
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.LanguageSetActivity
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.RemoveAdsActivity

/**
 * The overrides below come from these three supertypes: the event pair (listEvents/onEvent), the
 * settings callbacks (buildSettingList, getSettingContainer, onViewDestroyed, onToggle) and the
 * row click handler onRowClick.
 */
class MeFragment : CallbackFragment(), SettingsCallback, RowActionListener {

    /**
     * Looks up the view with id R.id.container_view through FragmentViewFinder on first access;
     * containerView delegates to it, so it must not be read before the fragment has a view.
     */
    private val containerViewDelegate = LazyDelegate<ContainerView>(LazyInitializer(R.id.container_view, FragmentViewFinder.INSTANCE))

    override fun getLayoutId(): Int = R.layout.fragment_me

    val containerView: ContainerView by containerViewDelegate

    /**
     * Created on the first row click; it keeps the version-row tap count and the last tap time for
     * as long as the fragment lives.
     */
    private val versionTapper: Lazy<VersionTapper> = lazy { VersionTapper(this) }
    /**
     * Maps view ids to views already found; cleared in onViewDestroyed so a recreated view is
     * looked up again instead of an old one being reused.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * onEvent matches on the same three decoded names, so a name changed here must also be changed
     * in the matching when branch.
     */
    override fun listEvents(): Array<String> = arrayOf(
        AppContext.decode("", ""),
        AppContext.decode("", ""),
        AppContext.decode("", "")
    )

    override fun onEvent(eventName: String, vararg payload: Any?) {
        when (eventName) {
            AppContext.decode("", "") -> {
                // The payload's first element must be a Boolean or the cast throws; in the false
                // branch the second element is read as an optional Exception.
                if (payload[0] as Boolean) {
                    Log2.forestLogger.debug(AppContext.decode("", ""))
                    ToastUtils.show(
                        requireActivity(),
                        requireView() as ViewGroup,
                        getString(R.string.toast_log_in_account),
                        R.drawable.icon_toast_success
                    )

                    // The safe cast leaves row null when the account row is missing or has another
                    // type, and the status write below is then skipped.
                    val row = containerView.getRowDescriptor(R.id.setting_account) as? AccountSettingItem
                    if (CommonUtils.getFirebaseAuthOrNull()?.currentUser != null) {
                        SyncPreferences.loginAccount
                    }

                    // reload() is started but not awaited, so loadSyncStatus on the next line
                    // reads the status already stored, not the reloaded user.
                    if (CommonUtils.getFirebaseAuthOrNull()?.currentUser != null) {
                        CommonUtils.getFirebaseAuthOrNull()?.currentUser?.reload()
                    }
                    // Shows the stored sync status on the account row before the sync begins, so
                    // the row reflects the state at login.
                    row?.status = CommonUtils.loadSyncStatus()
                    containerView.findViewById<RowView>(R.id.setting_account)?.bind(row)

                    val context: Context = requireActivity()
                    val listener = SyncResultListener()
                    // Sync must start on the main thread. The login toast and row rebind above
                    // have already happened when this throws.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw SyncException("please call syncUserData in main thread!!")
                    }
                    // The string literal is the platform's connectivity service name. A missing
                    // manager or missing network info counts as no network.
                    val manager = context.applicationContext.getSystemService("connectivity") as? ConnectivityManager
                    val available = manager?.activeNetworkInfo?.isAvailable ?: false
                    val error: Exception
                    // Three outcomes: no network and no signed-in user each store SyncStatus(3)
                    // and fall through to listener.onError; otherwise the sync is prepared and
                    // launched.
                    if (!available) {
                        SyncPreferences.update(SyncStatus(3))
                        error = NoNetworkException()
                    } else if (CommonUtils.getFirebaseAuthOrNull()?.currentUser == null) {
                        SyncPreferences.update(SyncStatus(3))
                        error = SyncException("can't sync without a login user")
                    } else {
                        EventLogger.logEvent(AppContext.get(), "account_sync_start", "")
                        // Cancels any sync coroutine still running from an earlier call before a
                        // new one replaces it in SyncJobHolder.job.
                        SyncJobHolder.job?.cancel(null)

                        // stop transfers of the backup file that are still running
                        val downloadTasks = FirebaseStorage.getInstance().reference.activeDownloadTasks
                        // Scans every active download, then every active upload, under the storage
                        // root, and cancels only those whose object name is "remote_backup.json";
                        // other transfers keep running.
                        for (task in downloadTasks) {
                            val name = task.snapshot.storage.name
                            if (name.isNotEmpty() && name == "remote_backup.json") {
                                task.cancel()
                            }
                        }
                        val uploadTasks = FirebaseStorage.getInstance().reference.activeUploadTasks
                        for (task in uploadTasks) {
                            val name = task.snapshot.storage.name
                            if (name.isNotEmpty() && name == "remote_backup.json") {
                                task.cancel()
                            }
                        }

                        // Stores SyncStatus(1) and notifies the listener before the worker is
                        // created, so both calls happen even if creating the worker fails.
                        SyncPreferences.update(SyncStatus(1))
                        listener.onStart()
                        // Loads UserDataSyncWorker by name and calls its no-argument constructor.
                        // Any Throwable (class missing, not a subclass, no such constructor) is
                        // printed and turns into a null worker.
                        val worker: BaseSyncUserDataWorker? = try {
                            Class.forName(UserDataSyncWorker::class.java.name)
                                .asSubclass(BaseSyncUserDataWorker::class.java)
                                .getDeclaredConstructor()
                                .newInstance() as BaseSyncUserDataWorker
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                        if (worker != null) {
                            // Launched in GlobalScope on the main dispatcher, so the sync is not
                            // cancelled with this fragment. Only a later sync or another holder of
                            // SyncJobHolder.job cancels it.
                            SyncJobHolder.job = GlobalScope.launch(Dispatchers.Main) {
                                syncUserData(worker, true, context, listener)
                            }
                            // Returning here skips listener.onError below. On this path error is
                            // never assigned, which Kotlin allows because it is not read.
                            return
                        }
                        error = SyncException("can't get worker instance")
                    }
                    // Reached only from the no-network, no-user and no-worker paths, each of which
                    // assigned error.
                    listener.onError(error)
                } else {
                    ToastUtils.show(
                        requireActivity(),
                        requireView() as ViewGroup,
                        getString(R.string.toast_network_error),
                        R.drawable.icon_toast_alert
                    )
                    // Logs the decoded prefix joined with the message of the Exception in the
                    // second payload slot, if there is one.
                    Log2.forestLogger.error(Exception(AppContext.decode("", "") + (payload[1] as? Exception)?.message))
                }
            }
            AppContext.decode("", "") -> {
                // Re-reads the stored sync status into the account row and rebinds it; does
                // nothing when the row is missing.
                val row = containerView.getRowDescriptor(R.id.setting_account) as? AccountSettingItem ?: return
                requireActivity().getString(R.string.set_backup)
                row.status = CommonUtils.loadSyncStatus()
                containerView.findViewById<RowView>(R.id.setting_account)?.bind(row)
            }
            AppContext.decode("", "") -> {
                // requireActivity and requireView throw when the fragment is detached, so the
                // whole branch is skipped unless it is added.
                if (isAdded) {
                    val row = containerView.getRowDescriptor(R.id.setting_account) as? AccountSettingItem ?: return
                    row.status = CommonUtils.loadSyncStatus()
                    // After reloading the status, 2 shows the success toast and 3 the failure
                    // toast; any other value only rebinds the row.
                    if (row.status.status == 2) {
                        ToastUtils.show(
                            requireActivity(),
                            requireView() as ViewGroup,
                            getString(R.string.sync_successfully),
                            R.drawable.icon_toast_success
                        )
                    } else if (row.status.status == 3) {
                        ToastUtils.show(
                            requireActivity(),
                            requireView() as ViewGroup,
                            getString(R.string.sync_failed),
                            R.drawable.icon_toast_alert
                        )
                    }
                    containerView.findViewById<RowView>(R.id.setting_account)?.bind(row)
                }
            }
        }
    }

    /**
     * Reports a page impression each time the fragment becomes visible again, not when it is
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            DataReporter.reportPageImp(AppContext.decode("", ""))
        }
    }

    /**
     * Recomputes the profile row subtitle from UnitFormatter.goalText on every resume, then
     * rebuilds the groups to show it.
     */
    override fun onResume() {
        super.onResume()
        // Unchecked cast: it needs buildSettingList to have added the profile row as an
        // IconTextRowItem, or it throws.
        val profileRow = containerView.getRowDescriptor(R.id.setting_my_profile) as IconTextRowItem
        profileRow.subtitle = resources.getString(R.string.goal) + AppContext.decode("", "") + UnitFormatter.goalText(requireActivity())
        val tempContainerView = containerView
        tempContainerView.buildGroups()
    }

    override fun onRowClick(id: Int) {
        // Reading value creates the VersionTapper on the first click of any row, not only the
        // version row.
        val versionTaper = versionTapper.value
        val activity = requireActivity()
        when (id) {
            R.id.setting_my_profile -> {
                activity.startActivity(Intent(activity, MyProfileActivity::class.java))
            }
            R.id.setting_drink_types -> {
                activity.startActivity(Intent(activity, MyDrinksActivity::class.java))
            }
            R.id.setting_cups -> {
                activity.startActivity(Intent(activity, MyCupsActivity::class.java))
            }
            R.id.setting_reminders -> {
                activity.startActivity(Intent(activity, ReminderActivity::class.java))
            }
            R.id.setting_general_settings -> {
                activity.startActivity(Intent(activity, GeneralSettingsActivity::class.java))
            }
            R.id.setting_language -> {
                activity.startActivity(Intent(activity, LanguageSetActivity::class.java))
            }
            R.id.setting_faq -> {
                CommonUtils.openFaqScreen(activity, 0)
                DataReporter.reportEvent(AppContext.decode("", ""), AppContext.decode("", ""))
            }
            R.id.setting_feedback -> {
                val from = AppContext.decode("", "")
                val intent = Intent(activity, FeedbackActivity::class.java)
                intent.putExtra(AppContext.decode("", ""), from)
                activity.startActivity(intent)
            }
            R.id.setting_share -> {
                // Share taps are debounced: a tap less than 500 ms after the previous one is
                // dropped. The time is stored either way, so at 1000 then 1300 ms the second tap
                // is ignored and becomes the new reference.
                val currentClickTime = System.currentTimeMillis()
                val canShare = currentClickTime - DateUtils.lastShareClickTime >= 500
                // Stored on DateUtils rather than in this fragment, so the debounce holds across
                // fragment instances.
                DateUtils.lastShareClickTime = currentClickTime
                if (!canShare) {
                    return
                }
                // Builds a share intent from decoded action, type and extra keys. The page
                // impression is reported only if startActivity does not throw.
                try {
                    val intent = Intent(AppContext.decode("", ""))
                    intent.type = AppContext.decode("", "")
                    intent.putExtra(
                        AppContext.decode("", ""),
                        activity.getString(R.string.share_email_title, activity.resources.getString(R.string.water_app_name))
                    )
                    intent.putExtra(
                        AppContext.decode("", ""),
                        activity.getString(R.string.water_share_text) + AppContext.decode("", "")
                    )
                    activity.startActivity(intent)
                    DataReporter.reportPageImp(AppContext.decode("", ""))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                // Finishes the host activity two seconds after any tap that passed the debounce,
                // whether or not a share target was found, because the catch does not return.
                Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, 2000L)
            }
            R.id.setting_rate_us -> {
                // Opens the decoded target through AppLauncher. If no activity can handle it, the
                // exception is printed and no impression is reported.
                try {
                    AppLauncher.openInApp(activity, AppContext.decode("", ""))
                    DataReporter.reportPageImp(AppContext.decode("", ""))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.setting_remove_ad -> {
                activity.startActivity(Intent(activity, RemoveAdsActivity::class.java))
            }
            R.id.me_version -> {
                val currentTime = System.currentTimeMillis()
                // A tap within 500 ms of the last one raises count; the fifth such tap sets it
                // back to 0. A slower tap leaves count as it is and only moves lastClickTime. For
                // example, taps at 0, 300 and 900 ms give counts 0, 1, 1.
                if (currentTime - versionTaper.lastClickTime < 500) {
                    versionTaper.count++
                    if (versionTaper.count == 5) {
                        versionTaper.count = 0
                    }
                }
                versionTaper.lastClickTime = currentTime
            }
        }
    }

    override fun initView() {
        // The whole settings list is built from initView.
        buildSettingList()
    }

    override fun buildSettingList() {
        // Finds the root ConstraintLayout once and caches it. When the fragment has no view, null
        // is passed to addStatusBarPadding through the nullable cast.
        var view = viewCache[R.id.cl_root]
        if (view == null) {
            view = getView()?.findViewById(R.id.cl_root)
            if (view != null) {
                viewCache[R.id.cl_root] = view
            }
        }
        with(CommonUtils) { (view as ConstraintLayout?).addStatusBarPadding() }

        val rows = ArrayList<RowStyle>()
        // 16 is kept if reading R.dimen.sp_16 or converting it to sp throws.
        var fontSize = 16
        try {
            fontSize = DataReporter.pxToSp(AppContext.get(), resources.getDimensionPixelSize(R.dimen.sp_16)).toInt()
        } catch (ignore: Exception) {
        }

        // First group has no header: profile, cups and drink types. Every IconTextRowItem uses the
        // same fontSize for both text sizes.
        RowStyle().apply {
            clickable = true
            headerBottomPadding = 5
            showDivider = true
            radius = 12
            addRow(
                IconTextRowItem(R.id.setting_my_profile).apply {
                    rounding = R.drawable.icon_setting_me
                    // Uses the same formula as onResume, so the subtitle looks the same before and
                    // after a resume.
                    subtitle = resources.getString(R.string.goal) + AppContext.decode("", "") + UnitFormatter.goalText(requireActivity())
                    text1 = R.string.my_profile
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )
            // actionCallback receives the regular Lato typeface, which getFont may return as null.
            actionCallback = ResourcesCompat.getFont(requireActivity(), R.font.lato_regular)
            addRow(
                IconTextRowItem(R.id.setting_cups).apply {
                    rounding = R.drawable.icon_setting_cup
                    text1 = R.string.setting_my_cups
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )
            addRow(
                IconTextRowItem(R.id.setting_drink_types).apply {
                    rounding = R.drawable.icon_setting_types
                    text1 = R.string.setting_drink_types
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )
        }.also { rows.add(it) }

        RowStyle().apply {
            headerRes = R.string.main_setting
            clickable = true
            headerBottomPadding = 5
            showDivider = true
            radius = 12
            addRow(
                IconTextRowItem(R.id.setting_reminders).apply {
                    rounding = R.drawable.icon_setting_reminder
                    text1 = R.string.set_reminders
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )

            addRow(
                IconTextRowItem(R.id.setting_general_settings).apply {
                    rounding = R.drawable.icon_setting_general
                    text1 = R.string.setting_general
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )

            addRow(
                IconTextRowItem(R.id.setting_language).apply {
                    rounding = R.drawable.icon_setting_language
                    text1 = R.string.change_language_title
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )
        }.also { rows.add(it) }

        RowStyle().apply {
            headerRes = R.string.get_help
            clickable = true
            headerBottomPadding = 5
            showDivider = true
            radius = 12
            addRow(
                IconTextRowItem(R.id.setting_faq).apply {
                    rounding = R.drawable.icon_setting_faq
                    text1 = R.string.faq
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )

            addRow(
                IconTextRowItem(R.id.setting_feedback).apply {
                    rounding = R.drawable.icon_setting_feedback
                    text1 = R.string.feedback
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )
        }.also { rows.add(it) }

        RowStyle().apply {
            showDivider = true
            clickable = true
            headerBottomPadding = 5
            radius = 12
            addRow(
                IconTextRowItem(R.id.setting_share).apply {
                    rounding = R.drawable.icon_setting_share
                    text1 = R.string.share_with_friend
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )

            addRow(
                IconTextRowItem(R.id.setting_rate_us).apply {
                    rounding = R.drawable.icon_setting_rate
                    text1 = R.string.rate_us
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )
        }.also { rows.add(it) }

        // The version group is not clickable as a style and uses the page background, yet clicks
        // on R.id.me_version are still handled in onRowClick.
        RowStyle().apply {
            clickable = false
            backgroundRes = R.color.page_bg
            addRow(
                VersionRowItem().apply {
                    val hostActivity = requireActivity()
                    // Joins a decoded prefix with versionName; if getPackageInfo returns null,
                    // Kotlin string concatenation adds the text null.
                    text1 = AppContext.decode("", "") +
                        PackageUtils.getPackageInfo(hostActivity, hostActivity.packageName)?.versionName
                    bottomTextSize = fontSize
                    text1Size = fontSize
                }
            )
        }.also { rows.add(it) }

        // Setting rowListener to this sends row clicks to onRowClick.
        containerView.groups = rows
        containerView.rowListener = this

        // Sizes, margins, colors and fonts are all set before buildGroups runs below.
        containerView.setItemHeight(60)
        containerView.setItemPadding(15)
        containerView.setDividerMarginLeft(65)
        containerView.setDividerMarginRight(10)
        containerView.setHeaderSize(18)
        containerView.setHeaderColor(R.color.me_group_header_text_color)
        containerView.setHeaderStyle(ResourcesCompat.getFont(requireActivity(), R.font.lato_black))
        containerView.setTitleSize(16)
        val regularTypeface = ResourcesCompat.getFont(requireActivity(), R.font.lato_regular)
        containerView.setTitleStyle(regularTypeface)
        containerView.setSubTitleStyle(regularTypeface)
        containerView.buildGroups()

        // A new PendingFlagLiveData is observed with this fragment as lifecycle owner each time
        // the list is built. Only a true value shows the feedback toast, and null or false is
        // ignored.
        PendingFlagLiveData().observe(this) {
            if (it == true) {
                ToastUtils.show(
                    requireActivity(),
                    requireView() as ViewGroup,
                    getString(R.string.toast_feedback_text, ""),
                    R.drawable.icon_toast_success
                )
            }
        }
    }

    override fun onDestroyView() {
        // Passes view teardown on to onViewDestroyed so the view cache is emptied when the view
        // goes away.
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {
        viewCache.clear()
    }

    override fun onToggle() {
    }

    /**
     * Hands settings callers the same lazily found container that this fragment builds.
     */
    override fun getSettingContainer(): ContainerView {
        return containerView
    }

    companion object
}
