/*
 * Shows a five-star rating dialog and routes the chosen score: fewer than four stars opens an
 * email chooser for feedback, while four or five start the Play in-app review flow, which falls
 * back to the store page if the request fails. openRateDialog keeps the selection in a local
 * counter that its click listeners share. Submitting sets the persisted isRate flag in
 * AppConfigManager to false, and both shouldShow checks then return false. shouldShowRateOutApp
 * advances and saves an exit counter on each call that passes that check, whereas
 * shouldShowRateDone only reads its counter; both match it against an underscore-separated
 * schedule such as "1_3_5_7_9".
 */
package com.pridatra.speakercleaner2.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewManagerFactory
import com.pridatra.speakercleaner2.BaseApplication
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager

object RatingUtils {
    /**
     * Builds a plain-text SEND intent addressed to the developer email string, with a body that
     * states the score, so a star of 2 yields "(2/5)". The app-resume helper call runs before the
     * chooser opens, the same order showInAppReview uses.
     */
    private fun emailFeedback(context: Context, star: Int) {
        BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeByClickAction()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.EMAIL_DEVELOPER)))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        val body = "+ " + context.getString(R.string.app_name) +
                " \n" + "+ " + context.getString(R.string.rate_stars) + " (" + star + "/5)" +
                "\n" + "+ " + context.getString(R.string.feedback)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback)))
    }

    /**
     * Requests review info asynchronously and launches the review flow only when the request
     * succeeds with a non-null result; a null result does nothing. The completion listener on the
     * launched flow takes no action. A failed request opens the app's Play Store page with
     * ACTION_VIEW instead.
     */
    private fun showInAppReview(activity: Activity) {
        BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeByClickAction()
        val reviewManager = ReviewManagerFactory.create(activity)
        val reviewFlowRequest = reviewManager.requestReviewFlow()
        reviewFlowRequest.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                reviewInfo?.let {
                    val flow = reviewManager.launchReviewFlow(activity, it)
                    flow.addOnCompleteListener {
                    }
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                activity.startActivity(intent)
            }
        }
    }


    /**
     * bgDim is made visible when the dialog opens and hidden by either button; onClose runs only
     * on the close button, not after a submit.
     */
    fun openRateDialog(context: Activity, bgDim: View, onClose: () -> Unit = {}) {
        // Zero means no star chosen yet; the star listeners set 1 to 5 and the rate button reads
        // it.
        var starEvaluate = 0
        val dialog = Dialog(context, R.style.RateDialog)
        dialog.setContentView(R.layout.popup_rating)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Back presses cannot dismiss the dialog, so it only closes through the two buttons, which
        // are also the only places that hide bgDim again.
        dialog.setCancelable(false)
        val btnRate = dialog.findViewById<MaterialButton>(R.id.btn_rate)
        val star1 = dialog.findViewById<ImageView>(R.id.star1)
        val star2 = dialog.findViewById<ImageView>(R.id.star2)
        val star3 = dialog.findViewById<ImageView>(R.id.star3)
        val star4 = dialog.findViewById<ImageView>(R.id.star4)
        val star5 = dialog.findViewById<ImageView>(R.id.star5)
        val rateEmotion = dialog.findViewById<ImageView>(R.id.rateEmotion)
        val closeBtn = dialog.findViewById<ImageView>(R.id.closeBtn)
        val textEvaluate = dialog.findViewById<TextView>(R.id.ratingLbl)

        // Each star listener repaints all five stars: the tapped star gets ic_star_active, lower
        // stars get the normal active icon and higher ones the inactive icon. Tapping star3, for
        // example, gives stars 1 and 2 normal, 3 active, and 4 and 5 inactive. Stars 1 to 3 label
        // the button rate_us and stars 4 and 5 label it rate_on_google_play, which matches the
        // routing at submit.
        star1.setOnClickListener {
            star1.setImageResource(R.drawable.ic_star_active)
            star2.setImageResource(R.drawable.ic_start_not_active)
            star3.setImageResource(R.drawable.ic_start_not_active)
            star4.setImageResource(R.drawable.ic_start_not_active)
            star5.setImageResource(R.drawable.ic_start_not_active)
            rateEmotion.setImageResource(R.drawable.emoji1)
            textEvaluate.setText(R.string.text_rate2)
            btnRate.isEnabled = true
            btnRate.alpha = 1.0f
            btnRate.text = context.getString(R.string.rate_us)
            starEvaluate = 1
        }

        star2.setOnClickListener {
            star1.setImageResource(R.drawable.ic_start_active_normal)
            star2.setImageResource(R.drawable.ic_star_active)
            star3.setImageResource(R.drawable.ic_start_not_active)
            star4.setImageResource(R.drawable.ic_start_not_active)
            star5.setImageResource(R.drawable.ic_start_not_active)
            rateEmotion.setImageResource(R.drawable.emoji2)
            textEvaluate.setText(R.string.text_rate3)
            btnRate.text = context.getString(R.string.rate_us)
            btnRate.isEnabled = true
            btnRate.alpha = 1.0f
            starEvaluate = 2
        }

        star3.setOnClickListener {
            star1.setImageResource(R.drawable.ic_start_active_normal)
            star2.setImageResource(R.drawable.ic_start_active_normal)
            star3.setImageResource(R.drawable.ic_star_active)
            star4.setImageResource(R.drawable.ic_start_not_active)
            star5.setImageResource(R.drawable.ic_start_not_active)
            rateEmotion.setImageResource(R.drawable.emoji2)
            textEvaluate.setText(R.string.text_rate4)
            btnRate.text = context.getString(R.string.rate_us)
            btnRate.isEnabled = true
            btnRate.alpha = 1.0f
            starEvaluate = 3
        }

        star4.setOnClickListener {
            star1.setImageResource(R.drawable.ic_start_active_normal)
            star2.setImageResource(R.drawable.ic_start_active_normal)
            star3.setImageResource(R.drawable.ic_start_active_normal)
            star4.setImageResource(R.drawable.ic_star_active)
            star5.setImageResource(R.drawable.ic_start_not_active)
            rateEmotion.setImageResource(R.drawable.emoji4)
            textEvaluate.setText(R.string.text_rate5)
            btnRate.isEnabled = true
            btnRate.alpha = 1.0f
            btnRate.text = context.getString(R.string.rate_on_google_play)
            starEvaluate = 4
        }

        star5.setOnClickListener {
            star1.setImageResource(R.drawable.ic_start_active_normal)
            star2.setImageResource(R.drawable.ic_start_active_normal)
            star3.setImageResource(R.drawable.ic_start_active_normal)
            star4.setImageResource(R.drawable.ic_start_active_normal)
            star5.setImageResource(R.drawable.ic_star_active)
            rateEmotion.setImageResource(R.drawable.emoji5)
            btnRate.isEnabled = true
            btnRate.alpha = 1.0f
            textEvaluate.setText(R.string.text_rate6)
            btnRate.text = context.getString(R.string.rate_on_google_play)
            starEvaluate = 5
        }

        // Ignores rapid repeat taps, then refuses to submit until a star has been picked.
        btnRate?.setOnClickListener {
            if (Helper.isDoubleClick()) return@setOnClickListener
            if (starEvaluate == 0) {
                Toast.makeText(context, "Please choose start first!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Scores 1 to 3 go to email feedback and 4 or 5 go to the store review, so 3 opens
            // email and 4 requests a review.
            if (starEvaluate < 4) {
                emailFeedback(context, starEvaluate)
            } else {
                showInAppReview(context)
            }
            dialog.dismiss()
            // The event name carries the score, for example rate_submit_rate_star_5.
            AnalyticsUtil.logEvent("rate_submit_rate_star_$starEvaluate")
            bgDim.visibility = View.GONE
            // From now on, both shouldShow methods return false.
            AppConfigManager.getInstance().isRate = false
        }

        // Closing leaves isRate unchanged, so the schedules can still show the prompt later.
        closeBtn?.setOnClickListener {
            dialog.dismiss()
            AnalyticsUtil.logEvent(AnalyticsUtil.RATE_NOT_NOW)
            bgDim.visibility = View.GONE
            onClose.invoke()
        }
        // RATE_SHOW is logged only when show is actually called.
        if (!dialog.isShowing) {
            AnalyticsUtil.logEvent(AnalyticsUtil.RATE_SHOW)
            dialog.show()
        }
        bgDim.visibility = View.VISIBLE
    }

    /**
     * With the default schedule "1_3_5_7_9" and a stored count of 2, the count becomes 3, is
     * saved, and matches, so the result is true; the next call saves 4 and returns false. Once
     * isRate is false, the early return stops the counter from advancing.
     */
    fun shouldShowRateOutApp(context: Context): Boolean {
        if (AppConfigManager.getInstance().isRate == false) {
            return false
        }
        val rateOutAppList = AppConfigManager.getInstance().countOutAppShowRate
            ?: "1_3_5_7_9"
        // toInt throws NumberFormatException on any token that is not an integer, including the
        // empty token left by a doubled or trailing underscore.
        val timeList = rateOutAppList.split("_").map { it.toInt() }
        // A missing stored value counts as 0, so the first call checks against 1.
        var timeExitApp = AppConfigManager.getInstance().timeExitApp ?: 0
        timeExitApp = timeExitApp + 1
        Log.d("Tag==", timeExitApp.toString())
        AppConfigManager.getInstance().timeExitApp = timeExitApp
        for (time in timeList) {
            Log.d("Tag==", time.toString())
            if (time == timeExitApp) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same schedule format and default as shouldShowRateOutApp, but it never changes
     * timeRateDone, so repeated calls return the same answer until that value is changed.
     */
    fun shouldShowRateDone(context: Context): Boolean {
        if (AppConfigManager.getInstance().isRate == false) {
            return false
        }
        val rateOutAppList = AppConfigManager.getInstance().countAppFuntionShowRate
            ?: "1_3_5_7_9"
        val timeList = rateOutAppList.split("_").map { it.toInt() }
        val timeExitApp = AppConfigManager.getInstance().timeRateDone
        for (time in  timeList) {
            // A null counter never matches, so the result is false until timeRateDone has been
            // stored.
            if (timeExitApp != null && time == timeExitApp) {
                return true
            }
        }
        return false
    }
}
