// Stand-in for GeoTools' org.geotools.api.data.DataStoreFinder: picks the PostGIS store for
// dbtype=postgis and the shapefile store for a "url" ending in .shp; null when none fits.
package org.geotools.api.data;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.shapefile.ShapefileDataStoreFactory;
import org.geotools.jdbc.JDBCDataStore;

public final class DataStoreFinder {

	private DataStoreFinder() {
	}

	public static DataStore getDataStore(Map<String, ?> params) throws IOException {
		if ("postgis".equals(params.get("dbtype"))) {
			return new JDBCDataStore(params);
		}
		Object url = params.get("url");
		if (url instanceof URL u && u.getPath().toLowerCase().endsWith(".shp")) {
			Object charset = params.get(ShapefileDataStoreFactory.DBFCHARSET.key);
			return new ShapefileDataStore(u, charset == null ? StandardCharsets.ISO_8859_1 : Charset.forName(charset.toString()));
		}
		return null;
	}
}
