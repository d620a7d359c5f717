/*
 * Binds a table element and carries what the SQL creators read: schema and name, geometry column,
 * projection, fields and filters. The server and database may be absent in the XML. XmlDataLoader
 * fills them from the project through the setters, so they are complete only after loading.
 */
package mx.org.solbevik.geo.map.xml.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * A configured table: found by its alias, stored as schema.name in the database of its server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Table {

	@XmlAttribute
	private String alias;
	@XmlAttribute
	private String userAlias;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String schema;
	@XmlAttribute
	private String database;
	@XmlAttribute
	private String server;
	@XmlAttribute
	private String geometry;
	@XmlAttribute
	private String projection;
	/**
	 * Defaults to the empty string, so a table without the attribute returns "" rather than null.
	 */
	@XmlAttribute
	private String parent = "";
	@XmlAttribute
	private boolean specialHierarchy;
	/**
	 * Fields and filters start as empty lists and stay empty when the element is absent; totals
	 * starts null and stays null without a totals element.
	 */
	@XmlElement(name = "field")
	private TableFields fields = new TableFields();
	@XmlElement(name = "filter")
	private TableFilters filters = new TableFilters();
	@XmlElement
	private Totals totals;

	public String getAlias() {
		return alias;
	}

	public String getUserAlias() {
		return userAlias;
	}

	public String getName() {
		return name;
	}

	public String getSchema() {
		return schema;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getGeometry() {
		return geometry;
	}

	public String getProjection() {
		return projection;
	}

	public String getParent() {
		return parent;
	}

	public boolean hasSpecialHierarchy() {
		return specialHierarchy;
	}

	public TableFields getFields() {
		return fields;
	}

	public TableFilters getFilters() {
		return filters;
	}

	public boolean hasFilters() {
		return filters != null && !filters.isEmpty();
	}

	public Totals getTotals() {
		return totals;
	}
}
