package de.dorrivik.freiburg.iig.telematik.seram.inference.graph;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.WeightedEdge;

import java.text.DecimalFormat;
import java.util.List;

/** BNVertex is a vertex of a BNGraph.
 *	Its certainty is the chance of inferring its element from its parents.
 */
public class BNVertex extends IVertex {

	/**
	 * The BNGraph this vertex was last added to; set by BNGraph.addVertex.
	 */
	BNGraph graph = null;

	public BNVertex(IVertex vertex) {
		super(vertex.getElement(), vertex.isCoreNode());
	}

	/** Certainty of inferring this element: 1 for a core vertex, else
	 *	1 - (1 - w1*c1)*(1 - w2*c2)*... over the incoming edges of weight w from parents of
	 *	certainty c, and 0 with no parent.
	 *	<br><br>
	 */
	public double getCertainty() {
		if(isCoreNode())
			return 1;
		
		double notInferred = 1;
		for(WeightedEdge<BNVertex> edge: getParentEdges()){
			notInferred *= 1 - edge.getWeight() * edge.getSource().getCertainty();
		}
		return 1 - notInferred;
	}

	/** HTML table with a row per parent: its name, the edge weight and its certainty.
	 *	Null for a vertex without parents.
	 *	<br><br>
	 */
	public String getHTMLTable() {
		List<WeightedEdge<BNVertex>> parentEdges = getParentEdges();
		if(parentEdges.isEmpty())
			return null;
		
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		String table = "<table><tr><th>parent</th><th>weight</th><th>certainty</th></tr>";
		for(WeightedEdge<BNVertex> edge: parentEdges){
			table += "<tr><td>" + edge.getSource() + "</td><td>" + decimalFormat.format(edge.getWeight())
					+ "</td><td>" + decimalFormat.format(edge.getSource().getCertainty()) + "</td></tr>";
		}
		return table + "</table>";
	}

	private List<WeightedEdge<BNVertex>> getParentEdges() {
		return graph == null ? List.<WeightedEdge<BNVertex>>of() : graph.getIncomingEdgesFor(this);
	}
}
