/*
 * loadConfig runs a timeout coroutine on the main dispatcher alongside a Firestore read of
 * release/config. The timeout job and the success and failure handlers share one scope and one
 * BooleanRef. KillSwitchHandler receives onConfig and showConfigError as its callbacks. An error
 * dialog's retry button calls loadConfig again, so the whole sequence restarts.
 */
package com.norvovel.palavrasecreta.ui.splash

import android.content.Intent
import android.os.Bundle
import app.callbacks.DialogClickHandler
import app.firebase.ActivityCallback
import app.firebase.FileTimeoutHandler
import app.firebase.KillSwitchHandler
import app.firebase.TimeoutErrorHandler
import app.firebase.documentTimeoutJob
import app.firebase.PrefsStore
import app.home.ActionDialogListener
import app.ui.MainActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.Config
import com.norvovel.palavrasecreta.ui.home.HomeActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The launcher: reads the kill switch and the packs of the current language, keeps them as the
 * application's Config, then opens the home screen, or first offers the update when this version
 * is below the kill switch.
 */
class SplashScreenActivity : MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each onCreate, including one after the activity is recreated, starts a fresh read.
        loadConfig()
    }

    private fun loadConfig() {
        // Wrapped by FileTimeoutHandler below, it forms the success path of the read.
        val killSwitch = KillSwitchHandler(this, ::showConfigError, ::onConfig)
        // As with the collections, the document read gives up after 60 s.
        val timedOut = Ref.BooleanRef()
        // The timeout job and both listeners share this scope and the BooleanRef above.
        val timeoutScope = CoroutineScope(Dispatchers.Main)
        timeoutScope.launch {
            documentTimeoutJob(60_000L, timedOut, ::showConfigError)
        }
        // Success is delivered on the main thread through TaskExecutors.MAIN_THREAD.
        FirebaseFirestore.getInstance().collection("release").document("config").get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ActivityCallback(FileTimeoutHandler(timeoutScope, timedOut, killSwitch), 0))
            .addOnFailureListener(TimeoutErrorHandler(timeoutScope, timedOut, ::showConfigError))
    }

    private fun onConfig(config: Config) {
        // The config is saved as JSON under ApplicationConfig and set on the application before
        // the version check, so both happen even when the update dialog follows.
        PrefsStore.Prefs.getPreferences().edit()
            .putString("ApplicationConfig", PrefsStore.gsonBuilder.create().toJson(config)).apply()
        (application as SecretWordApplication).config = config
        // Example: installed version code 41 against killswitchVersionCode 42 gives 41 < 42, so
        // the update dialog shows. At 42 or above, the home screen opens at once.
        if (packageManager.getPackageInfo(packageName, 0).longVersionCode < config.killswitchVersionCode) {
            // setCancelable(false) keeps back presses and outside taps from dismissing the dialog,
            // so it closes only through one of its two buttons.
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.splash_update_title)
                .setMessage(R.string.splash_update_message)
                .setPositiveButton(R.string.splash_update_positive, ActionDialogListener(this, 1))
                .setNegativeButton(R.string.splash_update_negative, DialogClickHandler(2, this))
                .setCancelable(false)
                .show()
        } else {
            openNextScreen()
        }
    }

    private fun showConfigError(exception: Exception) {
        // A timeout or failure that arrives while the activity is finishing shows no dialog.
        if (isFinishing) return
        // Retry calls loadConfig again, which creates a new BooleanRef and scope for the new
        // attempt.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.firebase_config_error)
            .setPositiveButton(R.string.splash_retry) { _, _ -> loadConfig() }
            .setCancelable(false)
            .show()
    }

    fun openNextScreen() {
        // finish() takes the splash off the back stack, so pressing back from home does not return
        // here.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
