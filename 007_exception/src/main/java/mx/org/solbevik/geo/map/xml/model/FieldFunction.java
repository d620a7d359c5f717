package mx.org.solbevik.geo.map.xml.model;

import java.util.Comparator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * An SQL function applied to a field; the highest order is the outermost call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FieldFunction {

	@XmlAttribute
	private String name;
	@XmlAttribute
	private int order;

	public String getName() {
		return name;
	}

	public int getOrder() {
		return order;
	}

	public static class OrderDescByOrder implements Comparator<FieldFunction> {
		@Override
		public int compare(FieldFunction a, FieldFunction b) {
			return Integer.compare(b.getOrder(), a.getOrder());
		}
	}
}
