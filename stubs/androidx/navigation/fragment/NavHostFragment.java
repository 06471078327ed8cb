// Stand-in for Navigation's NavHostFragment (support-fragment flavour): a layout <fragment> that
// reads app:navGraph, shows the graph's destinations in its own child fragment manager and owns
// the NavController that moves between them.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {

    private static final String KEY_GRAPH_ID = "navHost:graphId";
    private static final String KEY_NAV_STATE = "navHost:navControllerState";

    private int graphResId;
    private NavController navController;

    /** Reads app:navGraph by name, so no app R class is needed. */
    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphResId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && graphResId == 0) {
            graphResId = savedInstanceState.getInt(KEY_GRAPH_ID);
        }
        if (graphResId == 0) {
            throw new IllegalStateException("NavHostFragment needs app:navGraph");
        }
        navController = new NavController(requireContext(), getChildFragmentManager(), getId());
        navController.setGraph(graphResId);
        Bundle navState = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_NAV_STATE);
        if (!navController.restoreState(navState)) {
            navController.navigateToStart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child fragments go into this view, found by the host's own id.
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(getId());
        return frameLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_GRAPH_ID, graphResId);
        if (navController != null) {
            outState.putBundle(KEY_NAV_STATE, navController.saveState());
        }
    }

    public NavController getNavController() {
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navController;
    }
}
