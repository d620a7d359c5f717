package mx.org.solbevik.geo.map.service;

import mx.org.solbevik.geo.map.model.Point;

/**
 * Gets the elevation of a point using the spatial database
 * 
 *
 */
public interface RasterElevationService {
    /**
     * Get elevation for the given point
     * 
     * @param p
     *            point to query
     * @return formatted elevation for the point
     */
    public double findElevation(Point p);
}
