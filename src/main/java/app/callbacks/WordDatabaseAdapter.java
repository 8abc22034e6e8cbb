/*
 * Lists the words of a set of word packs in a RecyclerView, each row showing pack id, word id,
 * text and a difficulty radio group. Six include flags and an optional searchText decide which
 * (pack id, word) pairs are shown. getFilteredWords rebuilds that list from packs on every call,
 * and both getItemCount and onBindViewHolder use it. setFilters changes the flags and calls
 * notifyDataSetChanged, and applyFilters reuses setFilters to refresh after searchText changes.
 * Difficulty changes made in a row reach the listener through DifficultyRadioListener.
 */
package app.callbacks;

import android.view.ViewGroup;

import kotlin.text.StringsKt;

import timber.log.Timber;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Word;
import com.norvovel.palavrasecreta.models.WordPack;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import java.util.ArrayList;
import java.util.List;
import app.model.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WordDatabaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder always creates a WordViewHolder, and any other holder type is left
    // untouched.
    if (holder instanceof WordViewHolder) {
      WordViewHolder wordViewHolder = (WordViewHolder) holder;
      // position must index the same filtered list that getItemCount() counted, so packs and
      // filters must not change in between.
      Pair wordPair = (Pair) getFilteredWords().get(position);
      WordEditListener listener = this.listener;
      Intrinsics.checkNotNullParameter(wordPair, "wordPair");
      Intrinsics.checkNotNullParameter(listener, "listener");
      ((AppCompatTextView) wordViewHolder.root.findViewById(R.id.itemview_word_database_id)).setText(((Word) wordPair.second).getId() + " - " + ((String) wordPair.first));
      ((AppCompatTextView) wordViewHolder.root.findViewById(R.id.itemview_word_database_text)).setText(((Word) wordPair.second).getWord());
      ((RadioGroup) wordViewHolder.root.findViewById(R.id.itemview_word_database_difficulty_radiogroup)).setOnCheckedChangeListener(null);
      RadioGroup radioGroup = null;
      AppCompatRadioButton easyRadio = null;
      AppCompatRadioButton mediumRadio = null;
      // The group's listener was detached just above, so these programmatic checks do not reach
      // the listener. Values other than 0 to 3 leave whatever check the recycled row last showed.
      switch (((Word) wordPair.second).getDifficulty()) {
        // Difficulty 0 clears the group, which a recycled row needs when it last showed a rated
        // word.
        case 0:
        radioGroup = (RadioGroup) wordViewHolder.root.findViewById(R.id.itemview_word_database_difficulty_radiogroup);
        radioGroup.clearCheck();
          break;
        case 1:
        easyRadio = (AppCompatRadioButton) wordViewHolder.root.findViewById(R.id.itemview_word_database_difficulty_radio_easy);
        easyRadio.setChecked(true);
          break;
        case 2:
        mediumRadio = (AppCompatRadioButton) wordViewHolder.root.findViewById(R.id.itemview_word_database_difficulty_radio_medium);
        mediumRadio.setChecked(true);
          break;
        case 3:
        AppCompatRadioButton hardRadio = (AppCompatRadioButton) wordViewHolder.root.findViewById(R.id.itemview_word_database_difficulty_radio_hard);
        hardRadio.setChecked(true);
          break;
      }
      ((RadioGroup) wordViewHolder.root.findViewById(R.id.itemview_word_database_difficulty_radiogroup)).setOnCheckedChangeListener(new DifficultyRadioListener(listener, wordPair));
    }
  }

  @Override
  public final int getItemCount() {
    // Counting rebuilds and filters every word of every pack on each call.
    return getFilteredWords().size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
    // attachToRoot is false because the RecyclerView adds the row view itself.
    View view = inflater.inflate(R.layout.itemview_word_database, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      \u2026      false\n            )");
    return new WordViewHolder(view);
  }

  // A set bit in the mask leaves the matching filter unchanged
  public static void setFilters(WordDatabaseAdapter adapter, Boolean defaultPack, Boolean premiumPack, Boolean tempPack, Boolean easy, Boolean medium, Boolean hard, int mask) {
    // The copies let the mask override the arguments. After masking, null keeps the current flag
    // and a non-null value overwrites it.
    Boolean defaultPackValue = defaultPack;
    Boolean premiumPackValue = premiumPack;
    Boolean tempPackValue = tempPack;
    Boolean easyValue = easy;
    Boolean mediumValue = medium;
    Boolean hardValue = hard;
    // Bits 1, 2, 4, 8, 16 and 32 map to defaultPack, premiumPack, tempPack, easy, medium and hard.
    // For example, mask 47 is 1+2+4+8+32, so only medium is applied, and mask 63 changes nothing.
    if ((mask & 1) != 0) {
      defaultPackValue = null;
    }
    if ((mask & 2) != 0) {
      premiumPackValue = null;
    }
    if ((mask & 4) != 0) {
      tempPackValue = null;
    }
    if ((mask & 8) != 0) {
      easyValue = null;
    }
    if ((mask & 16) != 0) {
      mediumValue = null;
    }
    if ((mask & 32) != 0) {
      hardValue = null;
    }
    if (defaultPackValue != null) {
      adapter.includeDefaultPack = defaultPackValue.booleanValue();
    }
    if (premiumPackValue != null) {
      adapter.includePremiumPack = premiumPackValue.booleanValue();
    }
    if (tempPackValue != null) {
      adapter.includeTempPack = tempPackValue.booleanValue();
    }
    if (easyValue != null) {
      adapter.includeEasy = easyValue.booleanValue();
    }
    if (mediumValue != null) {
      adapter.includeMedium = mediumValue.booleanValue();
    }
    if (hardValue != null) {
      adapter.includeHard = hardValue.booleanValue();
    }
    // Builds the whole filtered list once more just to log its size.
    Timber.d("setFilters: " + adapter.getFilteredWords().size());
    // Refreshes the full data set, because any flag change can add or remove rows anywhere.
    adapter.notifyDataSetChanged();
  }

  /** Re-runs the filters, e.g. after searchText changed: setFilters with every value unchanged. */
  public final void applyFilters() {
    setFilters(this, null, null, null, null, null, null, 63);
  }

  public final WordEditListener listener;
  /**
   * Public and reassignable. getFilteredWords reads it on each call, but a new list only reaches
   * the screen after a notify such as applyFilters.
   */
  public List<WordPack> packs;

  /**
   * All six flags start true and searchText starts null, so at first every word in a pack with one
   * of the three known ids is listed.
   */
  public WordDatabaseAdapter(List wordPacks, WordDatabaseActivity listener) {
    super();
    Intrinsics.checkNotNullParameter(wordPacks, "wordPack");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.packs = wordPacks;
    this.listener = listener;
    includeEasy = true;
    includeMedium = true;
    includeHard = true;
    includeDefaultPack = true;
    includePremiumPack = true;
    includeTempPack = true;
  }

  public boolean includeHard;
  public boolean includeEasy;
  public boolean includeMedium;
  public boolean includeTempPack;
  public boolean includeDefaultPack;
  /**
   * A null value keeps every word. After changing it, call applyFilters to refresh the rows.
   */
  public String searchText;
  public boolean includePremiumPack;

  /**
   * Filters (pack id, word) pairs in three passes: by difficulty, then by pack id, then by a
   * case-insensitive substring match against searchText.
   */
  public final ArrayList getFilteredWords() {
    ArrayList wordPairs = new java.util.ArrayList();
    for(final WordPack wordPack : packs) {
      for(final Word word : wordPack.wordListAsList()) {
        wordPairs.add(new Pair<>(wordPack.getId(), word));
      }
    }
    // Words without a difficulty are always shown
    List<Integer> difficulties = CollectionsKt.mutableListOf(new Integer[]{0});
    if (includeEasy) {
      difficulties.add(1);
    }
    if (includeMedium) {
      difficulties.add(2);
    }
    if (includeHard) {
      difficulties.add(3);
    }
    // A pack whose id is none of these three never passes, whatever the flags say.
    ArrayList<String> packIds = new java.util.ArrayList<>();
    if (includeDefaultPack) {
      packIds.add("PACK_DEFAULT");
    }
    if (includePremiumPack) {
      packIds.add("PACK_PREMIUM");
    }
    if (includeTempPack) {
      packIds.add("PACK_TEMP");
    }

      ArrayList<Pair<String, Word>> difficultyFiltered = new java.util.ArrayList<>();
      for(final Object pair : wordPairs) {
        // For example, with includeEasy false the allowed difficulties are [0, 2, 3], so a
        // difficulty-1 word is dropped and an unrated one is kept.
        if (difficulties.contains(((Word) ((Pair) pair).second).getDifficulty())) {
          difficultyFiltered.add((Pair<String, Word>) pair);
        }
      }
      ArrayList<Pair<String, Word>> packFiltered = new java.util.ArrayList<>();
      for(final Pair<String, Word> pair : difficultyFiltered) {
        if (packIds.contains(pair.first)) {
          packFiltered.add(pair);
        }
      }

    ArrayList<Pair<String, Word>> wordFiltered = new java.util.ArrayList<>();
    for(final Pair<String, Word> pair : packFiltered) {
      String text = ((Word) pair.second).getWord();
      String query = this.searchText;
      if (query == null) {
        query = "";
      }
      Intrinsics.checkNotNullParameter(text, "<this>");
      // ignoreCase is true, so a search for "CAS" keeps the word "casa".
      if (StringsKt.indexOf(text, query, 0, true) >= 0) {
        wordFiltered.add(pair);
      }
    }

    // Order follows packs and then each pack's word list, and this order fixes the adapter
    // positions.
    return wordFiltered;
  }

}
