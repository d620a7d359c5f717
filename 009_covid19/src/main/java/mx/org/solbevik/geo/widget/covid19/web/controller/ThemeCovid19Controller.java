package mx.org.solbevik.geo.widget.covid19.web.controller;

import jakarta.validation.Valid;

import java.io.IOException;
import java.sql.SQLException;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.stratification.model.ColorUpdate;
import mx.org.solbevik.geo.widget.covid19.model.ThemeCovid19Info;
import mx.org.solbevik.geo.widget.covid19.service.ThemeCovid19Service;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Encargado de gestionar las peticiones relativas al tema.
 * 
 */
@RestController
@RequestMapping( "covid19" )
public class ThemeCovid19Controller {
	
	private final String DEFAULT_TABLE;
	private final ThemeCovid19Service service;

	public ThemeCovid19Controller(String defaultTable, ThemeCovid19Service service) {
		super();
		DEFAULT_TABLE = defaultTable;
		this.service = service;
	}

	/**
	 * Método que devuelve una estratificacion a partir de los parametros
	 * @param info {@link ThemeCovid19Info} parametros para la estratificacion
	 * @return una estratificacion con sus colores, mensaje de error en caso de no existir
	 * @throws IOException fallo el xml
	 * @throws SQLException error en sql
	 */
	@GzipResponse
	@PostMapping( path = "theme")
	public Object getSQL( @Valid @RequestBody ThemeCovid19Info info ) throws IOException, SQLException {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.stratify( info );
	}
	
	/**
	 * Métodos que actualiza los colores de una estratificacion
	 * @param cu {@link ColorUpdate} nuevos colores para la estratificacion
	 * @return mensaje con el resultado del proceso
	 */
	@GzipResponse
	@PostMapping( path = "colors")
	public Object colors( @Valid @RequestBody ColorUpdate cu) {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		if(service.updateColors(cu)) {
			return ResponseFactory.successfulResponse();
		}else {
			return ResponseFactory.unsuccessfulResponse("Theme not valid.");
		}
	}
}
