package mx.org.solbevik.geo.map.model;

/**
 * Request body of the layer export: the table alias and its project.
 */
public class IndentifyLayerInfo {

	private String table;

	private String project;

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}
}
