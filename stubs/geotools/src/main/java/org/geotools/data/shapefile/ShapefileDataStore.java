// Stand-in for GeoTools' org.geotools.data.shapefile.ShapefileDataStore (with its feature store):
// writes one feature type as .shp, .shx and .dbf, and .prj when the type has a coordinate system.
// Geometries: Point (shape type 1), LineString and MultiLineString (PolyLine, 3); a null or empty
// geometry is written as a Null shape. Attributes: String (DBF C, as wide as the longest value, at
// most 254 bytes), Integer and Long (N), Double (N, 15 decimals); null values are left blank.
// Field names are cut to 10 bytes. It only writes: getFeatureReader is not supported.
package org.geotools.data.shapefile;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.geotools.api.data.DataStore;
import org.geotools.api.data.FeatureReader;
import org.geotools.api.data.Query;
import org.geotools.api.data.SimpleFeatureSource;
import org.geotools.api.data.SimpleFeatureStore;
import org.geotools.api.data.Transaction;
import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;
import org.geotools.data.collection.ListFeatureCollection;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.Point;

public class ShapefileDataStore implements DataStore {
	private static final int NULL_SHAPE = 0, POINT = 1, POLYLINE = 3;

	private final String base;
	private final Charset charset;
	private SimpleFeatureType schema;

