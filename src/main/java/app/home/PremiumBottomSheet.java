/*
 * Shows the premium offer sheet. After the activity is created, it looks up the unlocker product
 * among the application's SKU details, shows its price under the purchase button when one is
 * found, and wires the button to a SettingsClickListener that carries the billing client. Views
 * are fetched through findCachedView, whose id-to-view map lasts as long as the view hierarchy and
 * is emptied in onDestroyView.
 */
package app.home;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.google.android.material.button.MaterialButton;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.ui.BaseBottomSheet;
import app.gamesetup.SettingsClickListener;

public final class PremiumBottomSheet extends BaseBottomSheet {
    public static final int DEFAULT_FLAG;
    /**
     * Maps view ids, as boxed Integer keys, to views already found by findCachedView.
     */
    public LinkedHashMap viewCache;
    public final String tag;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SecretWordApplication secretWordApplication = null;
        Application application = requireActivity().getApplication();
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication)application;
        }

        // This is null when the application is not a SecretWordApplication, and the null is still
        // passed to the purchase button's listener below.
        a_2 billingClient = secretWordApplication != null ? secretWordApplication.getBillingClient() : null;
        application = requireActivity().getApplication();
        secretWordApplication = null;
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication)application;
        }

        String price = null;
        Iterable skuDetailsList;
        // Without a SecretWordApplication or a skuDetails list, price stays null and the subtitle
        // is left untouched.
        if (secretWordApplication != null) {
            skuDetailsList = secretWordApplication.skuDetails;
            if (skuDetailsList != null) {
                Iterator iterator = skuDetailsList.iterator();

                Object element;
                // This is a linear search. The loop ends on the first entry whose productId is
                // palavra_secreta_unlocker, or with element set to null when the iterator runs
                // out, so an empty list also yields null.
                do {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = iterator.next();
                } while(!"palavra_secreta_unlocker".equals(((SkuDetails)element).b.optString("productId")));

                SkuDetails skuDetails = (SkuDetails)element;
                if (skuDetails != null) {
                    // The price string is shown exactly as optString returns it, with no
                    // formatting here.
                    price = skuDetails.b.optString("price");
                }
            }
        }

        // With no matching SKU the subtitle keeps its layout visibility.
        if (price != null) {
            ((AppCompatTextView)this.findCachedView(R.id.bottomsheet_premium_purchase_subtitle)).setText(price);
            AppCompatTextView subtitle = (AppCompatTextView)this.findCachedView(R.id.bottomsheet_premium_purchase_subtitle);
            subtitle.setVisibility(View.VISIBLE);
        }

        ((MaterialButton)this.findCachedView(R.id.bottomsheet_premium_purchase_button)).setOnClickListener(new SettingsClickListener(1, this, billingClient));
    }

    // Looks the view up in the inflated layout and caches it once found.
    public final View findCachedView(int id) {
        // A null lookup result is never cached, so a later call tries findViewById again. When getView()
        // is null the method returns null and stores nothing. onDestroyView empties the cache.
        View view = (View)this.viewCache.get(id);
        View found;
        if (view == null) {
            View root;
            if ((root = this.getView()) != null) {
                view = root.findViewById(id);
                found = view;
                if (view == null) {
                    return found;
                }

                this.viewCache.put(id, found);
            } else {
                found = null;
            }

            view = found;
        }

        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_premium, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public final void clearCache() {
        // Called from onDestroyView so that a recreated view hierarchy is looked up fresh instead
        // of being served views from the old layout.
        this.viewCache.clear();
    }

    @Override
    public final String getScreenName() {
        return this.tag;
    }

    public PremiumBottomSheet() {
        // The cache must exist before any lifecycle callback calls findCachedView; tag is what
        // getScreenName reports.
        this.viewCache = new LinkedHashMap();
        this.tag = "PremiumBottomSheet";
    }
}
