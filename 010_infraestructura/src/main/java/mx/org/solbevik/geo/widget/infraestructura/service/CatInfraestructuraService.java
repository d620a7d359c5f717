/*
 * Builds a hierarchy narrowed by optional sector, tema, categoria and objeto ids.
 */
package mx.org.solbevik.geo.widget.infraestructura.service;

public interface CatInfraestructuraService {
	public Object getTree(Integer id_sector, Integer id_tema, Integer id_categoria, Integer id_objeto) throws Exception;
}
