/*
 * Mutable bean for one field of a chart, returned as a list by ChartCenotesMapper.getFieldsInfo.
 * It holds the source table and variable, plus an x and a y label, each with a flag for whether
 * the label comes from the database. It also holds a limite_nom127 threshold.
 */
package mx.org.solbevik.geo.widget.cenotes.model;

public class ChartFieldsCenotesInfo {

	private int id;
	private String tabla;
	private String var;
	private String label_x;
	private boolean label_x_from_db;
	private String label_y;
	private boolean label_y_from_db;
	/**
	 * A boxed Double rather than a primitive, so it can stay null when a row has no value for it.
	 */
	private Double limite_nom127;

	public ChartFieldsCenotesInfo() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTabla() {
		return tabla;
	}

	public void setTabla(String tabla) {
		this.tabla = tabla;
	}

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

	public String getLabel_x() {
		return label_x;
	}

	public void setLabel_x(String label_x) {
		this.label_x = label_x;
	}

	public boolean isLabel_x_from_db() {
		return label_x_from_db;
	}

	public void setLabel_x_from_db(boolean label_x_from_db) {
		this.label_x_from_db = label_x_from_db;
	}

	public String getLabel_y() {
		return label_y;
	}

	public void setLabel_y(String label_y) {
		this.label_y = label_y;
	}

	public boolean isLabel_y_from_db() {
		return label_y_from_db;
	}

	public void setLabel_y_from_db(boolean label_y_from_db) {
		this.label_y_from_db = label_y_from_db;
	}

	public Double getLimite_nom127() {
		return limite_nom127;
	}

	public void setLimite_nom127(Double limite_nom127) {
		this.limite_nom127 = limite_nom127;
	}

}
