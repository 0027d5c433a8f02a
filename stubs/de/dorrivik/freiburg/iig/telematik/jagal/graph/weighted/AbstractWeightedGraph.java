// Stand-in for the graph library's AbstractWeightedGraph: only the members this project calls.
package de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.Vertex;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.exception.GraphException;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.exception.VertexNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Directed graph with weighted edges; vertexes are told apart by equality.
 */
public abstract class AbstractWeightedGraph<V extends Vertex<E>, E> {

	private String name;
	private List<V> vertexes = new ArrayList<V>();
	private List<WeightedEdge<V>> edges = new ArrayList<WeightedEdge<V>>();

	public AbstractWeightedGraph() {
		this("Graph");
	}

	public AbstractWeightedGraph(String name) {
		this.name = name;
	}

	public void setName(String name) {
		this.name = name;
	}

	protected abstract V createNewVertex(E element);

	protected abstract WeightedEdge<V> createNewEdge(V sourceVertex, V targetVertex);

	//==== vertexes ====

	/**
	 * Adds the vertex unless an equal one is already in the graph.
	 */
	public boolean addVertex(V vertex) {
		if (contains(vertex))
			return false;
		return vertexes.add(vertex);
	}

	public boolean addElement(E element) {
		return addVertex(createNewVertex(element));
	}

	/**
	 * Removes the vertex together with all its edges; false when it is not in the graph.
	 */
	public boolean removeVertex(V vertex) throws GraphException {
		if (!vertexes.remove(vertex))
			return false;
		edges.removeIf(e -> e.getSource().equals(vertex) || e.getTarget().equals(vertex));
		return true;
	}

	public boolean contains(V vertex) {
		return vertexes.contains(vertex);
	}

	public V getEqualVertex(V vertex) throws VertexNotFoundException {
		int index = vertexes.indexOf(vertex);
		if (index < 0)
			throw new VertexNotFoundException(vertex);
		return vertexes.get(index);
	}

	public Collection<V> vertexes() {
		return Collections.unmodifiableList(vertexes);
	}

	//==== edges ====

	/**
	 * Adds an edge between the graph's vertexes equal to source and target.
	 */
	public WeightedEdge<V> addEdge(V source, V target, double weight) throws VertexNotFoundException {
		WeightedEdge<V> edge = createNewEdge(getEqualVertex(source), getEqualVertex(target));
		edge.weight = weight;
		edges.add(edge);
		return edge;
	}

	public boolean removeEdge(WeightedEdge<V> edge) {
		return edges.remove(edge);
	}

	public void removeOutgoingEdgesFor(V vertex) {
		edges.removeIf(e -> e.getSource().equals(vertex));
	}

	public boolean containsEdge(WeightedEdge<V> edge) {
		return edges.contains(edge);
	}

	public Collection<WeightedEdge<V>> getEdges() {
		return Collections.unmodifiableList(edges);
	}

	/**
	 * Returns a copy, so the graph may be changed while it is walked.
	 */
	public List<WeightedEdge<V>> getIncomingEdgesFor(V vertex) {
		List<WeightedEdge<V>> incoming = new ArrayList<WeightedEdge<V>>();
		for (WeightedEdge<V> e : edges)
			if (e.getTarget().equals(vertex))
				incoming.add(e);
		return incoming;
	}

	public List<V> getParents(V vertex) {
		List<V> parents = new ArrayList<V>();
		for (WeightedEdge<V> e : getIncomingEdgesFor(vertex))
			parents.add(e.getSource());
		return parents;
	}

	@Override
	public String toString() {
		return name;
	}
}
