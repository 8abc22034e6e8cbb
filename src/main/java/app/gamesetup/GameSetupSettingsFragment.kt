/*
 * Builds the game-setup settings screen. It restores the chosen packs, difficulties and three
 * slider values, shows packs and difficulties as chips, and tells the host activity whether the
 * current selection lets a game start. onViewCreated must run first, because it fills
 * selectedPacks and configures the sliders before setupPackChips, setupDifficultyChips and
 * updateAlerts read them. Chip checked-change listeners edit selectedPacks and
 * selectedDifficulties and then call updateAlerts, which counts checked chips in the two groups
 * and passes true or false to the ResultListener. onPause writes the two lists and the three
 * slider values to PrefsStore.
 */
package app.gamesetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.firebase.BubbleSeekListener
import app.firebase.PrefsStore
import app.logging.Logger
import app.ui.BaseFragment
import app.util.AppUtils
import com.android.billingclient.api.a_2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.DifficultyEnum
import com.norvovel.palavrasecreta.models.GameType
import com.norvovel.palavrasecreta.models.LanguagesEnum
import com.norvovel.palavrasecreta.models.PackConfig
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity
import com.xw.repo.BubbleSeekBar
import firestore.task.ReviewDialogTaskListener

/**
 * Implements Availability through isAvailable, which reads the visibility of the loading overlay.
 */
class GameSetupSettingsFragment : BaseFragment(), Availability {

    private val TAG = "GameSetupSettingsFragment"

    /**
     * Null when the host activity does not implement ResultListener, in which case updateAlerts
     * reports to nobody. It is looked up on each access, so it always follows the current
     * activity.
     */
    val listener: ResultListener?
        get() = activity as? ResultListener

    /**
     * Starts from the stored difficulty list with duplicates removed, or from EASY, MEDIUM and
     * HARD when nothing is stored. It is evaluated at construction, before any view exists, and
     * setupDifficultyChips may append to it again for each forced chip.
     */
    @JvmField val selectedDifficulties: MutableList<DifficultyEnum> =
        PrefsStore.Prefs.getList(
            DifficultyEnum::class.java,
            "SetupSelectedDifficultyList"
        )?.distinct()?.toMutableList() ?: mutableListOf(
            DifficultyEnum.EASY,
            DifficultyEnum.MEDIUM,
            DifficultyEnum.HARD
        )

    /**
     * Replaced in onViewCreated by the restored list, then edited in place by the pack chip
     * listeners. Entries are matched by id, not by identity.
     */
    @JvmField var selectedPacks: MutableList<PackConfig> = mutableListOf()

    /**
     * Fallback for the words slider when no value is stored; it lies inside that slider's 1 to 7
     * range.
     */
    private val defaultWordsProgress = 5F

    /**
     * Fallback for the time slider, inside its 30 to 210 range.
     */
    private val defaultTimeProgress = 90F

    /**
     * Fallback for the skip slider, inside its 0 to 8 range.
     */
    private val defaultSkipProgress = 3F

