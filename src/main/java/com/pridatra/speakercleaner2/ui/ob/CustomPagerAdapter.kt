package com.pridatra.speakercleaner2.ui.ob

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Only the current page is resumed, so a page's onResume runs when it is shown.
 */
class CustomPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = mutableListOf<Fragment>()

    fun addPage(fragment: Fragment) {
        pages.add(fragment)
        notifyDataSetChanged()
    }

    fun removePage(index: Int) {
        pages.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * -1 when the fragment is not a page.
     */
    fun getPositionPage(fragment: Fragment): Int = pages.indexOf(fragment)

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    /**
     * A removed page reports POSITION_NONE so the pager drops it on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = pages.indexOf(`object`)
        return if (index == -1) POSITION_NONE else index
    }
}
