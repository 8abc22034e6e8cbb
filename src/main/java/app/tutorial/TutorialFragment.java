/*
 * Fills one tutorial page from its fragment arguments. onCreateView inflates the layout, then
 * onViewCreated reads the page position ("IntentPage") and the button flag ("DisplayButton"), maps
 * the position through IndexMapper, and picks a title, description and image by the resulting
 * ordinal before showing or hiding the button. Views come through findCachedView, whose id-to-view
 * map is emptied in onDestroyView so a recreated hierarchy is looked up afresh. findCachedView
 * depends on getView, so it finds views only after onCreateView has returned.
 */
package app.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.norvovel.palavrasecreta.R;

import java.util.LinkedHashMap;

import app.callbacks.ClickHandler;
import app.ui.BaseFragment;

import util.IndexMapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialFragment extends BaseFragment {

    /**
     * Page position used when the fragment has no arguments Bundle.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Maps boxed view ids to views found under the current root; filled by findCachedView and
     * emptied by clearCache, so it holds views of one view hierarchy at a time.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final int[] pages = IndexMapper.values(6);
        final Bundle arguments = this.getArguments();
        // With no arguments, position 0 is used; a missing "IntentPage" key also yields 0 from
        // getInt. The position indexes the array from IndexMapper.values(6), so a position outside
        // that array throws ArrayIndexOutOfBoundsException.
        final int pageIndex = pages[(arguments != null ? arguments.getInt("IntentPage") : DEFAULT_PAGE_INDEX)];
        final Bundle buttonArguments = this.getArguments();
        // Missing arguments and a missing "DisplayButton" key both give false, which hides the
        // button below.
        final boolean displayButton = buttonArguments != null ? buttonArguments.getBoolean("DisplayButton") : false;

        // The cast accepts null, so a missing title view only fails when setText is called on it.
        final TextView titleView = (AppCompatTextView) this.findCachedView(R.id.fragment_tutorial_title);

        final Context context = this.requireContext();
        final String titleExpression;
        final String title;
        if (pageIndex == 0) {
            throw null;
        } else {

            // Ordinals 0 to 5 map to titles 1 to 6, and any other ordinal throws
            // NoWhenBranchMatchedException. The description and image switches below use the same
            // order, so all three must change together.
            switch (IndexMapper.ordinal(pageIndex)) {
                case 0:
                    title = context.getString(R.string.tutorial_title_1);
                    titleExpression = "context.getString(R.string.tutorial_title_1)";
                    break;
                case 1:
                    title = context.getString(R.string.tutorial_title_2);
                    titleExpression = "context.getString(R.string.tutorial_title_2)";
                    break;
                case 2:
                    title = context.getString(R.string.tutorial_title_3);
                    titleExpression = "context.getString(R.string.tutorial_title_3)";
                    break;
                case 3:
                    title = context.getString(R.string.tutorial_title_4);
                    titleExpression = "context.getString(R.string.tutorial_title_4)";
                    break;
                case 4:
                    title = context.getString(R.string.tutorial_title_5);
                    titleExpression = "context.getString(R.string.tutorial_title_5)";
                    break;
                case 5:
                    title = context.getString(R.string.tutorial_title_6);
                    titleExpression = "context.getString(R.string.tutorial_title_6)";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // Throws NullPointerException carrying the expression text if getString returned null;
        // each branch sets that text so the message names the resource actually read.
        Intrinsics.checkNotNullExpressionValue(title, titleExpression);
        titleView.setText(title);

        final TextView descriptionView = (AppCompatTextView) this.findCachedView(R.id.fragment_tutorial_description);

        final String descriptionExpression;
        final String description;
        // Same ordinal as the title switch, so ordinal 2 pairs tutorial_description_3 with
        // tutorial_title_3.
        switch (IndexMapper.ordinal(pageIndex)) {
            case 0:
                description = context.getString(R.string.tutorial_description_1);
                descriptionExpression = "context.getString(R.string.tutorial_description_1)";
                break;
            case 1:
                description = context.getString(R.string.tutorial_description_2);
                descriptionExpression = "context.getString(R.string.tutorial_description_2)";
                break;
            case 2:
                description = context.getString(R.string.tutorial_description_3);
                descriptionExpression = "context.getString(R.string.tutorial_description_3)";
                break;
            case 3:
                description = context.getString(R.string.tutorial_description_4);
                descriptionExpression = "context.getString(R.string.tutorial_description_4)";
                break;
            case 4:
                description = context.getString(R.string.tutorial_description_5);
                descriptionExpression = "context.getString(R.string.tutorial_description_5)";
                break;
            case 5:
                description = context.getString(R.string.tutorial_description_6);
                descriptionExpression = "context.getString(R.string.tutorial_description_6)";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Intrinsics.checkNotNullExpressionValue(description, descriptionExpression);
        descriptionView.setText(description);

        final AppCompatImageView imageView = (AppCompatImageView) this.findCachedView(R.id.fragment_tutorial_image);

        final int imageRes;
        // The image follows the same ordinal; ContextCompat.getDrawable may return null, which
        // setImageDrawable accepts by showing no image.
        switch (IndexMapper.ordinal(pageIndex)) {
            case 0:
                imageRes = R.drawable.ic_secret_logo_flat;
                break;
            case 1:
                imageRes = R.drawable.ic_groups_black_18dp;
                break;
            case 2:
                imageRes = R.drawable.ic_hourglass_top_black_18dp;
                break;
            case 3:
                imageRes = R.drawable.ic_wrong_right;
                break;
            case 4:
                imageRes = R.drawable.ic_connect_without_contact_black_18dp;
                break;
            case 5:
                imageRes = R.drawable.ic_emoji_events_black_18dp;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        imageView.setImageDrawable(ContextCompat.getDrawable(context, imageRes));

        final MaterialButton button = (MaterialButton) this.findCachedView(R.id.fragment_tutorial_button);
        // Unlike the other lookups, a missing button fails here with the view name in the message,
        // before its visibility is touched.
        Intrinsics.checkNotNullExpressionValue(button, "fragment_tutorial_button");
        // With displayButton true, 8 minus 8 gives 0, View.VISIBLE; with false it gives 8,
        // View.GONE, which also frees the button's layout space.
        button.setVisibility(8 - (displayButton ? 8 : 0));


        ((MaterialButton) this.findCachedView(R.id.fragment_tutorial_button)).setOnClickListener(new ClickHandler(3,this));

    }

    // Looks up a view under the fragment's root view and caches it by id.
    public final View findCachedView(int id) {
        // Ids are autoboxed to Integer keys. A failed lookup is not cached, so later calls retry
        // findViewById, for example once the view exists.
        Object cached = this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                cached = root.findViewById(id);
                if (cached != null) {
                    this.viewCache.put(id, cached);
                    return (View) cached;
                } else {
                    return null;
                }
            }
        } else {
            return (View) cached;
        }
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment; page data comes
     * only from its arguments.
     */
    public TutorialFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views of the destroyed hierarchy, so the next onViewCreated finds
        // the new views rather than stale cached ones.
        this.clearCache();
    }

    @Override
    public final void clearCache() {
        // Empties the id-to-view map; lookups afterwards go back to findViewById.
        this.viewCache.clear();
    }
}
