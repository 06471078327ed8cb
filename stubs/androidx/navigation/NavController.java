// Stand-in for Navigation's NavController (support-fragment flavour): keeps the back stack of one
// NavHostFragment, navigates by action id (or destination id) with the Bundle as the new
// fragment's arguments, applies popUpTo/popUpToInclusive, and pops back to saved fragment state.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class NavController {

    private static final String KEY_DEST_IDS = "navController:destIds";
    private static final String KEY_ARGS = "navController:args";
    private static final String KEY_STATES = "navController:states";

    /** One screen on the back stack. */
    private static final class Entry {
        final NavGraph.Destination destination;
        final Bundle args;
        Fragment.SavedState savedState;
        Fragment fragment;

        Entry(NavGraph.Destination destination, Bundle args) {
            this.destination = destination;
            this.args = args;
        }
    }

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final ArrayList<Entry> backStack = new ArrayList<>();
    private NavGraph graph;

    /**
     * @param fragmentManager the host's child fragment manager
     * @param containerId the id of the host's container view
     */
    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Reads the graph; shows nothing yet (see {@link #navigateToStart()}). */
    public void setGraph(int graphResId) {
        graph = NavGraph.inflate(context.getResources(), graphResId);
    }

    /** Shows the start destination as the only entry of the back stack. */
    public void navigateToStart() {
        checkGraph();
        backStack.clear();
        Entry entry = new Entry(graph.getDestination(graph.getStartDestinationId()), null);
        backStack.add(entry);
        show(entry);
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    /**
     * Follows the action {@code resId} of the current destination (or a global action, or goes
     * straight to the destination with that id). The action's popUpTo entries are removed first.
     */
    public void navigate(int resId, Bundle args) {
        checkGraph();
        Entry current = backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
        NavGraph.Action action = graph.findAction(current == null ? null : current.destination, resId);
        NavGraph.Destination destination;
        if (action != null) {
            destination = graph.getDestination(action.destinationId);
        } else {
            destination = graph.getDestination(resId);
        }
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination "
                    + resourceName(resId) + " is unknown to this NavController");
        }
        if (action != null && action.popUpToId != 0) {
            popUpTo(action.popUpToId, action.popUpToInclusive);
        }
        Entry top = backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
        if (top != null && top == current) {
            // The screen being left stays on the stack: keep its state for the way back.
            top.savedState = saveState(top);
        }
        Entry entry = new Entry(destination, args);
        backStack.add(entry);
        show(entry);
    }

    /** Same as {@link #popBackStack()}: there is no parent graph to go up to. */
    public boolean navigateUp() {
        return popBackStack();
    }

    /** Goes back one screen. False (and nothing changes) when only the first screen is left. */
    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        show(backStack.get(backStack.size() - 1));
        return true;
    }

    /** The back stack, for the host to keep across recreation. */
    public Bundle saveState() {
        int[] ids = new int[backStack.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        ArrayList<Parcelable> states = new ArrayList<>();
        for (int i = 0; i < backStack.size(); i++) {
            Entry entry = backStack.get(i);
            ids[i] = entry.destination.id;
            args.add(entry.args);
            states.add(entry.savedState);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray(KEY_DEST_IDS, ids);
        bundle.putParcelableArrayList(KEY_ARGS, args);
        bundle.putParcelableArrayList(KEY_STATES, states);
        return bundle;
    }

    /**
     * Rebuilds the back stack written by {@link #saveState()}. The fragment manager restores the
     * fragment on screen by itself. Returns false when there was nothing to restore.
     */
    public boolean restoreState(Bundle bundle) {
        checkGraph();
        if (bundle == null || bundle.getIntArray(KEY_DEST_IDS) == null) {
            return false;
        }
        int[] ids = bundle.getIntArray(KEY_DEST_IDS);
        ArrayList<Bundle> args = bundle.getParcelableArrayList(KEY_ARGS);
        ArrayList<Parcelable> states = bundle.getParcelableArrayList(KEY_STATES);
        backStack.clear();
        for (int i = 0; i < ids.length; i++) {
            NavGraph.Destination destination = graph.getDestination(ids[i]);
            if (destination == null) {
                backStack.clear();
                return false;
            }
            Entry entry = new Entry(destination, args == null ? null : args.get(i));
            entry.savedState = states == null ? null : (Fragment.SavedState) states.get(i);
            backStack.add(entry);
        }
        return !backStack.isEmpty();
    }

    private void popUpTo(int destinationId, boolean inclusive) {
        int index = -1;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).destination.id == destinationId) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        int keep = inclusive ? index : index + 1;
        while (backStack.size() > keep) {
            backStack.remove(backStack.size() - 1);
        }
    }

    private Fragment.SavedState saveState(Entry entry) {
        Fragment fragment = entry.fragment != null ? entry.fragment : fragmentManager.findFragmentById(containerId);
        if (fragment == null) {
            return null;
        }
        try {
            return fragmentManager.saveFragmentInstanceState(fragment);
        } catch (IllegalStateException notAddedYet) {
            return null;
        }
    }

    private void show(Entry entry) {
        Fragment fragment = Fragment.instantiate(context, entry.destination.className, entry.args);
        if (entry.savedState != null) {
            fragment.setInitialSavedState(entry.savedState);
            entry.savedState = null;
        }
        entry.fragment = fragment;
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment)
                .commit();
    }

    private void checkGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling navigate()");
        }
    }

    private String resourceName(int resId) {
        try {
            return context.getResources().getResourceName(resId);
        } catch (RuntimeException e) {
            return Integer.toString(resId);
        }
    }
}
