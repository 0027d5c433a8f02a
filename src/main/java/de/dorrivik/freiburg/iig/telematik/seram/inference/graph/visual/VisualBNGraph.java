/*
 * Renders a BNGraph on the weighted-graph visualizer. Core vertices, and edges leaving them, are
 * drawn gray, and vertex size scales with sensitivity. Each vertex carries a two-bar gauge for
 * certainty and for certainty times sensitivity. A legend is painted over the finished drawing,
 * and hovering over a vertex shows its certainty and table as an HTML tooltip.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.graph.visual;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.exception.VertexNotFoundException;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.visualization.VisualVertexSet;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.visualization.VisualWeightedGraph;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.WeightedEdge;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.BNGraph;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.BNVertex;
import de.dorrivik.freiburg.iig.telematik.seram.inference.graph.DataItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DecimalFormat;

public class VisualBNGraph extends VisualWeightedGraph<BNVertex, DataItem> {

	private static final long serialVersionUID = 1L;
	
	
	public final static Color defaultCoreVertexColor = Color.GRAY;
	public final static Color defaultCoreEdgeColor = Color.GRAY;
	
	/**
	 * Share of the full 26-pixel diameter a vertex keeps even at zero sensitivity; sensitivity
	 * scales the other 75%.
	 */
	public final static double shrinkFactor = 0.25;//25%
	
	/**
	 * Certainty appears in the tooltip with two decimals, so 0.8 shows as 0.80.
	 */
	private final DecimalFormat decimalFormat = new DecimalFormat("0.00");



	public VisualBNGraph(BNGraph baseGraph, Dimension dimension) {
		super(baseGraph, dimension);
		
		//==== shows certainty and table of the hovered vertex as tooltip ====
		addMouseMotionListener(new MouseMotionAdapter(){
			@Override
			public void mouseMoved(MouseEvent evt) {
				// Only a hit on a vertex repaints and replaces the tooltip; elsewhere the last
				// tooltip text stays set.
				BNVertex vertex = getVertexAt(evt.getPoint());
				if(vertex != null){
					repaint();
					
					String s = "<html>&nbsp;&nbsp;"
							+ "vertex "+ vertex.toString() + ":&nbsp;<br>"
							
							+ "&nbsp;&nbsp;certainty: "+decimalFormat.format(vertex.getCertainty())
							+ "&nbsp;";

					// A missing table becomes an empty string, so the tooltip never shows the word
					// null.
					String table = vertex.getHTMLTable();
					if(table == null)
						table = "";

					setToolTipText(s + "<br>" + table + "<html>");
		        }
			}
		});
	}

	public VisualBNGraph(BNGraph baseGraph) {
		this(baseGraph, VisualVertexSet.defaultDimension);

	}

	

	@Override
	protected void paintComponent(Graphics g) {
		// The legend is drawn after the base painting so it lies on top of the graph.
		super.paintComponent(g);
		
		drawLegend(g);
	}
	
	/** Draws simple legend.
	 *	<br><br>
	 *
	 */
	private void drawLegend(Graphics g){
		
		int x = 40;
		// The lower legend circle sits 40 pixels above the bottom edge, and each label's baseline
		// at y+19 lines up with the middle of the circle.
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
	protected void drawVertex(BNVertex vertex) {
		if(vertex.isCoreNode())
			drawVertex(vertex, defaultCoreVertexColor);
		else
			super.drawVertex(vertex);
		
		drawEQ(vertex);
	}
	
	/** Shrinks vertex depending on sensitivity factor.
	 *	<br><br>
	 * 
	 */
	@Override
	protected int getVertexDiameter(BNVertex vertex){
		// For sensitivity 0.5: 26*(0.5*0.75+0.25)=16.25, rounded to 16; sensitivity 0 still gives
		// round(6.5)=7.
		return (int)Math.round(26.0 * (vertex.getElement().getSensitivity()*(1-shrinkFactor) + shrinkFactor));
	}

	@Override
	protected void drawEdge(WeightedEdge<BNVertex> edge) {
		if (!baseGraph.containsEdge(edge))
			return;

		try {
			// The source vertex decides the color, so edges leaving a core vertex are gray.
			if(baseGraph.getEqualVertex(edge.getSource()).isCoreNode())
				drawEdge(edge, defaultCoreEdgeColor);
			else
				super.drawEdge(edge);
		} catch (VertexNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/** Uses raw methods to achieve a touch of Matlab EQ capabilities.
	 * Draws the certainty (green), and sensitivity (red) vertical bar.
	 * <br><br>
	 * 
	 * @param vertex
	 */
	private void drawEQ(BNVertex vertex){
		Graphics g = getGraphics();
		Point p = vertexPointMap.get(vertex);
		
		final int width = 4; 
		final int height = 50;
		
		
		g.setColor(Color.GREEN);
		// The green bar lies left of the vertex point and the red bar right of it, each 4 wide and
		// 50 tall, ending at the point's height.
		g.fillRect((int)p.getX() - width, (int)p.getY() - height, width, height);
		
		g.setColor(Color.RED);
		g.fillRect((int)p.getX(), (int)p.getY() - height, width, height);

		g.setColor(Color.BLACK);
		g.drawRect((int)p.getX() - (width+1), (int)(p.getY() - (height+1)), 2*width+1, height+1);//+1 to have one space to the rect on the right side
		
		g.setColor(Color.WHITE);
		// White covers each bar from its top, so the visible part matches the value: certainty 0.5
		// and sensitivity 0.5 whiten 25 and (int)37.5=37 pixels, leaving 25 green and 13 red.
		g.fillRect((int)p.getX() - width, (int)p.getY() - height, width, (int)(height * (1.0-vertex.getCertainty())));
		g.fillRect((int)p.getX(), (int)p.getY() - height, width, (int)(height * (1.0-(vertex.getCertainty() * vertex.getElement().getSensitivity()))));
	}
}
