// Stand-in for the toolkit's SetUtils: only the member this project calls.
package de.invation.code.toval.misc;

import java.util.Set;

public class SetUtils {

	/**
	 * True when both sets hold the same elements, whatever their order.
	 */
	public static <T> boolean containSameElements(Set<T> set1, Set<T> set2) {
		return set1.size() == set2.size() && set1.containsAll(set2);
	}
}
