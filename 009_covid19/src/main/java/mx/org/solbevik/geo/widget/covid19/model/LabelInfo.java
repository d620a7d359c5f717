/*
 * Plain holder of the label request values: level, id, start, end, id_tematico and group. All are
 * strings and null until set. The getter and setter for id_tematico keep the underscore, so the
 * bean property is named id_tematico.
 */
package mx.org.solbevik.geo.widget.covid19.model;

public class LabelInfo {
	private String level;
	private String id;
	private String start;
	private String end;
	private String id_tematico;
	private String group;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getId_tematico() {
		return id_tematico;
	}

	public void setId_tematico(String id_tematico) {
		this.id_tematico = id_tematico;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

}
