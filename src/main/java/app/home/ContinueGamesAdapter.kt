/*
 * Binds each saved game to a card in the home screen's continue-games list. Each bind fills the
 * card with a capitalized relative time and the game's date and packs. It then rebuilds four chips
 * showing player count, time, words and skips. Taps on the card and on its delete button go to
 * click listeners that receive the game, this adapter and the holder.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Game
import java.util.Locale
import java.util.ResourceBundle

/**
 * The games list is read by position and never copied, so its size and order must match what the
 * RecyclerView was last notified about; onClose is exposed for the click listeners.
 */
class ContinueGamesAdapter(context: Context, @JvmField val games: List<Game>, @JvmField val onClose: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.itemview_home_continue_game_inner_item,
            parent,
            false
        )
        return ContinueGameViewHolder(view)
    }

    override fun getItemCount(): Int {
        return games.size
    }

    /**
     * Every holder is assumed to be a ContinueGameViewHolder, which matches the only type that
     * onCreateViewHolder creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val continueGameViewHolder = holder as ContinueGameViewHolder
        val game = games[position]
        val title =
            continueGameViewHolder.itemView.findViewById<AppCompatTextView>(R.id.itemview_home_continue_title)
        val timestamp = game.timestamp
        // The time-ago messages are built from the library's resource bundle for the default
        // locale on every bind.
        val bundle = ResourceBundle.getBundle("com.github.marlonlom.utilities.timeago.messages")
        val messages = TimeAgoMessages.Builder().apply { innerBundle = bundle }.build()
        val timeAgo = StringBuilder()
        timeAgo.append(TimeAgo.using(timestamp, messages))
        val locale = Locale.getDefault()
        // Only the first character is title-cased for the default locale, so a relative time
        // starting with a lowercase word gets a capital first letter and the rest is left as it
        // is.
        title.text = timeAgo.toString().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }
        val subtitle =
            continueGameViewHolder.itemView.findViewById<AppCompatTextView>(R.id.itemview_home_continue_subtitle)
        subtitle.text = game.stringDate(continueGameViewHolder.itemView.context)
        val description =
            continueGameViewHolder.itemView.findViewById<AppCompatTextView>(R.id.itemview_home_continue_description)
        description.text = game.stringPacks(continueGameViewHolder.itemView.context)

        // Recycled holders keep the chips from their previous game, so the group is cleared before
        // the four new chips are added.
        continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group)
            .removeAllViews()
        (LayoutInflater.from(continueGameViewHolder.itemView.context)
            .inflate(
                R.layout.continue_game_chip,
                continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group),
                false
            ) as Chip).apply {
            // Chips are inflated with the group as parent but not attached, and each is added
            // explicitly, which keeps the order: players, time, words, skips.
            text = game.playerList.size.toString()
            chipIcon = ContextCompat.getDrawable(
                continueGameViewHolder.itemView.context,
                R.drawable.ic_baseline_person_24
            )
            continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group)
                .addView(this)
        }
        (LayoutInflater.from(continueGameViewHolder.itemView.context)
            .inflate(
                R.layout.continue_game_chip,
                continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group),
                false
            ) as Chip).apply {
            // toInt() drops any fractional part of the setting, so a time of 60.9 shows as 60.
            text = game.gameSettings.time.toInt().toString()
            chipIcon = ContextCompat.getDrawable(
                continueGameViewHolder.itemView.context,
                R.drawable.ic_baseline_access_time_24
            )
            continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group)
                .addView(this)
        }
        (LayoutInflater.from(continueGameViewHolder.itemView.context)
            .inflate(
                R.layout.continue_game_chip,
                continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group),
                false
            ) as Chip).apply {
            text = game.gameSettings.words.toInt().toString()
            chipIcon = ContextCompat.getDrawable(
                continueGameViewHolder.itemView.context,
                R.drawable.ic_baseline_textsms_24
            )
            continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group)
                .addView(this)
        }
        (LayoutInflater.from(continueGameViewHolder.itemView.context)
            .inflate(
                R.layout.continue_game_chip,
                continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group),
                false
            ) as Chip).apply {
            text = game.gameSettings.skips.toInt().toString()
            chipIcon = ContextCompat.getDrawable(
                continueGameViewHolder.itemView.context,
                R.drawable.ic_baseline_skip_next_24
            )
            continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group)
                .addView(this)
        }
        // New listeners replace the old ones on each bind, so a recycled card never acts on the
        // game it showed before.
        continueGameViewHolder.itemView.setOnClickListener(GameCardClickListener(game, this, continueGameViewHolder))
        continueGameViewHolder.itemView.findViewById<AppCompatImageButton>(R.id.itemview_home_continue_delete_button)
            .setOnClickListener(DeleteGameClickListener(game, this, continueGameViewHolder))
    }
}
