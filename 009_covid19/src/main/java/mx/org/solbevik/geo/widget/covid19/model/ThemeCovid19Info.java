/*
 * Mutable bean describing one theme query: level, id_tematico, estratos, tipoConsulta, the periods
 * list, and the schema, table and variable names. Each field stays null, or zero for estratos,
 * until its setter runs. The periods list is stored as given rather than copied, so later changes
 * made by the caller show through getPeriods.
 */
package mx.org.solbevik.geo.widget.covid19.model;

import java.util.List;

public class ThemeCovid19Info {
	private String level;
	private String id_tematico;
	private int estratos;
	private String tipoConsulta;
	private List<String> periods;
	private String table;
	private String schema;
	private String variable;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getId_tematico() {
		return id_tematico;
	}

	public void setId_tematico(String id_tematico) {
		this.id_tematico = id_tematico;
	}

	public int getEstratos() {
		return estratos;
	}

	public void setEstratos(int estratos) {
		this.estratos = estratos;
	}

	public String getTipoConsulta() {
		return tipoConsulta;
	}

	public void setTipoConsulta(String tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}

	public List<String> getPeriods() {
		return periods;
	}

	public void setPeriods(List<String> periods) {
		this.periods = periods;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getVariable() {
		return variable;
	}

	public void setVariable(String variable) {
		this.variable = variable;
	}

	/**
	 * Joins the two parts with a dot, so schema "public" and table "casos" give "public.casos". An
	 * unset part prints as "null", giving "null.casos" when only the table is set.
	 */
	public String getSchemaTable() {
		return schema + "." + table;
	}

}
