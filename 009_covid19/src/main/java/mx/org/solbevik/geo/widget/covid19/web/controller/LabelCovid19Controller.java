package mx.org.solbevik.geo.widget.covid19.web.controller;

import jakarta.validation.Valid;

import java.sql.SQLException;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.widget.covid19.model.LabelInfo;
import mx.org.solbevik.geo.widget.covid19.service.LabelCovid19Service;
import mx.org.solbevik.geo.widget.covid19.service.LabelGroupCovid19Service;
import mx.org.solbevik.geo.widget.covid19.service.LabelTreeCovid19Service;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Encargado de gestionar las peticiones relacionadas con la informacion de las
 * etiquetas
 * 
 */
@RestController
@RequestMapping( "covid19/label" )
public class LabelCovid19Controller {

	private final String DEFAULT_TABLE;
	private final LabelCovid19Service service;
	private final LabelGroupCovid19Service serviceGroup;
	private final LabelTreeCovid19Service treeService;

	public LabelCovid19Controller(String defaultTable, LabelCovid19Service service, LabelGroupCovid19Service serviceGroup,
			LabelTreeCovid19Service treeService) {
		super();
		DEFAULT_TABLE = defaultTable;
		this.service = service;
		this.serviceGroup = serviceGroup;
		this.treeService = treeService;
	}

	/**
	 * Método que devuelve las etiquetas
	 * @param info - {@link LabelInfo} parametros de la consulta
	 * @return {@link Object} las etiquetas encontradas.
	 * @throws TableNotFoundException fall xml
	 */
	@GzipResponse
	@PostMapping
	public Object label( @Valid @RequestBody LabelInfo info ) throws TableNotFoundException {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.getLabel(info);
	}

	/**
	 * Método que devuelve las etiquetas pero agrupando las de marcadores de puntos empalmados
	 * @param info - {@link LabelInfo} parametros de la consulta
	 * @return {@link Object} las etiquetas encontradas.
	 * @throws TableNotFoundException fall el xml
	 * @throws SQLException error en sql
	 */
	@GzipResponse
	@PostMapping("group")
	public Object groupLabel( @Valid @RequestBody LabelInfo info )
			throws TableNotFoundException, SQLException {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return serviceGroup.getGroupLabel(info);
	}
	
	/**
	 * Método que devuelve las etiquetas en formato de arbol
	 * @return {@link Object} el arbol de etiquetas
	 */
	@GzipResponse
	@GetMapping( "/tree")
	public Object labelTree() {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return treeService.getLabel();
	}

}
