package de.dorrivik.freiburg.iig.telematik.seram.inference.graph;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.AbstractWeightedGraph;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.WeightedEdge;

/** The BNGraph is the Bayesian-network sub-graph that IGraphUtils.buildSubGraph derives
 *	for one vertex of an IGraph.
 */
public class BNGraph extends AbstractWeightedGraph<BNVertex, DataItem> {

	public BNGraph(BNVertex vertex) {
		super();
		addVertex(vertex);
	}

	/**  A vertex added here computes its certainty from its parents in this graph.
	 *	<br><br>
	 * 
	 */
	@Override
	public boolean addVertex(BNVertex vertex) {
		if(super.addVertex(vertex)){
			vertex.graph = this;
			return true;
		}
		return false;
	}

	@Override
	protected BNVertex createNewVertex(DataItem element) {
		return new BNVertex(new IVertex(element));
	}

	@Override
	protected WeightedEdge<BNVertex> createNewEdge(BNVertex sourceVertex, BNVertex targetVertex) {
		return new WeightedEdge<BNVertex>(sourceVertex, targetVertex);
	}
}
