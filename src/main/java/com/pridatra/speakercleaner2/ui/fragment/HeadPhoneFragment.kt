/*
 * Reads the remove type, water or dust, from its arguments and sets the picture, animation and
 * level labels to match. Taps on the three rows store a level of 1 to 3, and the Clean button
 * shows an interstitial. Both the close and the failure of that ad lead to the cleaning activity
 * with the level and type. The remove type also chooses the interstitial placement, which is
 * preloaded in onResume under the same tag that Clean shows, and the prefix of each analytics
 * event.
 */
package com.pridatra.speakercleaner2.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.FragmentHeadphoneRemoveBinding
import com.pridatra.speakercleaner2.ui.activity.AutoCleaningActivityV2
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Common
import com.pridatra.speakercleaner2.utils.Constants
import com.pridatra.speakercleaner2.utils.Helper

/**
 * The headphone page of the mode chooser: the same level choice as SpeakerRemoveFragment, and
 * Clean stores the headphone as device type before opening AutoCleaningActivityV2. The activity
 * checks for a headset before it shows this page.
 */
class HeadPhoneFragment : BaseFragment<FragmentHeadphoneRemoveBinding>(), View.OnClickListener {
    /**
     * 1, 2 or 3 for slightly wet, very wet or strong; sent as SELECT_TYPE.
     */
    private var selectType = 1
    /**
     * Replaced from the arguments in onViewBindingCreated before any UI or click reads it; it
     * decides the labels, the ad tag and the event prefix.
     */
    private var typeRemove = Constants.TYPE_WATER

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHeadphoneRemoveBinding
        = FragmentHeadphoneRemoveBinding::inflate

    companion object {
        /**
         * The string is stored under TYPE_REMOVE and read back as the remove type, not as the
         * level.
         */
        fun newInstance(selectType: String): HeadPhoneFragment {
            return HeadPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString(Constants.TYPE_REMOVE, selectType)
                }
            }
        }
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        // Missing arguments, or a missing or null value, leave TYPE_WATER. This must run before
        // handleCustomInitialUI, which branches on the type.
        typeRemove = arguments?.getString(Constants.TYPE_REMOVE, typeRemove) ?: Constants.TYPE_WATER
        handleCustomInitialUI()
        viewBinding.apply {
            lnSlightlyWet.setOnClickListener(this@HeadPhoneFragment)
            lnVeryWet.setOnClickListener(this@HeadPhoneFragment)
            lnStrongRemove.setOnClickListener(this@HeadPhoneFragment)
            btnCleanSpeaker.setOnClickListener(this@HeadPhoneFragment)
        }
    }

    private fun handleCustomInitialUI() {
        // A type that is neither water nor dust matches no branch and keeps the layout's own
        // images and texts.
        if (typeRemove == Constants.TYPE_WATER) {
            viewBinding.apply {
                animWater.playAnimation()
                animWater.visibility = View.VISIBLE
                imgBlackTrans.visibility = View.VISIBLE
                imgDevicesRemove.setImageResource(R.drawable.img_head_phone_dialog)
                tvSlightlyWet.text = getString(R.string.slightly_wet)
                tvVeryWet.text = getString(R.string.very_wet)
                tvStrongRemove.text = getString(R.string.strong_remove)
            }
        } else if (typeRemove == Constants.TYPE_DUST) {
            viewBinding.apply {
                imgBlackTrans.visibility = View.INVISIBLE
                animWater.visibility = View.INVISIBLE
                imgDevicesRemove.setImageResource(R.drawable.img_head_phone_dust)
                tvSlightlyWet.text = getString(R.string.little_dust)
                tvVeryWet.text = getString(R.string.very_dust)
                tvStrongRemove.text = getString(R.string.strong_remove)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.lnSlightlyWet -> selectLevel(1, viewBinding.ivSlightlyWet)
            R.id.lnVeryWet -> selectLevel(2, viewBinding.ivVeryWet)
            R.id.lnStrongRemove -> selectLevel(3, viewBinding.ivStrongRemove)
            // Navigation happens only inside the ad listener. If the fragment has no activity, the
            // tap only logs.
            R.id.btnCleanSpeaker -> {
                logEvent("clean")
                activity?.apply {
                    AdsManager.showInter(
                        this,
                        interTag(),
                        viewLifecycleOwner,
                        object : AdsManager.AdsListener {
                            // A failed interstitial takes the same path as a closed one, so the
                            // user still reaches cleaning.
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
     * Highlights the chosen level's icon in colorBlue and the other two in color_text_400.
     */
    private fun selectLevel(level: Int, selected: ImageView) {
        selectType = level
        // The level is already stored when the fragment has no context; only the recoloring and
        // the event are skipped.
        val context = context ?: return
        viewBinding.apply {
            listOf(ivSlightlyWet, ivVeryWet, ivStrongRemove).forEach {
                it.backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    if (it == selected) R.color.colorBlue else R.color.color_text_400
                )
            }
        }
        logEvent(
            when (level) {
                1 -> "type_slightly_wet"
                2 -> "type_very_wet"
                else -> "type_Strong_remove"
            }
        )
    }

    // Water logs "water_" events and every other type "dusk_", as on the speaker page.
    private fun logEvent(name: String) {
        AnalyticsUtil.logEvent(if (typeRemove == Constants.TYPE_WATER) "water_$name" else "dusk_$name")
    }

    /**
     * The same tag is used for the preload in onResume and for showInter, so the ad that is shown
     * is the one that was requested.
     */
    private fun interTag(): String =
        if (typeRemove == Constants.TYPE_WATER) AdsManager.INTER_WATER_REMOVE else AdsManager.INTER_DUST_REMOVE

    private fun handleActionNavigate() {
        // Helper keeps a single record of the last guarded tap for the whole app, so a guarded tap
        // on another screen within the threshold also blocks this one.
        if (Helper.isDoubleClick()) return
        val context = context ?: return
        // The device type is saved through Common, while the level and remove type travel as
        // intent extras.
        Common.setTypeDevices(context, Constants.TYPE_HEAD_PHONE)
        // SELECT_TYPE carries the level as an Int from 1 to 3, and TYPE_REMOVE carries the type
        // string.
        startActivity(
            Intent(context, AutoCleaningActivityV2::class.java)
                .putExtra(Constants.SELECT_TYPE, selectType)
                .putExtra(Constants.TYPE_REMOVE, typeRemove)
        )
    }

    override fun observerViewModel() {

    }

    override fun onResume() {
        super.onResume()
        // A fresh interstitial is requested every time the page resumes; nothing is requested
        // while detached.
        context?.let { AdsManager.requestInter(it, viewLifecycleOwner, interTag()) }
    }
}
