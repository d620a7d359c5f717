// Stand-in for GeoTools' org.geotools.factory.CommonFactoryFinder: only getFilterFactory.
package org.geotools.factory;

import org.geotools.api.filter.FilterFactory;
import org.geotools.filter.FilterFactoryImpl;
import org.geotools.util.factory.Hints;

public final class CommonFactoryFinder {

	private CommonFactoryFinder() {
	}

	/**
	 * Hints are ignored in this stub.
	 */
	public static FilterFactory getFilterFactory(Hints hints) {
		return new FilterFactoryImpl();
	}
}
