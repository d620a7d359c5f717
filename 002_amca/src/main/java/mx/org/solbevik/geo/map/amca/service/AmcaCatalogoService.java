/*
 * Contract for reading catalog tables by name, either whole or filtered to one activity id.
 */
package mx.org.solbevik.geo.map.amca.service;

import java.util.List;
import java.util.Map;

public interface AmcaCatalogoService {
    public List<Map<String, Object>> getCatalogo(String catalogo);

    public List<Map<String, Object>> getCatalogoProducto(String catalogo, int id_actividad);
}
