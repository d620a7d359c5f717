package mx.org.solbevik.geo.map.utils.list;

/**
 * A tool whose use is counted by the statistics.
 */
public class ToolStats {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
