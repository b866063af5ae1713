/*
 * Shows a permission screen where the user grants Bluetooth and, on Android 13 and up,
 * notification access before moving on to HomeActivityV2. onViewCreated installs the back handler
 * and calls initViews. initViews registers the Bluetooth launcher, starts the native ad, sets both
 * switches from the current grants and wires the click listeners. When a request comes back, a
 * grant ticks its switch and a refusal opens the app's system settings page. onResume re-reads the
 * grants each time the user returns and colours the continue text once the needed ones are held,
 * while skip and continue both mark the flow complete and replace the task with the home activity.
 */
package com.pridatra.speakercleaner2.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ads.admob.helper.adnative.NativeAdConfig
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridatra.speakercleaner2.BaseApplication
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.FragmentPermissionBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.ui.activity.HomeActivityV2
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Helper
import com.pridatra.speakercleaner2.utils.NativeUtils
import kotlin.system.exitProcess

class PermissionFragmentV2 : BaseFragment<FragmentPermissionBinding>() {

    /**
     * Stays null until setupPermissionLaunchers runs from initViews, so
     * requestBluetoothPermissions launches nothing before the view is created.
     */
    private var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Registered as a property initializer, which runs while the fragment is constructed, before
     * it starts, as the result API requires. A grant logs the allow event and ticks the
     * notification switch, and a refusal on Android 13+ opens the app's settings page.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission granted
            AnalyticsUtil.logEvent(AnalyticsUtil.PERMISSION_ALLOW_CLICK)
            viewBinding.switchNotification.isChecked = true
        } else {
            // Permission denied - open app settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                handleGotoSettingBluetooth()
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPermissionBinding {
        return FragmentPermissionBinding::inflate
    }

    /**
     * Built on first access, which yields null if the fragment has no activity at that moment;
     * every use goes through ?. so the ad steps are then skipped.
     */
    private val nativeAdHelper by lazy {
        initNativeAd()
    }

    private fun initNativeAd(): NativeAdHelper? {
        val activity = activity ?: return null

        // Only an exact true passes the == true test, so a null isShowNativePermission is passed
        // as false.
        val nativeAdConfig = NativeAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            null,
            AppConfigManager.getInstance().isShowNativePermission == true,
            true,
            R.layout.layout_native_big,
            "Native_Permission"
        )

        return NativeAdHelper(activity, this, nativeAdConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        handleBack()
        initViews()
    }

    private fun setupPermissionLaunchers() {
        // Bluetooth permission launcher
        bluetoothPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            if (checkBluetoothPermissions()) {
                // Permission granted
                AnalyticsUtil.logEvent(AnalyticsUtil.PERMISSION_ALLOW_CLICK)
                viewBinding.switchBluetooth.isChecked = true
            } else {
                // Permission denied - open app settings
                handleGotoSettingBluetooth()
            }
        }
    }

    private fun setNativeAd() {
        val frAds = viewBinding.frAds
        nativeAdHelper?.setNativeContentView(frAds)

        val shimmerFrameLayout = viewBinding.shimmerContainerNative.shimmerContainerNative
        nativeAdHelper?.setShimmerLayoutView(shimmerFrameLayout)

        // Observed with viewLifecycleOwner, so updates stop once the view is gone. A non-null
        // value is an ad that is already loaded and goes straight to the helper, while null starts
        // a fresh request.
        NativeUtils.nativePermission.observe(viewLifecycleOwner) { contentAd ->
            if (contentAd != null) {
                nativeAdHelper?.requestAds(NativeAdParam.Ready(contentAd))
            } else {
                // false hides the container but keeps its space (INVISIBLE); true and null both
                // leave it visible.
                frAds.visibility =
                    if (AppConfigManager.getInstance().isShowNativePermission == false) View.INVISIBLE else View.VISIBLE
                nativeAdHelper?.requestAds(NativeAdParam.Request.create())
            }
        }
    }

    // observe ViewModel if needed
    override fun observerViewModel() {}

    /**
     * Reached from the Bluetooth and notification paths alike, it opens the general application
     * details screen for this package.
     */
    private fun handleGotoSettingBluetooth() {
        BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeByClickAction()
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds a package:<this app's package> URI, which the details-settings action uses to
            // select the app.
            val uri =
                Uri.fromParts(
                    "package",
                    context?.packageName, null
                )
            intent.data = uri
            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun handleBack() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Only an explicit false lets back exit. With true or null the callback still
                    // consumes the press and does nothing, so the user stays here.
                    if (AppConfigManager.getInstance().disableBack == false) {
                        AnalyticsUtil.logEvent("permission_back")
                        // Ends the whole process with status 0 instead of popping the fragment.
                        exitProcess(0)
                    }
                }
            })
    }

    override fun onResume() {
        // Runs on every return, including from the settings page, so grants made there show up
        // here. The allow event is logged on every resume while Bluetooth is granted.
        super.onResume()

        // Check Bluetooth permissions
        if (checkBluetoothPermissions()) {
            AnalyticsUtil.logEvent(AnalyticsUtil.PERMISSION_ALLOW_CLICK)
            viewBinding.switchBluetooth.isChecked = true
        }

        // Check Notification permissions
        val context = context
        if (context != null &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewBinding.switchNotification.isChecked = true
        }

        // Check if both permissions are granted; below Android 13 there is no notification
        // permission to grant.
        if (viewBinding.switchBluetooth.isChecked && (viewBinding.switchNotification.isChecked ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {
            // Below Android 13 the notification switch is not required. For example, on Android 12
            // with Bluetooth granted the text turns blue while the notification row stays hidden.
            // Nothing here sets the colour back.
            viewBinding.txtContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlue))
        }
    }

    /**
     * Both checks use requireContext, which throws if the fragment is detached. On Android 12 (S)
     * and up the main permission is BLUETOOTH_CONNECT, and before that it is BLUETOOTH.
     * BLUETOOTH_ADMIN is required on every version.
     */
    private fun checkBluetoothPermissions(): Boolean {
        val hasBluetoothMainPermission: Boolean
        val hasBluetoothAdminPermission: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasBluetoothMainPermission = ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            hasBluetoothMainPermission = ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH
            ) == PackageManager.PERMISSION_GRANTED
        }
        hasBluetoothAdminPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.BLUETOOTH_ADMIN
        ) == PackageManager.PERMISSION_GRANTED

        return hasBluetoothMainPermission && hasBluetoothAdminPermission
    }

    private fun initViews() {
        // The Bluetooth launcher is registered before the listeners below, so their clicks have
        // something to launch.
        AnalyticsUtil.logEvent(AnalyticsUtil.PERMISSION_OPEN)

        // Setup permission launchers
        setupPermissionLaunchers()

        setNativeAd()

        // Check if notification permission is needed (Android 13+)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The notification row is shown only on 13+; below that its visibility is left as the
            // layout sets it.
            viewBinding.lnNotification.visibility = View.VISIBLE
            val context = context
            if (context != null &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewBinding.switchNotification.isChecked = true
            }
        }

        // Initial check for Bluetooth permissions
        val context = context
        // This initial check requires BLUETOOTH_CONNECT and BLUETOOTH_ADMIN on any API level;
        // onResume then checks again with checkBluetoothPermissions.
        if (context != null &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_ADMIN
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewBinding.switchBluetooth.isChecked = true
        }

        // Notification permission click
        viewBinding.lnNotification.setOnClickListener {
            // Each listener returns early when Helper.isDoubleClick reports true, so the repeated
            // tap is dropped.
            if (Helper.isDoubleClick()) return@setOnClickListener
            handlePermissionNotification()
        }

        viewBinding.lnBluetooth.setOnClickListener {
            if (Helper.isDoubleClick()) return@setOnClickListener
            // A tap while both permissions are already held does nothing.
            if (!checkBluetoothPermissions()) {
                requestBluetoothPermissions()
            }
        }

        viewBinding.txtSkip.setOnClickListener {
            // Skip and continue differ only in the analytics event, and both finish the flow even
            // when permissions are missing.
            if (Helper.isDoubleClick()) return@setOnClickListener
            AnalyticsUtil.logEvent(AnalyticsUtil.PERMISSION_SKIP)
            handleNavigate()

        }

        viewBinding.txtContinue.setOnClickListener {
            if (Helper.isDoubleClick()) return@setOnClickListener
            AnalyticsUtil.logEvent(AnalyticsUtil.PERMISSION_CONTINUE)
            handleNavigate()
        }
    }

    /**
     * The requested pair matches what checkBluetoothPermissions tests for the running API level,
     * so the callback's check can succeed after a full grant.
     */
    private fun requestBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADMIN
                )
            )
        } else {
            bluetoothPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
                )
            )
        }
    }

    private fun handleNavigate() {
        // The completion flag is written before navigating. finishAffinity then closes this
        // activity and those below it in the task, so back from the home screen does not return
        // here.
        AppConfigManager.getInstance().isPermissionComplete = true
        startActivity(
            Intent(context, HomeActivityV2::class.java)
        )
        activity?.finishAffinity()
    }

    private fun handlePermissionNotification() {
        // Returns silently when there is no context or the permission is already granted.
        // Otherwise it shows the system request, whose result goes to
        // notificationPermissionLauncher.
        val context = context ?: return

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Already granted
            return
        }

        // Launch notification permission request
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * On Ok the dialog opens the app's settings page on Android 13+, and Cancel only dismisses it.
     */
    private fun showNotificationPermissionRationale() {
        MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_MaterialComponents
        )
            .setTitle(getString(R.string.notification_permission))
            .setMessage(getString(R.string.notification_permission_is_required_to_show_notification))
            .setPositiveButton(
                "Ok"
            ) { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    handleGotoSettingBluetooth()
                }
            }
            .setNegativeButton("Cancel") { _, _ -> }
            .show()
    }
}
