package mx.org.solbevik.geo.map.model.tools.stats;

import jakarta.validation.constraints.Pattern;

import mx.org.solbevik.geo.map.annotation.Cvegeo;
import mx.org.solbevik.geo.map.annotation.NotRestrictedWords;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * <p>
 * Modelo de datos de una localidad geográfica
 * </p>
 * 
 */
public class Geodata {
	
	/**
	 * Claves geograficas en modo lista.
	 */
	@Cvegeo
	private String cvegeo;
	
	/**
	 * Etiqueta del lugar geográfico.
	 */
	@NotRestrictedWords
	@Pattern(regexp = "^[a-zA-Z0-9áéíóúÁÉÍÓÚñÑ\\s\\.\\,\\-\\(\\)\\[\\]]+$")
	private String label;
	
	public Geodata() {}
	
	public Geodata(String cvegeo, String label) {
		this.cvegeo = cvegeo;
		this.label = label;
	}

	public String getCvegeo() {
		return cvegeo;
	}

	public void setCvegeo(String cvegeo) {
		this.cvegeo = cvegeo;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Decodes HTML entities, so the label pattern is checked against the decoded text. The
	 * two-argument constructor stores the label without decoding.
	 */
	public void setLabel(String label) {
		this.label = StringEscapeUtils.unescapeHtml4(label);
	}
}
