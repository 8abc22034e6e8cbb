/*
 * Collects helpers for the app's UI, ads, billing, preferences, logging and Lottie parsing, plus
 * an instance side that implements ValueProvider and StatusCodeMapper and keeps CardView shadow
 * padding in step with elevation. Most helpers stand alone: each takes the context, activity, view
 * or billing client it needs and returns or applies its result at once. The billing helpers form a
 * chain: getPurchaseState scans cached in-app purchases, isUnlockerPurchased asks it about one
 * product, and applyThemePreference uses that answer to decide whether the stored theme applies.
 * launchPurchaseFlow checks cached SkuDetails, builds an extras Bundle and either starts
 * ProxyBillingActivity or posts a result to the billing client's handler. State lives in the
 * preference store and the application object, not here.
 */
package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseFragment
import app.ui.MainActivity
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.LanguagesEnum
import com.norvovel.palavrasecreta.models.Player
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity
import app.firebase.PrefsStore.Prefs as Preferences
import app.firebase.StaggeredFadeInListener
import cardview.CardViewDelegate
import cardview.RoundRectDrawable
import cardview.RoundRectDrawableWithShadow
import com.xw.repo.BubbleConfigBuilder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.internal.CheckStateException
import com.google.android.gms.ads.internal.LenientFormat
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.android.gms.internal.measurement.SetUserPropertyTask
import com.google.android.play.core.assetpacks.internal.StatusCodeMapper
import com.google.android.play.core.assetpacks.internal.ValueProvider
import com.google.android.play.core.tasks.CompleteListenerEntry
import com.google.android.play.core.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import review.ReviewCompleteListener
import java.io.InterruptedIOException
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.AppOpsManagerCompat
import androidx.core.util.ObjectsCompat
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.parser.AnimatableValueParser
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.value.Keyframe
import java.io.IOException

/**
 * Holds no fields, so every instance behaves the same; the instance methods serve as a value
 * provider, a status-code mapper and a CardView shadow-padding helper.
 */
class AppUtils : ValueProvider, StatusCodeMapper {

    /**
     * Reads the measurement flag supplier on every call and returns its flag value; nothing is
     * kept in this object.
     */
    override fun get(): Any? = MeasurementFlags.supplier.get().flagValue()

    /**
     * Identity mapping: any status code comes back unchanged, so 5 maps to 5 and a negative code
     * stays negative.
     */
    override fun map(code: Int): Int = code

