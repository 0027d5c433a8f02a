// Stand-in for the graph library's GraphException.
package de.dorrivik.freiburg.iig.telematik.jagal.graph.exception;

public class GraphException extends Exception {

	private static final long serialVersionUID = 1L;

	public GraphException(String message) {
		super(message);
	}
}
