/*
 * Builds the ranking list of a finished game for a RecyclerView. When hasFirstPlayers is set, all
 * first-placed players share one highlighted row at position 0, built on FinalPlayerHolder, and
 * each later row is a RankingItemHolder for one remaining player. getItemCount and
 * onBindViewHolder shift positions past the first players so the two kinds of row fit together.
 * Each row's views are found by ID right after inflation, and a missing view aborts with an
 * exception naming it. Rows read name, color, points, percentage and display position from
 * RankingPlayer.
 */
package app.ui.game;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Game;
import com.norvovel.palavrasecreta.models.RankingPlayer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import databinding.ItemviewFinalResultPlayerBinding;
import databinding.ItemviewRankingBinding;

import kotlin.math.MathKt;

import kotlin.text.StringsKt;

import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter da lista de ranking de uma partida.
 * Quando {@code hasFirstPlayers}, a primeira posição assume o view holder final
 * (destacado para o(s) vencedor(es)); demais posições reusam o view holder comum.
 */
public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read from game once, in the constructor, while the first-players list is fetched from game
     * again on every count and bind.
     */
    public final List<RankingPlayer>  ranking;
    public final Game                 game;
    /**
     * True makes row 0 the winners row and collapses all first players into it; false gives every
     * player, the winners included, a plain row.
     */
    public final boolean              hasFirstPlayers;

    public RankingAdapter(Game game, boolean hasFirstPlayers) {
        this.game   = game;
        ranking = this.game.getRanking();
        this.hasFirstPlayers = hasFirstPlayers;
    }

    /**
     * Every position gets its own view type, so viewType 0 in onCreateViewHolder means the top
     * row, and a pooled holder is only reused for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row 0 takes the winners layout only when hasFirstPlayers; otherwise it falls through to
        // the plain ranking layout like every other row.
        if (this.hasFirstPlayers && viewType == 0) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_final_result_player, parent,false);
            // missingId is advanced before each lookup, so if a lookup returns null the exception
            // below names that first missing ID; a layout lacking only the point text reports the
            // point-text ID.
            int missingId = R.id.itemview_final_result_holder;
            FlexboxLayout holder = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.itemview_final_result_holder);
            if (holder != null) {
                missingId = R.id.itemview_final_result_inner_percentage;
                AppCompatTextView percentage = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_final_result_inner_percentage);
                if (percentage != null) {
                    missingId = R.id.itemview_final_result_inner_point_text;
                    AppCompatTextView pointText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_final_result_inner_point_text);
                    if (pointText != null) {
                        missingId = R.id.itemview_final_result_inner_point_value;
                        AppCompatTextView pointValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_final_result_inner_point_value);
                        if (pointValue != null) {
                            missingId = R.id.itemview_final_result_inner_position;
                            AppCompatTextView positionText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_final_result_inner_position);
                            if (positionText != null) {
                                // The root is cast to FrameLayout, so the winners layout's top
                                // element must be one or this throws ClassCastException.
                                return new FinalPlayerHolder(new ItemviewFinalResultPlayerBinding((FrameLayout) view, holder, percentage, pointText, pointValue, positionText));
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the numeric ID
            // into its resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Plain ranking row, used for every position that is not the winners row.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_ranking, parent,false);
        int missingId = R.id.itemview_ranking_divider;
        View divider = ViewBindings.findChildViewById(view, R.id.itemview_ranking_divider);
        if (divider != null) {
            missingId = R.id.itemview_ranking_image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.itemview_ranking_image);
            if (image != null) {
                missingId = R.id.itemview_ranking_image_text;
                AppCompatTextView imageText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_ranking_image_text);
                if (imageText != null) {
                    missingId = R.id.itemview_ranking_point_text;
                    AppCompatTextView pointText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_ranking_point_text);
                    if (pointText != null) {
                        missingId = R.id.itemview_ranking_point_value;
                        AppCompatTextView pointValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_ranking_point_value);
                        if (pointValue != null) {
                            missingId = R.id.itemview_ranking_position;
                            AppCompatTextView positionText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_ranking_position);
                            if (positionText != null) {
                                missingId = R.id.itemview_ranking_subtitle;
                                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_ranking_subtitle);
                                if (subtitle != null) {
                                    missingId = R.id.itemview_ranking_title;
                                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_ranking_title);
                                    if (title != null) {
                                        // The root must be a ConstraintLayout for this cast to
                                        // succeed.
                                        return new RankingItemHolder(new ItemviewRankingBinding((ConstraintLayout) view, divider, image, imageText, pointText, pointValue, positionText, subtitle, title));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the branch; the two checks are exclusive
        // since a holder is one class or the other.
        if (holder instanceof RankingItemHolder) {
            RankingItemHolder itemHolder = (RankingItemHolder)holder;

            // With grouped winners, row 0 stands for all first players, so later rows skip past
            // them: with 2 first players, position 1 maps to ranking index 2 + 1 - 1 = 2, the
            // third entry. This treats the first players as the leading entries of ranking.
            int rankingIndex = position;
            if (this.hasFirstPlayers) {
                rankingIndex = (this.game.getFirstPlayers().size() + position) - 1;
            }
            final RankingPlayer rankingPlayer = this.ranking.get(rankingIndex);
            itemHolder.binding.title.setText(rankingPlayer.getPlayer().getName());
            // The avatar initial is the name's first character; take gives an empty string for an
            // empty name.
            itemHolder.binding.imageText.setText(StringsKt.take(rankingPlayer.getPlayer().getName(),1));

            // Tints the avatar with the player's color, resolved against this row's context.
            itemHolder.binding.image.setColorFilter(rankingPlayer.getPlayer().getColor().getColor(itemHolder.itemView.getContext()));

            // A percentage of exactly -1 marks a player without a score and shows the no-score
            // text; any other value is rounded, so 66.6 shows as 67.
            boolean isInvalidPercentage = rankingPlayer.getPercentage() == -1f;
            String percentageLabel = isInvalidPercentage
                    ? itemHolder.itemView.getResources().getString(R.string.game_ranking_no_score)
                    : itemHolder.itemView.getResources().getString(R.string.game_ranking_percentage, MathKt.roundToInt(rankingPlayer.getPercentage()));
            itemHolder.binding.subtitle.setText(percentageLabel);
            // The position label is set only when a display position exists; otherwise the view
            // keeps the text it already has.
            if (rankingPlayer.getDisplayPosition() != null) {
                int displayPosition = rankingPlayer.getDisplayPosition();
                itemHolder.binding.position.setText(itemHolder.itemView.getResources().getString(R.string.game_ranking_position,displayPosition));
            }

            itemHolder.binding.pointValue.setText(String.valueOf(rankingPlayer.getPoints()));

            // The plural form of the points label is chosen from the point count, so 1 point and 5
            // points can get different words.
            int plural = R.plurals.game_ranking_points;
            itemHolder.binding.pointText.setText(itemHolder.itemView.getResources().getQuantityString(plural, rankingPlayer.getPoints()));
        }

        if (holder instanceof FinalPlayerHolder) {
            FinalPlayerHolder itemHolder = (FinalPlayerHolder)holder;

            // An empty list adds no inner views and then makes first() below throw
            // NoSuchElementException, so this row needs at least one first player.
            List<RankingPlayer> firstPlayers = this.game.getFirstPlayers();
            // A rebound row starts from an empty holder, so each first player shows once.
            itemHolder.binding.holder.removeAllViews();
            for (RankingPlayer player : firstPlayers) {

                // Inflated without a parent, so the inner view has no layout params until addView
                // gives it the container's defaults.
                @SuppressLint("InflateParams") View view = LayoutInflater.from(itemHolder.binding.root.getContext()).inflate(R.layout.itemview_final_result_player_inner, null, false);
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                int missingId = R.id.itemview_final_result_inner_image;
                // Same missing-view pattern as in onCreateViewHolder, repeated for each inflated
                // inner player view.
                ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view,R.id.itemview_final_result_inner_image);
                if (image != null) {
                    missingId = R.id.itemview_final_result_inner_image_text;
                    AppCompatTextView imageText = (AppCompatTextView) ViewBindings.findChildViewById(view,R.id.itemview_final_result_inner_image_text);
                    if (imageText != null) {
                        missingId = R.id.itemview_final_result_inner_title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view,R.id.itemview_final_result_inner_title);
                        if (title != null) {
                            title.setText(player.getPlayer().getName());
                            image.setColorFilter(player.getPlayer().getColor().getColor(itemHolder.itemView.getContext()));
                            imageText.setText(StringsKt.take(player.getPlayer().getName(),1));
                            // Each first player gets its own inner view in the flexbox, in the
                            // order of firstPlayers.
                            itemHolder.binding.holder.addView(constraintLayout);

                            // A lone winner gets a fixed width of 156 dp converted to pixels; this
                            // must come after addView, since only then does the view have layout
                            // params to change.
                            if (firstPlayers.size() == 1) {
                                int size = (int)AppUtils.dpToPx(itemHolder.itemView.getContext(),156);
                                constraintLayout.getLayoutParams().width = size;
                            }
                            // Moves on to the next player, skipping the missing-view error below.
                            continue;
                        }
                    }
                }
                // Reached only when one of the inner view lookups returned null.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Position, points and percentage are shown once for the whole group, taken from the
            // first of the first players.
            RankingPlayer player = CollectionsKt.first(firstPlayers);
            itemHolder.binding.position.setText(itemHolder.itemView.getResources().getString(R.string.game_ranking_position,player.getDisplayPosition()));
            itemHolder.binding.pointValue.setText(String.valueOf(player.getPoints()));
            int plural = R.plurals.game_ranking_points;
            itemHolder.binding.pointText.setText(itemHolder.itemView.getResources().getQuantityString(plural,player.getPoints()));
            // The group's percentage uses the short format, rounded to the nearest integer.
            itemHolder.binding.percentage.setText(itemHolder.itemView.getResources().getString(R.string.game_ranking_percentage_short, MathKt.roundToInt(player.getPercentage())));
        }
    }

    /**
     * With grouped winners the count is ranking size minus first players plus one: 5 ranked
     * players with 2 tied for first give 4 rows.
     */
    @Override
    public int getItemCount() {
        // Os primeiros colocados ocupam juntos um único view holder final
        if (this.hasFirstPlayers)
            return ranking.size() - this.game.getFirstPlayers().size() + 1;
        return ranking.size();
    }
}