	public ShapefileDataStore(URL url, Charset charset) throws IOException {
		try {
			String shp = Paths.get(url.toURI()).toString();
			this.base = shp.substring(0, shp.length() - 4);
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		this.charset = charset;
	}

	@Override
	public void createSchema(SimpleFeatureType featureType) throws IOException {
		this.schema = featureType;
		write(List.of());
	}

	@Override
	public String[] getTypeNames() {
		return new String[] { Paths.get(base).getFileName().toString() };
	}

	@Override
	public SimpleFeatureSource getFeatureSource(String typeName) {
		// typeName is ignored here, whereas GeoTools' store fails for a name other than its own
		// type.
		return new SimpleFeatureStore() {
			private final List<SimpleFeature> added = new ArrayList<>();
			private Transaction transaction;

			@Override
			public void setTransaction(Transaction transaction) {
				// A null transaction is accepted here and makes addFeatures write at once.
				// GeoTools rejects null and expects Transaction.AUTO_COMMIT instead.
				this.transaction = transaction;
			}

			@Override
			public void addFeatures(ListFeatureCollection collection) throws IOException {
				added.addAll(collection.getFeatures());
				if (transaction == null) {
					// Each write rewrites the files from the features added through this source
					// alone, so features already in the shapefile are dropped. GeoTools appends to
					// them instead.
					write(added);
				} else {
					transaction.putState(this, () -> write(added));
				}
			}
		};
	}

	@Override
	public FeatureReader<SimpleFeatureType, SimpleFeature> getFeatureReader(Query query, Transaction transaction) {
		throw new UnsupportedOperationException("The shapefile stand-in only writes");
	}

	@Override
	public void dispose() {
	}

	private void write(List<SimpleFeature> features) throws IOException {
		int g = schema.getGeometryIndex();
		int shapeType = shapeType(g < 0 ? null : schema.getAttributes().get(g).binding(), features, g);

		List<byte[]> shapes = new ArrayList<>();
		Envelope bounds = new Envelope();
		for (SimpleFeature feature : features) {
			Geometry geometry = g < 0 ? null : (Geometry) feature.getAttribute(g);
			shapes.add(shape(geometry, shapeType));
			if (geometry != null) {
				bounds.expandToInclude(geometry.getEnvelopeInternal());
			}
		}

		int length = 100;
		for (byte[] shape : shapes) {
			length += 8 + shape.length;
		}
		ByteBuffer shp = header(length, shapeType, bounds);
		ByteBuffer shx = header(100 + 8 * shapes.size(), shapeType, bounds);
		int offset = 100, number = 1;
		for (byte[] shape : shapes) {
			shp.order(ByteOrder.BIG_ENDIAN).putInt(number++).putInt(shape.length / 2).put(shape);
			shx.order(ByteOrder.BIG_ENDIAN).putInt(offset / 2).putInt(shape.length / 2);
			offset += 8 + shape.length;
		}
		Files.write(Paths.get(base + ".shp"), shp.array());
		Files.write(Paths.get(base + ".shx"), shx.array());
		Files.write(Paths.get(base + ".dbf"), dbf(features, g));
		if (schema.getCrsWkt() != null) {
			Files.writeString(Paths.get(base + ".prj"), schema.getCrsWkt(), StandardCharsets.ISO_8859_1);
		}
	}

	private static int shapeType(Class<?> binding, List<SimpleFeature> features, int g) throws IOException {
		if (binding != null && !Point.class.isAssignableFrom(binding) && !LineString.class.isAssignableFrom(binding)
				&& !MultiLineString.class.isAssignableFrom(binding)) {
			// A plain Geometry binding takes the type of the first geometry.
			binding = null;
			for (SimpleFeature feature : features) {
				if (feature.getAttribute(g) != null) {
					binding = feature.getAttribute(g).getClass();
					break;
				}
			}
		}
		if (binding == null) {
			return NULL_SHAPE;
		}
		if (Point.class.isAssignableFrom(binding)) {
			return POINT;
		}
		if (LineString.class.isAssignableFrom(binding) || MultiLineString.class.isAssignableFrom(binding)) {
			return POLYLINE;
		}
		// Polygons and multipoints fail here, while GeoTools writes them as shapefile types 5 and
		// 8.
		throw new IOException("Unsupported geometry type for a shapefile: " + binding.getSimpleName());
	}

	private static ByteBuffer header(int length, int shapeType, Envelope bounds) {
		ByteBuffer buffer = ByteBuffer.allocate(length);
		buffer.order(ByteOrder.BIG_ENDIAN).putInt(9994).position(24);
		buffer.putInt(length / 2);
		buffer.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(shapeType);
		if (!bounds.isNull()) {
			buffer.putDouble(bounds.getMinX()).putDouble(bounds.getMinY()).putDouble(bounds.getMaxX())
					.putDouble(bounds.getMaxY());
		}
		buffer.position(100);
		return buffer;
	}

	private static byte[] shape(Geometry geometry, int shapeType) throws IOException {
		if (geometry == null || geometry.isEmpty()) {
			return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(NULL_SHAPE).array();
		}
		if (shapeType == POINT && geometry instanceof Point point) {
			return ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putInt(POINT).putDouble(point.getX())
					.putDouble(point.getY()).array();
		}
		if (shapeType != POLYLINE || !(geometry instanceof LineString || geometry instanceof MultiLineString)) {
			throw new IOException("Cannot write a " + geometry.getGeometryType() + " into shape type " + shapeType);
		}
		int parts = geometry.getNumGeometries();
		Coordinate[] points = geometry.getCoordinates();
		Envelope box = geometry.getEnvelopeInternal();
		ByteBuffer buffer = ByteBuffer.allocate(44 + 4 * parts + 16 * points.length).order(ByteOrder.LITTLE_ENDIAN);
		buffer.putInt(POLYLINE).putDouble(box.getMinX()).putDouble(box.getMinY()).putDouble(box.getMaxX())
				.putDouble(box.getMaxY()).putInt(parts).putInt(points.length);
		for (int i = 0, start = 0; i < parts; i++) {
			buffer.putInt(start);
			start += geometry.getGeometryN(i).getNumPoints();
		}
		for (Coordinate c : points) {
			buffer.putDouble(c.x).putDouble(c.y);
		}
		return buffer.array();
	}

	private byte[] dbf(List<SimpleFeature> features, int g) {
		List<Integer> columns = new ArrayList<>();
		List<byte[]> names = new ArrayList<>();
		Set<String> used = new HashSet<>();
		for (int i = 0; i < schema.getAttributes().size(); i++) {
			if (i != g) {
				columns.add(i);
				String name = cut(schema.getAttributes().get(i).name(), 10);
				for (int n = 1; !used.add(name); n++) {
					name = cut(schema.getAttributes().get(i).name(), 10 - String.valueOf(n).length()) + n;
				}
				names.add(name.getBytes(charset));
			}
		}
		// Values as text, then each column's type, width and decimals.
		String[][] text = new String[features.size()][columns.size()];
		char[] types = new char[columns.size()];
		int[] widths = new int[columns.size()];
		int[] decimals = new int[columns.size()];
		for (int c = 0; c < columns.size(); c++) {
			Class<?> binding = schema.getAttributes().get(columns.get(c)).binding();
			types[c] = Number.class.isAssignableFrom(binding) ? 'N' : 'C';
			decimals[c] = Double.class.equals(binding) ? 15 : 0;
			// String columns are sized to their longest value, with a minimum of 1. GeoTools makes
			// a String column with no length restriction 254 wide.
			widths[c] = Double.class.equals(binding) ? 33 : Long.class.equals(binding) ? 19 : types[c] == 'N' ? 9 : 1;
			for (int r = 0; r < features.size(); r++) {
				text[r][c] = text(features.get(r).getAttribute(columns.get(c)), decimals[c], types[c]);
				widths[c] = Math.min(254, Math.max(widths[c], text[r][c].getBytes(charset).length));
			}
		}
		int recordLength = 1 + Arrays.stream(widths).sum();
		int headerLength = 32 + 32 * columns.size() + 1;
		ByteBuffer buffer = ByteBuffer.allocate(headerLength + recordLength * features.size() + 1)
				.order(ByteOrder.LITTLE_ENDIAN);
		LocalDate today = LocalDate.now();
		buffer.put((byte) 3).put((byte) (today.getYear() - 1900)).put((byte) today.getMonthValue())
				.put((byte) today.getDayOfMonth()).putInt(features.size()).putShort((short) headerLength)
				.putShort((short) recordLength).position(32);
		for (int c = 0; c < columns.size(); c++) {
			int start = buffer.position();
			buffer.put(names.get(c)).position(start + 11);
			buffer.put((byte) types[c]).putInt(0).put((byte) widths[c]).put((byte) decimals[c]).position(start + 32);
		}
		buffer.put((byte) 0x0D);
		for (String[] row : text) {
			buffer.put((byte) ' ');
			for (int c = 0; c < columns.size(); c++) {
				byte[] value = row[c].getBytes(charset);
				byte[] field = new byte[widths[c]];
				Arrays.fill(field, (byte) ' ');
				int n = Math.min(value.length, widths[c]);
				// Text is left-aligned, numbers right-aligned.
				System.arraycopy(value, 0, field, types[c] == 'C' ? 0 : widths[c] - n, n);
				buffer.put(field);
			}
		}
		buffer.put((byte) 0x1A);
		return buffer.array();
	}

	private static String text(Object value, int decimals, char type) {
		if (value == null) {
			return "";
		}
		if (type == 'N' && value instanceof Number number) {
			return decimals == 0 ? Long.toString(number.longValue())
					: String.format(Locale.ROOT, "%." + decimals + "f", number.doubleValue());
		}
		return type == 'N' ? value.toString().trim() : value.toString();
	}

	private String cut(String name, int bytes) {
		while (name.getBytes(charset).length > bytes) {
			name = name.substring(0, name.length() - 1);
		}
		return name;
	}
}
