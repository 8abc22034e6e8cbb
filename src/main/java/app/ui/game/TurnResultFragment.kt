/*
 * Shows the result of one turn. onCreateView looks up every required child view and builds a
 * ResultBinding, failing with the id of the first one that is missing. onViewCreated loads a
 * banner or hides the ad slot, reads the Turn from the arguments and pairs each word status with
 * its round word. It then fills in the title and score, runs staggered animations, and marks the
 * screen as final when a non-practice game has no next turn. The button calls isAvailable, which
 * either shows an interstitial or ends the round.
 */
package app.ui.game

import androidx.core.content.ContextCompat
import app.databinding.ResultBinding
import app.gamesetup.Availability
import app.ui.BaseFragment
import androidx.viewbinding.ViewBindings
import app.util.AppUtils.Companion.addBannerAd
import app.util.AppUtils.Companion.addPreDrawAnimation
import app.util.AppUtils.Companion.isUnlockerPurchased
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.Game
import com.norvovel.palavrasecreta.models.Turn
import com.norvovel.palavrasecreta.models.WordResult
import com.norvovel.palavrasecreta.ui.game.GameActivity
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class TurnResultFragment : BaseFragment(), Availability {

    companion object {
        const val initialValue = 0
    }

    /**
     * Being lazy, the activity is read only on first use, after the fragment is attached; the cast
     * throws if the host is not GameActivity.
     */
    private val gameLazy: Lazy<Game> = lazy {
        (activity as GameActivity).game
    }
    var binding: ResultBinding? = null
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * All of its pending callbacks and messages are dropped in onPause.
     */
    private val handler: Handler = Handler()

    /**
     * This must be set before onViewCreated reads turn.position, either from the "TurnBundle"
     * argument or by the caller; otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var turn: Turn
    /**
     * This decides whether the button shows the interstitial or ends the round.
     */
    var isFinalResult: Boolean = false
    private val tag = "TurnResultFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_result, container, false)
        // Id of the first required view that could not be found
        val missingId = run {
            val ad = ViewBindings.findChildViewById(view, R.id.fragment_result_ad) as FrameLayout?
                ?: return@run R.id.fragment_result_ad
            val button = ViewBindings.findChildViewById(view, R.id.fragment_result_button) as ExtendedFloatingActionButton?
                ?: return@run R.id.fragment_result_button
            val progress = ViewBindings.findChildViewById(view, R.id.fragment_result_progress) as CircularProgressBar?
                ?: return@run R.id.fragment_result_progress
            val recycler = ViewBindings.findChildViewById(view, R.id.fragment_result_recycler) as RecyclerView?
                ?: return@run R.id.fragment_result_recycler
            val root = view as LinearLayoutCompat
            val score = ViewBindings.findChildViewById(view, R.id.fragment_result_score) as LinearLayoutCompat?
                ?: return@run R.id.fragment_result_score
            val scoreSubtitle = ViewBindings.findChildViewById(view, R.id.fragment_result_score_subtitle_text) as AppCompatTextView?
                ?: return@run R.id.fragment_result_score_subtitle_text
            val scoreText = ViewBindings.findChildViewById(view, R.id.fragment_result_score_text) as AppCompatTextView?
                ?: return@run R.id.fragment_result_score_text
            val subtitle = ViewBindings.findChildViewById(view, R.id.fragment_result_subtitle) as AppCompatTextView?
                ?: return@run R.id.fragment_result_subtitle
            val title = ViewBindings.findChildViewById(view, R.id.fragment_result_title) as AppCompatTextView?
                ?: return@run R.id.fragment_result_title
            // root is passed twice, as the binding's root and as one of its named views.
            binding = ResultBinding(
                root, ad, button, progress, recycler, root, score, scoreSubtitle, scoreText, subtitle, title
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad container is emptied while it is still reachable, since nulling the binding on
        // the next step loses the reference.
        binding!!.fragmentResultAd.run {
            removeAllViews()
            removeAllViewsInLayout()
        }
        binding = null
        clearCache()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as GameActivity).setFullscreen(true)
        // If the application is not a SecretWordApplication, the safe cast passes a null billing
        // client to isUnlockerPurchased.
        val application = activity?.application as? SecretWordApplication
        if (!isUnlockerPurchased(application?.billingClient)) {
            binding!!.fragmentResultAd.run {
                addBannerAd(this, requireActivity(), getString(R.string.banner_ad_unit_id_result), null)
            }
        } else {
            binding!!.fragmentResultAd.visibility = View.GONE
        }
        // When the argument is absent, turn keeps whatever value was assigned earlier.
        arguments?.getParcelable<Turn>("TurnBundle")?.apply {
            turn = this
        }

        val words = (activity as GameActivity).getRoundWords(turn.position)

        // Statuses pair with words by index, so words needs at least as many entries as turn.list;
        // 3 statuses use words[0] to words[2].
        val wordList = turn.list.mapIndexed { index, status ->
            WordResult(word = words[index], wordStatus = status)
        }
        val adapter = WordResultAdapter(requireContext(), wordList)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.fragmentResultRecycler.run {
            this.layoutManager = layoutManager
            this.adapter = adapter
            addPreDrawAnimation(this, 300L, 1500L, 300L, 8)
        }
        // The score starts invisible and fades in from 1500 ms to 2000 ms. It appears as the
        // progress arc, running from 300 ms to 1800 ms, nears its end.
        binding!!.fragmentResultScore.alpha = 0f
        val point: Int = turn.point
        if (gameLazy.value.isPractice) {
            binding!!.fragmentResultTitle.text = getString(R.string.game_result_title_practice)
        } else {
            // turn.position is zero-based, so position 0 is shown as turn 1.
            binding!!.fragmentResultTitle.text =
                getString(R.string.game_result_title, turn.position + 1)
            val (firstPlayer, secondPlayer) = gameLazy.value.getTurnPlayers(turn.position)
            binding!!.fragmentResultSubtitle.text =
                getString(R.string.game_result_subtitle, firstPlayer.name, secondPlayer.name)
        }
        binding!!.fragmentResultScoreText.text = point.toString()
        // The plural form is chosen by the point count, so 1 and 5 can produce different wording.
        binding!!.fragmentResultScoreSubtitleText.text =
            resources.getQuantityString(R.plurals.game_result_score_subtitle, point)
        binding!!.fragmentResultScore.animate().apply {
            interpolator = LinearInterpolator()
            duration = 500L
            alpha(1f)
            startDelay = 1500L
            start()
        }
        binding!!.fragmentResultProgress.setProgressWithAnimation(
            turn.percentage,
            1500L,
            AccelerateDecelerateInterpolator(),
            300L,
        )

        // Practice games never reach the final-result state, whatever nextTurn holds.
        if (!gameLazy.value.isPractice && gameLazy.value.nextTurn == null) {
            isFinalResult = true
            binding!!.fragmentResultButton.let {
                it.text = getString(R.string.game_result_final_result_button)
                it.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_trophy)
            }
        }
        // The listener ignores the Boolean returned by isAvailable.
        binding!!.fragmentResultButton.setOnClickListener { isAvailable() }
    }

    override fun isAvailable(): Boolean {
        if (isFinalResult) {
            // The root is hidden before the interstitial shows, so the result screen is not
            // visible behind it.
            binding!!.fragmentResultRoot.visibility = View.GONE
            (activity as? GameActivity)?.showInterstitialAd()
        } else {
            (activity as? GameActivity)?.endRound()
        }
        // The method returns true on both paths.
        return true
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getScreenName(): String {
        return tag
    }
}