    // The int preference keys (app.firebase.PrefKey) that onPause saves under and
    // onViewCreated reads back from.
    private val packsPrefKey = 1
    private val difficultiesPrefKey = 2
    private val wordsPrefKey = 3
    private val skipPrefKey = 4
    private val timePrefKey = 14

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * True when the stored RewardLastUnlock timestamp is less than 60 000 ms before now. With
         * no stored value, the default 0 makes the gap the whole current epoch time, so the result
         * is false. A future timestamp gives a negative gap and therefore true. Example: unlocked
         * at 1 000 000 and checked at 1 045 000 gives 45 000 < 60 000, so true.
         */
        fun isRewardRecentlyUnlocked(): Boolean {
            val lastUnlock = PrefsStore.Prefs.getPreferences().getLong("RewardLastUnlock", 0)
            val currentTime = System.currentTimeMillis()
            val recentThreshold = 60 * 1000L // 1 minute
            return currentTime - lastUnlock < recentThreshold
        }
    }

    override fun getScreenName(): String =
        TAG

    /**
     * Null when the fragment is detached or the application is not a SecretWordApplication. It is
     * handed to isAvailable and AppUtils.isUnlockerPurchased.
     */
    val billingClient: a_2?
        get() = (activity?.application as? SecretWordApplication)?.billingClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_game_setup_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the saved packs, keeping only the first entry for each id.
        var packs: MutableList<PackConfig> = PrefsStore.Prefs.getList(
            PackConfig::class.java,
            "SetupPacks"
        )?.distinctBy { it.id }?.toMutableList() ?: mutableListOf()

        // The ads pack is only kept while the rewarded unlock is recent
        if (!isRewardRecentlyUnlocked()) {
            packs.removeAll { it.id == "PACK_ADS" }
        }

        // With nothing left, falls back to the default pack, plus the premium pack when
        // isAvailable accepts the billing state. If the application config is missing, packs stays
        // empty.
        if (packs.isEmpty()) {
            (activity?.application as? SecretWordApplication)?.config?.packConfig?.forEach { pack ->
                if (pack.id == "PACK_DEFAULT" || (pack.id == "PACK_PREMIUM" && pack.isAvailable(
                        billingClient
                    ))) {
                    packs.add(pack)
                }
            }
        }

        // Replace the stored packs with the current remote config entries; a stored pack that the
        // config no longer has is dropped
        (activity?.application as? SecretWordApplication)?.config?.packConfig?.let { configPacks ->
            packs = packs.mapNotNull { partial ->
                configPacks.firstOrNull { full ->
                    partial.id == full.id
                }
            }.toMutableList()
        }

        // The same list object is then shared with the pack chip listeners. setupPackChips reads
        // it to set each chip's checked state, so it has to be assigned before that call.
        selectedPacks = packs

        // The cast throws ClassCastException unless the host is a GameSetupActivity. Practice
        // games change only these four texts.
        if ((activity as GameSetupActivity).gameType == GameType.PRACTICE) {
            requireView().findViewById<AppCompatTextView>(R.id.fragment_game_setup_settings_title)
                .setText(R.string.gamesetup_setup_title_practice)
            requireView().findViewById<AppCompatTextView>(R.id.fragment_game_setup_settings_subtitle)
                .setText(R.string.gamesetup_setup_subtitle_practice)
            requireView().findViewById<AppCompatTextView>(R.id.fragment_game_setup_settings_packs_subtitle)
                .setText(R.string.gamesetup_packs_subtitle_practice)
            requireView().findViewById<AppCompatTextView>(R.id.fragment_game_setup_settings_difficulty_subtitle)
                .setText(R.string.gamesetup_difficulty_subtitle_practice)
        }

        // Words slider from 1 to 7 in 6 sections, so each section is one word. The progress set
        // here is overwritten by the stored value below.
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_words_seek)
            .configBuilder.apply {
                min(1F)
                progress(1F)
                max(7F)
                sectionCount(6)
            }.apply {

                AppUtils.applySeekBarConfig(this, requireContext())

            }
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_words_seek)
            .setOnProgressChangedListener(BubbleSeekListener(WordsSubtitleUpdater(this)))

        // Restored value, or 5 when the key holds nothing. onPause writes the bar's progress back
        // as a float under the same key.
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_words_seek)
            .setProgress(PrefsStore.Prefs.getFloat(wordsPrefKey, defaultWordsProgress))

        // Time slider from 30 to 210 in 6 sections, so each step is (210 - 30) / 6 = 30.
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_time_seek)
            .configBuilder.apply {
                min(30F)
                progress(30F)
                max(210F)
                sectionCount(6)
            }.apply {

                AppUtils.applySeekBarConfig(this, requireContext())

            }
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_time_seek)
            .setOnProgressChangedListener(BubbleSeekListener(TimeSubtitleUpdater(this)))
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_time_seek)
            .setProgress(PrefsStore.Prefs.getFloat(timePrefKey, defaultTimeProgress))

        // Skip slider from 0 to 8 in 8 sections, one per step. Its section labels come from the
        // array supplied next.
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_skip_seek)
            .configBuilder.apply {
                min(0F)
                progress(0F)
                max(8F)
                sectionCount(8)
            }.apply {

                AppUtils.applySeekBarConfig(this, requireContext())

            }
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_skip_seek)
            .setCustomSectionTextArray(ReviewDialogTaskListener())
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_skip_seek)
            .setOnProgressChangedListener(BubbleSeekListener(SkipSubtitleUpdater(this)))
        requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_skip_seek)
            .setProgress(PrefsStore.Prefs.getFloat(skipPrefKey, defaultSkipProgress))

        // Order matters here: the chip builders read selectedPacks and selectedDifficulties, and
        // updateAlerts counts the checked chips they create.
        setupPackChips()

        setupDifficultyChips()

        updateAlerts()
    }

    override fun onPause() {

        // Duplicates are dropped before saving, by id for packs and by value for difficulties. The
        // view still exists in onPause, so the requireView calls below succeed.
        PrefsStore.Prefs.put(
            packsPrefKey,
            selectedPacks.distinctBy { it.id }.toList()
        )
        PrefsStore.Prefs.put(
            difficultiesPrefKey,
            selectedDifficulties.distinct().toList()
        )
        // Stored as a Float to match the getFloat reads in onViewCreated.
        PrefsStore.Prefs.put(
            wordsPrefKey,
            requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_words_seek).progress.toFloat()
        )
        PrefsStore.Prefs.put(
            skipPrefKey,
            requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_skip_seek).progress.toFloat()
        )
        PrefsStore.Prefs.put(
            timePrefKey,
            requireView().findViewById<BubbleSeekBar>(R.id.fragment_game_setup_settings_time_seek).progress.toFloat()
        )

        super.onPause()
    }

    /**
     * Clears the group first, so calling this again rebuilds the chips instead of duplicating
     * them. Packs are shown in PackOrderComparator order.
     */
    fun setupPackChips() {
        requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_settings_packs_chipgroup)
            .removeAllViews()
        (activity?.application as? SecretWordApplication)?.config?.packConfig?.sortedWith(
            PackOrderComparator()
        )
            ?.forEach { packConfig ->
                if (!AppUtils.isUnlockerPurchased(billingClient) || packConfig.id != "PACK_ADS") {
                    // The ads pack is left out once the unlocker is purchased, while every other
                    // pack gets a chip.
                    val packChip = LayoutInflater.from(requireContext())
                        .inflate(R.layout.game_setup_pack_chip, null) as Chip
                    packChip.text = packConfig.name
                    packChip.setCheckedIcon(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_check_circle_24_accent
                        )
                    )
                    // Checked state comes from selectedPacks, matched by id. The checked-change
                    // listener is attached later, so this neither edits selectedPacks nor calls
                    // updateAlerts.
                    packChip.setChecked(selectedPacks.any { it.id == packConfig.id })

                    // A locked pack cannot be checked. Tapping it shows a warning whose confirm
                    // action starts billing in the activity.
                    if (!packConfig.isAvailable(billingClient)) {
                        packChip.isCheckable = false
                        packChip.chipIcon = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_lock_24
                        )
                        // For the ads pack, this listener is replaced by the one set below, since
                        // a view keeps a single click listener.
                        packChip.setOnClickListener {
                            AlertHelper.showSimpleAlert(
                                requireContext(),
                                getString(R.string.gamesetup_packs_not_available_warning)
                            ) {
                                // A pack without a product id takes the error toast branch.
                                if (packConfig.productId != null) {
                                    (requireActivity() as GameSetupActivity).startBilling()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.firebase_config_error),
                                        Toast.LENGTH_LONG
                                    )?.show()
                                }
                            }
                        }
                    }

                    // The ads pack is checkable only within a minute of a rewarded unlock.
                    // Otherwise a tap opens the rewarded alert, whose first action shows the
                    // rewarded video and whose other two actions leave the chip unchecked.
                    if (packConfig.id == "PACK_ADS") {
                        // Fixed when the chip is built, so the chip keeps this state until
                        // setupPackChips runs again.
                        packChip.isCheckable = isRewardRecentlyUnlocked()
                        packChip.setOnClickListener {
                            // A checkable chip has already toggled itself on this tap.
                            if (packChip.isCheckable) return@setOnClickListener
                            if (!packChip.isCheckable) {
                                AlertHelper.showRewardedAlert(
                                    requireContext(),
                                    getString(R.string.gamesetup_packs_ads_warning),
                                    { (requireActivity() as GameSetupActivity).showRewardedVideo() },
                                    { packChip.isChecked = false },
                                    { packChip.isChecked = false }
                                )
                            } else {
                                packChip.isChecked = true
                            }
                        }
                    }

                    // Keeps selectedPacks in step with the chip. A check adds the pack only when
                    // its id is absent, and an uncheck removes every entry with that id; the alert
                    // is then re-evaluated.
                    packChip.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked && !selectedPacks.any { it.id == packConfig.id }) {
                            selectedPacks.add(packConfig)
                        } else if (!isChecked) {
                            selectedPacks.removeIf { it.id == packConfig.id }
                        }
                        updateAlerts()
                    }
                    requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_settings_packs_chipgroup)
                        .addView(packChip)
                }
            } ?: run {
            // Reached when the application, its config or its pack list is null. The group stays
            // empty, so the later updateAlerts reports that no pack is chosen.
            Logger.log("setupPacks: ")
        }
    }

    /**
     * Rebuilds the difficulty chips. Outside Portuguese, or without the unlocker purchase, every
     * difficulty is forced on and locked; only a Portuguese user with the purchase can toggle
     * them.
     */
    fun setupDifficultyChips() {
        requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_settings_difficulty_chipgroup)
            .removeAllViews()
        val isPortuguese = AppUtils.getCurrentLanguage(requireContext()) == LanguagesEnum.PORTUGUESE
        if (!isPortuguese) {
            // Hides the premium button and turns the premium chip into a not-available notice with
            // no icon.
            requireView().findViewById<FrameLayout>(R.id.fragment_game_setup_settings_difficulty_premium_button)
                .setVisibility(View.GONE)
            requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_difficulty_premium)
                .setText(getString(R.string.gamesetup_difficulty_not_available));
            requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_difficulty_premium)
                .setChipIcon(null);
        } else {
            // Purchased: both premium entry points are hidden.
            if (AppUtils.isUnlockerPurchased(billingClient)) {
                requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_difficulty_premium)
                    .setVisibility(View.GONE)
                requireView().findViewById<FrameLayout>(R.id.fragment_game_setup_settings_difficulty_premium_button)
                    .setVisibility(View.GONE)
            } else {
                // Not purchased: the button shows a notice whose confirm action opens the
                // activity's premium alert.
                requireView().findViewById<FrameLayout>(R.id.fragment_game_setup_settings_difficulty_premium_button)
                    .setOnClickListener {
                        AlertHelper.showSimpleAlert(
                            requireContext(),
                            getString(R.string.gamesetup_difficulty_not_available)
                        ) {
                            (requireActivity() as GameSetupActivity).showPremiumAlert()
                        }
                    }
            }
        }
        // One chip per enum constant, in declaration order.
        DifficultyEnum.values().forEach { difficulty ->
            val difficultyChip = LayoutInflater.from(requireContext())
                .inflate(R.layout.game_setup_pack_chip, null) as Chip
            difficultyChip.text = difficulty.getText(requireContext())
            difficultyChip.setCheckedIcon(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_circle_24_accent
                )
            )
            // The chip is added before its state is set. Its listener is not attached yet, so
            // setting isChecked below does not fire it.
            requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_settings_difficulty_chipgroup)
                .addView(difficultyChip)
            // A forced chip is checked, disabled and unclickable. Its difficulty is appended
            // without a contains check, and onPause saves only distinct values.
            if (!AppUtils.isUnlockerPurchased(billingClient) || !isPortuguese) {
                difficultyChip.isChecked = true
                difficultyChip.isEnabled = false
                difficultyChip.isClickable = false
                selectedDifficulties.add(difficulty)
            } else {
                // Toggleable chips mirror the restored list.
                difficultyChip.isChecked = selectedDifficulties.contains(difficulty)
                difficultyChip.isEnabled = true
                difficultyChip.isClickable = true
            }
            // Adds the difficulty only when it is absent, so repeated checks do not grow the list.
            difficultyChip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !selectedDifficulties.contains(difficulty)) {
                    selectedDifficulties.add(difficulty)
                } else if (!isChecked) {
                    selectedDifficulties.remove(difficulty)
                    // A forced pass before a purchase may have added it more than once.
                    selectedDifficulties.removeAll { it == difficulty }
                }
                updateAlerts()
            }
        }
    }

    /**
     * Checks packs before difficulties. With no checked pack chip, it shows the pack alert and
     * reports false. With packs but no checked difficulty chip, it shows the difficulty alert and
     * reports false; otherwise it hides the alert and reports true. Example: two packs checked and
     * zero difficulties gives the difficulty alert and false. It counts chips in the view, not the
     * lists.
     */
    fun updateAlerts() {
        if (requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_settings_packs_chipgroup)
                .children.count { it is Chip && it.isChecked } == 0
        ) {
            requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_alert)
                .setText(resources.getText(R.string.gamesetup_setup_alert_pack))
            requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_alert)
                .setVisibility(View.VISIBLE)
            listener?.onResult(false)
        } else if (requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_settings_difficulty_chipgroup)
                .children.count { it is Chip && it.isChecked } == 0
        ) {
            requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_alert)
                .setText(resources.getText(R.string.gamesetup_setup_alert_difficulty))
            requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_alert)
                .setVisibility(View.VISIBLE)
            listener?.onResult(false)
        } else {
            requireView().findViewById<Chip>(R.id.fragment_game_setup_settings_alert)
                .setVisibility(View.GONE)
            listener?.onResult(true)
        }
    }

    /** The view with this id in the fragment's layout. */
    fun findCachedView(id: Int): View? = requireView().findViewById(id)

    /**
     * True while the loading overlay is visible.
     */
    override fun isAvailable(): Boolean {
        return requireView().findViewById<FrameLayout>(R.id.fragment_game_setup_settings_loading)
            .visibility == View.VISIBLE
    }

    /**
     * Sorts by orderPriority. compareValues treats null as smaller than any value, so a null pack
     * or null priority sorts ahead of all others.
     */
    private class PackOrderComparator : Comparator<PackConfig> {
        override fun compare(first: PackConfig?, second: PackConfig?): Int {
            return compareValues(first?.orderPriority(), second?.orderPriority())
        }
    }
}
