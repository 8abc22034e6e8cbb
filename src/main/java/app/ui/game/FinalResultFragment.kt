/*
 * Shows a one-column ranking for the hosting GameActivity's game. onCreateView binds the layout by
 * hand and throws naming the first missing view. onViewCreated wires the list and both buttons,
 * calls deleteGame and increments a counter in PrefsStore. The binding exists only from
 * onCreateView until onDestroyView, and isAvailable closes the host activity.
 */
package app.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.ui.game.GameActivity
import app.callbacks.ClickHandler
import app.callbacks.NavigationClickListener
import app.databinding.FragmentFinalResultBinding
import app.gamesetup.Availability
import app.firebase.PrefsStore
import app.ui.BaseFragment
import app.util.AppUtils

class FinalResultFragment : BaseFragment(), Availability {

    override fun getScreenName(): String = "FinalResultsFragment"

    private var binding: FragmentFinalResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_final_result, container, false)
        // id da view que faltar, para a mensagem de erro
        var missingId = R.id.fragment_final_result_button
        val button = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(
            view, R.id.fragment_final_result_button
        )
        if (button != null) {
            missingId = R.id.fragment_final_result_return
            val returnButton = ViewBindings.findChildViewById<MaterialButton>(
                view, R.id.fragment_final_result_return
            )
            if (returnButton != null) {
                missingId = R.id.fragment_final_result_winner_recycler
                val winnerRecycler = ViewBindings.findChildViewById<RecyclerView>(
                    view, R.id.fragment_final_result_winner_recycler
                )
                if (winnerRecycler != null) {
                    // The layout root must be a LinearLayoutCompat or this cast throws.
                    val root = view as LinearLayoutCompat
                    binding = FragmentFinalResultBinding(root, button, returnButton, winnerRecycler)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each cast to GameActivity throws if another activity hosts this fragment.
        val gameActivity = activity as GameActivity
        gameActivity.setFullscreen(true)
        binding!!.fragmentFinalResultWinnerRecycler.layoutManager = GridLayoutManager(requireContext(), 1)
        binding!!.fragmentFinalResultWinnerRecycler.adapter =
            RankingAdapter((activity as GameActivity).game, true)
        AppUtils.addPreDrawAnimation(binding!!.fragmentFinalResultWinnerRecycler, 0L, 0L, 0L, 15)
        binding!!.fragmentFinalResultReturn.setOnClickListener(NavigationClickListener(1, this))
        (activity as GameActivity).game.deleteGame()
        binding!!.fragmentFinalResultButton.setOnClickListener(ClickHandler(1, this))
        // Read-then-write increment by one; it runs again, like deleteGame, each time the view is
        // recreated.
        PrefsStore.Prefs.put(18, PrefsStore.Prefs.getInt(18, 0) + 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, every binding!! use above throws until onCreateView binds again.
        binding = null
    }

    /**
     * Finishes the host when it is a GameActivity, does nothing otherwise, and returns true in
     * both cases.
     */
    override fun isAvailable(): Boolean {
        (activity as? GameActivity)?.finish()
        return true
    }

    companion object {
        /** Read by NavigationClickListener when this screen returns to the home screen. */
        const val defaultId = 0
    }
}
