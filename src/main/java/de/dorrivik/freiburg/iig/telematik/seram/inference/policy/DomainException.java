/*
 * Checked exception that Policy throws when a rule names objects outside its domain.
 */
package de.dorrivik.freiburg.iig.telematik.seram.inference.policy;

public class DomainException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public DomainException(String message){
		super(message);
	}

}
