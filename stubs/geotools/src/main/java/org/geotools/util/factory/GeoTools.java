// Stand-in for GeoTools' org.geotools.util.factory.GeoTools: only getDefaultHints.
package org.geotools.util.factory;

public final class GeoTools {

	private GeoTools() {
	}

	public static Hints getDefaultHints() {
		return new Hints();
	}
}
