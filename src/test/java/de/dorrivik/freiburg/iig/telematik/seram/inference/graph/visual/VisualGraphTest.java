/*
 * Paints each view into an image and checks pixel colours. Core vertexes are grey and others take
 * the default colour, with legend swatches at fixed offsets from the bottom left. In the BN view a
 * green and a red mark sit above the vertex, and the tooltip shows the certainty and parent table.
 * Anonymous subclasses read the protected vertexPointMap to find each vertex's centre.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.graph.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.visualization.VisualWeightedGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.BNGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IGraphUtils;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IVertex;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

public class VisualGraphTest {

	private final IVertex core = new IVertex(new DataItem("core", 1), true);
	private final IVertex x = new IVertex(new DataItem("x", 1));
	private final IGraph graph = new IGraph(Arrays.asList(core, x));

	public VisualGraphTest() throws Exception {
		// With weight 0.6 from the core, x's certainty is 1-(1-0.6*1)=0.6, as the tooltip check
		// expects.
		graph.addEdge(core, x, 0.6);
	}

	private static BufferedImage paint(VisualWeightedGraph<?, ?> view) {
		// Nothing lays the view out, so it is sized to its preferred size before painting into an
		// image of that size.
		view.setSize(view.getPreferredSize());
		BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
		view.paint(image.getGraphics());
		return image;
	}

	private static void assertColor(Color expected, BufferedImage image, int x, int y) {
		assertEquals(expected.getRGB(), image.getRGB(x, y));
	}

	/** Both legend entries, bottom left, in the vertex colours. */
	private static void assertLegend(BufferedImage image) {
		// The two legend swatches lie 30 pixels apart at x 53: default colour below, grey above.
		assertColor(VisualWeightedGraph.defaultVertexColor, image, 53, image.getHeight() - 27);
		assertColor(Color.GRAY, image, 53, image.getHeight() - 57);
	}

	@Test
	public void visualIGraphPaintsCoreVertexGreyAndLegend() {
		var view = new VisualIGraph(graph) {
			private static final long serialVersionUID = 1L;
			Point pointOf(IVertex v) { return vertexPointMap.get(v); }
		};
		BufferedImage image = paint(view);
		assertColor(Color.GRAY, image, view.pointOf(core).x, view.pointOf(core).y);
		assertColor(VisualWeightedGraph.defaultVertexColor, image, view.pointOf(x).x, view.pointOf(x).y);
		assertLegend(image);
	}

	@Test
	public void visualBNGraphPaintsBarsLegendAndTooltip() throws Exception {
		BNGraph bng = IGraphUtils.buildSubGraph(graph, x);
		var view = new VisualBNGraph(bng) {
			private static final long serialVersionUID = 1L;
			Point pointOf(IVertex v) { return vertexPointMap.get(v.asBNNode()); }
		};
		BufferedImage image = paint(view);
		Point p = view.pointOf(core);
		// Grey just below core's centre, green left of and red right of the spot 10 pixels above
		// it.
		assertColor(Color.GRAY, image, p.x, p.y + 5);
		assertColor(Color.GREEN, image, p.x - 2, p.y - 10);
		assertColor(Color.RED, image, p.x + 2, p.y - 10);
		assertLegend(image);

		p = view.pointOf(x);
		// The mouse move over x makes the view set its tooltip text, read back here without an
		// event.
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, p.x, p.y, 0, false));
		String tooltip = view.getToolTipText();
		// Core, x's one parent, shows weight 0.60 and certainty 1.00, both formatted with two
		// decimals.
		assertTrue(tooltip, tooltip.contains("vertex x:") && tooltip.contains("certainty: 0.60")
				&& tooltip.contains("<tr><td>core</td><td>0.60</td><td>1.00</td></tr>"));
	}
}
