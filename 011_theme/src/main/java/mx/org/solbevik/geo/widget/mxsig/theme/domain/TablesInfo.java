/*
 * Plain holder for four table names, filled by the four-argument constructor or one setter per
 * name and read back through matching getters; no value is checked or changed on the way in or
 * out.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.domain;

public class TablesInfo {

	/**
	 * These fields have package visibility, so other classes in this package can read or write
	 * them directly without the accessors.
	 */
	String dataTable;

	String datasheetTable;

	String indicatorsTable;

	String complementsTable;

	public TablesInfo() {
		super();
	}

	public TablesInfo(String dataTable, String datasheetTable, String indicatorsTable, String complementsTable) {
		super();
		this.dataTable = dataTable;
		this.datasheetTable = datasheetTable;
		this.indicatorsTable = indicatorsTable;
		this.complementsTable = complementsTable;
	}

	public String getDataTable() {
		return dataTable;
	}

	public void setDataTable(String dataTable) {
		this.dataTable = dataTable;
	}

	public String getDatasheetTable() {
		return datasheetTable;
	}

	public void setDatasheetTable(String datasheetTable) {
		this.datasheetTable = datasheetTable;
	}

	public String getIndicatorsTable() {
		return indicatorsTable;
	}

	public void setIndicatorsTable(String indicatorsTable) {
		this.indicatorsTable = indicatorsTable;
	}

	public String getComplementsTable() {
		return complementsTable;
	}

	public void setComplementsTable(String complementsTable) {
		this.complementsTable = complementsTable;
	}

}
