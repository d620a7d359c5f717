package mx.org.solbevik.geo.widget.infraestructura.model;

import java.util.List;

/**
 * Javabean:
 * Document:   ExportFile
 * Report payload: a title, columns and rows of text. It is stored as JSON and read back as
 * map.model.ExportXls, which extends it, so both have the same JSON shape.
 *
 */
public class ExportFile {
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
