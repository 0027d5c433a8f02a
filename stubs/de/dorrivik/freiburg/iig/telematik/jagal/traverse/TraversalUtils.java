// Stand-in for the graph library's TraversalUtils: only the members this project calls.
package de.dorrivik.freiburg.iig.telematik.jagal.traverse;

import de.dorrivik.freiburg.iig.telematik.jagal.graph.Vertex;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.exception.VertexNotFoundException;
import de.dorrivik.freiburg.iig.telematik.jagal.graph.weighted.AbstractWeightedGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public class TraversalUtils {

	public static <V extends Vertex<E>, E> ArrayBlockingQueue<List<V>> getDirectedPathsFor(AbstractWeightedGraph<V, E> graph, V sourceVertex, V targetVertex) throws VertexNotFoundException {
		return getDirectedPathsFor(graph, Collections.singleton(sourceVertex), targetVertex);
	}

	/**
	 * Every simple directed path from one of the sources to the target, each ordered from source
	 * to target; a source equal to the target gives the path of that vertex alone.
	 */
	public static <V extends Vertex<E>, E> ArrayBlockingQueue<List<V>> getDirectedPathsFor(AbstractWeightedGraph<V, E> graph, Collection<V> sourceVertexes, V targetVertex) throws VertexNotFoundException {
		LinkedList<V> path = new LinkedList<V>();
		path.add(graph.getEqualVertex(targetVertex));
		List<List<V>> paths = new ArrayList<List<V>>();
		collectPaths(graph, sourceVertexes, path, paths);
		return new ArrayBlockingQueue<List<V>>(Math.max(1, paths.size()), false, paths);
	}

	/**
	 * Walks backwards from the first vertex of the path, which runs to the target, over parents
	 * not yet on it.
	 */
	private static <V extends Vertex<E>, E> void collectPaths(AbstractWeightedGraph<V, E> graph, Collection<V> sourceVertexes, LinkedList<V> path, List<List<V>> paths) {
		V first = path.getFirst();
		if (sourceVertexes.contains(first))
			paths.add(new ArrayList<V>(path));
		for (V parent : graph.getParents(first)) {
			if (!path.contains(parent)) {
				path.addFirst(parent);
				collectPaths(graph, sourceVertexes, path, paths);
				path.removeFirst();
			}
		}
	}
}
