// Stand-in for GeoTools' org.geotools.data.DataUtilities: only createType, for specs such as
// "the_geom:Point:srid=6372,name:String,total:Integer". The stand-in knows the coordinate system of
// srid=6372 only; another srid, or none, gives a type without one (so no .prj is written).
package org.geotools.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.geotools.api.feature.simple.SimpleFeatureType;
import org.geotools.feature.SchemaException;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.Point;

public final class DataUtilities {

	private static final Map<String, Class<?>> TYPES = Map.of("String", String.class, "Integer", Integer.class,
			"Long", Long.class, "Double", Double.class, "Point", Point.class, "LineString", LineString.class,
			"MultiLineString", MultiLineString.class, "Geometry", Geometry.class);

	private static final Map<String, String> CRS = Map.of("6372",
			"PROJCS[\"Mexico ITRF2008 / LCC\",GEOGCS[\"Mexico ITRF2008\",DATUM[\"Mexico_ITRF2008\",SPHEROID[\"GRS 1980\",6378137,298.257222101,AUTHORITY[\"EPSG\",\"7019\"]],AUTHORITY[\"EPSG\",\"1120\"]],PRIMEM[\"Greenwich\",0,AUTHORITY[\"EPSG\",\"8901\"]],UNIT[\"degree\",0.0174532925199433,AUTHORITY[\"EPSG\",\"9122\"]],AUTHORITY[\"EPSG\",\"6365\"]],PROJECTION[\"Lambert_Conformal_Conic_2SP\"],PARAMETER[\"latitude_of_origin\",12],PARAMETER[\"central_meridian\",-102],PARAMETER[\"standard_parallel_1\",17.5],PARAMETER[\"standard_parallel_2\",29.5],PARAMETER[\"false_easting\",2500000],PARAMETER[\"false_northing\",0],UNIT[\"metre\",1,AUTHORITY[\"EPSG\",\"9001\"]],AXIS[\"Northing\",NORTH],AXIS[\"Easting\",EAST],AUTHORITY[\"EPSG\",\"6372\"]]");

	private DataUtilities() {
	}

	public static SimpleFeatureType createType(String typeName, String typeSpec) throws SchemaException {
		List<SimpleFeatureType.Attribute> attributes = new ArrayList<>();
		String crsWkt = null;
		for (String spec : typeSpec.split(",")) {
			String[] parts = spec.trim().split(":");
			// A leading * is only dropped here. GeoTools uses it to mark the default geometry,
			// while this type always takes its first geometry attribute as the geometry.
			String name = parts[0].startsWith("*") ? parts[0].substring(1) : parts[0];
			// An unknown type name throws SchemaException here, whereas GeoTools also accepts
			// names such as Date, Boolean or Polygon.
			Class<?> binding = parts.length > 1 ? TYPES.get(parts[1]) : String.class;
			if (name.isEmpty() || binding == null) {
				throw new SchemaException("Could not build type from \"" + spec + "\"");
			}
			for (int i = 2; i < parts.length; i++) {
				if (parts[i].startsWith("srid=")) {
					crsWkt = CRS.get(parts[i].substring(5));
				}
			}
			attributes.add(new SimpleFeatureType.Attribute(name, binding));
		}
		return new SimpleFeatureType(attributes, crsWkt);
	}
}
