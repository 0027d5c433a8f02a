// Stand-in for the graph library's VertexNotFoundException.
package de.dorrivik.freiburg.iig.telematik.jagal.graph.exception;

public class VertexNotFoundException extends GraphException {

	private static final long serialVersionUID = 1L;

	public VertexNotFoundException(Object vertex) {
		super("Vertex not in graph: " + vertex);
	}
}
