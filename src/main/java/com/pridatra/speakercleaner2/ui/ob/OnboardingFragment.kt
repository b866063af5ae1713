/*
 * Runs the onboarding flow: a pager of three onboarding pages, each given this fragment as its
 * RemovePageListener, plus NativeUtils requests made when the view is created and once more when a
 * later page is selected. The flow ends in two ways: onNextPage is called on the last page, or,
 * when isSwipeToPer is true, the user starts a drag while the last page is shown. Both paths call
 * navigate, which marks onboarding complete and then opens the permission screen or
 * HomeActivityV2, depending on isShowPermission. Back press finishes the activity only when
 * disableBack is exactly false.
 */
package com.pridatra.speakercleaner2.ui.ob

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.FragmentOnboardingBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.ui.activity.HomeActivityV2
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.NativeUtils
import com.pridatra.speakercleaner2.utils.navigateSafe
import java.util.concurrent.atomic.AtomicBoolean

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding>(), RemovePageListener {
    /**
     * Last selected page index, compared with the new index in onPageSelected to detect backward
     * moves.
     */
    private var pos = 0

    /**
     * Each page is created once per fragment instance on first access; setupViewPager adds them to
     * the adapter in this order.
     */
    private val onboarding1 by lazy {
        OnboardingPage1Fragment.newInstance()
    }
    private val onboarding2 by lazy {
        OnboardingPage2Fragment.newInstance()
    }
    private val onboarding3 by lazy {
        OnboardingPage3Fragment.newInstance()
    }
    private val onboardingNativeFullScreen1 by lazy {
        OnboardingFullScreen1Fragment.newInstance()
    }

    private var mCustomPagerAdapter: CustomPagerAdapter? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding
        = FragmentOnboardingBinding::inflate

    /**
     * Set by requestOnboarding3 so its NativeUtils request goes out at most once per fragment
     * instance.
     */
    private var isOnboarding3Requested = AtomicBoolean(false)
    private var isInterOnboardingRequested = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logEvent(AnalyticsUtil.ONBOARDING1_NEXT_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isOnline lambdas passed here return true, so these requests do not depend on
        // isOnline().
        currentContext?.let { context ->
            NativeUtils.requestNativeOnboardingFullScreen(
                context,
                isOnline = { true }
            )
            NativeUtils.requestNativeOnboarding2(
                context,
                isOnline = {
                    true
                })
        }
        currentContext?.let {
            if (this.isShowPermission()) {
                NativeUtils.requestNativePermission(it)
            }
        }
        setupViewPager()
        // The callback is enabled and bound to viewLifecycleOwner, so it consumes every back press
        // while the view exists. A disableBack of null or true makes back do nothing.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (AppConfigManager.getInstance().disableBack == false) {
                        activity?.finish()
                    }
                }
            })
    }

    /**
     * True when checkPermission finds something missing and either isPermissionComplete is false
     * or isPermissionReopen is true. A null flag counts as neither: missing permissions with
     * isPermissionComplete null and isPermissionReopen null gives false.
     */
    private fun isShowPermission(): Boolean {
        return checkPermission().not() && (AppConfigManager.getInstance().isPermissionComplete == false
                || AppConfigManager.getInstance().isPermissionReopen == true)
    }

    private fun navigate() {
        // The flag is set before the branch, so it is stored whichever screen opens next.
        AppConfigManager.getInstance().isOnboardingComplete = true
        if (isShowPermission()) {
            findNavController().navigateSafe(R.id.action_onboardingFragment_to_permissionFragment)
        } else {
            startActivity(Intent(context, HomeActivityV2::class.java))
            // finishAffinity closes the onboarding activity together with the activities below it
            // in the task, leaving HomeActivityV2.
            activity?.finishAffinity()
        }
    }

    /**
     * Checks BLUETOOTH_CONNECT on API 31 and above, BLUETOOTH below that, and BLUETOOTH_ADMIN on
     * all levels. POST_NOTIFICATIONS is added on API 33 and above. All checked permissions must be
     * granted. requireContext throws if the fragment is detached.
     */
    private fun checkPermission(): Boolean {
        val hasBluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH
            )
        }
        val hasBluetoothAdminPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.BLUETOOTH_ADMIN
        )
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPostNotificationPermission = ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            hasBluetoothPermission == PackageManager.PERMISSION_GRANTED &&
                    hasBluetoothAdminPermission == PackageManager.PERMISSION_GRANTED &&
                    hasPostNotificationPermission == PackageManager.PERMISSION_GRANTED
        } else {
            hasBluetoothPermission == PackageManager.PERMISSION_GRANTED &&
                    hasBluetoothAdminPermission == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun observerViewModel() {}

    private fun setupViewPager() {
        mCustomPagerAdapter =
            CustomPagerAdapter(childFragmentManager)
        mCustomPagerAdapter?.addPage(onboarding1)
        mCustomPagerAdapter?.addPage(onboarding2)
        mCustomPagerAdapter?.addPage(onboarding3)
        onboarding1.setRemovePageListener(this)
        onboarding2.setRemovePageListener(this)
        onboarding3.setRemovePageListener(this)
        // The limit equals the page count, 3, so every page stays attached rather than being
        // destroyed and rebuilt while swiping.
        viewBinding.vpTutorial.offscreenPageLimit = mCustomPagerAdapter?.count ?: 0
        viewBinding.vpTutorial.setPagingEnabled(true)
        viewBinding.vpTutorial.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This compares with the pager's attached child view count, not the adapter count.
                // With three page views attached, selecting position 1 triggers the request.
                if (position == viewBinding.vpTutorial.childCount - 2) {
                    requestOnboarding3()
                }
                // Moving from position 2 to 1 logs onboarding_back. A forward move or the first
                // selection logs nothing.
                if (pos > position) {
                    AnalyticsUtil.logEvent("onboarding_back")
                }
                pos = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                // This fires on any drag that starts while the last item is shown, whatever its
                // direction.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    val adapter = viewBinding.vpTutorial.adapter
                    if (adapter != null) {
                        val totalItems = adapter.count
                        if (viewBinding.vpTutorial.currentItem == totalItems - 1) {
                            if (AppConfigManager.getInstance().isSwipeToPer == true) {
                                Log.d(
                                    "ViewPager",
                                    "Người dùng đang cố vuốt từ phải sang trái ở item cuối cùng"
                                )
                                // navigate needs a host activity for findNavController and
                                // startActivity, so it is skipped once the fragment is detached.
                                if (activity != null) {
                                    navigate()
                                }
                            }
                        }
                    }
                }
            }
        })
        // The adapter is set last, after the pages and the listener are in place.
        viewBinding.vpTutorial.adapter = mCustomPagerAdapter
    }

    private fun requestOnboarding3() {
        // getAndSet returns the previous value, so only the first call continues, even if the page
        // is selected again.
        if (isOnboarding3Requested.getAndSet(true)) return
        currentContext?.let { context ->
            NativeUtils.requestNativeOnboarding3(
                context,
                isOnline = { true }
            )
        }
    }

    /**
     * runCatching turns a null context or a failed lookup into null, so the result is false in
     * those cases or when there is no connected network.
     */
    private fun isOnline(): Boolean {
        return runCatching {
            val cm =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetworkInfo
        }.getOrNull()?.isConnected == true
    }

    /**
     * Only the full-screen page tag is handled. Removal is skipped when the adapter is null or the
     * lookup returns -1.
     */
    override fun removePage(tag: String?) {
        when (tag) {
            OnboardingFullScreen1Fragment.FRAGMENT_TAG -> {
                val indexPage =
                    mCustomPagerAdapter?.getPositionPage(onboardingNativeFullScreen1)
                if (indexPage != null && indexPage != -1) {
                    mCustomPagerAdapter?.removePage(indexPage)
                }
            }

            else -> {}
        }
    }

    override fun onNextPage() {
        val totalItems = viewBinding.vpTutorial.adapter?.count ?: 0
        val currentItem = viewBinding.vpTutorial.currentItem

        // On the last page this navigates away instead of advancing. With an empty adapter,
        // totalItems is 0, so current item 0 >= -1 also navigates.
        if (currentItem >= totalItems - 1) {
            if (activity != null) {
                navigate()
            }
        } else {
            viewBinding.vpTutorial.setCurrentItem(currentItem + 1, true)
        }
    }
}
