/*
 * Runs one timed turn of a word-guessing game: it shows the turn's words one at a time against a
 * countdown, records each word as correct, wrong or still empty, and hands the finished Turn to
 * the hosting GameActivity. onCreateView binds the views by hand, then onViewCreated reads the
 * Game from the activity, restores or initialises the remaining time, word index and per-word
 * statuses, and wires the controls. The first tap on the timer shows the first word and starts a
 * countdown flow; each tick updates remainingMillis and the clock text. When time reaches zero, or
 * no EMPTY word is left, endGame saves the Turn and shows the results after a delay. pauseGame and
 * resumeGame cancel and restart that flow through the shared remainingMillis, paused and
 * currentIndex fields, and one SoundPool plays the effects, pausing and resuming the ticking sound
 * around the others.
 */
package app.ui.game

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentGameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.firebase.PrefsStore
import app.gamesetup.Availability
import app.ui.MainActivity
import app.ui.BaseFragment
import app.util.AppUtils
import timber.log.Timber
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Game
import com.norvovel.palavrasecreta.models.Turn
import com.norvovel.palavrasecreta.models.WordStatus
import com.norvovel.palavrasecreta.ui.game.GameActivity
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * This screen allows for the user to play a Turn. It expects a [Game] to be initialized in
 * [GameActivity] to provide all the required contitions to play a Turn.
 *
 * It handles Game logic by prompting words to the user and receiving controls to take action on
 * the current Turn.
 */
class GameFragment : BaseFragment(), Availability {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding must only be read while the
     * view exists.
     */
    private var _binding: FragmentGameBinding? = null
    val binding get() = _binding!!

    /**
     * Assigned at the start of onViewCreated; every settings getter below and the lazy words list
     * depend on it, so none of them may be touched earlier.
     */
    private lateinit var game: Game
    /**
     * The running countdown collection. It is cancelled on pause and at the end of the turn, and
     * replaced on each resume.
     */
    private var turnJob: Job? = null

    /**
     * Time left in the turn. It is written on every tick, saved across recreation, and used as the
     * starting point when the timer resumes.
     */
    private var remainingMillis = 0L
    private var skipsUsed = 0
    /**
     * Index into words and wordStatuses of the word on screen. INITIAL_INDEX means the turn has
     * not started yet, or has already ended.
     */
    @JvmField var currentIndex = INITIAL_INDEX
    /**
     * Resolved on first access using currentTurn, which reads game, so it must not be read before
     * onViewCreated assigns game.
     */
    val words by lazy { (activity as GameActivity).getRoundWords(currentTurn) }
    /**
     * Kept parallel to wordStatuses. Entry i shows the status of word i, so both lists must keep
     * the same length and order.
     */
    private val indicatorViews = arrayListOf<AppCompatImageView>()
    @JvmField var wordStatuses = arrayListOf<WordStatus>()

    @JvmField var soundEnabled = true
    @JvmField var timerStart: Long = 0

    private var playingStreamId = 0
    private var tictacStreamId = 0
    /**
     * True while the ticking stream is meant to be running. playSound clears it when another
     * effect interrupts the ticking, so the next timer tick asks for it again.
     */
    private var tictacPlaying = false
    /**
     * Set when the ticking stream was paused by another effect, so that the next ticking request
     * resumes that stream instead of starting a new one.
     */
    private var tictacResumable = false
    @JvmField var paused = false
    @JvmField var startSoundId = 0
    private var tictacSoundId = 0
    private var endSoundId = 0
    private var skipSoundId = 0
    private var pauseSoundId = 0
    private var resumeSoundId = 0
    @JvmField var correctSoundId = 0
    @JvmField var wrongSoundId = 0
    private var soundPool: SoundPool? = null

    private val fragmentTag = "GameFragment"
    private val remainingTimeKey = "remainingTime"
    private val usedSkipsKey = "usedSkips"
    private val currentWordKey = "currentWord"
    private val wordStatusKey = "wordStatusList"

