/*
 * Binds a fieldType element of a project and reads only its name attribute, which is null when the
 * attribute is absent.
 */
package mx.org.solbevik.geo.map.xml.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class TableFieldType {

	@XmlAttribute
	private String name;

	public String getName() {
		return name;
	}
}
