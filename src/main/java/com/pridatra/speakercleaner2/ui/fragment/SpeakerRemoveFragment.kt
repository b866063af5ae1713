/*
 * Shows a screen where the user picks a removal intensity for a water, dust or vibrate mode, then
 * shows an interstitial ad and opens AutoCleaningActivityV2 with the chosen intensity and mode.
 * The mode comes from the fragment arguments and selects the images, labels, ad tag and analytics
 * event names. Two broadcast receivers, registered while the view is built, watch wired-headset
 * plugging and Bluetooth on/off. While the headphone target is active, a removal event runs
 * checker, which checks permissions, wired outputs and the Bluetooth headset profile, and shows a
 * plug-in dialog when nothing is connected. The fields selectType, TYPE_DEVICE and
 * isClickHeadPhone are shared by the click handlers, the receivers and the profile listener, and
 * onDestroyView releases the receivers and the proxy.
 */
package com.pridatra.speakercleaner2.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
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
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pridatra.speakercleaner2.BaseApplication
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.DialogPluginBinding
import com.pridatra.speakercleaner2.databinding.FragmentAutoRemoveBinding
import com.pridatra.speakercleaner2.ui.activity.AutoCleaningActivityV2
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Common
import com.pridatra.speakercleaner2.utils.Constants
import com.pridatra.speakercleaner2.utils.Helper

class SpeakerRemoveFragment : BaseFragment<FragmentAutoRemoveBinding>(), View.OnClickListener {
    /**
     * Intensity chosen by the user: 1, 2 or 3, set by handleSlightlyWet, handleVeryWet and
     * handleStrongRemove, and starting at 1. It is sent to the cleaning activity and turned into
     * an analytics suffix by convertTypeRankType.
     */
    private var selectType = 1
    /**
     * Cleaning mode, overwritten from the arguments in onViewBindingCreated before initViews runs,
     * so the dialog image and the layout both follow the passed mode.
     */
    private var typeRemove = Constants.TYPE_WATER
    /**
     * Both receivers are assigned in setUpBroadCast and must be assigned before
     * unregisterReceivers runs, because reading an unassigned lateinit property throws.
     */
    private lateinit var headsetReceiver: BroadcastReceiver
    private lateinit var bluetoothReceiver: BroadcastReceiver
    /**
     * The plug-in dialog and its binding are built once in initialialDialog and stay null if no
     * context was attached then, which turns every later ?. call on them into a no-op.
     */
    private var dialogHeadSet: Dialog? = null
    private var dialogBinding: DialogPluginBinding? = null
    /**
     * Set to true only in the last branch of checker.
     */
    private var IS_BT: Boolean = false

    /**
     * Headset profile proxy, stored by profileListener once the service connects and closed in
     * unregisterReceivers and onServiceDisconnected.
     */
    var bluetoothHeadset: BluetoothHeadset? = null
    var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * When true, the next headset plug-in (state 1) or Bluetooth STATE_ON switches the target to
     * headphone through handleHeadPhone, which sets it back to false, so one arming gives one
     * switch.
     */
    private var isClickHeadPhone = false

    /**
     * Null until setupPermissionLaunchers runs; launches made through ?. before then do nothing.
     */
    private var bluetoothPermissionLauncher: ActivityResultLauncher<String>? = null
    private var bluetoothAdminPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Output target, speaker or headphone. The receivers run checker only while it is
     * TYPE_HEAD_PHONE, and handleActionNavigate saves it through Common.setTypeDevices before
     * leaving the screen.
     */
    private var TYPE_DEVICE = Constants.TYPE_SPEAKER
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAutoRemoveBinding
        = FragmentAutoRemoveBinding::inflate

    companion object {
        const val REQUEST_ENABLE_BT = 13

        /**
         * Stores the mode in the arguments bundle under Constants.TYPE_REMOVE, the same key
         * onViewBindingCreated reads back, so the value survives fragment re-creation.
         */
        fun newInstance(selectType: String): SpeakerRemoveFragment {
            return SpeakerRemoveFragment().apply {
                arguments = Bundle().apply {
                    putString(Constants.TYPE_REMOVE, selectType)
                }
            }
        }

    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        // getString returns the stored mode, or the current default when the key is absent; the
        // Elvis covers a fragment created with no arguments bundle at all, which also gives
        // TYPE_WATER.
        typeRemove = arguments?.getString(Constants.TYPE_REMOVE, typeRemove) ?: Constants.TYPE_WATER
        initViews()
    }