    /**
     * A limit of 0 hides the skip button. A limit of exactly 8 shows the plain label and never
     * disables it. Any other value counts down to zero.
     */
    private val skipLimit get() = game.gameSettings.skips.toInt()
    val timeLimit get() = game.gameSettings.time.toInt()
    private val wordCount get() = game.gameSettings.words.toInt()
    /**
     * A null nextTurn falls back to turn 0.
     */
    private val currentTurn get() = game.nextTurn ?: 0

    override fun getScreenName() = fragmentTag

    /**
     * Returns false only before the first word is shown or after the turn ended. Otherwise the
     * first call pauses the turn and a call while paused asks to confirm leaving. In both of those
     * cases it returns true.
     */
    override fun isAvailable(): Boolean {
        if (currentIndex == INITIAL_INDEX) return false

        if (!paused) {
            pauseGame(sound = true)
        } else {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.game_turn_exit_dialog_title)
                setPositiveButton(R.string.game_turn_exit_dialog_positive, DialogInterface.OnClickListener { _, _ -> requireActivity().finish() })
                setNegativeButton(R.string.game_turn_exit_dialog_negative, null)
                // The extra description appears only for non-practice games.
                if (!game.isPractice) {
                    setMessage(R.string.game_turn_exit_dialog_description)
                }
                show()
            }
        }

        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game, container, false)
        // Every child view is required; the id of the first missing one is reported below
        var missingId = R.id.fragment_game_bottom_space
        run {
            val bottomSpace = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.fragment_game_correct_animation
            val correctAnimation = ViewBindings.findChildViewById(view, missingId) as LottieAnimationView? ?: return@run
            missingId = R.id.fragment_game_correct_button
            val correctButton = ViewBindings.findChildViewById(view, missingId) as FloatingActionButton? ?: return@run
            missingId = R.id.fragment_game_divider
            val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.fragment_game_guideline
            ViewBindings.findChildViewById(view, missingId) as Guideline? ?: return@run
            missingId = R.id.fragment_game_indicators
            val indicators = ViewBindings.findChildViewById(view, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.fragment_game_large_divider
            val largeDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.fragment_game_pause_icon
            val pauseIcon = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.fragment_game_skip_button
            val skipButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = R.id.fragment_game_sound_button
            val soundButton = ViewBindings.findChildViewById(view, missingId) as AppCompatImageButton? ?: return@run
            missingId = R.id.fragment_game_timer
            val timer = ViewBindings.findChildViewById(view, missingId) as CircularProgressBar? ?: return@run
            missingId = R.id.fragment_game_timer_constraint
            val timerConstraint = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.fragment_game_timer_milli_text
            val timerMilliText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.fragment_game_timer_play_animation
            val timerPlayAnimation = ViewBindings.findChildViewById(view, missingId) as LottieAnimationView? ?: return@run
            missingId = R.id.fragment_game_timer_text
            val timerText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.fragment_game_word_card
            ViewBindings.findChildViewById(view, missingId) as MaterialCardView? ?: return@run
            missingId = R.id.fragment_game_word_intro_text
            val wordIntroText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.fragment_game_word_text
            val wordText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.fragment_game_wrong_animation
            val wrongAnimation = ViewBindings.findChildViewById(view, missingId) as LottieAnimationView? ?: return@run
            missingId = R.id.fragment_game_wrong_button
            val wrongButton = ViewBindings.findChildViewById(view, missingId) as FloatingActionButton? ?: return@run

            val root = view as ConstraintLayout
            _binding = FragmentGameBinding(root, bottomSpace, correctAnimation, correctButton,
                    divider, indicators, largeDivider, pauseIcon, skipButton,
                    soundButton, timer, timerConstraint, timerMilliText, timerPlayAnimation,
                    timerText, wordIntroText, wordText, wrongAnimation, wrongButton)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Pauses silently when the fragment leaves the foreground, so the countdown never runs unseen.
     * The user must tap to resume.
     */
    override fun onPause() {
        pauseGame(sound = false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!MainActivity.getFullscreen()) {
            val context = requireContext()
            // On M and later, 24dp of top padding is reserved for the status bar when not in
            // fullscreen. Below M no padding is added.
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) AppUtils.dpToPx(context, 24).toInt() else 0
            binding.fragmentGameTimerConstraint.updatePadding(top = statusBarHeight)
        }

        (activity as GameActivity).setFullscreen(false)
        game = (activity as GameActivity).getGame()
        (activity as GameActivity).analytics.logEvent("Game_gameFragment_turn$currentTurn")

        // A fresh turn fills one EMPTY status per word and starts with the full time, for example
        // 60 seconds giving 60000 ms. A recreated fragment takes all four values from the saved
        // state instead.
        if (savedInstanceState == null) {
            val timeInSeconds = BigDecimal.valueOf(timeLimit.toLong())
            setRemainingTimeText(timeInSeconds)

            repeat(wordCount) { wordStatuses.add(WordStatus.EMPTY) }
            remainingMillis = timeLimit * 1000L
        } else {
            remainingMillis = savedInstanceState.getLong(remainingTimeKey)
            skipsUsed = savedInstanceState.getInt(usedSkipsKey)
            currentIndex = savedInstanceState.getInt(currentWordKey)
            // A missing saved list yields an empty list, which leaves no indicators and no EMPTY
            // words.
            wordStatuses = savedInstanceState.getParcelableArrayList<WordStatus>(wordStatusKey)?.let { ArrayList(it) } ?: arrayListOf()
        }

        // Shows the time truncated to one decimal place. For example, 45678 ms becomes 45.678,
        // which rounds down to 45.6 and is shown as "45" and ".6".
        val timeInSeconds = BigDecimal((remainingMillis / 1000f).toString()).setScale(1, RoundingMode.DOWN)
        setRemainingTimeText(timeInSeconds)

        // Creates one indicator per status, in the same order, which keeps the index match with
        // wordStatuses that updateIndicators relies on.
        wordStatuses.forEach {
            val indicator = LayoutInflater.from(binding.root.context).inflate(R.layout.game_indicator, null, false)
                    ?: throw NullPointerException("rootView")
            val view = indicator as AppCompatImageView
            indicatorViews.add(view)
            binding.fragmentGameIndicators.addView(view)
        }

        if (skipLimit == 0) {
            binding.fragmentGameSkipButton.isVisible = false
        } else {
            // With a limit of 3 and 1 skip used, the label is formatted with 2 skips left.
            binding.fragmentGameSkipButton.text = when (skipLimit) {
                8 -> getString(R.string.game_skip_button)
                else -> getString(R.string.game_skip_limit_button, skipLimit - skipsUsed)
            }

            // Restores the disabled state when the saved skips already equal the limit.
            if (skipLimit != 8 && skipsUsed == skipLimit) {
                binding.fragmentGameSkipButton.isEnabled = false
            }
        }

        binding.fragmentGameSkipButton.setOnClickListener { skipAction() }
        binding.fragmentGameCorrectButton.setOnClickListener { correctAction() }
        binding.fragmentGameWrongButton.setOnClickListener { wrongAction() }

        // Before the turn starts, only the intro is shown. For non-practice games it names both
        // players, each wrapped in an HTML font tag of that player's colour.
        if (currentIndex == INITIAL_INDEX) {
            if (game.isPractice) {
                binding.fragmentGameWordIntroText.text = getString(R.string.game_intro_practice)
            } else {
                val (listener, enemy) = game.getTurnPlayers(currentTurn)
                val intro = getString(R.string.game_intro,
                        "<font color='#${listener.color.getColorHex(requireContext())}'>${listener.name}</font>",
                        "<font color='#${enemy.color.getColorHex(requireContext())}'>${enemy.name}</font>")

                binding.fragmentGameWordIntroText.text = HtmlCompat.fromHtml(intro, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // The first tap moves from INITIAL_INDEX to word 0 and starts the countdown. After
            // that, the listener replaces itself with a pause/resume toggle, so the intro path
            // never runs twice.
            binding.fragmentGameTimer.setOnClickListener {
                nextWord()
                resumeGame()
                binding.fragmentGameTimer.setOnClickListener { if (paused) resumeGame() else pauseGame(sound = true) }
            }
        } else {
            // A turn restored mid-play comes back paused. The progress ring is redrawn at once
            // from the remaining share of time; for example, 30000 of 60000 ms gives 50.
            pauseGame(sound = false)
            binding.fragmentGameTimer.setProgressWithAnimation(remainingMillis / (timeLimit * 1000).toFloat() * 100, duration = 0L)
            binding.fragmentGameTimer.setOnClickListener { if (paused) resumeGame() else pauseGame(sound = true) }
            binding.fragmentGameWordText.text = words[currentIndex]
        }
        updateIndicators()

        // Applies the stored sound preference, defaulting to on, before the pool exists. Only the
        // flag and the icon change at this point.
        setSoundEnabled(PrefsStore.Prefs.getBoolean(10, true))
        binding.fragmentGameSoundButton.setOnClickListener { soundAction() }

        // At most 3 streams play at once. The sound IDs are filled in here, after the click
        // listeners have been attached.
        soundPool = SoundPool.Builder().setMaxStreams(3).build()
        soundPool?.apply {
            correctSoundId = load(requireContext(), R.raw.correct, 1)
            endSoundId = load(requireContext(), R.raw.end, 1)
            pauseSoundId = load(requireContext(), R.raw.pause, 1)
            resumeSoundId = load(requireContext(), R.raw.resume, 1)
            skipSoundId = load(requireContext(), R.raw.skip, 1)
            startSoundId = load(requireContext(), R.raw.start, 1)
            tictacSoundId = load(requireContext(), R.raw.tictac, 1)
            wrongSoundId = load(requireContext(), R.raw.wrong, 1)
        }
    }

    /**
     * Ignored while paused. The status is written before nextWord so that its search for EMPTY
     * words no longer finds this one.
     */
    private fun correctAction() {
        if (paused) return
        wordStatuses[currentIndex] = WordStatus.CORRECT
        nextWord()
        playSound(correctSoundId)
    }

    private fun wrongAction() {
        if (paused) return
        wordStatuses[currentIndex] = WordStatus.WRONG
        nextWord()
        playSound(wrongSoundId)
    }

    /**
     * Leaves the word's status EMPTY, so nextWord's circular search can bring the skipped word
     * back later in the turn.
     */
    private fun skipAction() {
        if (paused) return
        nextWord(skipped = true)
    }

    /**
     * Flips the flag, updates the icon and saves the new value in the same preference key that
     * onViewCreated reads.
     */
    private fun soundAction() {
        soundEnabled = !soundEnabled
        setSoundEnabled(soundEnabled)
        PrefsStore.Prefs.put(10, soundEnabled)
    }

    /**
     * Enabling re-enables skip only when a button is shown and skips remain, or the limit is
     * exactly 8. Disabling greys out the correct, wrong and pause visuals and makes the timer
     * unclickable.
     */
    fun setControlsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.fragmentGamePauseIcon.alpha = 1f
            binding.fragmentGameCorrectButton.alpha = 1f
            binding.fragmentGameWrongButton.alpha = 1f
            binding.fragmentGameTimer.isClickable = true
            binding.fragmentGameWordText.isVisible = true

            binding.fragmentGameCorrectButton.isEnabled = true
            binding.fragmentGameWrongButton.isEnabled = true
            if (binding.fragmentGameSkipButton.isVisible) {
                if (skipLimit == 8 || skipsUsed < skipLimit) {
                    binding.fragmentGameSkipButton.isEnabled = true
                }
            }
        } else {
            binding.fragmentGameCorrectButton.isEnabled = false
            binding.fragmentGameWrongButton.isEnabled = false
            if (binding.fragmentGameSkipButton.isVisible) binding.fragmentGameSkipButton.isEnabled = false
            binding.fragmentGameTimer.isClickable = false
            binding.fragmentGameCorrectButton.alpha = 0.5f
            binding.fragmentGameWrongButton.alpha = 0.5f
            binding.fragmentGamePauseIcon.alpha = 0.5f
        }
    }

    /**
     * Freezes the progress ring at its current value. Any failure while doing so is logged and
     * does not stop the turn from ending.
     */
    private fun endGame() {
        try {
            binding.fragmentGameTimer?.setProgressWithAnimation(binding.fragmentGameTimer?.progress
                    ?: 1f, duration = 0L)
        } catch (e: Exception) {
            Timber.e(e, "endGame: %s", e.message)
        }
        // Stops the countdown and marks the turn paused. Resetting currentIndex makes isAvailable
        // return false afterwards and leaves no indicator highlighted.
        markPaused(true)
        turnJob?.cancel()

        currentIndex = INITIAL_INDEX
        setControlsEnabled(false)

        if (game.isPractice) {
            // Practice turns store -1 for both player IDs. Other turns store the listener and
            // opponent returned by getTurnPlayers.
            val turn = Turn(currentTurn, wordStatuses, -1, -1)
            game.saveTurn(turn)
            // Results appear after 1000 ms, and only if the fragment is still attached to a
            // GameActivity.
            Handler().postDelayed({ (activity as? GameActivity)?.showResults(turn) }, 1000)
        } else {
            val turn = Turn(currentTurn, wordStatuses, game.getTurnPlayers(currentTurn).first.id, game.getTurnPlayers(currentTurn).second.id)
            game.saveTurn(turn)
            Handler().postDelayed({ (activity as? GameActivity)?.showResults(turn) }, 1000)
        }
        playSound(endSoundId)
    }

    /**
     * Cancelling the job first stops further ticks from changing remainingMillis. Animating to the
     * current progress with zero duration then stops the ring's running animation at its current
     * position.
     */
    fun pauseGame(sound: Boolean) {
        turnJob?.cancel()
        binding.fragmentGameTimer.setProgressWithAnimation(binding.fragmentGameTimer?.progress
                ?: 0f, duration = 0L)

        markPaused(true)
        setControlsEnabled(false)

        val pauseDescription = getString(R.string.game_paused_description)
        binding.fragmentGameWordIntroText.text = HtmlCompat.fromHtml(pauseDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.fragmentGameWordIntroText.isVisible = true

        // setControlsEnabled(false) made the timer unclickable, so it is made clickable again
        // here; tapping it is the only way to resume.
        binding.fragmentGameTimer.isClickable = true
        binding.fragmentGamePauseIcon.alpha = 1f

        binding.fragmentGameWordText.isVisible = false
        binding.fragmentGamePauseIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_play_arrow_24))
        binding.fragmentGameTimerPlayAnimation.progress = 0.55f
        binding.fragmentGameTimerPlayAnimation.isVisible = true
        ImageViewCompat.setImageTintList(binding.fragmentGamePauseIcon, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent)))
        if (sound) playSound(pauseSoundId)
    }

    /**
     * Does nothing while sound is off. If any other effect starts while the ticking plays, the
     * ticking stream is paused and marked resumable first.
     */
    fun playSound(sound: Int) {
        Timber.d("playSound: sound = $sound")
        if (soundEnabled) {
            if (sound != tictacSoundId && tictacPlaying) {
                Timber.d("playSound: 1")
                tictacPlaying = false
                tictacResumable = true
                // playingStreamId holds the most recently started stream, which at this point is
                // the ticking one.
                tictacStreamId = playingStreamId
                soundPool?.pause(tictacStreamId)
            }

            // Example: ticking started as stream 7, then a correct answer pauses 7 and plays its
            // own sound. tictacPlaying is now false, so on the next tick under 5 s startTimer asks
            // for the ticking again, and this branch resumes stream 7.
            if (sound == tictacSoundId) {
                if (tictacResumable) {
                    Timber.d("playSound: 2")
                    tictacResumable = false
                    soundPool?.resume(tictacStreamId)
                    playingStreamId = tictacStreamId
                    return
                }
            }
            // A missing pool records stream 0.
            playingStreamId = soundPool?.play(sound, 1f, 1f, 0, 0, 1f) ?: 0
        }
    }

    /**
     * Restarts the countdown from remainingMillis, so the time already used is not counted again.
     */
    fun resumeGame() {
        markPaused(false)
        setControlsEnabled(true)
        startTimer(millis = remainingMillis)
        binding.fragmentGameWordIntroText.isVisible = false
        binding.fragmentGamePauseIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_pause_24))
        binding.fragmentGameTimerPlayAnimation.isVisible = false
        ImageViewCompat.setImageTintList(binding.fragmentGamePauseIcon, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.background)))
        playSound(resumeSoundId)
    }

    /**
     * While paused, the clock digits blink: each fade takes 200 ms after a 600 ms offset and
     * reverses forever. The keep-screen-on flag is set only while the turn is running.
     */
    private fun markPaused(pause: Boolean) {
        if (pause) {
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.duration = 200
            alphaAnimation.startOffset = 600
            alphaAnimation.repeatMode = Animation.REVERSE
            alphaAnimation.repeatCount = Animation.INFINITE

            binding.fragmentGameTimerText.startAnimation(alphaAnimation)
            binding.fragmentGameTimerMilliText.startAnimation(alphaAnimation)

            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Timber.d("FLAG OFF: ")
        } else {
            Timber.d("FLAG ON: ")
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            binding.fragmentGameTimerText.clearAnimation()
            binding.fragmentGameTimerMilliText.clearAnimation()
        }
        paused = pause
    }

    fun setSoundEnabled(enabled: Boolean) {
        soundEnabled = enabled
        binding.fragmentGameSoundButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (soundEnabled) R.drawable.ic_baseline_volume_up_24 else R.drawable.ic_baseline_volume_off_24))
    }

    /**
     * Splits the plain decimal string at its point, so "45.6" is shown as "45" in the main text
     * and ".6" in the smaller text.
     */
    private fun setRemainingTimeText(timeInSeconds: BigDecimal) {
        val timeString = timeInSeconds.toPlainString()
        binding.fragmentGameTimerText?.apply {
            text = timeString.substringBefore(".")
            binding.fragmentGameTimerMilliText.text = ".${timeString.substringAfter(".")}"
        }
    }

    fun nextWord(skipped: Boolean = false) {
        // Look for next valid index or exit if one does not exist in the current turn cycle
        var nextIndex: Int? = null
        if (wordStatuses.contains(WordStatus.EMPTY)) {
            // Walks forward at most wordCount steps and wraps past the end. With 5 words and
            // currentIndex 3, the candidates are 4, 0, 1, 2 and then 3 itself, so a skipped
            // current word is picked only when it is the last EMPTY word. Starting from
            // INITIAL_INDEX, the first candidate is 0.
            for (it in 1..wordCount) {
                val indexCandidate = if (currentIndex + it > wordCount - 1) currentIndex + it - wordCount else currentIndex + it

                // Once a valid "nextIndex" is found, this will exit the loop
                if (wordStatuses[indexCandidate] == WordStatus.EMPTY) {
                    nextIndex = indexCandidate
                    break
                }
            }
        }

        // If a was valid "nextIndex" was not found, end the turn
        if (nextIndex == null) {
            endGame()
        } else {
            currentIndex = nextIndex!!
            binding.fragmentGameWordText.text = words[currentIndex]
        }
        // Runs after either branch, so the active highlight moves to the new word, or is cleared
        // when the turn ended.
        updateIndicators()

        if (skipped) {
            if (skipLimit > 0) {
                // The skip is counted after moving on, and the label is then rewritten with the
                // skips left, as in onViewCreated.
                skipsUsed++
                binding.fragmentGameSkipButton.text = when (skipLimit) {
                    8 -> getString(R.string.game_skip_button)
                    else -> getString(R.string.game_skip_limit_button, skipLimit - skipsUsed)
                }

                if (skipLimit != 8 && skipsUsed == skipLimit) {
                    binding.fragmentGameSkipButton.isEnabled = false
                }
            }
        }
        if (skipped) playSound(skipSoundId)
    }

    fun startTimer(millis: Long) {
        // The ring animates linearly to 0 over exactly the remaining time. Pausing freezes it and
        // resuming restarts it from its current position.
        binding.fragmentGameTimer.setProgressWithAnimation(0f, millis, LinearInterpolator())

        turnJob = countDownFlow(millis, 100L)
                .onEach {
                    // Each emitted value is taken as the milliseconds left. It drives the clock
                    // text and is stored so that pause and resume can continue from it.
                    val timeInSeconds = BigDecimal((it / 1000f).toString()).setScale(1, RoundingMode.DOWN)
                    setRemainingTimeText(timeInSeconds)
                    remainingMillis = it

                    // Below 5000 ms the ticking sound is requested once. playSound clears
                    // tictacPlaying when another effect interrupts it, which lets a later tick
                    // request it again.
                    if (!tictacPlaying && it < 5000L) {
                        tictacPlaying = true
                        playSound(tictacSoundId)
                    }
                }
                .onCompletion {
                    // onCompletion also runs when pauseGame or endGame cancels the flow. The turn
                    // ends here only when the last stored value was exactly 0, so a pause never
                    // ends it.
                    if (remainingMillis == 0L) {
                        (activity as? GameActivity)?.analytics?.logEvent("Game_gameFragment_timeEnd")
                        turnJob?.cancel()
                        setRemainingTimeText(BigDecimal.valueOf(0L))
                        try {
                            // The ring is forced to 0 at once. A failure is only logged, and
                            // endGame still runs.
                            binding.fragmentGameTimer?.setProgressWithAnimation(0f, duration = 0L)
                        } catch (e: Exception) {
                            Timber.e(e, "onFinish: %s", e.message)
                        }
                        endGame()
                    }
                }
                .cancellable()
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated builds a new pool for the next view.
        soundPool?.release()
        soundPool = null
        // The indicator views belong to the destroyed view. onViewCreated creates new ones, so
        // keeping the old ones would break the index match.
        indicatorViews.clear()
        _binding = null
    }

    /**
     * These four values are all onViewCreated needs to rebuild a turn in progress. The word list
     * itself is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(remainingTimeKey, remainingMillis)
        outState.putInt(usedSkipsKey, skipsUsed)
        outState.putInt(currentWordKey, currentIndex)
        outState.putParcelableArrayList(wordStatusKey, ArrayList(wordStatuses))
    }

    /**
     * Each view's tag caches the drawable it last showed, so a view is redrawn only when its
     * drawable changes. The word at currentIndex always shows the active drawable, whatever its
     * status.
     */
    fun updateIndicators() {
        wordStatuses.forEachIndexed { index, status ->
            @DrawableRes
            var res = when (status) {
                WordStatus.EMPTY -> R.drawable.indicator_idle
                WordStatus.CORRECT -> R.drawable.indicator_correct
                WordStatus.WRONG -> R.drawable.indicator_wrong
            }

            if (index == currentIndex) {
                res = R.drawable.indicator_active
            }

            if (indicatorViews[index].tag != res) {
                indicatorViews[index].tag = res

                indicatorViews[index].setImageResource(res)
                // Newly answered words fade in over 300 ms. Idle and active indicators change
                // without animation.
                if (res == R.drawable.indicator_correct || res == R.drawable.indicator_wrong) {
                    indicatorViews[index].alpha = 0f
                    indicatorViews[index]
                            .animate()
                            .alpha(1f)
                            .setDuration(300)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .start()
                }
            }
        }
    }

    companion object {
        /**
         * Marks that no word is on screen, either before the first tap on the timer or after
         * endGame.
         */
        const val INITIAL_INDEX = -1
    }
}
