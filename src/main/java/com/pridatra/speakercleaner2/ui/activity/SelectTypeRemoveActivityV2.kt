/*
 * Runs the water or dust removal screen, where three tabs switch a ViewPager2 between a speaker
 * page (0), a headphone page (1) and a manual page (2). The headphone tab is gated: checker tests
 * runtime permissions, the Bluetooth adapter and wired audio outputs. If no wired headset is
 * found, it binds the Bluetooth HEADSET profile asynchronously, and profileListener either moves
 * to page 1 or shows a dialog that leads to Bluetooth settings. Two broadcast receivers watch
 * wired plugging and Bluetooth on/off, re-running the check or closing the dialog while
 * TYPE_DEVICE marks the headphone tab as active. Banner and interstitial ads are requested on
 * creation, and back shows the interstitial before finishing.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.ads.admob.helper.banner.BannerAdConfig
import com.ads.admob.helper.banner.BannerAdHelper
import com.ads.admob.helper.banner.params.BannerAdParam
import com.pridatra.speakercleaner2.BaseApplication
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivitySelectTypeRemoveBinding
import com.pridatra.speakercleaner2.databinding.DialogPluginBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.ui.adapter.RemovePagerAdapterV2
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Constants
import com.pridatra.speakercleaner2.utils.Helper

/**
 * The selected removal type comes from the launching intent, and every analytics event and the
 * dialog image branch on it.
 */
class SelectTypeRemoveActivityV2 : BaseActivity<ActivitySelectTypeRemoveBinding>() {
    private var isClickHeadPhone: Boolean = false
    /**
     * Replaced in initViews by the TYPE_REMOVE intent extra, so this default only holds until
     * creation finishes.
     */
    private var selectType: String = Constants.TYPE_WATER
    /**
     * Lazy, so the helper is built on first use in handleRequestBanner, after the binding exists.
     */
    private val bannerAdHelper by lazy { initBannerAd() }
    /**
     * Created once in initialialDialog and reused; showDialog and both receivers reach it through
     * safe calls, so a broadcast before creation does nothing.
     */
    private var dialogHeadSet: Dialog? = null
    private var dialogBinding: DialogPluginBinding? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySelectTypeRemoveBinding
        = ActivitySelectTypeRemoveBinding::inflate

    /**
     * Does nothing while the dialog is already showing, when it has not been created yet, or while
     * the activity is finishing or destroyed, which stops a window being added to a dead activity.
     */
    private fun showDialog() {
        // This action has no branch in handleLogEvent, so the call records no event.
        handleLogEvent(Constants.ACTION_PLUGIN, selectType)
        if (!isFinishing && !isDestroyed) {
            if (dialogHeadSet != null && dialogHeadSet?.isShowing == false) {
                dialogHeadSet?.show()
            }
        }
    }

