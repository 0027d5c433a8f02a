// Stand-in for the toolkit's Validate: only the member this project calls.
package de.invation.code.toval.validate;

public class Validate {

	public static void notNull(Object value) throws ParameterException {
		if (value == null)
			throw new ParameterException("Parameter must not be null");
	}
}
