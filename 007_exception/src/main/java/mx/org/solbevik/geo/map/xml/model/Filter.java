/*
 * Holds one filter element: a field name and the value it must equal. Both are raw text, and
 * SqlStringUtils writes them into the where clause as given.
 */
package mx.org.solbevik.geo.map.xml.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class Filter {

	@XmlAttribute
	private String field;
	@XmlAttribute
	private String value;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
