/*
 * Binds a project element: its name, server and database, its fieldType entries and its tables.
 * XmlDataLoader copies the server and database into each table that leaves them unset. Both lists
 * start empty, so a project without such elements returns empty lists, not null.
 */
package mx.org.solbevik.geo.map.xml.model;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * A project of the table configuration; its server and database are the default of its tables.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Project {

	@XmlAttribute
	private String name;
	@XmlAttribute
	private String server;
	@XmlAttribute
	private String database;
	@XmlElement(name = "fieldType")
	private List<TableFieldType> fieldTypes = new ArrayList<>();
	@XmlElement(name = "table")
	private List<Table> tables = new ArrayList<>();

	public String getName() {
		return name;
	}

	public String getServer() {
		return server;
	}

	public String getDatabase() {
		return database;
	}

	public List<TableFieldType> getFieldTypes() {
		return fieldTypes;
	}

	public List<Table> getTables() {
		return tables;
	}
}
