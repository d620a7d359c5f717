/*
 * Mutable bean describing a theme request: entity keys, variable, stratum count, level, query
 * type, aliases, field name, filters and preset stratum colors. Setters store values unchanged
 * except the entity keys, which lose every space. isNational derives its answer from those stored
 * keys.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.domain;

import java.util.List;

import mx.org.solbevik.geo.map.stratification.model.ThemeBoundaryOnlyColors;
import mx.org.solbevik.geo.map.xml.model.Filter;

public class ThemeInfo {

	private String ent;

	private String variable;

	private int estratos;

	private String level;

	private String tipoConsulta;

	private String alias;

	private String proy;

	private String field;

	private List<Filter> filters;

	private List<ThemeBoundaryOnlyColors> boundaries;

	private String catalogAlias;

	public ThemeInfo() {
		super();
	}

	public String getEnt() {
		return ent;
	}

	/**
	 * Spaces are stripped so a list like "01, 02" is stored as "01,02", which callers can split on
	 * commas without trimming; a null argument throws NullPointerException.
	 */
	public void setEnt(String ent) {
		this.ent = ent.replaceAll(" ", "");
	}

	public String getVariable() {
		return variable;
	}

	public void setVariable(String variable) {
		this.variable = variable;
	}

	public int getEstratos() {
		return estratos;
	}

	public void setEstratos(int estratos) {
		this.estratos = estratos;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getTipoConsulta() {
		return tipoConsulta;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setTipoConsulta(String tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}

	public String getProy() {
		return proy;
	}

	public void setProy(String proy) {
		this.proy = proy;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	/**
	 * True only when the stored keys are exactly "00"; a list such as "00,01" counts as not
	 * national, and calling this before setEnt throws because ent is still null.
	 */
	public boolean isNational() {
		if (ent.equals("00")) {
			return true;
		}
		return false;
	}

	public void setFilters(List<Filter> filters) {
		this.filters = filters;
	}

	public List<Filter> getFilters() {
		return filters;
	}

	public List<ThemeBoundaryOnlyColors> getBoundaries() {
		return boundaries;
	}

	public void setBoundaries(List<ThemeBoundaryOnlyColors> boundaries) {
		this.boundaries = boundaries;
	}

	public String getCatalogAlias() {
		return catalogAlias;
	}

	public void setCatalogAlias(String catalogAlias) {
		this.catalogAlias = catalogAlias;
	}

}
