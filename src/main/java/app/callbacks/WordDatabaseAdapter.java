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

/**
 * Lists every word of every pack as "packId - id" with its text after difficulty, pack and search
 * filtering. The list is rebuilt on each count and bind.
 */
public final class WordDatabaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof WordViewHolder) {
      WordViewHolder wordViewHolder = (WordViewHolder) holder;
      // position must index the same filtered list that c() counted, so packs and filters must not
      // change in between.
      Pair wordPair = (Pair) getFilteredWords().get(position);
      WordEditListener listener = this.listener;
      Intrinsics.checkNotNullParameter(wordPair, "wordPair");
      Intrinsics.checkNotNullParameter(listener, "listener");
      ((AppCompatTextView) wordViewHolder.a.findViewById(R.id.itemview_word_database_id)).setText(((Word) wordPair.second).getId() + " - " + ((String) wordPair.first));
      ((AppCompatTextView) wordViewHolder.a.findViewById(R.id.itemview_word_database_text)).setText(((Word) wordPair.second).getWord());
      ((RadioGroup) wordViewHolder.a.findViewById(R.id.itemview_word_database_difficulty_radiogroup)).setOnCheckedChangeListener(null);
      // The listener was detached above so the setChecked and clearCheck calls below report no
      // change. It is reattached with this pair afterwards.
      RadioGroup radioGroup = null;
      AppCompatRadioButton easyRadio = null;
      AppCompatRadioButton mediumRadio = null;
      // A difficulty outside 0..3 touches no button, leaving whatever check state the recycled
      // view already had.
      switch (((Word) wordPair.second).getDifficulty()) {
        case 0:
        radioGroup = (RadioGroup) wordViewHolder.a.findViewById(R.id.itemview_word_database_difficulty_radiogroup);
        radioGroup.clearCheck();
          break;
        case 1:
        easyRadio = (AppCompatRadioButton) wordViewHolder.a.findViewById(R.id.itemview_word_database_difficulty_radio_easy);
        easyRadio.setChecked(true);
          break;
        case 2:
        mediumRadio = (AppCompatRadioButton) wordViewHolder.a.findViewById(R.id.itemview_word_database_difficulty_radio_medium);
        mediumRadio.setChecked(true);
          break;
        case 3:
        AppCompatRadioButton hardRadio = (AppCompatRadioButton) wordViewHolder.a.findViewById(R.id.itemview_word_database_difficulty_radio_hard);
        hardRadio.setChecked(true);
          break;
      }
      ((RadioGroup) wordViewHolder.a.findViewById(R.id.itemview_word_database_difficulty_radiogroup)).setOnCheckedChangeListener(new DifficultyRadioListener(listener, wordPair));
    }
  }

  @Override
  public final int getItemCount() {
    ArrayList selectedWords = getFilteredWords();
    int size = selectedWords.size();
    return size;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
    WordViewHolder holder = null;
    View view = null;
    // attachToRoot is false because the RecyclerView adds the view itself. parent only supplies
    // layout params.
    view = inflater.inflate(R.layout.itemview_word_database, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      \u2026      false\n            )");
    holder = new WordViewHolder(view);
    return (RecyclerView.ViewHolder) holder;
  }

  // A set bit in the mask leaves the matching filter unchanged
  public static void setFilters(WordDatabaseAdapter obj, Boolean wordPack, Boolean premium, Boolean temp, Boolean easy, Boolean medium, Boolean hard, int switchCase) {
    Boolean defaultWordPack = wordPack;
    Boolean defaultPremium = premium;
    Boolean defaultTemp = temp;
    Boolean defaultEasy = easy;
    Boolean defaultMedium = medium;
    Boolean defaultHard = hard;
    // Bits: 1 default pack, 2 premium, 4 temp, 8 easy, 16 medium, 32 hard. A null argument also
    // leaves its filter alone. Example: 47 clears only bit 16, so only medium changes.
    if ((switchCase & 1) != 0) {
      defaultWordPack = null;
    }
    if ((switchCase & 2) != 0) {
      defaultPremium = null;
    }
    if ((switchCase & 4) != 0) {
      defaultTemp = null;
    }
    if ((switchCase & 8) != 0) {
      defaultEasy = null;
    }
    if ((switchCase & 16) != 0) {
      defaultMedium = null;
    }
    if ((switchCase & 32) != 0) {
      defaultHard = null;
    }
    if (defaultWordPack != null) {
      obj.includeDefaultPack = defaultWordPack.booleanValue();
    }
    if (defaultPremium != null) {
      obj.includePremiumPack = defaultPremium.booleanValue();
    }
    if (defaultTemp != null) {
      obj.includeTempPack = defaultTemp.booleanValue();
    }
    if (defaultEasy != null) {
      obj.includeEasy = defaultEasy.booleanValue();
    }
    if (defaultMedium != null) {
      obj.includeMedium = defaultMedium.booleanValue();
    }
    if (defaultHard != null) {
      obj.includeHard = defaultHard.booleanValue();
    }
    Timber.d("setFilters: " + obj.getFilteredWords().size());
    obj.notifyDataSetChanged();
  }

  /** Re-runs the filters, e.g. after searchText changed: setFilters with every value unchanged. */
  public final void applyFilters() {
    setFilters(this, null, null, null, null, null, null, 63);
  }

  public final WordEditListener listener;
  public List<WordPack> packs;

  public WordDatabaseAdapter(List wordPacks, WordDatabaseActivity listener) {
    super();
    Intrinsics.checkNotNullParameter(wordPacks, "wordPack");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.packs = wordPacks;
    this.listener = listener;
    // Every filter starts enabled. searchText starts null, which getFilteredWords treats as an
    // empty query.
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
  public String searchText;
  public boolean includePremiumPack;

  public final ArrayList getFilteredWords() {
    // Pairs keep pack order, then word order, so positions stay stable while packs and filters are
    // unchanged.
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
    // Only these three pack ids can pass. A pack with any other id is never listed, whatever the
    // flags.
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
        // getDifficulty is boxed to Integer, so contains compares by value against the list.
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
      String str = ((Word) pair.second).getWord();
      // The query is read for each pair, and null becomes "" so searching stays optional.
      String query = this.searchText;
      if (query == null) {
        query = "";
      }
      Intrinsics.checkNotNullParameter(str, "<this>");
      if (StringsKt.indexOf(str, query, 0, true) >= 0) {
        wordFiltered.add(pair);
      }
    }

    return wordFiltered;
  }

}
