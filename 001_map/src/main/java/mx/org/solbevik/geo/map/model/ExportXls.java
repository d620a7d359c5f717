package mx.org.solbevik.geo.map.model;

import java.util.List;

/**
 * Content of an xlsx or csv export, stored as JSON in the export store: a title, the column
 * names and the rows of text.
 */
public class ExportXls {

	private String title;

	private List<String> columns;

	private List<List<String>> values;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<String> getColumns() {
		return columns;
	}

	public void setColumns(List<String> columns) {
		this.columns = columns;
	}

	public List<List<String>> getValues() {
		return values;
	}

	public void setValues(List<List<String>> values) {
		this.values = values;
	}
}
