/*
 * Maps one field element of a table and turns it into SQL text. Boolean attributes missing from
 * the XML stay false. nameWithFunctions sorts a copy of the function list by descending order and
 * nests the calls around the column name.
 */
package mx.org.solbevik.geo.map.xml.model;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * A column (or SQL expression) of a configured table and the outputs it is shown in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Field {

	@XmlAttribute
	private String name;
	@XmlAttribute
	private String alias;
	@XmlAttribute
	private boolean identifier;
	@XmlAttribute
	private boolean identify;
	@XmlAttribute
	private boolean identifyLayer;
	@XmlAttribute
	private boolean geometry;
	/**
	 * Starts empty, so a field without function elements gets its bare name from
	 * nameWithFunctions.
	 */
	@XmlElement(name = "function")
	private List<FieldFunction> functions = new ArrayList<>();

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public boolean isIdentifier() {
		return identifier;
	}

	public boolean isIdentify() {
		return identify;
	}

	public boolean isIdentifyLayer() {
		return identifyLayer;
	}

	public boolean isGeometry() {
		return geometry;
	}

	public List<FieldFunction> getFunctions() {
		return functions;
	}

	public boolean hasFunctions() {
		return functions != null && !functions.isEmpty();
	}

	/**
	 * The name wrapped in the field's functions, the highest order outermost: f2(f1(name)).
	 */
	public String nameWithFunctions() {
		// Sorting a copy keeps the list in XML order. Example: upper with order 1 and trim with
		// order 2 sort to trim, upper and give trim(upper(name)); one closing parenthesis is added
		// per function.
		List<FieldFunction> sorted = new ArrayList<>(functions);
		sorted.sort(new FieldFunction.OrderDescByOrder());
		StringBuilder sb = new StringBuilder();
		for (FieldFunction f : sorted) {
			sb.append(f.getName()).append("(");
		}
		return sb.append(name).append(")".repeat(sorted.size())).toString();
	}
}
