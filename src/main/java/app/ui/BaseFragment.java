/*
 * Base for fragments that logs Open_Fragment_ plus the simple class name to the host
 * MainActivity's analytics when created, and empties a raw cache map when its view is destroyed.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;

public class BaseFragment extends Fragment {
    public LinkedHashMap cache;

    public BaseFragment() {
        super();
        cache = new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity)activity : null;
        if (mainActivity != null) mainActivity.getAnalytics().logEvent("Open_Fragment_" + getScreenName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    public void clearCache() {
        cache.clear();
    }
}
