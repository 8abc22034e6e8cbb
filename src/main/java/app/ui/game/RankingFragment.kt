/*
 * Shows the game's ranking as a single-column animated list. onCreateView inflates the layout,
 * requires the recycler child and wraps the root and recycler in a RankingBinding. onViewCreated
 * then gives the recycler a one-column grid and a RankingAdapter fed from the hosting
 * GameActivity's game. onDestroyView drops the binding and clears the view cache, so the binding
 * is non-null only between those two calls.
 */
package app.ui.game

import app.bindings.RankingBinding
import app.ui.BaseFragment
import androidx.viewbinding.ViewBindings
import app.util.AppUtils.Companion.addPreDrawAnimation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.ui.game.GameActivity

class RankingFragment : BaseFragment() {

    private var binding: RankingBinding? = null
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    private val tag: String = "RankingFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ranking, container, false)
        // A missing recycler fails at once with the resource name in the message, rather than
        // failing later when the layout manager is set.
        val recycler = ViewBindings.findChildViewById(view, R.id.fragment_ranking_recycler) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_ranking_recycler)
            )
        val layout = view as FrameLayout
        binding = RankingBinding(9, layout, recycler)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.fragmentRankingRecycler.layoutManager = GridLayoutManager(requireContext(), 1)
        // The cast requires the fragment to be hosted by GameActivity, otherwise it throws
        // ClassCastException.
        binding!!.fragmentRankingRecycler.adapter = RankingAdapter((activity as GameActivity).game, false)
        addPreDrawAnimation(binding!!.fragmentRankingRecycler, 200L, 100L, 200L, 8)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! access after this point throws, so no code may touch the views once the
        // view is destroyed.
        binding = null
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getScreenName(): String {
        return tag
    }
}
