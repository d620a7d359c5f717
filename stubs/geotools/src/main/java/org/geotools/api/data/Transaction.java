// Stand-in for GeoTools' org.geotools.api.data.Transaction: stores keep their pending work as a
// State that commit carries out and rollback drops.
package org.geotools.api.data;

import java.io.Closeable;
import java.io.IOException;

public interface Transaction extends Closeable {

	interface State {
		void commit() throws IOException;
	}

	void putState(Object key, State state);

	void commit() throws IOException;

	void rollback() throws IOException;

	@Override
	void close();
}
