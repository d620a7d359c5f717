// Stand-in for GeoTools' org.geotools.data.DefaultTransaction: commit runs the stores' pending
// work, rollback drops it.
package org.geotools.data;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geotools.api.data.Transaction;

public class DefaultTransaction implements Transaction {
	private final Map<Object, State> states = new LinkedHashMap<>();

	public DefaultTransaction() {
	}

	/**
	 * The handle is ignored in this stub. GeoTools keeps it to name the transaction.
	 */
	public DefaultTransaction(String handle) {
	}

	@Override
	public void putState(Object key, State state) {
		states.put(key, state);
	}

	@Override
	public void commit() throws IOException {
		try {
			for (State state : states.values()) {
				state.commit();
			}
		} finally {
			states.clear();
		}
	}

	@Override
	public void rollback() {
		states.clear();
	}

	@Override
	public void close() {
		states.clear();
	}
}
