/*
 * Fills one onboarding page from parallel arrays indexed by the page number minus one: image,
 * title, dot indicator, next-tap event and view event. A tap on the action text logs that page's
 * event and hands control to the listener the host has set. Each resume logs the page's view event
 * when there is one.
 */
package com.pridatra.speakercleaner2.ui.ob

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.FragmentOnboardingPageBinding
import com.pridatra.speakercleaner2.utils.AnalyticsUtil

/**
 * One onboarding page; subclasses only pass their page number (1 to 3). Page 1's view event is
 * logged by OnboardingFragment, so only pages 2 and 3 log theirs here.
 */
abstract class BaseOnboardingPageFragment(private val pageNumber: Int) :
    BaseFragment<FragmentOnboardingPageBinding>() {

    /**
     * Set by the host. Until then, a tap on the action only logs.
     */
    private var removePageListener: RemovePageListener? = null

    fun setRemovePageListener(listener: RemovePageListener) {
        removePageListener = listener
    }

    override fun getBindingInflater():
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPageBinding =
        FragmentOnboardingPageBinding::inflate

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        // Page 2 gives index 1, so img_intro_2, txt_intro_2 and img_dot_2 are shown. A page number
        // outside 1 to 3 throws ArrayIndexOutOfBoundsException at the first lookup.
        val index = pageNumber - 1
        viewBinding.imgIntro.setImageResource(IMAGES[index])
        viewBinding.txtTitle.setText(TITLES[index])
        viewBinding.imgDot.setImageResource(DOTS[index])
        viewBinding.txtAction.setOnClickListener {
            AnalyticsUtil.logEvent(NEXT_CLICK_EVENTS[index])
            removePageListener?.onNextPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to a page logs its view event again.
        NEXT_VIEW_EVENTS[pageNumber - 1]?.let { AnalyticsUtil.logEvent(it) }
    }

    override fun observerViewModel() {}

    /**
     * All five arrays must keep the same length and page order, because one index reads them all.
     */
    companion object {
        private val IMAGES = intArrayOf(
            R.drawable.img_intro_1,
            R.drawable.img_intro_2,
            R.drawable.img_intro_3
        )
        private val TITLES = intArrayOf(
            R.string.txt_intro_1,
            R.string.txt_intro_2,
            R.string.txt_intro_3
        )
        private val DOTS = intArrayOf(
            R.drawable.img_dot_1,
            R.drawable.img_dot_2,
            R.drawable.img_dot_3
        )
        private val NEXT_CLICK_EVENTS = arrayOf(
            AnalyticsUtil.ONBOARDING1_NEXT_CLICK,
            AnalyticsUtil.ONBOARDING2_NEXT_CLICK,
            AnalyticsUtil.ONBOARDING3_NEXT_CLICK
        )
        private val NEXT_VIEW_EVENTS = arrayOf(
            null,
            AnalyticsUtil.ONBOARDING2_NEXT_VIEW,
            AnalyticsUtil.ONBOARDING3_NEXT_VIEW
        )
    }
}
