// Stand-in for the toolkit's ClauseSet: a set of clauses, read as their conjunction.
package de.invation.code.toval.math.logic;

import java.util.HashSet;

public class ClauseSet extends HashSet<Clause> {

	private static final long serialVersionUID = 1L;
}
