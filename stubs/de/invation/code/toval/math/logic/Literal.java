// Stand-in for the toolkit's Literal: only the members this project calls.
package de.invation.code.toval.math.logic;

import java.util.Objects;

/**
 * An item with a polarity; false stands for the negated item.
 */
public class Literal {

	private Object item;
	private boolean polarity;

	public Literal(Object item, boolean polarity) {
		this.item = item;
		this.polarity = polarity;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Literal && polarity == ((Literal) o).polarity && Objects.equals(item, ((Literal) o).item);
	}

	@Override
	public int hashCode() {
		return Objects.hash(item, polarity);
	}

	@Override
	public String toString() {
		return (polarity ? "" : "!") + item;
	}
}
