/*
 * Label subclass with a shared GRAPH_GOOD_DAY constant; getKey returns "GraphGoodDay".
 */
package app.fade;

public final class GraphGoodDayChoice extends Label {
    public static final GraphGoodDayChoice GRAPH_GOOD_DAY = new GraphGoodDayChoice("GraphGoodDay");

    public GraphGoodDayChoice(String name) {
        super(name);
    }
}