    private fun initBannerAd(): BannerAdHelper {

        val configMrec = BannerAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            canShowAds = AppConfigManager.getInstance().isShowBannerAll ?: true,
            isShowLoading = true,
            adPlacement = "banner_all"
        )
        return BannerAdHelper(this, this, configMrec)
    }

    private lateinit var headsetReceiver: BroadcastReceiver
    private lateinit var bluetoothReceiver: BroadcastReceiver
    /**
     * Receivers are registered before initViews, so they may fire before the dialog exists; the
     * safe calls on dialogHeadSet cover that case.
     */
    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        setUpBroadCast()
        initViews()
    }

    /**
     * Only the headphone tab sets this to TYPE_HEAD_PHONE, while the speaker and manual tabs both
     * reset it to TYPE_SPEAKER. The receivers re-run checker only while it holds TYPE_HEAD_PHONE.
     */
    private var TYPE_DEVICE: Int = Constants.TYPE_SPEAKER

    private fun setUpBroadCast() {
        headsetReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null && intent.action == Intent.ACTION_HEADSET_PLUG) {
                    // The standard headset-plug extra is 0 when unplugged and 1 when plugged, and
                    // -1 here means the extra was absent, which matches neither branch.
                    val state = intent.getIntExtra("state", -1)
                    when (state) {
                        0 -> {
                            // Unplugging while on the headphone page re-runs the full check. With
                            // Bluetooth off and no other wired output, that ends in the settings
                            // dialog.
                            if (TYPE_DEVICE == Constants.TYPE_HEAD_PHONE) {
                                checker()
                            }
                        }

                        1 -> {
                            // Plugging in only closes the prompt; the tab switch still needs
                            // another tap or check.
                            dialogHeadSet?.dismiss()
                        }
                    }
                }
            }
        }

        val headsetFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        // From Android 13 the export flag is passed explicitly to registerReceiver, and older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(headsetReceiver, headsetFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(headsetReceiver, headsetFilter)
        }
        bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null && intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // Int.MIN_VALUE as the default makes a missing extra fall through both
                    // branches.
                    val bluetoothState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        Int.MIN_VALUE
                    )
                    when (bluetoothState) {
                        BluetoothAdapter.STATE_ON -> {
                            Log.d("TAG==", "Bluetooth turned on")
                            dialogHeadSet?.dismiss()
                        }

                        // Turning Bluetooth off while on the headphone page repeats the check, so
                        // the user is prompted again if no wired headset remains.
                        BluetoothAdapter.STATE_OFF -> {
                            Log.d("TAG==", "Bluetooth turned off")
                            if (TYPE_DEVICE == Constants.TYPE_HEAD_PHONE) {
                                checker()
                            }
                        }
                    }
                }
            }
        }

        val bluetoothFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bluetoothReceiver, bluetoothFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(bluetoothReceiver, bluetoothFilter)
        }
    }

    private fun initViews() {
        // Ads are requested before the intent is read, so they do not depend on the removal type.
        handleRequestBanner()
        handleRequetsInter()
        // A missing extra becomes the text "null" through Kotlin's toString on a nullable value.
        // That is not TYPE_WATER, so the dust title and image are used.
        selectType = intent.getStringExtra(Constants.TYPE_REMOVE).toString()
        // Must come after selectType is set, because the dialog picks its image from it.
        initialialDialog()
        // registerForActivityResult has to be called before the activity reaches STARTED, so this
        // stays in the creation path.
        setupPermissionLaunchers()
        handleLogEvent(Constants.ACTION_VIEW, selectType)
        binding.apply {
            handleBack()
            if (selectType == Constants.TYPE_WATER) {
                txtTitle.setText(R.string.water_remove)
            } else {
                txtTitle.setText(R.string.dust_remove)
            }
            vpRemove.adapter = RemovePagerAdapterV2(this@SelectTypeRemoveActivityV2, selectType)
            // Swiping is disabled, so pages change only through the tab listeners and
            // handleClickHeadphone.
            vpRemove.isUserInputEnabled = false
            // A limit of 3 keeps all three pages alive, so switching tabs does not recreate them.
            vpRemove.offscreenPageLimit = 3
            vpRemove.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            clickListener()
        }
    }

    /**
     * Builds the headset prompt once; checker and the receivers show or dismiss it later rather
     * than rebuilding it.
     */
    private fun initialialDialog() {
        dialogHeadSet = Dialog(this)
        dialogBinding = DialogPluginBinding.inflate(layoutInflater)
        dialogBinding?.root?.let { dialogHeadSet?.setContentView(it) }

        // For example, a 1080 px wide screen gives a 972 px dialog, and the transparent window
        // background lets the layout's own shape show.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialogHeadSet?.window?.apply {
            this.setBackgroundDrawableResource(android.R.color.transparent)
            this.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val resImg = if (selectType == Constants.TYPE_WATER) {
            R.drawable.img_head_phone_dialog
        } else {
            R.drawable.img_head_phone_dust
        }

        // Back and outside taps cannot close it; only ivDelete, the settings button or a receiver
        // event can.
        dialogHeadSet?.setCancelable(false)
        dialogBinding?.apply {
            imgPictureCommon.setImageResource(resImg)
            ivDelete.setOnClickListener {
                dialogHeadSet?.dismiss()
            }

            btnGotoSettings.setOnClickListener {
                // Turns off the app-resume ad for this click, so coming back from settings does
                // not trigger one.
                BaseApplication.getAppResumeAdHelper()?.apply {
                    setDisableAppResumeByClickAction()
                }
                try {
                    val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                    startActivity(intent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
                dialogHeadSet?.dismiss()
            }
        }
    }

    private fun clickListener() {
        binding.apply {
            // Routes through the dispatcher, so the back callback from handleBack and its
            // interstitial also run for this button.
            ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // The speaker tab switches immediately with no checks, selecting page 0 and restyling
            // all three tabs by hand.
            tvSpeaker.setOnClickListener {
                handleLogEvent(Constants.ACTION_AUTO, selectType)
                TYPE_DEVICE = Constants.TYPE_SPEAKER
                vpRemove.currentItem = 0
                tvSpeaker.setBackgroundResource(R.drawable.bg_item_tab_select)
                tvSpeaker.setTextColor(
                    ContextCompat.getColor(
                        this@SelectTypeRemoveActivityV2, R.color.white
                    )
                )
                tvHeadphone.setBackgroundResource(R.drawable.bg_item_language_border)
                tvHeadphone.setTextColor(
                    ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.color_unactive)
                )
                tvManual.setBackgroundResource(R.drawable.bg_item_language_border)
                tvManual.setTextColor(
                    ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.color_unactive)
                )
            }

            tvHeadphone.setOnClickListener {
                // The headphone tab does not switch pages itself. The switch happens in
                // handleClickHeadphone only after checker or profileListener confirms a wired or
                // Bluetooth headset.
                checker()
            }
            tvManual.setOnClickListener {
                handleLogEvent(Constants.ACTION_MANUAL, selectType)
                // The manual tab also uses TYPE_SPEAKER, so the receivers stay passive on page 2.
                TYPE_DEVICE = Constants.TYPE_SPEAKER
                vpRemove.currentItem = 2
                tvManual.setBackgroundResource(R.drawable.bg_item_tab_select)
                tvManual.setTextColor(
                    ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.white)
                )
                tvSpeaker.setBackgroundResource(R.drawable.bg_item_language_border)
                tvSpeaker.setTextColor(
                    ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.color_unactive)
                )
                tvHeadphone.setBackgroundResource(R.drawable.bg_item_language_border)
                tvHeadphone.setTextColor(
                    ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.color_unactive)
                )
            }
            ivHtu.setOnClickListener {
                // The tutorial event is logged on every tap, while the screen opens only when
                // Helper.isDoubleClick() returns false.
                handleLogEvent(Constants.ACTION_TUTORIAL, selectType)
                if (!Helper.isDoubleClick()) {
                    val intent = Intent(this@SelectTypeRemoveActivityV2, HowToUseActivityV2::class.java)
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * Returns early when checkInit() is false. Otherwise it records TYPE_HEAD_PHONE so the
     * receivers start re-checking, then shows page 1 with the headphone tab highlighted.
     */
    private fun handleClickHeadphone() {
        if (!checkInit()) return
        isClickHeadPhone = true
        TYPE_DEVICE = Constants.TYPE_HEAD_PHONE
        binding.apply {
            vpRemove.currentItem = 1
            tvHeadphone.setBackgroundResource(R.drawable.bg_item_tab_select)
            tvHeadphone.setTextColor(
                ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.white)
            )
            tvSpeaker.setBackgroundResource(R.drawable.bg_item_language_border)
            tvSpeaker.setTextColor(
                ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.color_unactive)
            )
            tvManual.setBackgroundResource(R.drawable.bg_item_language_border)
            tvManual.setTextColor(
                ContextCompat.getColor(this@SelectTypeRemoveActivityV2, R.color.color_unactive)
            )
        }
    }

    private fun handleRequestBanner() {
        val containerAds = binding.frAdsBottom
        bannerAdHelper.setBannerContentView(containerAds)
        // Requests a new banner only when the helper holds no view yet, so an existing banner is
        // reused instead of loaded again.
        if (bannerAdHelper.bannerAdView == null)
            bannerAdHelper.requestAds(BannerAdParam.Request)
    }

    private fun handleRequetsInter() {
        // Preloads the INTER_BACK interstitial that the back callback later shows.
        AdsManager.requestInter(this@SelectTypeRemoveActivityV2, this, AdsManager.INTER_BACK)
    }

    /**
     * Maps each action to a water event or a dust event; any type other than TYPE_WATER counts as
     * dust. Actions outside these four branches log nothing.
     */
    private fun handleLogEvent(action: String, selectType: String) {
        when (action) {
            Constants.ACTION_VIEW ->{
                if (selectType == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_VIEW)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_VIEW)
                }
            }
            Constants.ACTION_AUTO -> {
                if (selectType == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_AUTO)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_AUTO)
                }
            }

            Constants.ACTION_MANUAL -> {
                if (selectType == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL)
                }
            }

            Constants.ACTION_TUTORIAL -> {
                if (selectType == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_TUTORIAL)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_TUTORIAL)
                }
            }
        }
    }

    private var bluetoothPermissionLauncher: ActivityResultLauncher<String>? = null
    private var bluetoothAdminPermissionLauncher: ActivityResultLauncher<String>? = null
    private fun setupPermissionLaunchers() {
        bluetoothPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    BaseApplication.getAppResumeAdHelper()?.apply {
                        setDisableAppResumeByClickAction()
                    }
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

        bluetoothAdminPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            }
    }

    /**
     * Checks run in order. First, on Android 12+, a missing BLUETOOTH_CONNECT is requested and the
     * check stops. Next, when Helper.getHeadsetCount returns "H", the connection check runs. Next,
     * an enabled adapter or a wired headset goes to checkForConnection. Finally, a present but
     * disabled adapter shows the dialog.
     */
    private fun checker() {
        val defaultAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                this@SelectTypeRemoveActivityV2,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            bluetoothPermissionLauncher?.launch(Manifest.permission.BLUETOOTH_CONNECT)
        } else if (checkPermissions() && Helper.getHeadsetCount(this) == "H") {
            Log.d("Tag==", "!getHeadsetCount")
            checkForConnection(defaultAdapter!!)
        } else if (checkPermissions() && defaultAdapter != null) {
            if (defaultAdapter.isEnabled || isWiredHeadsetConnected()) {
                Log.d("Tag==", "!checkForConnection.isEnabled")
                checkForConnection(defaultAdapter)
            } else {
                Log.d("Tag==", "!defaultAdapter.isEnabled")
                // A present but disabled adapter with no wired headset shows the prompt that
                // leads to Bluetooth settings.
                showDialog()
            }
        } else {
            // Reached when checkPermissions returns false as well as when there is no adapter, so
            // this message also appears while legacy permissions are pending.
            Toast.makeText(
                this@SelectTypeRemoveActivityV2,
                "Your Device Doesn't Support Bluetooth",
                Toast.LENGTH_SHORT
            ).show()
            IS_BT = true
        }
    }

    var bluetoothAdapter: BluetoothAdapter? = null
    private var IS_BT = false
    /**
     * A wired headset counts at once and switches the tab synchronously. Otherwise the adapter is
     * kept so its profile proxy can be closed later, and the answer arrives asynchronously in
     * profileListener.
     */
    private fun checkForConnection(bluetoothAdapter2: BluetoothAdapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                this@SelectTypeRemoveActivityV2,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The same permission guard as checker, repeated because this is also reached from the
            // "H" branch.
            return
        }
        Log.d("Tag==", "!getProfileProxy" + Helper.getHeadsetCount(this))
        if (checkPermissions() && isWiredHeadsetConnected()) {
            handleClickHeadphone()
            dialogHeadSet?.dismiss()
        } else {
            Log.d("Tag==", "!getProfileProxy")
            bluetoothAdapter = bluetoothAdapter2
            bluetoothAdapter2.getProfileProxy(
                this@SelectTypeRemoveActivityV2, profileListener, BluetoothProfile.HEADSET
            )
        }
    }

    /**
     * Only wired headphones or wired headsets count; Bluetooth, USB and speaker outputs do not. A
     * missing AudioManager is read as not connected.
     */
    private fun isWiredHeadsetConnected(): Boolean {
        val audioManager =
            getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        return devices.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET }
    }

    /**
     * Returns true only when both legacy permissions are already granted. Any missing one is
     * requested, but the grant cannot change this call's result, so the user must tap again after
     * granting.
     */
    private fun checkPermissions(): Boolean {
        val btPermission =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
        val adminPermission =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN)

        if (btPermission != PackageManager.PERMISSION_GRANTED) {
            bluetoothPermissionLauncher?.launch(Manifest.permission.BLUETOOTH)
        }
        if (adminPermission != PackageManager.PERMISSION_GRANTED) {
            bluetoothAdminPermissionLauncher?.launch(Manifest.permission.BLUETOOTH_ADMIN)
        }

        return btPermission == PackageManager.PERMISSION_GRANTED &&
                adminPermission == PackageManager.PERMISSION_GRANTED
    }

    var bluetoothHeadset: BluetoothHeadset? = null

    private val profileListener: BluetoothProfile.ServiceListener =
        object : BluetoothProfile.ServiceListener {
            // Runs after getProfileProxy binds the HEADSET profile; the proxy is kept in
            // bluetoothHeadset until the service disconnects, a later tap or destroy.
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                if (profile == BluetoothProfile.HEADSET) {
                    // The proxy from an earlier tap is closed before this one takes its place.
                    bluetoothHeadset?.let { bluetoothAdapter?.closeProfileProxy(profile, it) }
                    // The cast holds because the branch above accepts only the HEADSET profile.
                    bluetoothHeadset = proxy as BluetoothHeadset
                    // Without BLUETOOTH_CONNECT on Android 12+, connectedDevices cannot be read,
                    // so the proxy is kept and nothing is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                            this@SelectTypeRemoveActivityV2,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    // A missing device list is treated as one connected device
                    val devices = bluetoothHeadset?.connectedDevices?.size ?: 1

                    // For example, one paired headset that is connected gives 1 and switches to
                    // page 1, while an empty list gives 0 and shows the prompt.
                    if (devices >= 1) {
                        dialogHeadSet?.dismiss()
                        handleClickHeadphone()
                    } else {
                        showDialog()
                    }
                }
            }

            override fun onServiceDisconnected(profile: Int) {
                if (profile == BluetoothProfile.HEADSET) {
                    // Closing the proxy and clearing the field here means onDestroy and the next
                    // onServiceConnected find nothing to close again.
                    if (bluetoothAdapter != null && bluetoothHeadset != null) {
                        bluetoothAdapter?.closeProfileProxy(
                            BluetoothProfile.HEADSET, bluetoothHeadset
                        )
                    }
                    bluetoothHeadset = null
                }
            }
        }

    override fun onDestroy() {
        // Both receivers were registered in setUpBroadCast, so this assumes that method ran during
        // creation.
        unregisterReceiver(headsetReceiver)
        unregisterReceiver(bluetoothReceiver)
        // Releases any HEADSET proxy still held, so the profile binding does not outlive the
        // activity.
        bluetoothHeadset?.let { bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, it) }
        super.onDestroy()
    }

    private fun handleBack() {
        // Registered with this activity as the lifecycle owner, so the callback is removed with
        // it.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AdsManager.showInter(this@SelectTypeRemoveActivityV2,
                        AdsManager.INTER_BACK,
                        this@SelectTypeRemoveActivityV2,
                        object : AdsManager.AdsListener {
                            override fun onAdClose() {
                                finish()
                            }

                            // A failed interstitial is treated like a closed one, so back always
                            // finishes the activity whether or not an ad shows.
                            override fun onAdFailed() {
                                onAdClose()
                            }
                        })
                }
            })
    }
}
