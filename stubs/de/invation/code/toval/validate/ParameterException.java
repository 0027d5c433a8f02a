// Stand-in for the toolkit's ParameterException.
package de.invation.code.toval.validate;

public class ParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParameterException(String message) {
		super(message);
	}
}
