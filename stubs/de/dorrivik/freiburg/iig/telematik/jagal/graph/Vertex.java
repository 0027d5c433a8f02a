// Stand-in for the graph library's Vertex: only the members this project calls.
package de.dorrivik.freiburg.iig.telematik.jagal.graph;

import java.util.Objects;

/**
 * A vertex that carries an element; two vertexes are equal when their elements are.
 */
public class Vertex<E> {

	protected E element = null;

	public Vertex() {}

	public Vertex(E element) {
		this.element = element;
	}

	public E getElement() {
		return element;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vertex && Objects.equals(element, ((Vertex<?>) o).getElement());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(element);
	}

	@Override
	public String toString() {
		return String.valueOf(element);
	}
}
