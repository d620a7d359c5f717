/*
 * Looks up configured projects and tables by reading XmlDataLoader's projects on every call, so
 * nothing is cached here. Tables are found by exact alias, either across all projects in file
 * order or within one project named exactly. Unknown names raise exceptions from the findTable
 * methods but produce empty or null results from the other lookups.
 */
package mx.org.solbevik.geo.map.connection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.loader.XmlDataLoader;
import mx.org.solbevik.geo.map.xml.model.Project;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.map.xml.model.TableFieldType;

import org.springframework.stereotype.Component;

/**
 * Finds the configured tables by alias, in one project or in all of them in file order.
 */
@Component
public class ServerData {

	private final XmlDataLoader xmlDataLoader;

	public ServerData(XmlDataLoader xmlDataLoader) {
		this.xmlDataLoader = xmlDataLoader;
	}

	/**
	 * If two projects share an alias, the earlier project's table is always returned.
	 */
	public Table findTable(String alias) throws TableNotFoundException {
		for (Project p : xmlDataLoader.getProjects()) {
			Table t = find(p, alias);
			if (t != null) {
				return t;
			}
		}
		throw new TableNotFoundException(alias);
	}

	public Table findTable(String alias, String project) throws InvalidProjectException, TableNotFoundException {
		// An unknown project fails with InvalidProjectException before any table is searched.
		Table t = find(getProject(project), alias);
		if (t == null) {
			throw new TableNotFoundException(alias);
		}
		return t;
	}

	public Map<String, List<Table>> getAllTables() {
		Map<String, List<Table>> tables = new LinkedHashMap<>();
		for (Project p : xmlDataLoader.getProjects()) {
			// Keyed by project name in file order. A repeated name would replace the earlier list
			// but keep its position.
			tables.put(p.getName(), p.getTables());
		}
		return tables;
	}

	public List<TableFieldType> getTableFieldTypes(String project) {
		Project p = find(project);
		// An unknown project gives an empty list. A known one gives a new list, so adding to the
		// result leaves the project untouched.
		return p == null ? new ArrayList<>() : new ArrayList<>(p.getFieldTypes());
	}

	/**
	 * The aliases of the project's tables that belong to a group: the group code is the start of
	 * the alias (sector, theme or category of the object code).
	 */
	public List<String> getTablesByProjectAndObjectGroup(String project, String group) {
		List<String> aliases = new ArrayList<>();
		Project p = find(project);
		if (p != null) {
			for (Table t : p.getTables()) {
				// This is a prefix test: group "20" matches "201" and "2010101" but not "120".
				if (t.getAlias().startsWith(group)) {
					aliases.add(t.getAlias());
				}
			}
		}
		return aliases;
	}

	private Project getProject(String project) throws InvalidProjectException {
		Project p = find(project);
		if (p == null) {
			throw new InvalidProjectException(project);
		}
		return p;
	}

	/**
	 * Compares names exactly and case-sensitively, returning the first project found or null.
	 */
	private Project find(String project) {
		for (Project p : xmlDataLoader.getProjects()) {
			if (p.getName().equals(project)) {
				return p;
			}
		}
		return null;
	}

	private Table find(Project project, String alias) {
		for (Table t : project.getTables()) {
			// Aliases are also compared exactly and case-sensitively.
			if (t.getAlias().equals(alias)) {
				return t;
			}
		}
		return null;
	}
}
