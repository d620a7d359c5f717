// Stand-in for GeoTools' org.geotools.api.data.DataAccessFactory: only its Param and the key.
package org.geotools.api.data;

public interface DataAccessFactory {

	class Param {
		public final String key;

		public Param(String key) {
			this.key = key;
		}
	}
}
