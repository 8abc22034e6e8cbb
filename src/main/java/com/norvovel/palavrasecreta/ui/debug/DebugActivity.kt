/*
 * Wires the debug layout's buttons to click listeners and defines Firestore result handlers that
 * copy pack, config and importer data into backup/debug/<backupId>. Each handler is a function
 * object that casts the untyped result of a Firestore read to a snapshot, queues the converted
 * data in one write batch and commits it. ImportWords instead flattens the parsed packs into word
 * and difficulty pairs and passes them to WordPackSeeder once the wordImporter document is read.
 */
package com.norvovel.palavrasecreta.ui.debug

import android.os.Bundle
import app.callbacks.ClearPrefsClickListener
import app.callbacks.DebugActionListener
import app.callbacks.DebugClearPrefsListener
import app.callbacks.DebugCrashListener
import app.callbacks.DebugLoadConfigListener
import app.callbacks.MainActionListener
import app.callbacks.ViewClickListener
import app.callbacks.NavigationClickListener
import app.ui.MainActivity
import app.util.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.PackConfig
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack
import timber.log.Timber
import kotlinx.android.synthetic.main.activity_debug.*
import listeners.ImporterClickListener
import widgets.HomeClickListener

class DebugActivity : MainActivity() {
    /** Opens a sample game: the same work as widgets.ClickDispatcher kind 1. */
    fun startGameActivity(activity: DebugActivity) = widgets.ClickDispatcher(1, activity).onClick(null)

    /** Opens the word database editor: the same work as NavigationClickListener kind 0. */
    fun startWordList(activity: DebugActivity) = NavigationClickListener(0, activity).onClick(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before any synthetic view property below is used, because those
        // properties look their views up in this content.
        setContentView(R.layout.activity_debug)

        activity_debug_home.setOnClickListener(HomeClickListener(this))
        activity_debug_game.setOnClickListener {
            startGameActivity(this)
        }
        activity_debug_setup.setOnClickListener(MainActionListener(0, this))
        activity_debug_crash.setOnClickListener(DebugCrashListener())
        activity_debug_log.setOnClickListener(ViewClickListener(0, this))
        activity_debug_word.setOnClickListener {
            startWordList(this)
        }
        activity_debug_review.setOnClickListener {
            AppUtils.launchReviewFlow(this)
        }
        activity_debug_clear.setOnClickListener(DebugClearPrefsListener())
        activity_debug_clear.setOnClickListener(ClearPrefsClickListener())
        activity_debug_importer.setOnClickListener(ImporterClickListener(this))
        activity_debug_backup.setOnClickListener(DebugLoadConfigListener())
        activity_debug_deploy_new.setOnClickListener(DebugActionListener(0, this))

        AppUtils.addBannerAd(activity_debug_ad, this, "ca-app-pub-3940256099942544/6300978111", null)
    }

