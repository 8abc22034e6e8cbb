/*
 * Gathers several unrelated callbacks behind one class that holds only a kind and a target, and
 * each override casts the target to the one type that callback needs. An instance therefore works
 * only for the callbacks that match the object it was built with. The callbacks cover a
 * rewarded-ad grant that unlocks a pack during game setup, forwarding of task results, marking
 * stored events as dropped, passing IME content to a view, wiring auth or analytics once a
 * deferred component arrives, event-store cleanup, and turning a document task into a snapshot. No
 * state is shared between callbacks beyond the two constructor fields.
 */
package app.listeners

import android.content.ClipData
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.FrameLayout
import androidx.core.view.ContentInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity
import app.gamesetup.GameSetupSettingsFragment
import java.util.concurrent.TimeUnit
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.auth.internal.InternalAuthProvider
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.model.Document
import app.firebase.PrefsStore
import com.google.android.gms.internal.ListenerBox
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/**
 * Only handle reads kind, and there the value 3 selects the analytics branch. Any override called
 * on an instance whose target has a different type throws at its cast.
 */
class CallbackDispatcher(
  val kind: Int,
  val target: Any?
) : InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Cursor, Any?>,
  Deferred.DeferredHandler<Any>, Continuation<Any?, Any?>, OnSuccessListener<Any?>, OnUserEarnedRewardListener {

  /**
   * The target must be a GameSetupSettingsFragment whose activity is a GameSetupActivity, or the
   * casts throw before any state changes.
   */
  override fun onUserEarnedReward(item: RewardItem) {
    val fragment = target as GameSetupSettingsFragment
    val activity = fragment.activity as GameSetupActivity

    // The reward time is stored in milliseconds before the pack is flagged as unlocked on the
    // activity.
    PrefsStore.Prefs.put(5, System.currentTimeMillis())
    activity.packUnlocked = true

    // The loading overlay is hidden once the reward is in, so the settings screen becomes usable
    // again.
    val loadingLayout = fragment.findCachedView(R.id.fragment_game_setup_settings_loading) as FrameLayout
    loadingLayout.visibility = View.GONE

    // A null listener is skipped; otherwise it is told the reward succeeded.
    fragment.listener?.onResult(true)

    // The third chip in the packs group becomes selectable and selected
    val chipGroup = fragment.findCachedView(R.id.fragment_game_setup_settings_packs_chipgroup) as ChipGroup
    // The safe cast yields null when there is no child at index 2 or it is not a Chip, and then
    // the chip changes are skipped. Clearing its click listener removes any handler set on it
    // before it is checked.
    val chip = chipGroup.getChildAt(2) as? Chip
    if (chip != null) {
      chip.setOnClickListener(null)
      chip.isCheckable = true
      chip.isChecked = true
    }
  }

  /**
   * The target function receives the result unchanged, and its return value is discarded.
   */
  override fun onSuccess(result: Any?) {
    @Suppress("UNCHECKED_CAST")
    val callback = target as (Any?) -> Any?
    callback.invoke(result)
  }

  /**
   * Each remaining row is read with column 0 as the id and column 1 as the name, and recorded as
   * dropped with MESSAGE_TOO_OLD. An empty cursor records nothing, and the method always returns
   * null.
   */
  override fun apply(cursor: Cursor): Any? {
    val store = target as SQLiteEventStore
    while (cursor.moveToNext()) {
      val id = cursor.getInt(0)
      val name = cursor.getString(1)
      store.recordLogEventDropped(id.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, name)
    }
    return null
  }

  /**
   * Returns true only when the target view consumes all of the committed content.
   */
  override fun onCommitContent(
    inputContentInfo: androidx.core.view.inputmethod.InputContentInfoCompat,
    flags: Int,
    opts: Bundle?
  ): Boolean {
    val view = target as View
    var newOpts = opts

    // On API 25 and above with the read-URI grant flag, permission is requested first, and a
    // failure returns false so nothing reaches the view.
    if (android.os.Build.VERSION.SDK_INT >= 25 && flags and androidx.core.view.inputmethod.InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
      try {
        inputContentInfo.requestPermission()
      } catch (e: Exception) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
        return false
      }
      // A copy is made instead of writing into the caller's bundle, and null opts start from an
      // empty bundle.
      if (newOpts == null) {
        newOpts = Bundle()
      } else {
        newOpts = Bundle(newOpts)
      }
      // The platform InputContentInfo is placed in the extras so the receiver can reach the
      // original object.
      newOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo.unwrap() as InputContentInfo?)
    }

    // The clip holds a single item with the content URI under the description the IME supplied.
    val clip = ClipData(inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri()))

    val payload = if (android.os.Build.VERSION.SDK_INT >= 31) {
      val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
      builder.setLinkUri(inputContentInfo.getLinkUri())
      builder.setExtras(newOpts)
      builder
    } else {
      val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
      builder.setLinkUri(inputContentInfo.getLinkUri())
      builder.setExtras(newOpts)
      builder
    }
    val contentInfo = payload.build()
    val remaining = androidx.core.view.ViewCompat.performReceiveContent(view, contentInfo)
    // performReceiveContent returns the part left unconsumed, so null means everything was taken
    // and any leftover gives false.
    return remaining == null
  }

  override fun handle(provider: Provider<Any>) {
    // kind 3 takes the analytics path; any other kind expects a FirebaseAuthCredentialsProvider target.
    if (kind != 3) {
      val credentialsProvider = target as FirebaseAuthCredentialsProvider
      synchronized(credentialsProvider) {
        // Under the provider's lock the auth provider is stored first, and only then is the
        // counter bumped and the current user reported.
        credentialsProvider.internalAuthProvider = provider.get() as InternalAuthProvider
        synchronized(credentialsProvider) {
          credentialsProvider.tokenCounter = credentialsProvider.tokenCounter + 1
          val changeListener = credentialsProvider.changeListener
          if (changeListener != null) {
            // For example, a uid of "u1" yields User("u1"), while a null uid or a missing provider
            // yields UNAUTHENTICATED.
            val user = synchronized(credentialsProvider) {
              val authProvider = credentialsProvider.internalAuthProvider
              if (authProvider != null) {
                val uid = authProvider.getUid()
                // A missing auth provider or a null uid both report User.UNAUTHENTICATED.
                if (uid != null) User(uid) else User.UNAUTHENTICATED
              } else User.UNAUTHENTICATED
            }
            changeListener.onValue(user)
          }
        }
        // The non-null assertion holds because the field was assigned from a non-null cast earlier
        // inside this same lock.
        credentialsProvider.internalAuthProvider!!.addIdTokenListener()
      }
    } else {
      val deferredProxy = target as AnalyticsDeferredProxy
      val logger = Logger.getLogger()
      logger.d("AnalyticsConnector now available.")
      val connector = provider.get() as AnalyticsConnector
      val originLogger = CrashlyticsOriginAnalyticsEventLogger(20, connector)
      val listener = CrashlyticsAnalyticsListener()

      // The "clx" origin is tried first and "crash" second. A null handle from both leads to the
      // error branch.
      var handle = connector.registerAnalyticsConnectorListener("clx", listener)
      if (handle == null) {
        if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG)) {
          android.util.Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
        }
        // Fall back to the legacy origin
        handle = connector.registerAnalyticsConnectorListener("crash", listener)
        if (handle != null) {
          android.util.Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
        }
      }

      if (handle != null) {
        logger.d("Registered Firebase Analytics listener.")
        val newListenerBox = ListenerBox(18)
        // The origin logger is wrapped in a blocking logger that uses milliseconds as its time
        // unit.
        val blockingLogger = BlockingAnalyticsEventLogger(originLogger, TimeUnit.MILLISECONDS)

        // The listener box and blocking logger are swapped under the proxy's lock so both fields
        // change together, and the box starts with every handler already in
        // deferredProxy.breadcrumbHandlerList.
        synchronized(deferredProxy) {
          val iterator = deferredProxy.breadcrumbHandlerList.iterator()
          while (iterator.hasNext()) {
            newListenerBox.addListener(iterator.next())
          }
          listener.breadcrumbEventReceiver = newListenerBox
          listener.crashlyticsOriginEventReceiver = blockingLogger
          deferredProxy.breadcrumbSource = newListenerBox
          deferredProxy.analyticsEventLogger = blockingLogger
        }
      } else {
        // When neither registration succeeds, the proxy keeps its previous breadcrumb source and
        // event logger.
        logger.e("Could not register Firebase Analytics listener; a listener is already registered.", null)
      }
    }
  }

  /**
   * Runs as the guarded critical section, cleans up the uploader's event store and always returns
   * null.
   */
  override fun execute(): Any? {
    (target as Uploader).eventStore.cleanUp()
    return null
  }

  /**
   * Reading task.result on a failed task throws, so a failure propagates out of then instead of
   * producing a snapshot.
   */
  override fun then(task: Task<Any?>): Any? {
    val reference = target as DocumentReference
    val document = task.result as Document?
    val hasPendingWrites = document != null && document.hasLocalMutations()
    return DocumentSnapshot(reference.firestore, reference.path, document, true, hasPendingWrites)
  }
}
