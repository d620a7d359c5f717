/*
 * Holds the request arguments for an identify query: a project, a resolution, an x/y point, and
 * four hierarchy levels kept as raw strings. Bean Validation annotations check the project,
 * resolution and point. The sector, tema, categoria and objeto getters split their stored string
 * and keep only the tokens whose length equals that level's ElementsInfo constant, so one setter
 * value can carry several codes. Each list getter builds a new list on every call.
 */
package mx.org.solbevik.geo.widget.infraestructura.model;

import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.CATEGORY_LENGTH;
import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.OBJECT_LENGTH;
import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.SECTOR_LENGTH;
import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.THEME_LENGTH;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

public class IdentifyInfraestructuraInfo implements Serializable{

	private static final long serialVersionUID = 8272407298179155823L;

	/**
	 * Each character here is a separate delimiter, so "1, 2;3" gives three tokens. Tokens are
	 * trimmed, and empty ones produced by runs of delimiters are dropped.
	 */
	private static final String DELIMITERS = ",; \t\n";

	/**
	 * Validation rejects a null or empty project. The four hierarchy strings carry no constraint
	 * and may stay null.
	 */
	@NotEmpty
	private String project;

	// Requisitos
	private String sector;
	private String tema;
	private String categoria;
	private String objeto;

	/**
	 * Resolution, x and y must all be non-null for validation to pass; the class itself never
	 * checks them.
	 */
	@NotNull
	private Double resolution; // meters

	// Requisitos
	@NotNull
	private Double x;

	// Requisitos
	@NotNull
	private Double y; // Coordenadas

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public Double getResolution() {
		return this.resolution;
	}

	public void setResolution(Double resolution) {
		this.resolution = resolution;
	}

	public List<String> getSector() {
		// A null or empty string gives a fresh empty list, never null.
		if (this.sector == null || this.sector.isEmpty()) {
			return new ArrayList<>();
		}
		String[] s = StringUtils.tokenizeToStringArray(this.sector, DELIMITERS);
		List<String> sectores = new ArrayList<>();
		// Example: "1,12, 3" splits into 1, 12 and 3. Since SECTOR_LENGTH is 1, 12 is dropped,
		// giving [1, 3].
		for(String sector : new ArrayList<>(Arrays.asList(s))) {
			// Only length is checked here: "0" is kept and no prefix filter applies.
			if(sector.length() == SECTOR_LENGTH)
				sectores.add(sector);
		}
		return sectores;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public List<String> getTema() {
		if (this.tema == null || this.tema.isEmpty()) {
			return new ArrayList<>();
		}
		String[] t = StringUtils.tokenizeToStringArray(this.tema, DELIMITERS);
		List<String> temas = new ArrayList<>();
		for(String tema : new ArrayList<>(Arrays.asList(t))) {
			// With "001,01", only "001" has THEME_LENGTH characters and is kept.
			if(tema.length() == THEME_LENGTH)
				temas.add(tema);
		}
		return temas;
	}

	public void setTema(String tema) {
		this.tema = tema;
	}

	public List<String> getCategoria() {
		if (this.categoria == null || this.categoria.isEmpty()) {
			return new ArrayList<>();
		}
		String[] c = StringUtils.tokenizeToStringArray(this.categoria, DELIMITERS);
		List<String> categorias = new ArrayList<>();
		for(String categoria : new ArrayList<>(Arrays.asList(c))) {
			if(categoria.length() == CATEGORY_LENGTH)
				categorias.add(categoria);
		}
		return categorias;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public List<String> getObjeto() {
		if (this.objeto == null || this.objeto.isEmpty()) {
			return new ArrayList<>();
		}
		String[] o = StringUtils.tokenizeToStringArray(this.objeto, DELIMITERS);
		List<String> objetos = new ArrayList<>();
		for(String objeto : new ArrayList<>(Arrays.asList(o))) {
			// Codes are compared by length only, so any seven-character token passes, digits or
			// not.
			if(objeto.length() == OBJECT_LENGTH)
				objetos.add(objeto);
		}
		return objetos;
	}

	public void setObjeto(String objeto) {
		this.objeto = objeto;
	}

	public Double getX() {
		return x;
	}

	public void setX(Double x) {
		this.x = x;
	}

	public Double getY() {
		return y;
	}

	public void setY(Double y) {
		this.y = y;
	}

}