    @Throws(InterruptedIOException::class)
    fun throwIfInterrupted() {
        if (Thread.interrupted()) {
            // Thread.interrupted() clears the flag while testing it, so it is set again here;
            // without this, callers further up would no longer see that the thread was
            // interrupted.
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }

    /**
     * Gives the card shadow padding only when compat padding is on. Horizontal padding is the
     * elevation alone, or, with corner-overlap prevention, the elevation plus (1 - COS_45) times
     * the radius. Both sides are rounded up to whole pixels: elevation 4.2 without overlap
     * prevention gives 5 on the left and right.
     */
    fun updatePadding(delegate: CardViewDelegate) {
        val cardView = delegate.cardView
        if (!cardView.useCompatPadding) {
            // Without compat padding the shadow takes no room, so any earlier padding is cleared
            // rather than left as it was.
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        // Assumes the card background is a RoundRectDrawable; any other drawable type makes this
        // cast throw ClassCastException.
        val background = delegate.cardBackground as RoundRectDrawable
        val elevation = background.padding
        val radius = background.radius
        val horizontalPadding = if (cardView.preventCornerOverlap) {
            ((1.0 - RoundRectDrawableWithShadow.COS_45) * radius + elevation).toFloat()
        } else {
            elevation
        }
        val horizontal = Math.ceil(horizontalPadding.toDouble()).toInt()
        // Vertical padding comes from the shadow drawable's own formula with the same inputs, then
        // is rounded up just like the horizontal value.
        val vertical = Math.ceil(RoundRectDrawableWithShadow.calculateVerticalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        // Left and right share one value and top and bottom share the other, so the padding stays
        // symmetric.
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * Pushes a new elevation and the card's current padding flags into its drawable, then
     * recomputes padding. The drawable is touched only when one of the three values differs, which
     * avoids needless bound updates and redraws.
     */
    fun updateElevation(delegate: CardViewDelegate, elevation: Float) {
        val background = delegate.cardBackground as RoundRectDrawable
        val useCompatPadding = delegate.cardView.useCompatPadding
        val preventCornerOverlap = delegate.cardView.preventCornerOverlap
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            // The drawable must be updated before updatePadding runs below, because that method
            // reads the padding back from this same background.
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            // Bounds are recomputed from the new insets before invalidateSelf, so the redraw uses
            // the updated geometry.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Runs even when nothing changed, so the view's shadow padding always matches the drawable
        // after this call.
        updatePadding(delegate)
    }

    companion object {

        @JvmField
        val defaultInstance = AppUtils()

        @JvmField
        val alternateInstance = AppUtils()

        /**
         * Tag under which logAtLevel writes every message it emits.
         */
        private const val TAG = "Firestore"
        /**
         * Tag passed to the billing log calls in launchPurchaseFlow.
         */
        private const val TAG_IABUTILS = "BillingClient"

        @JvmField
        val progressBarAttrs = intArrayOf(
            R.attr.cpb_background_progressbar_color,
            R.attr.cpb_background_progressbar_color_direction,
            R.attr.cpb_background_progressbar_color_end,
            R.attr.cpb_background_progressbar_color_start,
            R.attr.cpb_background_progressbar_width,
            R.attr.cpb_indeterminate_mode,
            R.attr.cpb_progress,
            R.attr.cpb_progress_direction,
            R.attr.cpb_progress_max,
            R.attr.cpb_progressbar_color,
            R.attr.cpb_progressbar_color_direction,
            R.attr.cpb_progressbar_color_end,
            R.attr.cpb_progressbar_color_start,
            R.attr.cpb_progressbar_width,
            R.attr.cpb_round_border,
            R.attr.cpb_start_angle
        )

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Float =
            dp * context.resources.displayMetrics.density

        // Scrambles the bits of a hash code
        @JvmStatic
        fun mixHash(hash: Int): Int {
            // The multiply runs in Long and toInt keeps only the low 32 bits, which matches
            // ordinary Int wrap-around; an input of 0 yields 0.
            val product = (hash * -862048943L).toInt()
            return (Integer.rotateLeft(product, 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun mixHashAlt(hash: Int): Int {
            val product = (hash * -862048943L).toInt()
            return (Integer.rotateLeft(product, 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun checkState(value: Any?, message: String, condition: Boolean) {
            if (!condition) {
                throw CheckStateException(LenientFormat.format(message, value))
            }
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment =
            when (cornerFamily) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }

        @JvmStatic
        fun logWarning(tag: String, format: String, vararg args: Any?) {
            logAtLevel(2, tag, format, *args)
        }

        @JvmStatic
        fun logInfo(tag: String, format: String, vararg args: Any?) {
            logAtLevel(1, tag, format, *args)
        }

        @JvmStatic
        fun logAtLevel(level: Int, tag: String, format: String, vararg args: Any?) {
            if (level == 0) {
                throw NullPointerException()
            }
            val ordinal = level - 1
            if (ordinal >= 1) {
                // The message is built only after the ordinal check passes. It is a fixed prefix
                // with the tag in brackets, followed by the caller's format applied to args; a
                // format that needs more args than were given throws before anything is logged.
                val message = String.format("(%s) [%s]: ", "24.4.1", tag) + String.format(format, *args)
                if (level == 0) {
                    throw NullPointerException()
                }
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        Log.w(TAG, message)
                        return
                    }
                    if (ordinal == 2) {
                        throw IllegalStateException("Trying to log something on level NONE")
                    }
                } else {
                    Log.i(TAG, message)
                }
            }
        }

        @JvmStatic
        fun joinWithColon(first: String, second: String?) = "$first:$second"

        @JvmStatic
        fun equalsNullSafe(value: String?, other: Any?) = value === other || value == other

        @JvmStatic
        fun joinThreeWithColon(first: String, second: String?, third: String?) = "$first:$second:$third"

        @JvmStatic
        fun indexOfPlayerById(id: Int, list: ArrayList<*>): Int? {
            val player = list.firstOrNull { (it as Player).id == id } ?: return null
            return list.indexOf(player)
        }

        @JvmStatic
        fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int =
            if (first === second) {
                0
            } else if (first == null) {
                -1
            } else if (second == null) {
                1
            } else {
                first.compareTo(second)
            }

        @JvmStatic
        fun isNotContinuationByte(value: Byte) = value > -65

        @JvmStatic
        fun getCurrentLanguage(context: Context): LanguagesEnum {
            // 12 is the stored language preference, -1 when unset
            val language = Preferences.getInt(12, -1)
            // A stored 1 means Portuguese and 2 means English. When unset or 0 (automatic) the
            // resource language_code decides, and only "pt-BR" selects Portuguese.
            return if (if (language > 0) language == 1
                else context.resources.getString(R.string.language_code) == "pt-BR")
                // Worked cases: a stored 2 gives ENGLISH whatever the resources say; a stored 0
                // with language_code "pt-PT" also gives ENGLISH, because only the exact text
                // "pt-BR" counts.
                LanguagesEnum.PORTUGUESE
            else
                LanguagesEnum.ENGLISH
        }

        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            // Starts as a not-allowed mode, so the result stays -2 unless one of the app-op checks
            // below reports 0.
            var mode = 1
            val pid = Process.myPid()
            val uid = Process.myUid()
            var testPkg: String? = context.packageName
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                // A plain permission denial ends the check before any app op is consulted.
                return -1
            }
            val sdk = Build.VERSION.SDK_INT
            // Below API 23 no op is looked up, so a granted permission returns 0 at once; a
            // permission with no app op behaves the same on newer versions.
            val op = if (sdk >= 23) AppOpsManagerCompat.permissionToOp(permission) else null
            if (op == null) {
                return 0
            }
            if (testPkg == null) {
                // Falls back to the first package registered for this uid only when the context
                // gives no package name; if the uid has no packages, the result is -1.
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                testPkg = packages[0]
            }
            if (Process.myUid() == uid && ObjectsCompat.equals(context.packageName, testPkg)) {
                // From API 29 the op is checked first for the calling uid with the target package,
                // and only if that is allowed (0) checked again for this process's uid with the
                // context's op package name; both must allow it.
                if (sdk >= 29) {
                    val appOpsMgr = context.getSystemService(AppOpsManager::class.java)!!
                    mode = appOpsMgr.checkOpNoThrow(op, Binder.getCallingUid(), testPkg)
                    if (mode == 0) {
                        mode = appOpsMgr.checkOpNoThrow(op, uid, context.opPackageName)
                    }
                } else if (sdk >= 23) {
                    // On API 23 to 28 the op is checked through the compat proxy call with the
                    // target package instead.
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(
                        context,
                        op,
                        testPkg
                    )
                }
            } else if (sdk >= 23) {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, testPkg)
            }
            // Any mode other than 0, including ignored or errored ones, is reported as -2.
            return if (mode == 0) 0 else -2
        }

        @JvmStatic
        fun addPreDrawAnimation(
            view: RecyclerView,
            duration: Long,
            delay: Long,
            stagger: Long,
            defaults: Int
        ) {
            // Each bit of defaults replaces one argument with a default: bit 1 sets 400 ms for
            // duration, bit 2 sets 300 ms for delay, bit 4 sets 300 ms for stagger, and bit 8
            // supplies the interpolator.
            val resolvedDuration: Long = if (defaults and 1 != 0) 400 else duration
            val resolvedDelay: Long = if (defaults and 2 != 0) 300 else delay
            val resolvedStagger: Long = if (defaults and 4 != 0) 300 else stagger
            // With defaults = 15 every bit is set: 400 ms, 300 ms, 300 ms and an
            // AccelerateDecelerateInterpolator. With defaults = 8, only the interpolator is
            // supplied and the caller's three timings are kept.
            val interpolator: Interpolator? = if (defaults and 8 != 0) {
                AccelerateDecelerateInterpolator()
            } else {
                null
            }
            // The interpolator is required non-null here, so defaults must have bit 8 set or this
            // throws NullPointerException.
            view.viewTreeObserver.addOnPreDrawListener(
                StaggeredFadeInListener(
                    resolvedDuration, resolvedDelay, resolvedStagger, interpolator!!, view
                ))
        }

        @JvmStatic
        fun appendObjectId(owner: LifecycleOwner?, builder: StringBuilder) {
            var identity = "null"
            if (owner != null) {
                var simpleName = owner.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the full class name is cut after
                // its last dot: "a.b.Outer$1" becomes "Outer$1".
                if (simpleName.length <= 0) {
                    simpleName = owner.javaClass.name
                    val end = simpleName.lastIndexOf('.')
                    if (end > 0) {
                        simpleName = simpleName.substring(end + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                // Uses the identity hash, not hashCode, so two equal owners still get distinct
                // identifiers.
                identity = Integer.toHexString(System.identityHashCode(owner))
            }
            builder.append(identity)
        }

        @JvmStatic
        fun applySeekBarConfig(config: BubbleConfigBuilder, context: Context) {
            // These flags are written to config before the copy below, so they reach the bar
            // whatever the caller had set on config.
            config.seekBySection = true
            config.showSectionText = true
            config.A = true
            config.showSectionMark = true
            config.sectionTextPosition = 2
            config.G = true
            config.z = true
            config.y = true
            val bar = config.bubbleSeekBar
            bar.min = config.min
            bar.max = config.max
            bar.progressFloat = config.progress
            bar.sectionCount = config.sectionCount
            bar.trackSize = config.trackSize
            bar.secondTrackSize = config.secondTrackSize
            bar.thumbRadius = config.thumbRadius
            bar.trackColor = config.trackColor
            bar.secondTrackColor = config.secondTrackColor
            bar.thumbColor = config.thumbColor
            bar.sectionTextSize = config.sectionTextSize
            bar.sectionTextColor = config.sectionTextColor
            bar.showSectionText = config.showSectionText
            bar.showSectionMark = config.showSectionMark
            bar.seekBySection = config.seekBySection
            bar.thumbTextSize = config.thumbTextSize
            bar.thumbTextColor = config.thumbTextColor
            bar.sectionTextPosition = config.sectionTextPosition
            bar.J = config.s
            bar.K = config.t
            bar.L = config.u
            bar.M = config.v
            bar.N = config.w
            bar.R = config.x
            bar.O = config.y
            bar.P = config.z
            bar.Q = config.A
            bar.W = config.B
            bar.a0_3 = config.C
            bar.b0 = config.D
            bar.S = config.E
            bar.T = config.F
            bar.U = config.G
            bar.V = config.H
            // Every field is copied before these two init calls, so both see the final values;
            // calling them earlier would build state from stale settings.
            bar.initConfigByPriority()
            bar.initSectionTextArray()
            val listener = bar.progressListener
            if (listener != null) {
                // With a listener present, it is told the current progress once, after
                // initialisation, and then its finishing callback runs.
                listener.onProgressChanged(bar.getProgress())
                val currentListener = bar.progressListener
                currentListener.getProgressOnFinally()
            }
            // Clearing the builder after the copy means later changes to config no longer reach
            // this bar.
            bar.builder = null
            // The new sizes and text need a fresh layout pass, so one is requested last.
            bar.requestLayout()
        }

        @JvmStatic
        fun applyParentElevation(view: View, drawable: MaterialShapeDrawable) {
            val elevationOverlay = drawable.isElevationOverlayInitialized
            // Ancestor elevation is summed only when the overlay is present and enabled.
            if (elevationOverlay && drawable.isElevationOverlayEnabled) {
                var parent = view.parent
                var elevation = 0.0f
                // Stops at the first parent that is not a View, which is where the view hierarchy
                // ends.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                // Writes only when the sum changed, so repeated calls with the same hierarchy
                // leave the drawable untouched.
                if (drawable.parentAbsoluteElevation != elevation) {
                    drawable.parentAbsoluteElevation = elevation
                }
            }
        }

        @JvmStatic
        fun updateParentElevation(view: View) {
            val background = view.background
            if (background is MaterialShapeDrawable) {
                applyParentElevation(view, background)
            }
        }

        @JvmStatic
        fun launchReviewFlow(activity: AppCompatActivity) {
            FirebaseAnalytics.getInstance().logEvent("launchReviewDialog")

            val manager = (activity.application as SecretWordApplication).reviewManager
            val task = (activity.application as SecretWordApplication).reviewInfoTask!!
            val listener = ReviewCompleteListener(manager, activity)
            // The listener runs on the main thread through this executor entry.
            task.listenerQueue.add(CompleteListenerEntry(TaskExecutors.MAIN_THREAD, listener))
            // Queues the listener before asking the task to run its listeners, so a task that has
            // already finished still delivers to the new listener right away.
            task.runListenersIfComplete()
        }

        @JvmStatic
        fun restartApp(context: Context) {
            Thread.sleep(100)
            val mStartActivity = Intent(context, SplashScreenActivity::class.java)
            // NEW_TASK lets the start work from a non-Activity context and keeps the launch
            // separate from the task that is about to die.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(mStartActivity)

            if (context is Activity) {
                context.finish()
            }
            // Ends the process with status 0, so nothing after this call runs; the splash activity
            // must be started before this point.
            Runtime.getRuntime().exit(0)
        }

        @JvmStatic
        fun setImmersiveMode(activity: MainActivity, enabled: Boolean) {
            Timber.d("setImmersiveMode $enabled")
            if (enabled) {
                activity.window.decorView.apply {
                    systemUiVisibility = this.systemUiVisibility or 0x00001000 or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                }
            } else {
                activity.window.decorView.apply {
                    systemUiVisibility = this.systemUiVisibility and (0x00001000 or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv()
                }
                // From API 23 the layout extends behind a transparent status bar; older versions
                // get a black status bar instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.window.decorView.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    activity.window.statusBarColor = Color.TRANSPARENT
                } else {
                    activity.window.statusBarColor = Color.BLACK
                }
            }
        }

        @JvmStatic
        fun addBannerAd(layout: FrameLayout, activity: Activity, adUnitId: String, size: AdSize?) {
            var adSize = size
            if (adSize == null) {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                // Converts the screen width from pixels to dp, truncated toward zero.
                val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()

                // Prefers the application context for reading display metrics, and uses the
                // activity when that is null.
                val context = activity.applicationContext ?: activity

                val resources: Resources? = context.resources
                val currentDisplayMetrics = resources?.displayMetrics

                // The -1 result marks resources or metrics as unavailable, which switches to the
                // fixed BANNER size.
                val deviceHeight =
                    if (resources != null && currentDisplayMetrics != null && resources.configuration != null)
                        Math.round(currentDisplayMetrics.heightPixels / currentDisplayMetrics.density)
                    else -1

                if (deviceHeight == -1) {
                    adSize = AdSize.BANNER
                } else {
                    // Find out the maximum height the Ad can have
                    val maxAdHeight = Math.min(90, Math.round(deviceHeight * 0.15f))

                    // Find the ideal Ad height for the current layout
                    val idealAdHeight: Int = if (adWidth > 655) {
                        // Wide layouts scale the height in proportion to the width; an 800 dp
                        // width gives round(98.9) = 99 before the cap is applied.
                        Math.round(adWidth / 728.0f * 90.0f)
                    } else if (adWidth > 632) {
                        81
                    } else if (adWidth > 526) {
                        Math.round(adWidth / 468.0f * 60.0f)
                    } else if (adWidth > 432) {
                        68
                    } else {
                        Math.round(adWidth / 320.0f * 50.0f)
                    }

                    // The 50 dp floor is applied last, so it wins over the 15% height cap on short
                    // screens.
                    val adHeight = Math.max(Math.min(idealAdHeight, maxAdHeight), 50)

                    adSize = AdSize(adWidth, adHeight)
                }

                // Only a computed or fallback size gets adaptive set; a size passed in by the caller
                // is used unchanged.
                adSize.adaptive = true
            }
            // The AdView is built on the application context rather than the activity.
            val adView = AdView(activity.applicationContext)
            adView.setAdSize(adSize)
            adView.setAdUnitId(adUnitId)

            layout.addView(adView)

            val adRequestBuilder = AdRequest.Builder()
            // The request starts loading as soon as the view has been added to the layout.
            adView.loadAd(AdRequest(adRequestBuilder))
        }

        @JvmStatic
        fun launchPurchaseFlow(activity: androidx.fragment.app.FragmentActivity, billingClient: com.android.billingclient.api.a_2?, id: String?) {
            FirebaseAnalytics.getInstance().logEvent("launchPurchase")

            if (activity.application !is SecretWordApplication || !(activity.application as SecretWordApplication).billingClient.a()) {
                Toast.makeText(activity, R.string.purchase_generic_error, Toast.LENGTH_LONG).show()
                return
            }

            // Entries are compared by their productId text, so a null id never matches and always
            // leads to the error toast.
            val skuDetails = (activity.application as? SecretWordApplication)?.skuDetails?.firstOrNull {
                it.b.optString("productId") == id
            }

            if (skuDetails == null) {
                Toast.makeText(activity, R.string.purchase_generic_error, Toast.LENGTH_LONG).show()
                return
            }

            if (billingClient != null) {

                val list: MutableList<SkuDetails?> = ArrayList()
                list.add(skuDetails)

                if (list.isEmpty()) {
                    throw IllegalArgumentException("Details of the products must be provided.")
                }
                if (list.contains(null)) {
                    throw IllegalArgumentException("SKU cannot be null.")
                }
                if (list.size > 1) {
                    val firstSkuDetails = list[0]!!
                    val firstType = firstSkuDetails.a()
                    for (details in list) {
                        if ("play_pass_subs" != firstType && "play_pass_subs" != details!!.a() && firstType != details.a()) {
                            throw IllegalArgumentException("SKUs should have the same type.")
                        }
                    }
                    val firstSkuPackageName = firstSkuDetails.b.optString("packageName")
                    for (details in list) {
                        if ("play_pass_subs" != firstType
                            && "play_pass_subs" != details!!.a()
                            && firstSkuPackageName != details.b.optString("packageName")
                        ) {
                            throw IllegalArgumentException("All SKUs must have the same package name.")
                        }
                    }
                }

                val params = com.android.billingclient.api.d_2()
                // params.a is true when the first SKU carries a non-empty packageName, and it then
                // counts as an extra parameter in the support checks below.
                params.a = !list[0]!!.b.optString("packageName").isEmpty()
                params.b = null
                params.d = null
                params.c = null
                params.e = 0
                params.g = ArrayList(list)
                params.h = false
                params.f = w4.b_2.v

                val client = billingClient as com.android.billingclient.api.b_2
                // The block's value is the result to post on failure. Paths that start the
                // purchase activity or post their own result use a plain return, which leaves
                // launchPurchaseFlow entirely and skips the post at the end.
                val billingResult: q2.b_2 = run launch@{
                    if (!client.a()) {
                        return@launch q2.h_2.j
                    }
                    val skuDetailsParamsList = ArrayList<SkuDetails>()
                    skuDetailsParamsList.addAll(params.g)
                    val productDetailsParamsList = params.f
                    val skuIterator = skuDetailsParamsList.iterator()
                    val firstSku = if (skuIterator.hasNext()) skuIterator.next() else null
                    val productIterator = productDetailsParamsList.iterator()
                    val firstProductDetailsParams =
                        (if (productIterator.hasNext()) productIterator.next() else null) as com.android.billingclient.api.c_2?
                    val firstSkuDetails = firstSku!!
                    val productId = firstSkuDetails.b.optString("productId")
                    val productType = firstSkuDetails.a()
                    // Each support check below logs under the billing tag and returns its own
                    // preset result, which is then posted to the client's handler instead of
                    // starting a purchase.
                    if (productType == "subs" && !client.h) {
                        w4.i_2.f(TAG_IABUTILS, "Current client doesn't support subscriptions.")
                        return@launch q2.h_2.l
                    }
                    if ((params.h
                                || params.b != null
                                || params.d != null
                                || params.e != 0
                                || params.a
                                ) && !client.j
                    ) {
                        w4.i_2.f(TAG_IABUTILS, "Current client doesn't support extra params for buy intent.")
                        return@launch q2.h_2.f
                    }
                    if (skuDetailsParamsList.size > 1 && !client.o) {
                        w4.i_2.f(TAG_IABUTILS, "Current client doesn't support multi-item purchases.")
                        return@launch q2.h_2.m
                    }
                    if (!productDetailsParamsList.isEmpty() && !client.p) {
                        w4.i_2.f(TAG_IABUTILS, "Current client doesn't support purchases with ProductDetails.")
                        return@launch q2.h_2.o
                    }
                    val enableAlternativeBilling = client.r
                    if (enableAlternativeBilling && !client.j) {
                        w4.i_2.f(TAG_IABUTILS, "Current client doesn't support alternative billing.")
                        return@launch q2.h_2.p
                    }

                    val handler: Handler
                    val purchaseTask: Callable<*>
                    // When client.j is true, an extras Bundle is built and passed to the purchase
                    // task; otherwise a simpler task takes only the product id and type.
                    if (client.j) {
                        val newBillingResult = client.k
                        val setIsOfferPersonalized = client.q
                        val extraParams = Bundle()
                        // The extras are added in a fixed sequence, and each optional key appears
                        // only when its value is non-empty or non-zero, so keys with empty values
                        // are never sent.
                        extraParams.putString("playBillingLibraryVersion", client.b)
                        if (params.e != 0) {
                            extraParams.putInt("prorationMode", params.e)
                        }
                        if (!TextUtils.isEmpty(params.b)) {
                            extraParams.putString("accountId", params.b)
                        }
                        if (!TextUtils.isEmpty(params.d)) {
                            extraParams.putString("obfuscatedProfileId", params.d)
                        }
                        if (params.h) {
                            extraParams.putBoolean("vr", true)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                        }
                        if (!TextUtils.isEmpty(params.c)) {
                            extraParams.putString("oldSkuPurchaseToken", params.c)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("paymentsPurchaseParams", null)
                        }
                        if (newBillingResult && setIsOfferPersonalized) {
                            extraParams.putBoolean("enablePendingPurchases", true)
                        }
                        if (enableAlternativeBilling) {
                            extraParams.putBoolean("enableAlternativeBilling", true)
                        }

                        var hasSkuPackageName = true

                        if (skuDetailsParamsList.isNotEmpty()) {
                            val skuDetailsTokens = ArrayList<String>()
                            val skuOfferIdTokenList = ArrayList<String>()
                            val skuOfferIdList = ArrayList<String>()
                            val skuOfferType = ArrayList<Int>()
                            val skuSerializedDocids = ArrayList<String>()

                            var hasOfferIdToken = false
                            var hasOfferId = false
                            var hasOfferType = false
                            var hasSerializedDocIds = false

                            // Fills parallel lists with one entry per SKU, so index i always
                            // refers to the same SKU. A missing "offerIdToken" falls back to
                            // "offer_id_token".
                            for (detailsParams in skuDetailsParamsList) {
                                if (!detailsParams.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(detailsParams.b.optString("skuDetailsToken"))
                                }

                                var offerIdToken = detailsParams.b.optString("offerIdToken")
                                if (offerIdToken.isEmpty()) {
                                    offerIdToken = detailsParams.b.optString("offer_id_token")
                                }
                                val offerId: String = detailsParams.b.optString("offer_id")
                                val offerType: Int = detailsParams.b.optInt("offer_type")
                                val serializedDocId = detailsParams.b.optString("serializedDocid")

                                skuOfferIdTokenList.add(offerIdToken)
                                hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)

                                skuOfferIdList.add(offerId)
                                hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)

                                skuOfferType.add(offerType)
                                hasOfferType = hasOfferType or (offerType != 0)

                                hasSerializedDocIds = hasSerializedDocIds or !TextUtils.isEmpty(serializedDocId)
                                skuSerializedDocids.add(serializedDocId)
                            }

                            if (skuDetailsTokens.isNotEmpty()) {
                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                            }

                            // A list is attached only when at least one SKU has a value: with two
                            // SKUs where only the second has offer_id "x", the list is ["", "x"].
                            if (hasOfferIdToken) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokenList)
                            }

                            if (hasOfferId) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdList)
                            }

                            if (hasOfferType) {
                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferType)
                            }

                            if (hasSerializedDocIds) {
                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocids)
                            }

                            // Every SKU after the first is listed as additional, so three SKUs
                            // give two entries in each of the two lists.
                            if (skuDetailsParamsList.size > 1) {
                                val additionalSkusList = ArrayList<String>(skuDetailsParamsList.size - 1)
                                val additionalSkuTypesList = ArrayList<String>(skuDetailsParamsList.size - 1)
                                for (i in 1 until skuDetailsParamsList.size) {
                                    additionalSkusList.add(skuDetailsParamsList[i].b.optString("productId"))
                                    additionalSkuTypesList.add(skuDetailsParamsList[i].a())
                                }
                                extraParams.putStringArrayList("additionalSkus", additionalSkusList)
                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypesList)
                            }
                        } else {
                            val additionalSkusList = ArrayList<String>(productDetailsParamsList.size - 1)
                            val additionalSkuTypesList = ArrayList<String>(productDetailsParamsList.size - 1)
                            val skuDetailsTokens = ArrayList<String>()
                            val skuOfferIdTokenList = ArrayList<String>()

                            if (productDetailsParamsList.size > 0) {
                                productDetailsParamsList[0] as com.android.billingclient.api.c_2
                                throw NullPointerException()
                            }

                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokenList)

                            if (skuDetailsTokens.isNotEmpty()) {
                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                            }

                            if (additionalSkusList.isNotEmpty()) {
                                extraParams.putStringArrayList("additionalSkus", additionalSkusList)
                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypesList)
                            }
                        }

                        // The check runs after the bundle is built, so the offer token list is
                        // tested exactly as it would be sent.
                        if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                            return@launch q2.h_2.n
                        }

                        // An empty packageName leaves hasSkuPackageName false, which rules out 15
                        // when the api version is chosen below.
                        if (!TextUtils.isEmpty(firstSkuDetails.b.optString("packageName"))) {
                            extraParams.putString("skuPackageName", firstSkuDetails.b.optString("packageName"))
                        } else {
                            if (firstProductDetailsParams != null) {
                                throw NullPointerException()
                            }
                            hasSkuPackageName = false
                        }

                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null)
                        }

                        val activityIntent = activity.intent
                        if (activityIntent == null) {
                            w4.i_2.f(TAG_IABUTILS, "Activity's intent is null.")
                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                            // The proxy package comes from the activity's launching intent. Its
                            // versionName is added as well, or the text "package not found" when
                            // that package is not installed.
                            val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                            extraParams.putString("proxyPackage", proxyPackage)
                            try {
                                extraParams.putString(
                                    "proxyPackageVersion",
                                    client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                extraParams.putString("proxyPackageVersion", "package not found")
                            }
                        }

                        // The first true condition wins: with client.p false, client.n true and a
                        // package name present, the version is 15; with all flags false and
                        // params.h false, it is 6.
                        val apiVersion = if (client.p && !productDetailsParamsList.isEmpty()) {
                            17
                        } else if (client.n && hasSkuPackageName) {
                            15
                        } else if (client.k) {
                            9
                        } else if (params.h) {
                            7
                        } else {
                            6
                        }
                        purchaseTask = q2.n(
                            client,
                            apiVersion,
                            productId,
                            productType,
                            params,
                            extraParams
                        )
                        handler = client.c
                    } else {
                        purchaseTask = q2.p_2(client, productId, productType, 0)
                        handler = client.c
                    }

                    val purchaseFuture = client.d(purchaseTask, 5000L, null, handler)
                    try {
                        // Waits at most 5000 ms for the buy bundle; a timeout or cancellation ends
                        // in the catch blocks below.
                        val buyIntentBundle = purchaseFuture.get(5000L, TimeUnit.MILLISECONDS) as Bundle

                        val responseCode = w4.i_2.a(buyIntentBundle, TAG_IABUTILS)
                        val billingResultDebugMessage = w4.i_2.d(buyIntentBundle, TAG_IABUTILS)
                        // A non-zero response code is copied, together with its debug message,
                        // into a new result posted to the handler, unless the thread has been
                        // interrupted.
                        if (responseCode != 0) {
                            w4.i_2.f(
                                TAG_IABUTILS,
                                "Unable to buy item, Error response code: $responseCode"
                            )
                            val billingResultUpdate = q2.b_2()
                            billingResultUpdate.a = responseCode
                            billingResultUpdate.b = billingResultDebugMessage

                            // Thread.interrupted() also clears the interrupt flag, and an
                            // interrupted thread gets no result posted at all.
                            if (Thread.interrupted()) {
                                return
                            }
                            client.c.post(q2.q_2(0, client, billingResultUpdate))
                            return
                        }
                        // On success, the BUY_INTENT pending intent is forwarded to
                        // ProxyBillingActivity, which runs the purchase screen.
                        val intent = Intent(activity, ProxyBillingActivity::class.java)
                        intent.putExtra("BUY_INTENT", buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT"))
                        activity.startActivity(intent)
                    } catch (e: TimeoutException) {
                        w4.i_2.g(TAG_IABUTILS, "Time out while launching billing flow. Try to reconnect", e)
                        return@launch q2.h_2.k
                    } catch (e: CancellationException) {
                        w4.i_2.g(TAG_IABUTILS, "Time out while launching billing flow. Try to reconnect", e)
                        return@launch q2.h_2.k
                    } catch (e: Exception) {
                        w4.i_2.g(TAG_IABUTILS, "Exception while launching billing flow. Try to reconnect", e)
                        return@launch q2.h_2.j
                    }
                    return
                }

                // Failure results are posted only while the thread is not interrupted; this check
                // also clears the flag.
                if (!Thread.interrupted()) {
                    client.c.post(q2.q_2(0, client, billingResult))
                }
            }
        }

        @JvmStatic
        fun getPurchaseState(billingClient: com.android.billingclient.api.a_2?, sku: String): Int? {
            var state: Int? = null

            val purchases = billingClient?.b("inapp")?.a

            if (purchases != null) {

                // The most recent purchase containing the sku decides the state
                val hasValidPurchase = purchases.lastOrNull { item ->
                    val purchase = item as Purchase
                    val productIds: ArrayList<String> = ArrayList()
                    // Reads the "productIds" array when present, and only otherwise the single
                    // "productId" value, so a purchase with an empty array matches nothing.
                    if (purchase.c.has("productIds")) {
                        val ids = purchase.c.optJSONArray("productIds")
                        if (ids != null) {
                            for (i in 0 until ids.length()) {
                                productIds.add(ids.optString(i))
                            }
                        }
                    } else if (purchase.c.has("productId")) {
                        productIds.add(purchase.c.optString("productId"))
                    }
                    // Given A with ["x","y"] and then B with "y", asking for "y" returns B, since
                    // lastOrNull picks the final match.
                    productIds.contains(sku)
                } as Purchase?

                if (hasValidPurchase != null) {
                    state = if (hasValidPurchase.c.optInt("purchaseState", 1) == 4)
                        2
                    else 1
                }
            }

            return state
        }

        @JvmStatic
        fun isUnlockerPurchased(billingClient: com.android.billingclient.api.a_2?): Boolean {
            return getPurchaseState(billingClient, "palavra_secreta_unlocker") == 1
        }

        @JvmStatic
        fun applyThemePreference(activity: MainActivity) {

            val billingClient = (activity.application as? SecretWordApplication)?.billingClient

            if (billingClient == null || isUnlockerPurchased(billingClient)) {

                // 13 is the stored theme preference, -1 when unset
                val op = Preferences.getInt(13, -1)

                // Stored values 1 and 2 pass straight through; anything else, including unset -1
                // and 0, becomes -1.
                when (op) {
                    1 -> AppCompatDelegate.setDefaultNightMode(1)
                    2 -> AppCompatDelegate.setDefaultNightMode(2)
                    else -> AppCompatDelegate.setDefaultNightMode(-1)
                }

                activity.firebaseAnalytics = FirebaseAnalytics.getInstance()
                val value = op.toString()
                val measurement = activity.analytics.measurement
                // The raw stored value, such as "-1" when unset, is recorded as the "theme" user
                // property and as a Crashlytics key, but only on the unlocked path.
                measurement.runTask(SetUserPropertyTask(measurement, null, "theme", value, false))
                FirebaseCrashlytics.getInstance().core.setCustomKey("theme", Integer.toString(op))

            } else {
                AppCompatDelegate.setDefaultNightMode(1)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseColor(reader: JsonReader, composition: LottieComposition): AnimatableColorValue {
            // Wraps one parsed colour in a single keyframe, so the value never animates; scale 1.0
            // leaves it unscaled.
            return AnimatableColorValue(
                listOf(Keyframe(ColorParser.INSTANCE.parse(reader, 1.0f)))
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseFloat(reader: JsonReader, composition: LottieComposition, scaled: Boolean): AnimatableFloatValue {
            // Delegates to Lottie's own float parser, which may produce several keyframes and
            // applies scaling when scaled is true.
            return AnimatableValueParser.parseFloat(
                reader, composition, scaled
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseInteger(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue {
            // Like parseColor, this yields one static keyframe with the value unscaled.
            return AnimatableIntegerValue(
                listOf(Keyframe(IntegerParser.INSTANCE.parse(reader, 1.0f)))
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parsePoint(reader: JsonReader, composition: LottieComposition): AnimatablePointValue {
            // Scales the point by Utils.dpScale, so the coordinates match the screen density, and
            // keeps it as one static keyframe.
            return AnimatablePointValue(
                listOf(Keyframe(PointFParser.INSTANCE.parse(reader, Utils.dpScale())))
            )
        }

        @JvmStatic
        fun replaceFragment(
            activity: AppCompatActivity,
            fragment: BaseFragment,
            containerViewId: Int,
            addToBackStack: Boolean,
            animated: Boolean,
            tag: String?
        ) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            if (addToBackStack) {
                // Adding to the back stack is refused when the transaction does not allow it,
                // which throws before anything is replaced.
                if (!transaction.isAddToBackStackAllowed) {
                    throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
                }
                transaction.addToBackStack(null)
            }
            if (animated) {
                // The four animations are enter, exit, pop-enter and pop-exit, so going back
                // slides the other way.
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            }
            // A zero container id throws before replace, leaving this transaction uncommitted.
            if (containerViewId == 0) {
                throw IllegalArgumentException("Must use non-zero containerViewId")
            }
            transaction.replace(containerViewId, fragment, tag)
            // commitAllowingStateLoss also works after the activity has saved its state, but a
            // change made then can be lost if that state is later restored.
            transaction.commitAllowingStateLoss()
        }
    }
}