    /**
     * Takes a QuerySnapshot of pack documents and stores each pack under
     * backup/debug/<backupId>/packConfig/<configName>/<packId>.
     */
    class SaveReleaseToDebug(
        private val firestore: FirebaseFirestore,
        private val backupId: Long,
        private val configName: String,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The unchecked cast throws ClassCastException for any other result, null included.
            result as QuerySnapshot
            val packList = mutableListOf<WordPack>()
            for (document in result) {
                val wordList = hashMapOf<String, Word>()

                // Each document needs a "words" map from id to a map holding id, word and
                // difficulty. Firestore returns whole numbers as Long, so difficulty is cast to
                // Long and then narrowed with toInt. A missing field makes these casts throw.
                for ((id, wordEntry) in document.data["words"] as HashMap<*, *>) {
                    wordEntry as HashMap<*, *>
                    wordList[id as String] = Word(
                        wordEntry["id"] as String,
                        wordEntry["word"] as String,
                        (wordEntry["difficulty"] as Long).toInt(),
                    )
                }

                // lastUpdate is not read from the document, so each pack keeps the default 0L, and
                // that is the value the backup stores.
                packList.add(
                    WordPack(
                        document.id,
                        document.data["name"].toString(),
                        wordList
                    )
                )
            }
            Timber.d("saveReleaseToDebug: ")
            // Queuing every set in one batch makes commit write all packs together or none of
            // them.
            val batch = firestore.batch()
            for (pack in packList) {
                // For example, backupId 5, configName "v2" and pack id "PACK_DEFAULT" write to
                // backup/debug/5/packConfig/v2/PACK_DEFAULT, replacing any document already there.
                batch.set(
                    firestore
                        .collection("backup")
                        .document("debug")
                        .collection(backupId.toString())
                        .document("packConfig")
                        .collection(configName)
                        .document(pack.id), mapOf(
                        "name" to pack.name,
                        "lastUpdate" to pack.lastUpdate,
                        "words" to pack.wordList,
                    )
                )
            }
            batch.commit()
        }
    }

    /**
     * Turns each document of a QuerySnapshot into a PackConfig and stores them all in one batch
     * under backup/debug/<backupId>/config/<configName>.
     */
    class SavePackConfigs(
        private val firestore: FirebaseFirestore,
        private val backupId: Long,
        private val configName: String,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // Fields are read by name. A missing productId gives null, while a missing id, name or
            // lastUpdate makes its cast throw. toInt keeps only the low 32 bits of the Long
            // lastUpdate.
            val packConfigList = (result as QuerySnapshot).documents.map { document ->
                PackConfig(
                    document.get("id") as String,
                    document.get("name") as String,
                    (document.get("lastUpdate") as Long).toInt(),
                    document.get("productId") as String?
                )
            }
            val batch = firestore.batch()
            for (packConfig in packConfigList) {
                // Each target document is named after the id field stored inside the config, not
                // after the source document's own id.
                batch.set(
                    firestore
                        .collection("backup")
                        .document("debug")
                        .collection(backupId.toString())
                        .document("config")
                        .collection(configName)
                        .document(packConfig.id), packConfig
                )
            }
            batch.commit()
        }
    }

    /**
     * Copies the banWords and newWords fields of one DocumentSnapshot into
     * backup/debug/<backupId>/importer.
     */
    class SaveImporterConfig(
        private val firestore: FirebaseFirestore,
        private val backupId: Long,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            result as DocumentSnapshot
            // get returns null for an absent field, and that null is then stored as it is.
            val banWords = result.get("banWords")
            val newWords = result.get("newWords")
            Timber.d("onCreate: ${result.get("banWords")}")
            val batch = firestore.batch()
            // The set replaces the whole importer document with banWords alone, and the update
            // then adds newWords. The update finds the document because batch writes apply in
            // order and the set comes first.
            batch.set(
                firestore
                    .collection("backup")
                    .document("debug")
                    .collection(backupId.toString())
                    .document("importer"), mapOf(
                    "banWords" to banWords,
                )
            )
            batch.update(
                firestore
                    .collection("backup")
                    .document("debug")
                    .collection(backupId.toString())
                    .document("importer"), mapOf(
                    "newWords" to newWords,
                )
            )
            batch.commit()
        }
    }

    /**
     * Parses pack documents the same way as SaveReleaseToDebug, then fetches the wordImporter
     * document and hands the result, together with the packs, to WordPackSeeder.
     */
    class ImportWords(
        private val firestore: FirebaseFirestore,
        private val activity: DebugActivity,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            result as QuerySnapshot
            val packList = mutableListOf<WordPack>()
            for (document in result) {
                val wordList = hashMapOf<String, Word>()

                for ((id, wordEntry) in document.data["words"] as HashMap<*, *>) {
                    wordEntry as HashMap<*, *>
                    wordList[id as String] = Word(
                        wordEntry["id"] as String,
                        wordEntry["word"] as String,
                        (wordEntry["difficulty"] as Long).toInt(),
                    )
                }

                packList.add(
                    WordPack(
                        document.id,
                        document.data["name"].toString(),
                        wordList
                    )
                )
            }

            // Duplicates across packs stay separate: packs holding "casa" at difficulty 1 and at
            // difficulty 2 give both ("casa", 1) and ("casa", 2), in map iteration order.
            val storedWordPairs = packList
                .flatMap { it.wordListAsList() }
                .map { Pair(it.word, it.difficulty) }

            // The seeder runs only when this read succeeds. It receives an empty mutable list, the
            // stored pairs, the parsed packs, Firestore and this activity.
            firestore
                .collection("wordImporter")
                .document("wordImporter")
                .get()
                .addOnSuccessListener(
                    WordPackSeeder(
                        mutableListOf(),
                        storedWordPairs,
                        packList,
                        firestore,
                        activity,
                    )
                )
        }
    }
}
