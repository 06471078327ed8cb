// Stand-in for Navigation's NavGraph: the destinations and actions of one navigation XML resource
// (res/xml), read with the resource parser; <argument> elements are ignored.
package androidx.navigation;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class NavGraph {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** A fragment destination: its id and the fragment class to show. */
    public static final class Destination {
        public final int id;
        public final String className;
        final SparseArray<Action> actions = new SparseArray<>();

        Destination(int id, String className) {
            this.id = id;
            this.className = className;
        }
    }

    /** An action: where it goes and what it pops first. */
    public static final class Action {
        public final int id;
        public final int destinationId;
        public final int popUpToId;
        public final boolean popUpToInclusive;

        Action(int id, int destinationId, int popUpToId, boolean popUpToInclusive) {
            this.id = id;
            this.destinationId = destinationId;
            this.popUpToId = popUpToId;
            this.popUpToInclusive = popUpToInclusive;
        }
    }

    private final SparseArray<Destination> destinations = new SparseArray<>();
    private final SparseArray<Action> globalActions = new SparseArray<>();
    private int startDestinationId;

    public int getStartDestinationId() {
        return startDestinationId;
    }

    public Destination getDestination(int id) {
        return destinations.get(id);
    }

    /** The action with this id as seen from a destination: its own actions first, then global ones. */
    public Action findAction(Destination from, int actionId) {
        Action action = from == null ? null : from.actions.get(actionId);
        return action != null ? action : globalActions.get(actionId);
    }

    /** Parses a navigation XML resource (root element navigation, fragment and action children). */
    public static NavGraph inflate(Resources resources, int graphResId) {
        NavGraph graph = new NavGraph();
        XmlResourceParser parser = resources.getXml(graphResId);
        try {
            Destination current = null;
            int depth = 0;
            int currentDepth = -1;
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                    String tag = parser.getName();
                    if ("navigation".equals(tag) && depth == 1) {
                        graph.startDestinationId = appAttrResource(parser, "startDestination");
                    } else if ("fragment".equals(tag)) {
                        int id = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                        String name = parser.getAttributeValue(ANDROID_NS, "name");
                        if (name != null && name.startsWith(".")) {
                            name = resources.getResourcePackageName(graphResId) + name;
                        }
                        current = new Destination(id, name);
                        currentDepth = depth;
                        graph.destinations.put(id, current);
                    } else if ("action".equals(tag)) {
                        // An action here keeps only its target and its popUpTo settings;
                        // launchSingleTop and the enter, exit and pop animation attributes are not
                        // read, unlike Navigation, whose actions carry them in their NavOptions.
                        Action action = new Action(
                                parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                                appAttrResource(parser, "destination"),
                                appAttrResource(parser, "popUpTo"),
                                appAttrBoolean(parser, "popUpToInclusive"));
                        if (current != null) {
                            current.actions.put(action.id, action);
                        } else {
                            graph.globalActions.put(action.id, action);
                        }
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (depth == currentDepth) {
                        current = null;
                        currentDepth = -1;
                    }
                    depth--;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph "
                    + resources.getResourceName(graphResId), e);
        } finally {
            parser.close();
        }
        if (graph.destinations.get(graph.startDestinationId) == null) {
            throw new IllegalArgumentException("Navigation graph "
                    + resources.getResourceName(graphResId) + " has no start destination");
        }
        return graph;
    }

    /** App attributes are looked up by name, so no app R class is needed. */
    private static int appAttrResource(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static boolean appAttrBoolean(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeBooleanValue(i, false);
            }
        }
        return false;
    }
}
