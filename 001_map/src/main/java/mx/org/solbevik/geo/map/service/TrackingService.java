/*
 * Looks up a single Vialidad record for a given cvegeo code string.
 */
package mx.org.solbevik.geo.map.service;

import mx.org.solbevik.geo.map.domain.Vialidad;

/**
 * Verificacion de seguimientos
 *
 */
public interface TrackingService {

	public Vialidad getVialidad(String cvegeo);

}
