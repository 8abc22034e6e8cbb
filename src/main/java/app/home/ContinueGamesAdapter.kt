package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Game
import java.util.Locale
import java.util.ResourceBundle

class ContinueGamesAdapter(context: Context, val games: List<Game>, val onDelete: ta.a_2<la.h_2>) :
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val continueGameViewHolder = holder as ContinueGameViewHolder
        val game = games[position]
        val title =
            continueGameViewHolder.itemView.findViewById<AppCompatTextView>(R.id.itemview_home_continue_title)
        val timestamp = game.timestamp
        // getBundle throws MissingResourceException if this bundle cannot be found.
        val bundle = ResourceBundle.getBundle("com.github.marlonlom.utilities.timeago.messages")
        val messages = s2.b_2()
        messages.a = bundle
        // Integer division drops milliseconds: 150,500 ms gives 150 s.
        val elapsedSeconds = (System.currentTimeMillis() - timestamp) / 1000
        val sixty = 60L
        // Long division truncates before rounding, so 119 s gives 1 minute, not 2.
        val elapsedMinutes = Math.round((elapsedSeconds / sixty).toFloat()).toLong()
        val timeAgo = StringBuilder()
        // The first period whose range contains the elapsed minutes picks the message format
        val period = s2.a_2.c_2.values().firstOrNull { it.s.a(elapsedMinutes) }
        // If no period matches, the title is left empty.
        if (period != null) {
            val key = period.r
            // Branches depend on the declaration order of the period values; reordering them
            // changes which format each age gets.
            val text = when (period.ordinal) {
                2 -> messages.b(key, elapsedMinutes)
                // Long division by 60 truncates: 150 minutes gives 2.
                4 -> s2.a_2.a_3.a(
                    messages,
                    "ml.timeago.aboutanhour.past",
                    key,
                    Math.round((elapsedMinutes / sixty).toFloat())
                )
                // 1440 minutes per day: 4000 minutes gives 2.
                6 -> s2.a_2.a_3.a(
                    messages,
                    "ml.timeago.oneday.past",
                    key,
                    Math.round((elapsedMinutes / 1440).toFloat())
                )
                // 43200 minutes is 30 days.
                8 -> s2.a_2.a_3.a(
                    messages,
                    "ml.timeago.aboutamonth.past",
                    key,
                    Math.round((elapsedMinutes / 43200).toFloat())
                )
                // 525600 minutes is 365 days.
                12 -> messages.b(key, Math.round((elapsedMinutes / 525600).toFloat()))
                // Future branches take the absolute value because elapsed time is negative when
                // the timestamp is ahead of the clock.
                14 -> messages.b(key, Math.abs(elapsedMinutes.toFloat()))
                16 -> {
                    // Float division here rounds half up: -90 minutes gives -1.5, rounds to -1,
                    // abs 1.
                    val hours = Math.abs(Math.round(elapsedMinutes / 60.0f))
                    // Exactly 24 hours uses the one-day wording instead of an hour count.
                    if (hours == 24) messages.a("ml.timeago.oneday.future")
                    else s2.a_2.a_3.a(messages, "ml.timeago.aboutanhour.future", key, hours)
                }
                18 -> s2.a_2.a_3.a(
                    messages,
                    "ml.timeago.oneday.future",
                    key,
                    Math.abs(Math.round(elapsedMinutes / 1440.0f))
                )
                20 -> {
                    val months = Math.abs(Math.round(elapsedMinutes / 43200.0f))
                    // Exactly 12 months uses the year wording instead of a month count.
                    if (months == 12) messages.a("ml.timeago.aboutayear.future")
                    else s2.a_2.a_3.a(messages, "ml.timeago.aboutamonth.future", key, months)
                }
                24 -> messages.b(key, Math.abs(Math.round(elapsedMinutes / 525600.0f)))
                else -> messages.a(key)
            }
            timeAgo.append(text)
        }
        val locale = Locale.getDefault()
        // Only the first character is title-cased, using the device locale.
        title.text = timeAgo.toString().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }
        val subtitle =
            continueGameViewHolder.itemView.findViewById<AppCompatTextView>(R.id.itemview_home_continue_subtitle)
        subtitle.text = game.stringDate(continueGameViewHolder.itemView.context)
        val description =
            continueGameViewHolder.itemView.findViewById<AppCompatTextView>(R.id.itemview_home_continue_description)
        description.text = game.stringPacks(continueGameViewHolder.itemView.context)

        // Recycled holders keep chips from their previous game; without clearing, each bind would
        // append four more.
        continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group)
            .removeAllViews()
        (LayoutInflater.from(continueGameViewHolder.itemView.context)
            .inflate(
                R.layout.continue_game_chip,
                continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group),
                false
            ) as Chip).apply {
            // Chips are added in a fixed order: players, time, words, skips.
            text = game.playerList.size.toString()
            chipIcon = a0.a_2.b_2.b(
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
            // toInt truncates any fractional setting value.
            text = game.gameSettings.time.toInt().toString()
            chipIcon = a0.a_2.b_2.b(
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
            chipIcon = a0.a_2.b_2.b(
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
            chipIcon = a0.a_2.b_2.b(
                continueGameViewHolder.itemView.context,
                R.drawable.ic_baseline_skip_next_24
            )
            continueGameViewHolder.itemView.findViewById<ChipGroup>(R.id.itemview_home_continue_chip_group)
                .addView(this)
        }
        // Listeners are set on every bind so a recycled row acts on its current game, not the one
        // it showed before.
        continueGameViewHolder.itemView.setOnClickListener(GameCardClickListener(game, this, continueGameViewHolder))
        continueGameViewHolder.itemView.findViewById<AppCompatImageButton>(R.id.itemview_home_continue_delete_button)
            .setOnClickListener(DeleteGameClickListener(game, this, continueGameViewHolder))
    }
}
