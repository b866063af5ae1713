/*
 * Supplies a ViewPager2 with three fixed pages, each fragment built with the same type string
 * passed in.
 */
package com.pridatra.speakercleaner2.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pridatra.speakercleaner2.ui.fragment.HeadPhoneFragment
import com.pridatra.speakercleaner2.ui.fragment.ManualRemoveFragment_v2
import com.pridatra.speakercleaner2.ui.fragment.SpeakerRemoveFragment

class RemovePagerAdapterV2(
    fragment: FragmentActivity,
    private val type: String
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 give the speaker and headphone pages; any other position, in practice
        // 2, gives the manual page.
        return when (position) {
            0 -> SpeakerRemoveFragment.newInstance(type)
            1 -> HeadPhoneFragment.newInstance(type)
            else -> ManualRemoveFragment_v2.newInstance(type)
        }
    }
}
