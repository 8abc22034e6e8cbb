// Views of activity_debug.xml as the Kotlin Android Extensions plug-in would offer them
// (kotlinx.android.synthetic), written by hand: each looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_debug

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.norvovel.palavrasecreta.R

/**
 * Each getter runs findViewById on every read, so nothing is cached. The !! makes a read throw
 * NullPointerException when the activity's current content view has no view with that id, for
 * example before setContentView or on an activity that uses another layout.
 */
val Activity.activity_debug_home: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_home)!!
val Activity.activity_debug_game: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_game)!!
val Activity.activity_debug_setup: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_setup)!!
val Activity.activity_debug_crash: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_crash)!!
val Activity.activity_debug_log: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_log)!!
val Activity.activity_debug_word: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_word)!!
val Activity.activity_debug_review: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_review)!!
val Activity.activity_debug_clear: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_clear)!!
val Activity.activity_debug_importer: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_importer)!!
val Activity.activity_debug_backup: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_backup)!!
val Activity.activity_debug_deploy_new: MaterialButton get() = findViewById<MaterialButton>(R.id.activity_debug_deploy_new)!!
/**
 * This entry is read as a FrameLayout, unlike the buttons above. The lookup and the !! rule are
 * the same.
 */
val Activity.activity_debug_ad: FrameLayout get() = findViewById<FrameLayout>(R.id.activity_debug_ad)!!
