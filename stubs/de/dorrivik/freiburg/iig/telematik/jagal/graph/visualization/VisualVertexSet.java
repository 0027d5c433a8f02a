// Stand-in for the graph library's VisualVertexSet: only the member this project calls.
package de.dorrivik.freiburg.iig.telematik.jagal.graph.visualization;

import java.awt.Dimension;

public class VisualVertexSet {

	public static final Dimension defaultDimension = new Dimension(600, 500);
}
