// Stand-in for GeoTools' org.geotools.util.factory.Hints: no hint is read.
package org.geotools.util.factory;

public class Hints {
}
