// Stand-in for GeoTools' org.geotools.data.shapefile.ShapefileDataStoreFactory: only the DBF
// charset parameter.
package org.geotools.data.shapefile;

import org.geotools.api.data.DataAccessFactory.Param;

public class ShapefileDataStoreFactory {

	public static final Param DBFCHARSET = new Param("charset");
}
