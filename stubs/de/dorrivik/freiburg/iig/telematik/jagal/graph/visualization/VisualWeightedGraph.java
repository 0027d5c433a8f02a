// Stand-in for the graph library's VisualWeightedGraph: a plain Swing view with only the members
// this project calls.
package de.dorrivik.freiburg.iig.telematik.jagal.graph.visualization;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.Vertex;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.AbstractWeightedGraph;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.WeightedEdge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Lays the vertexes of its base graph out on a circle and paints the edges (line, arrow head,
 * weight) and the vertexes (filled, outlined, named) through hooks that subclasses override.
 * The hooks take no Graphics: they draw on getGraphics(), which hands out the Graphics being
 * painted while paint runs.
 */
public class VisualWeightedGraph<V extends Vertex<E>, E> extends JPanel {

	private static final long serialVersionUID = 1L;

	public final static Color defaultVertexColor = Color.ORANGE;

	protected AbstractWeightedGraph<V, E> baseGraph;
	protected Dimension dimension;
	protected Map<V, Point> vertexPointMap = new HashMap<V, Point>();

	private Graphics paintGraphics = null;

	public VisualWeightedGraph(AbstractWeightedGraph<V, E> baseGraph, Dimension dimension) {
		this.baseGraph = baseGraph;
		this.dimension = dimension;
		setPreferredSize(dimension);
		setBackground(Color.WHITE);
		layoutVertexes();
	}

	/**
	 * Places the vertexes evenly on a circle around the middle, leaving room for the legend.
	 */
	private void layoutVertexes() {
		vertexPointMap.clear();
		int count = baseGraph.vertexes().size();
		int radius = count > 1 ? Math.min(dimension.width, dimension.height) / 2 - 80 : 0;
		int i = 0;
		for (V vertex : baseGraph.vertexes()) {
			double angle = 2 * Math.PI * i++ / count - Math.PI / 2;
			vertexPointMap.put(vertex, new Point(dimension.width / 2 + (int) Math.round(radius * Math.cos(angle)),
					dimension.height / 2 + (int) Math.round(radius * Math.sin(angle))));
		}
	}

	@Override
	public Graphics getGraphics() {
		return paintGraphics != null ? paintGraphics : super.getGraphics();
	}

	@Override
	public void paint(Graphics g) {
		paintGraphics = g;
		try {
			super.paint(g);
		} finally {
			paintGraphics = null;
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		layoutVertexes();
		for (WeightedEdge<V> edge : baseGraph.getEdges())
			drawEdge(edge);
		for (V vertex : baseGraph.vertexes())
			drawVertex(vertex);
	}

	protected V getVertexAt(Point point) {
		for (Map.Entry<V, Point> entry : vertexPointMap.entrySet())
			if (entry.getValue().distance(point) <= getVertexDiameter(entry.getKey()) / 2.0)
				return entry.getKey();
		return null;
	}

	protected int getVertexDiameter(V vertex) {
		return 26;
	}

	protected void drawVertex(V vertex) {
		drawVertex(vertex, defaultVertexColor);
	}

	protected void drawVertex(V vertex, Color color) {
		Graphics g = getGraphics();
		Point p = vertexPointMap.get(vertex);
		int d = getVertexDiameter(vertex);
		g.setColor(color);
		g.fillOval(p.x - d / 2, p.y - d / 2, d, d);
		g.setColor(Color.BLACK);
		g.drawOval(p.x - d / 2, p.y - d / 2, d, d);
		g.drawString(vertex.toString(), p.x + d / 2 + 4, p.y + d / 2 + 10);
	}

	protected void drawEdge(WeightedEdge<V> edge) {
		drawEdge(edge, Color.BLACK);
	}

	/**
	 * Draws a line from the source's centre to the target's rim, an arrow head there and the
	 * weight two thirds of the way to the target, so that the weights of two opposite edges part.
	 */
	protected void drawEdge(WeightedEdge<V> edge, Color color) {
		Graphics g = getGraphics();
		Point s = vertexPointMap.get(edge.getSource());
		Point t = vertexPointMap.get(edge.getTarget());
		double length = Math.max(1, s.distance(t));
		double dx = (t.x - s.x) / length;
		double dy = (t.y - s.y) / length;
		double rim = getVertexDiameter(edge.getTarget()) / 2.0;
		int tipX = (int) Math.round(t.x - dx * rim);
		int tipY = (int) Math.round(t.y - dy * rim);
		g.setColor(color);
		g.drawLine(s.x, s.y, tipX, tipY);
		g.fillPolygon(new int[] { tipX, (int) Math.round(tipX - 10 * dx + 5 * dy), (int) Math.round(tipX - 10 * dx - 5 * dy) },
				new int[] { tipY, (int) Math.round(tipY - 10 * dy - 5 * dx), (int) Math.round(tipY - 10 * dy + 5 * dx) }, 3);
		g.drawString(String.valueOf(edge.getWeight()), s.x + (t.x - s.x) * 2 / 3, s.y + (t.y - s.y) * 2 / 3);
	}
}
