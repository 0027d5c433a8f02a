/*
 * Renders an IGraph on the weighted-graph visualizer. Core vertices, and edges whose source is a
 * core vertex, are drawn gray, while the rest keep the base colors. Vertex diameter scales with
 * the data item's sensitivity. A two-entry legend is painted over the graph after every base
 * paint.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.graph.visual;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.exception.VertexNotFoundException;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.visualization.VisualVertexSet;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.visualization.VisualWeightedGraph;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.WeightedEdge;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.IVertex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class VisualIGraph extends VisualWeightedGraph<IVertex, DataItem> {

	
	private static final long serialVersionUID = 1L;
	
	
	public final static Color defaultCoreVertexColor = Color.GRAY;
	public final static Color defaultCoreEdgeColor = Color.GRAY;
	
	/**
	 * Fraction of the 26-pixel size kept at zero sensitivity; only the remaining 75% grows with
	 * sensitivity.
	 */
	public final static double shrinkFactor = 0.25;//25%



	public VisualIGraph(IGraph baseGraph, Dimension dimension) {
		super(baseGraph, dimension);
	}

	public VisualIGraph(IGraph baseGraph) {
		this(baseGraph, VisualVertexSet.defaultDimension);

	}

	

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		drawLegend(g);
	}
	
	/** Draws simple legend.
	 *	<br><br>
	 *
	 */
	private void drawLegend(Graphics g){
		
		int x = 40;
		// Legend entries stack upward from 40 pixels above the bottom, 30 pixels apart, with
		// labels 35 pixels to the right of each circle.
		int y = dimension.height - 40;
		
		g.setColor(defaultVertexColor);
		g.fillOval(x, y, 26, 26);
		
		g.setColor(Color.BLACK);
		g.drawOval(x, y, 26, 26);

		g.drawString("Inferable Element", x+35, y-7+26);
		
		
		y -= 30;
		g.setColor(defaultCoreVertexColor);
		g.fillOval(x, y, 26, 26);
		
		g.setColor(Color.BLACK);
		g.drawOval(x, y, 26, 26);
		
		g.drawString("Core Element", x+35, y-7+26);
	}

	@Override
	protected void drawVertex(IVertex vertex) {
		// Core vertices get gray; all others use the base class's color.
		if(vertex.isCoreNode())
			drawVertex(vertex, defaultCoreVertexColor);
		else
			super.drawVertex(vertex);
	}
	
	/** Shrinks vertex depending on sensitivity factor.
	 *	<br><br>
	 * 
	 */
	@Override
	protected int getVertexDiameter(IVertex vertex){
		// Sensitivity 1 gives the full 26 pixels, 0.5 gives round(16.25)=16, and 0 gives
		// round(6.5)=7.
		return (int)Math.round(26.0 * (vertex.getElement().getSensitivity()*(1-shrinkFactor) + shrinkFactor));
	}

	@Override
	protected void drawEdge(WeightedEdge<IVertex> edge) {
		if (!baseGraph.containsEdge(edge))
			return;

		try {
			// The vertex is looked up in the base graph so its core flag decides the edge color; a
			// lookup failure only prints a stack trace and draws nothing.
			if(baseGraph.getEqualVertex(edge.getSource()).isCoreNode())
				drawEdge(edge, defaultCoreEdgeColor);
			else
				super.drawEdge(edge);
		} catch (VertexNotFoundException e) {
			e.printStackTrace();
		}
	}
}
