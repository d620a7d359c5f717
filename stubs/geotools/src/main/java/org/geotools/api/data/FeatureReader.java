// Stand-in for GeoTools' org.geotools.api.data.FeatureReader: only the members the code calls.
package org.geotools.api.data;

import java.io.Closeable;
import java.io.IOException;

public interface FeatureReader<T, F> extends Closeable {

	T getFeatureType();

	F next() throws IOException;

	boolean hasNext() throws IOException;

	@Override
	void close() throws IOException;
}
