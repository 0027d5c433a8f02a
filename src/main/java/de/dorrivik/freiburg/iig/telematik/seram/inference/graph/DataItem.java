package de.dorrivik.freiburg.iig.telematik.seram.inference.graph;

/** A named data item with a sensitivity from 0 to 1.
 *	The visual graphs size vertexes by the sensitivity.
 */
public class DataItem {

	private String name;
	private double sensitivity;

	public DataItem(String name, double sensitivity) {
		this.name = name;
		this.sensitivity = sensitivity;
	}

	public double getSensitivity() {
		return sensitivity;
	}

	@Override
	public String toString() {
		return name;
	}
}
