/*
 * Reads catalog rows from the amca2da schema through the generic mapper, splicing the catalog name
 * into the table name. Both queries pass the name through nombreCatalogo first, so only letters,
 * digits and underscores reach the SQL text.
 */
package mx.org.solbevik.geo.map.amca.service.impl;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import mx.org.solbevik.geo.map.amca.service.AmcaCatalogoService;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmcaCatalogoServiceImpl implements AmcaCatalogoService {

	private static final Pattern NOMBRE_CATALOGO = Pattern.compile("[A-Za-z0-9_]+");

	@Autowired
	GenericMapper<Map<String,Object>> mapper;

	/**
	 * A null name, or one with any other character, throws IllegalArgumentException before any
	 * query is built.
	 */
	private static String nombreCatalogo(String catalogo) {
		if (catalogo == null || !NOMBRE_CATALOGO.matcher(catalogo).matches()) {
			throw new IllegalArgumentException("Nombre de catálogo no válido");
		}
		return catalogo;
	}
	
	public List<Map<String,Object>> getCatalogo (String catalogo){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT id, nombre, prefijo FROM");
		// The table read is cat_ plus the name, so "x" reads amca2da.cat_x. getCatalogoProducto
		// uses the name without that prefix.
		sb.append(" amca2da.cat_");
		sb.append(nombreCatalogo(catalogo));
		sb.append(" ORDER BY id asc;");
		return mapper.select(sb.toString());
	}
	
	
	public List<Map<String,Object>> getCatalogoProducto (String catalogo, int id_actividad){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT id_actividad, id_producto, nombre, prefijo FROM amca2da.");
		sb.append(nombreCatalogo(catalogo));
		sb.append(" WHERE id_actividad=");
		sb.append(id_actividad);
		sb.append(" ORDER BY nombre ASC;");
		return mapper.select(sb.toString());
	}

}
