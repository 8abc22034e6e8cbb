/*
 * Click handler that runs one of six actions, chosen by kind, on the object passed as target. Kind
 * 0 toggles a dropdown popup. Kind 1 starts a game screen with a built-in three-player, five-turn
 * game. Kind 2 rejects the first queued word in the importer. Kind 3 marks the current word wrong
 * in a running game. Kind 4 opens a chooser to send feedback mail, and any other kind opens game
 * setup for all game types. Each branch casts target, so a wrong type for the kind fails with
 * ClassCastException.
 */
package widgets;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Game;
import com.norvovel.palavrasecreta.models.GameSettings;
import com.norvovel.palavrasecreta.models.GameType;
import com.norvovel.palavrasecreta.models.PackConfig;
import com.norvovel.palavrasecreta.models.Player;
import com.norvovel.palavrasecreta.models.PlayerColorEnum;
import com.norvovel.palavrasecreta.models.Turn;
import com.norvovel.palavrasecreta.models.WordStatus;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity;
import com.norvovel.palavrasecreta.ui.game.GameActivity;
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity;

import app.databinding.FragmentGameBinding;
import app.home.AboutViewHolder;
import app.home.NewGameBottomSheet;
import app.ui.game.GameFragment;
import app.ui.game.ThrottleClickGate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 through 4 pick their own branch, and every other value reaches the new-game
     * default.
     */
    public final int kind;
    public final Object target;


    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> ((DropdownMenuEndIconDelegate) this.target).togglePopup();
            case 1 -> {
                DebugActivity debugActivity = (DebugActivity) this.target;
                // checkNotNullParameter throws when target is null, so a null target fails here
                // before anything starts.
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Player player1 = new Player(0, "ATest Player1", PlayerColorEnum.COLOR1, null);
                Player player2 = new Player(1, "BTest Player2", PlayerColorEnum.COLOR2, null);
                Player player3 = new Player(2, "CTest Player3", PlayerColorEnum.COLOR3, null);
                // Player ids run 0, 1 and 2 in order with three distinct colors, and the last
                // argument is null for all three.
                List<Player> players = CollectionsKt.listOf(new Player[]{player1, player2, player3});
                GameSettings gameSettings = new GameSettings(GameType.ALL,
                        CollectionsKt.listOf(new PackConfig("PACK_DEFAULT", "", 0, null)),
                        CollectionsKt.emptyList(), 3.0f, 3.0f, 30.0f, null);

                // Each turn holds three word results, and the last one is EMPTY in every list.
                ArrayList<WordStatus> wordStatuses1 = CollectionsKt.arrayListOf(new WordStatus[]{
                        WordStatus.CORRECT, WordStatus.WRONG, WordStatus.EMPTY
                });
                ArrayList<WordStatus> wordStatuses2 = CollectionsKt.arrayListOf(new WordStatus[]{
                        WordStatus.CORRECT, WordStatus.WRONG, WordStatus.EMPTY
                });
                ArrayList<WordStatus> wordStatuses3 = CollectionsKt.arrayListOf(new WordStatus[]{
                        WordStatus.WRONG, WordStatus.WRONG, WordStatus.EMPTY
                });
                ArrayList<WordStatus> wordStatuses4 = CollectionsKt.arrayListOf(new WordStatus[]{
                        WordStatus.CORRECT, WordStatus.CORRECT, WordStatus.EMPTY
                });
                ArrayList<WordStatus> wordStatuses5 = CollectionsKt.arrayListOf(new WordStatus[]{
                        WordStatus.CORRECT, WordStatus.CORRECT, WordStatus.EMPTY
                });

                // Turns are numbered 0 to 4 and each gets its own result list, so a change to one
                // turn's list leaves the others alone.
                Turn turn1 = new Turn(0, wordStatuses1, 0, 1);
                Turn turn2 = new Turn(1, wordStatuses2, 1, 0);
                Turn turn3 = new Turn(2, wordStatuses3, 2, 1);
                Turn turn4 = new Turn(3, wordStatuses4, 1, 2);
                Turn turn5 = new Turn(4, wordStatuses5, 0, 2);

                ArrayList<Turn> turns = CollectionsKt.arrayListOf(new Turn[]{
                        turn1, turn2, turn3, turn4, turn5
                });

                // The seed comes from a fresh Random, so it changes on every click while the
                // players and turns stay fixed.
                Game game = new Game(0, 0, new Random().nextLong(), gameSettings,
                        players, turns);
                Intent intent = new Intent(debugActivity, GameActivity.class);
                // The game travels as a Parcelable under the key "Game", and the started activity
                // gets it back only by reading that same key.
                intent.putExtra("Game", (Parcelable) game);
                ContextCompat.startActivity(debugActivity, intent, null);
            }
            case 2 -> {
                WordImporterActivity wordImporterActivity = (WordImporterActivity) this.target;
                Intrinsics.checkNotNullParameter(wordImporterActivity, "this$0");

                // first() throws NoSuchElementException when wordQueue is empty, so this click
                // needs at least one queued word.
                wordImporterActivity.deny((Pair) CollectionsKt.first(wordImporterActivity.wordQueue));
            }
            case 3 -> {
                GameFragment gameFragment = (GameFragment) this.target;
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");

                // Nothing happens unless the gate's invoke() returns true.
                if (((Boolean) new ThrottleClickGate(gameFragment).invoke()).booleanValue()) {
                    FragmentGameBinding binding = gameFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    // Starting at frame 20 skips the opening frames of the wrong-answer animation.
                    binding.wrongAnimation.setMinFrame(20);

                    FragmentGameBinding binding2 = gameFragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    binding2.wrongAnimation.playAnimation();

                    // The status is recorded at currentIndex before nextWord(false) runs, so it
                    // uses the index of the word on screen at the time of the click.
                    gameFragment.wordStatuses.set(gameFragment.currentIndex, WordStatus.WRONG);
                    gameFragment.nextWord(false);
                    gameFragment.playSound(gameFragment.wrongSoundId);
                }

            }
            case 4 -> {
                AboutViewHolder aboutViewHolder = (AboutViewHolder) this.target;
                Intrinsics.checkNotNullParameter(aboutViewHolder, "this$0");
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:feedback@app.example"));
                var context = aboutViewHolder.itemView.getContext();
                Intent chooser = Intent.createChooser(intent,
                        aboutViewHolder.itemView.getContext().getString(R.string.home_about_mail_feedback));
                ContextCompat.startActivity(context, chooser, null);
            }
            default -> {
                NewGameBottomSheet newGameBottomSheet = (NewGameBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(newGameBottomSheet, "this$0");
                // Two separate requireContext() calls: the second context builds the Intent and the first
                // starts it.
                Context context1 = newGameBottomSheet.requireContext();
                Context context2 = newGameBottomSheet.requireContext();
                GameType gameType = GameType.ALL;
                Intrinsics.checkNotNullParameter(gameType, "gameType");
                Intent intent = new Intent(context2, GameSetupActivity.class);
                // The game type travels as its ordinal int, so the value shifts if GameType's
                // constants are reordered.
                intent.putExtra("GameType", gameType.ordinal());
                ContextCompat.startActivity(context1, intent, null);
            }
        }
    }
}
