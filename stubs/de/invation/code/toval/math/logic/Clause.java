// Stand-in for the toolkit's Clause: a set of literals, read as their disjunction.
package de.invation.code.toval.math.logic;

import java.util.HashSet;

public class Clause extends HashSet<Literal> {

	private static final long serialVersionUID = 1L;
}
