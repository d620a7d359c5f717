package mx.org.solbevik.geo.map.service;

import java.util.List;

import mx.org.solbevik.geo.map.domain.Sector;

/**
 * Queries the economic sectors in the database
 * 
 *
 */
public interface SectorService {
    /**
     * Calculate the category with the given parent id.
     * 
     * @param parent
     *            id to search all it's childs
     * @return category childs
     */
    public List<Sector> findByParent(int parent);
}
