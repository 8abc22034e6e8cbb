/*
 * Handles a config document snapshot by reading its killswitch version, then reading the
 * collection for the current language under release/config. Each document there becomes a
 * PackConfig, and onConfig receives a Config built from them. Failures while reading the snapshot
 * or starting the read go to onError. Read errors go through ActivityErrorForwarder.
 */
package app.firebase

import app.ui.MainActivity
import app.util.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.models.Config
import com.norvovel.palavrasecreta.models.PackConfig

class KillSwitchHandler(
    private val activity: MainActivity,
    private val onError: (Exception) -> Unit,
    private val onConfig: (Config) -> Unit
) : (DocumentSnapshot) -> Unit {

    override fun invoke(snapshot: DocumentSnapshot) {
        try {
            // The field must exist as a Long; otherwise the cast throws and the catch below sends
            // the exception to onError.
            val killswitchVersionCode = (snapshot["killswitchVersionCode"] as Long).toInt()
            WordPackRepository.addCollectionListener(
                FirebaseFirestore.getInstance().collection("release").document("config")
                    .collection(AppUtils.getCurrentLanguage(activity).code),
                { querySnapshot ->
                    if (!activity.isFinishing) {
                        val packConfigs = querySnapshot.documents.map { doc ->
                            val id = doc["id"] as String
                            val name = doc["name"] as String
                            val lastUpdate = (doc["lastUpdate"] as Long).toInt()
                            // productId may be missing or null, while id, name and lastUpdate must
                            // be present with these types.
                            val productId = doc["productId"] as String?
                            PackConfig(id, name, lastUpdate, productId)
                        }
                        onConfig(
                            Config(
                                AppUtils.getCurrentLanguage(activity).code,
                                killswitchVersionCode,
                                packConfigs
                            )
                        )
                    }
                },
                { ActivityErrorForwarder(activity, onError).invoke(it) }
            )
        } catch (exception: Exception) {
            onError(exception)
        }
    }
}