    /**
     * Order matters here: the dialog and UI read typeRemove, and the receivers registered last
     * call code that uses both the dialog and the permission launchers.
     */
    private fun initViews() {

        initialialDialog()
        handleCustomInitialUI()

        // Registering the launchers during view creation keeps them ahead of the STARTED state,
        // after which registerForActivityResult throws.
        setupPermissionLaunchers()
        viewBinding.apply {
            lnSlightlyWet.setOnClickListener(this@SpeakerRemoveFragment)
            lnVeryWet.setOnClickListener(this@SpeakerRemoveFragment)
            lnStrongRemove.setOnClickListener(this@SpeakerRemoveFragment)
            btnCleanSpeaker.setOnClickListener(this@SpeakerRemoveFragment)
        }
        setUpBroadCast()

    }

    /**
     * Builds the non-cancelable plug-in dialog, 90% of the screen wide, with a headphone image
     * chosen by mode; only the close icon, the settings button or code elsewhere can dismiss it.
     */
    private fun initialialDialog() {
        // Without a context nothing is built, so showDialog and every dismiss call later do
        // nothing.
        context ?: return
        dialogHeadSet = Dialog(requireContext())
        dialogBinding =
            DialogPluginBinding.inflate(layoutInflater)

        dialogHeadSet?.setContentView(dialogBinding!!.root)
        // For example, a 1080 px wide screen gives 1080 * 0.9 = 972 px, truncated by toInt.
        val width: Int = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val window = dialogHeadSet?.window
        // Clears the window's default background so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // TYPE_WATER uses the water headphone image; dust, vibrate and any other mode use the dust
        // one.
        val resId =
        if (typeRemove == Constants.TYPE_WATER) {
           R.drawable.img_head_phone_dialog
        } else {
           R.drawable.img_head_phone_dust
        }
        // Back presses and outside touches cannot close it.
        dialogHeadSet?.setCancelable(false)
        dialogBinding?.apply {
            imgPictureCommon.setImageResource(resId)
            ivDelete.setOnClickListener {
                dialogHeadSet?.dismiss()
            }
            btnGotoSettings.setOnClickListener {
                // Notifies the resume-ad helper before leaving the app for system Bluetooth
                // settings; the ?. skips this when no helper is available.
                BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeByClickAction()
                try {
                    startActivity(
                        Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                    )
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
                // The dialog is dismissed after the settings screen is requested, so it is gone
                // when the user comes back.
                dialogHeadSet?.dismiss()

            }
        }
    }

    /**
     * Creates and registers the two receivers on the fragment's context; each onDestroyView
     * unregisters them through unregisterReceivers, pairing with one registration per view.
     */
    private fun setUpBroadCast() {
        headsetReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // ACTION_HEADSET_PLUG carries "state": 0 when unplugged and 1 when plugged. A
                // missing extra gives -1, which matches neither branch, so the broadcast is
                // ignored.
                if (intent != null && intent.action == Intent.ACTION_HEADSET_PLUG) {
                    when (intent.getIntExtra("state", -1)) {
                        // Unplugging matters only while headphone is the target; checker then
                        // works out whether another device is present or the dialog must appear.
                        0 -> if (TYPE_DEVICE == Constants.TYPE_HEAD_PHONE) {
                            checker()
                        }

                        // On plug-in the target switches only if armed, but any open dialog is
                        // dismissed in either case.
                        1 -> {
                            if (isClickHeadPhone) {
                                handleHeadPhone()
                            }
                            dialogHeadSet?.dismiss()
                        }
                    }
                }
            }
        }
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        context?.apply {
        // From API 33 the overload with an export flag is used; RECEIVER_EXPORTED lets broadcasts
        // from outside the app reach this receiver. Earlier versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(headsetReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(headsetReceiver, filter)
            }
        }
        bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // EXTRA_STATE falls back to ERROR, and the TURNING_ON and TURNING_OFF states
                    // match no branch, so only the final on and off states act.
                    when (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )) {
                        // Turning Bluetooth on closes the plug-in dialog first, then switches the
                        // target to headphone if a switch is armed.
                        BluetoothAdapter.STATE_ON -> {
                            Log.d("TAG==", "Bluetooth turned on")
                            dialogHeadSet?.dismiss()
                            if (isClickHeadPhone) {
                                handleHeadPhone()
                            }
                        }

                        // Turning Bluetooth off re-runs checker only while headphone is the
                        // target, which can bring the dialog back.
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
        context?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(bluetoothReceiver, bluetoothFilter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(bluetoothReceiver, bluetoothFilter)
            }
        }
    }

    /**
     * With no context attached the receivers stay registered; the proxy close is skipped while
     * bluetoothAdapter is null.
     */
    private fun unregisterReceivers() {
        context?.apply {
            unregisterReceiver(headsetReceiver)
            unregisterReceiver(bluetoothReceiver)
        }
        bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset)
    }

    /**
     * Registers two permission launchers. Denying the Bluetooth permission opens this package's
     * app-details settings so it can be granted by hand; the result of the admin permission
     * request is not acted on.
     */
    private fun setupPermissionLaunchers() {
        bluetoothPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (!isGranted) {
                    BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeByClickAction()
                    try {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // packageName comes from the current context and is null when the fragment
                        // is detached.
                        intent.data = Uri.fromParts("package", context?.packageName, null)
                        startActivity(intent)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        bluetoothAdminPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {

            }
    }

    /**
     * Each intensity row updates selectType and its highlight before logging, so the logged suffix
     * shows the new choice. The clean button logs, then shows the interstitial; onAdFailed
     * forwards to onAdClose, so navigation happens whether or not an ad appears.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.lnSlightlyWet -> {
                handleSlightlyWet()
                handleLogEvent(Constants.ACTION_SELECT_TYPE, typeRemove)
            }
            R.id.lnVeryWet -> {
                handleVeryWet()
                handleLogEvent(Constants.ACTION_SELECT_TYPE, typeRemove)
            }
            R.id.lnStrongRemove -> {
                handleStrongRemove()
                handleLogEvent(Constants.ACTION_SELECT_TYPE, typeRemove)
            }
            R.id.btnCleanSpeaker -> {
                handleLogEvent(Constants.ACTION_CLEAN, typeRemove)
                // Only TYPE_WATER uses the water ad tag; dust and vibrate both use the dust tag,
                // the same rule handleRequetsInter applies.
                val adsTag = if (typeRemove == Constants.TYPE_WATER) {
                    AdsManager.INTER_WATER_REMOVE
                } else {
                    AdsManager.INTER_DUST_REMOVE
                }
                activity?.apply {
                    AdsManager.showInter(
                        this,
                        adsTag,
                        viewLifecycleOwner,
                        object : AdsManager.AdsListener {
                            override fun onAdFailed() {
                                onAdClose()
                            }

                            override fun onAdClose() {
                                handleActionNavigate()
                            }
                        })
                }

            }
        }
    }

    /**
     * Sets the images, animation and labels for the three known modes. Vibrate swaps only the
     * images and keeps the layout's default labels; any other value leaves the layout unchanged.
     */
    private fun handleCustomInitialUI() {
        if (typeRemove == Constants.TYPE_WATER) {
            viewBinding.apply {
                animWater.playAnimation()
                animWater.visibility = View.VISIBLE
                imgDevicesRemove.visibility = View.VISIBLE
                imgDevicesVibrateRemove.visibility = View.GONE
                imgDevicesRemove.setImageResource(R.drawable.img_water_core_remove)
                imgBlackTrans.visibility = View.VISIBLE
                imgBlackTrans.visibility = View.VISIBLE

                tvSlightlyWet.text = getString(R.string.slightly_wet)
                tvVeryWet.text = getString(R.string.very_wet)
                tvStrongRemove.text = getString(R.string.strong_remove)
            }
        } else if (typeRemove == Constants.TYPE_DUST) {
            viewBinding.apply {
                imgBlackTrans.visibility = View.INVISIBLE
                animWater.visibility = View.INVISIBLE
                imgDevicesRemove.visibility = View.VISIBLE
                imgDevicesVibrateRemove.visibility = View.GONE
                imgDevicesRemove.setImageResource(R.drawable.img_dust_remove)
                tvSlightlyWet.text = getString(R.string.little_dust)
                tvVeryWet.text = getString(R.string.very_dust)
                tvStrongRemove.text = getString(R.string.strong_remove)
            }
        } else if (typeRemove == Constants.TYPE_VIBRATE) {
            viewBinding.apply {
                imgBlackTrans.visibility = View.INVISIBLE
                animWater.visibility = View.INVISIBLE
                imgDevicesRemove.visibility = View.INVISIBLE
                imgDevicesVibrateRemove.visibility = View.VISIBLE
            }
        }
    }

    override fun observerViewModel() {

    }

    /**
     * Requests an interstitial on each resume, so one is requested again after returning from the
     * cleaning activity or from settings.
     */
    override fun onResume() {
        super.onResume()
        handleRequetsInter()
    }

    /**
     * Uses the same tag rule as the clean button, so the ad requested here matches the tag that
     * the click later shows.
     */
    private fun handleRequetsInter() {
        context?.apply {
            if (typeRemove == Constants.TYPE_WATER) {
                AdsManager.requestInter(
                    this,
                    viewLifecycleOwner,
                    AdsManager.INTER_WATER_REMOVE
                )
            } else {
                AdsManager.requestInter(
                    this,
                    viewLifecycleOwner,
                    AdsManager.INTER_DUST_REMOVE
                )
            }
        }

    }

    /**
     * Helper.isDoubleClick makes a repeated call return early. Otherwise the device target is
     * saved and the cleaning activity starts; for example, choosing "very wet" in water mode sends
     * SELECT_TYPE 2 with TYPE_REMOVE TYPE_WATER.
     */
    private fun handleActionNavigate() {
        if (Helper.isDoubleClick()) return
        context?.apply {
            Common.setTypeDevices(this, TYPE_DEVICE)
        }
        startActivity(
            Intent(context, AutoCleaningActivityV2::class.java).putExtra(
                Constants.SELECT_TYPE, selectType
            )
                .putExtra(
                    Constants.TYPE_REMOVE, typeRemove
                )
        )
    }

    /**
     * Maps an action and a mode to an analytics event: TYPE_WATER picks the water event, and any
     * other mode, vibrate included, picks the dusk one. Only ACTION_SELECT_TYPE builds its name at
     * runtime; water with selectType 2 logs "water_type_very_wet". An action with no branch logs
     * nothing.
     */
    private fun handleLogEvent(action: String, logType: String) {
        when (action) {
            Constants.ACTION_SELECT_TYPE -> {
                val logAction = convertTypeRankType()
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent("water_type_$logAction")
                    }
                    else -> {
                        AnalyticsUtil.logEvent("dusk_type_$logAction")
                    }
                }
            }
            Constants.ACTION_CLEAN -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_CLEAN)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_CLEAN)
                    }
                }
            }
            Constants.ACTION_PLUGIN -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_PLUGIN)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_PLUGIN)
                    }
                }
            }
            Constants.ACTION_HEADPHONE -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_HEADPHONE)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_HEADPHONE)
                    }
                }
            }
            Constants.ACTION_SPEAKER -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_SPEAKER)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_SPEAKER)
                    }
                }
            }
            Constants.ACTION_CLEAN_STOP -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_CLEANING_STOP)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_CLEANING_STOP)
                    }
                }
            }
            // These pause and continue events use literal names rather than AnalyticsUtil
            // constants, so renaming them means editing these strings.
            Constants.ACTION_CLEAN_PAUSE -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent("water_cleaning_pause_pause")
                    }
                    else -> {
                        AnalyticsUtil.logEvent("dusk_cleaning_pause_pause")
                    }
                }
            }
            Constants.ACTION_CLEAN_CONTINUE -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent("water_cleaning_pause_continue")
                    }
                    else -> {
                        AnalyticsUtil.logEvent("dusk_cleaning_pause_continue")
                    }
                }
            }
            Constants.ACTION_MANUAL -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL)
                    }
                }
            }
            Constants.ACTION_MANUAL_AGAIN -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_AGAIN)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_AGAIN)
                    }
                }
            }
            Constants.ACTION_MANUAL_CLEANING -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_CLEANING)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_CLEANING)
                    }
                }
            }
            Constants.ACTION_MANUAL_CLEAN -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_CLEAN)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_CLEAN)
                    }
                }
            }
            Constants.ACTION_MANUAL_CONTINUE -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_CONTINUE)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_CONTINUE)
                    }
                }
            }
            Constants.ACTION_MANUAL_STOP -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_STOP)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_STOP)
                    }
                }
            }
            Constants.ACTION_CLEANING -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_CLEANING)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_CLEANING)
                    }
                }
            }
            Constants.ACTION_SUCCESS -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_SUCCESS)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_SUCCESS)
                    }
                }
            }
            Constants.ACTION_MANUAL_SUCCESS -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_SUCCESS)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_SUCCESS)
                    }
                }
            }
            Constants.ACTION_SUCCESS_CLEAN -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_SUCCESS_CLEAN)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_SUCCESS_CLEAN)
                    }
                }
            }
            Constants.ACTION_SUCCESS_HOME -> {
                when (logType) {
                    Constants.TYPE_WATER -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.WATER_SUCCESS_HOME)
                    }
                    else -> {
                        AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_SUCCESS_HOME)
                    }
                }
            }
        }
    }

    /**
     * Maps 1 to "slightly_wet" and 2 to "very_wet", and every other value, including 3, to
     * "Strong_remove" with a capital S, which the logged event name keeps.
     */
    private fun convertTypeRankType(): String {
        return when (selectType) {
            1 -> {
                "slightly_wet"
            }
            2 -> {
                "very_wet"
            }
            else -> {
                "Strong_remove"
            }
        }
    }

    /**
     * The plugin event is logged on every call, even when the dialog is already showing or cannot
     * be shown.
     */
    private fun showDialog() {
        handleLogEvent(Constants.ACTION_PLUGIN, typeRemove)
        activity?.apply {
            // Showing a dialog for a finishing or destroyed activity would fail to attach its
            // window, so those cases are skipped.
            if (!isFinishing && !isDestroyed) {
                // A null dialog makes isShowing null, which is not false, so nothing is shown.
                if (dialogHeadSet?.isShowing == false) {
                    dialogHeadSet?.show()
                }
            }
        }
    }

    /**
     * Clears the armed flag, makes headphone the target and shows the headphone image for the
     * current mode; dust and vibrate share the dust image.
     */
    private fun handleHeadPhone() {
        isClickHeadPhone = false
        TYPE_DEVICE = Constants.TYPE_HEAD_PHONE
        if (typeRemove == Constants.TYPE_WATER) {
            viewBinding.imgDevicesRemove.setImageResource(R.drawable.img_head_phone_dialog)
        } else {
            viewBinding.imgDevicesRemove.setImageResource(R.drawable.img_head_phone_dust)
        }
    }

    /**
     * Reverses handleHeadPhone: logs the speaker event, makes speaker the target and restores the
     * mode's speaker image.
     */
    private fun handleCleanSpeaker() {
        handleLogEvent(Constants.ACTION_SPEAKER, typeRemove)
        TYPE_DEVICE = Constants.TYPE_SPEAKER
        if (typeRemove == Constants.TYPE_WATER) {
            viewBinding.imgDevicesRemove.setImageResource(R.drawable.img_water_core_remove)
        } else {
            viewBinding.imgDevicesRemove.setImageResource(R.drawable.img_dust_remove)
        }
    }

    /**
     * selectType changes even without a context; only the tinting needs one. The chosen icon is
     * tinted colorBlue and the other two color_text_400.
     */
    private fun handleStrongRemove() {
        selectType = 3
        context?.apply {
            viewBinding.ivStrongRemove.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.colorBlue)
            viewBinding.ivSlightlyWet.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_text_400)
            viewBinding.ivVeryWet.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_text_400)
        }
    }

    private fun handleVeryWet() {
        selectType = 2
        context?.apply {
            viewBinding.ivVeryWet.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.colorBlue)
            viewBinding.ivSlightlyWet.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_text_400)
            viewBinding.ivStrongRemove.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_text_400)
        }
    }

    /**
     * On API 31 and above it returns silently without BLUETOOTH_CONNECT. A wired headset found
     * with the legacy permissions granted makes headphone the target and closes the dialog;
     * otherwise it asks for the headset profile proxy, whose answer arrives later in
     * profileListener.
     */
    @SuppressLint("MissingPermission")
    private fun checkForConnection(bluetoothAdapter: BluetoothAdapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context == null) return
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        Log.d("Tag==", "!getProfileProxy" + Helper.getHeadsetCount(context))
        // checkPermissions may launch permission requests as a side effect; because of the &&, the
        // wired check runs only when both legacy permissions are already granted.
        if (checkPermissions() && isWiredHeadsetConnected()) {
            handleHeadPhone()
            dialogHeadSet?.dismiss()
        } else {
            Log.d("Tag==", "!getProfileProxy")
            bluetoothAdapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET)
        }

    }

    /**
     * Receives the headset proxy asynchronously. Connected devices decide the dialog: one or more
     * dismiss it and zero shows it; a null device list keeps count at 1, so the dialog is
     * dismissed.
     */
    @SuppressLint("MissingPermission")
    private val profileListener: BluetoothProfile.ServiceListener =
        object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                var count = 1
                if (profile == BluetoothProfile.HEADSET) {
                    bluetoothHeadset = proxy as BluetoothHeadset
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // These early returns happen after the proxy has been stored, leaving the
                        // dialog as it was.
                        if (context == null) return
                        if (ActivityCompat.checkSelfPermission(
                                context!!,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                    }
                    count = bluetoothHeadset?.connectedDevices?.size ?: 1
                    if (count >= 1) {
                        dialogHeadSet?.dismiss()
                    } else {
                        showDialog()
                    }
                }
            }

            // Closes the proxy and drops the reference once the headset service goes away.
            override fun onServiceDisconnected(profile: Int) {
                if (profile == BluetoothProfile.HEADSET) {
                    if (bluetoothAdapter != null && bluetoothHeadset != null) bluetoothAdapter!!.closeProfileProxy(
                        BluetoothProfile.HEADSET,
                        bluetoothHeadset
                    )
                    bluetoothHeadset = null
                }
            }
        }

    /**
     * Returns true as soon as any output device is wired headphones or a wired headset. Below API
     * 23, or with no AudioManager or device list, the result is false.
     */
    private fun isWiredHeadsetConnected(): Boolean {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val audioDevices: Array<out AudioDeviceInfo>? =
                audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            if (audioDevices != null) {
                for (device in audioDevices) {
                    if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions and launches a request for each
     * one missing. Requests finish later, so the return value reflects the state before any
     * prompt: true only when both were already granted.
     */
    private fun checkPermissions(): Boolean {
        val bluetoothPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.BLUETOOTH
        )
        val bluetoothAdminPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.BLUETOOTH_ADMIN
        )
        if (bluetoothPermission != PackageManager.PERMISSION_GRANTED) {
            bluetoothPermissionLauncher?.launch(
                Manifest.permission.BLUETOOTH
            )
        }
        if (bluetoothAdminPermission != PackageManager.PERMISSION_GRANTED) {
            bluetoothAdminPermissionLauncher?.launch(
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }
        return bluetoothPermission == PackageManager.PERMISSION_GRANTED && bluetoothAdminPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Decides whether a headphone is still available after a removal. On API 31 and above, without
     * BLUETOOTH_CONNECT it requests that permission and stops. Otherwise it checks the Helper
     * headset value, then the adapter state, and calls checkPermissions up to twice, each call
     * able to launch requests.
     */
    private fun checker() {
        // getDefaultAdapter returns null on hardware without Bluetooth.
        val defaultAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context == null || ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                bluetoothPermissionLauncher?.launch(
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                return
            }
        }
        // Compares the result of Helper.getHeadsetCount with the literal "H"; a match goes
        // straight to checkForConnection with the default adapter.
        if (checkPermissions() && "H" == Helper.getHeadsetCount(context)) {
            Log.d("Tag==", "!getHeadsetCount")
            checkForConnection(defaultAdapter!!)
        } else if (checkPermissions() && defaultAdapter != null) {
            // Bluetooth is not enabled
            if (!defaultAdapter.isEnabled) {
                Log.d("Tag==", "!defaultAdapter.isEnabled")
                showDialog()
            } else {
                Log.d("Tag==", "!checkForConnection.isEnabled")
                checkForConnection(defaultAdapter)
            }
        } else {
            // This branch runs whenever checkPermissions returns false or no adapter exists.
            Toast.makeText(context, "Your Device Doesn't Support Bluetooth", Toast.LENGTH_SHORT)
                .show()
            IS_BT = true
        }
    }

    /**
     * Same pattern as handleStrongRemove, with value 1 and the slightly-wet icon highlighted.
     */
    private fun handleSlightlyWet() {
        selectType = 1
        context?.apply {
            viewBinding.ivSlightlyWet.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.colorBlue)
            viewBinding.ivVeryWet.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_text_400)
            viewBinding.ivStrongRemove.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_text_400)
        }
    }

    /**
     * Releases the receivers and the headset proxy with the view, matching the registration made
     * in initViews each time the view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterReceivers()
    }
}
