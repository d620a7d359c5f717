/*
 * Takes a collection of Table lists to store and returns nothing to the caller.
 */
package mx.org.solbevik.geo.map.service;

import java.util.Collection;
import java.util.List;

import mx.org.solbevik.geo.map.xml.model.Table;

/**
 * Stores the tools table information.
 * 
 *
 */
public interface ToolsService {

	public void add(Collection<List<Table>> tables);

}
