/*
 * Shows the screen before each turn, reading everything from the host GameActivity's game, so the
 * host must be a GameActivity. Users without the unlocker purchase get a banner ad and a larger
 * tip pool, and one tip is drawn at random. Practice games show a practice header and hide the
 * ranking tabs. Other games show the next turn number and its two players, plus a ranking tab. The
 * start button hands control to GameClickListener with type 0, which casts this fragment back and
 * starts the round.
 */
package app.ui.game

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.ui.BaseFragment
import app.util.AppUtils
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.databinding.PregameBinding
import com.norvovel.palavrasecreta.models.GameType
import com.norvovel.palavrasecreta.ui.game.GameActivity
import com.google.android.gms.ads.AdSize

class PregameFragment : BaseFragment() {
	
	private var _binding: PregameBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, since _binding is only set
	 * between those calls.
	 */
	private val binding get() = _binding!!
	
	override fun getScreenName(): String? {
		return tag
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_pregame, container, false).apply {
			_binding = PregameBinding.bind(this)
		}
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// The ad container is cleared while the binding is still valid, before _binding is dropped
		// below.
		binding.fragmentPregameAd.apply {
			removeAllViews()
			removeAllViewsInLayout()
		}
		_binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		if (!AppUtils.isUnlockerPurchased((activity as? GameActivity)!!.billingClient)) {
			if ((activity as GameActivity).game.isPractice) {
				// In practice mode the banner stretches down to the divider
				binding.fragmentPregameAd.apply {
					layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
						height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
						bottomToTop = binding.fragmentPregameDivider.id
					}
				}.let {
					AppUtils.addBannerAd(
						it,
						requireActivity(),
						getString(R.string.banner_ad_unit_id_pregame),
						AdSize.MEDIUM_RECTANGLE
					)
				}
			} else {
				// Outside practice no ad size is passed, so AppUtils.addBannerAd decides the size.
				binding.fragmentPregameAd.let {
					AppUtils.addBannerAd(
						it,
						requireActivity(),
						getString(R.string.banner_ad_unit_id_pregame),
						null
					)
				}
			}
		} else {
			binding.fragmentPregameAd.visibility = View.GONE
		}
		
		// Array.random() throws on an empty array, so the combined tip arrays must hold at least
		// one entry.
		val tips = if (!AppUtils.isUnlockerPurchased((activity as? GameActivity)!!.billingClient))
			resources.getStringArray(R.array.tips) + resources.getStringArray(R.array.tips_non_premium)
		else
			resources.getStringArray(R.array.tips)
		binding.fragmentPregameTipCardText.text = resources.getString(R.string.tips_holder, tips.random()).let {
			// API 24 and up use HtmlCompat's legacy mode, and older versions fall back to the
			// single-argument Html.fromHtml.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
			else {
				Html.fromHtml(it)
			}
		}
		
		(activity as GameActivity).setFullscreen(true)
		
		if ((activity as GameActivity).game.isPractice) {
			binding.itemviewRankingImagePractice.visibility = View.VISIBLE
			binding.fragmentPregamePlayer1.root.visibility = View.GONE
			binding.fragmentPregamePlayer2.root.visibility = View.GONE
			binding.fragmentPregameAnd.visibility = View.GONE
			binding.itemviewRankingImageText.text =
				requireContext().getText(R.string.bottomsheet_new_game_practice_title)
		} else {
			
			val nextTurn = (activity as GameActivity).game.nextTurn
			
			// A null nextTurn means no turn is left, so the round is ended instead of filling in
			// the players.
			if (nextTurn != null) {
				val round = nextTurn.toInt()
				
				// nextTurn is zero-based: with nextTurn 2 and five entries in turnList, the string
				// receives 3 and 5.
				binding.itemviewRankingImageTextSubtitle.text = getString(
					R.string.game_pregame_next_turn_numbers, round + 1,
					(activity as GameActivity).game.turnList.size
				)
				
				(activity as GameActivity).game.getTurnPlayers(round).let { players ->
					players.first.let { player ->
						binding.fragmentPregamePlayer1.name.text = player.name
						// take(1) gives the first character, or an empty string for an empty name.
						binding.fragmentPregamePlayer1.initials.text = player.name.take(1)
						binding.fragmentPregamePlayer1.avatar.setColorFilter(player.color.getColor(
							requireContext()
						))
					}
					
					players.second.let { player ->
						binding.fragmentPregamePlayer2.name.text = player.name
						binding.fragmentPregamePlayer2.initials.text = player.name.take(1)
						binding.fragmentPregamePlayer2.avatar.setColorFilter(player.color.getColor(
							requireContext()
						))
					}
				}
			} else {
				(activity as? GameActivity)?.endRound()
			}
		}
		
		// Practice gets no pages, and every other game type gets a single RankingFragment.
		val pages: List<Fragment> =
			if ((activity as GameActivity).game.gameSettings.gameType == GameType.PRACTICE)
				emptyList()
			else
				listOf(RankingFragment())
		
		if ((activity as GameActivity).game.gameSettings.gameType == GameType.PRACTICE) {
			binding.fragmentPregameTabs.visibility = View.GONE
			
			binding.fragmentPregameDivider.apply {
				val divider = layoutParams as ConstraintLayout.LayoutParams
				// With the tabs hidden, the divider's top margin becomes 8dp and its other margins
				// are kept.
				divider.setMargins(
					divider.leftMargin,
					AppUtils.dpToPx(requireContext(), 8).toInt(),
					divider.rightMargin, divider.bottomMargin
				)
				
				layoutParams = divider
			}
		} else {
			
			binding.fragmentPregameViewpager.adapter = ResultTabsAdapter(pages, childFragmentManager)
			binding.fragmentPregameTabs.setupWithViewPager(binding.fragmentPregameViewpager)
		}
		// Type 0 makes GameClickListener treat this fragment as the pregame screen and start the
		// round.
		binding.fragmentPregameStartButton.setOnClickListener(GameClickListener(START_CLICK_TYPE, this@PregameFragment))
	}
	
	private val tag = "PregameFragment"
	
	companion object {
		const val START_CLICK_TYPE = 0
	}
}
