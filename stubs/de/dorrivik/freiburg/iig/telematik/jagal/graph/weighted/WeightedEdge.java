// Stand-in for the graph library's WeightedEdge: only the members this project calls.
package de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted;

/**
 * Directed edge from source to target with a weight.
 */
public class WeightedEdge<V> {

	private V source;
	private V target;
	// Set by AbstractWeightedGraph.addEdge on the edges its createNewEdge makes.
	double weight;

	public WeightedEdge(V source, V target) {
		this.source = source;
		this.target = target;
	}

	public V getSource() {
		return source;
	}

	public V getTarget() {
		return target;
	}

	public double getWeight() {
		return weight;
	}
}
