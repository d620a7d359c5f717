/*
 * stratify checks the algorithm name and has StratificationService stratify ThemeCG's SQL for the
 * request. It turns the result into color boundaries and stratum boundaries and stores them
 * through add. updateColors rewrites a stored theme's color clause only when its id exists, and
 * the remaining methods pass their arguments to ThemeCGMapper unchanged. Algorithm and
 * stratification problems come back as an unsuccessful response object rather than an exception.
 */
package mx.org.solbevik.geo.map.service.impl;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.domain.ThemeCG;
import mx.org.solbevik.geo.map.mapper.ThemeCGMapper;
import mx.org.solbevik.geo.map.model.SchemaAndTableCG;
import mx.org.solbevik.geo.map.model.ThemeCGInfo;
import mx.org.solbevik.geo.map.service.ThemeCGService;
import mx.org.solbevik.geo.map.stratification.domain.Stratification;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;
import mx.org.solbevik.geo.map.stratification.model.ColorUpdate;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundary;
import mx.org.solbevik.geo.map.stratification.service.StratificationService;

import org.springframework.stereotype.Service;

/**
 * Stratifies a census variable, stores the theme and rewrites its colors.
 */
@Service
public class ThemeCGServiceImpl implements ThemeCGService {

	private final ThemeCGMapper mapper;
	private final StratificationService stService;

	public ThemeCGServiceImpl(ThemeCGMapper mapper, StratificationService stService) {
		this.mapper = mapper;
		this.stService = stService;
	}

	/**
	 * Answers the id of the stored theme and its boundaries, keys included, so that the client can
	 * send them back with other colors.
	 */
	@Override
	public Object stratify(ThemeCGInfo info) throws JsonParseException, JsonMappingException, IOException {
		// An unknown tipoConsulta stops here, before any SQL runs or anything is stored.
		if (!stService.containAlgorithm(info.getTipoConsulta())) {
			return ResponseFactory.unsuccessfulResponse("Seleccione un algoritmo valido.");
		}
		// The third argument is always 1, and estratos comes from the request, which ThemeCGInfo
		// limits to between 1 and 5.
		Stratification stratification = stService.jsonToObject(
				stService.stratify(ThemeCG.getSql(info), info.getEstratos(), 1, info.getTipoConsulta()));
		// When the stratification carries an errorMessage, it is returned as it is and nothing is
		// stored.
		if (stratification.errorMessage() != null) {
			return ResponseFactory.unsuccessfulResponse(stratification.errorMessage());
		}
		// The constant name is level followed by total; level "mun" with total "" gives mun and
		// the table "censo.mun". A pair that names no constant makes valueOf throw
		// IllegalArgumentException.
		SchemaAndTableCG schemaAndTable = SchemaAndTableCG.valueOf(info.getLevel() + info.getTotal());
		String tabla = schemaAndTable.getSchema() + "." + schemaAndTable.getTable();
		ThemeCG themeCG = new ThemeCG();
		// Computed once and used both for the stored color clause and in the response, so the
		// client sees exactly what was stored.
		List<ThemeBoundary> boundaries = themeCG.createBoundaries(stratification);
		// The same branches giving the stratum number instead of the color
		List<ThemeBoundary> strata = new ArrayList<>();
		for (ThemeBoundary b : boundaries) {
			// Keeps each boundary's n and keys, so the two clauses cover the same areas in the
			// same order.
			strata.add(new ThemeBoundary(b.getStratum(), b.getN(), b.getStratum(), b.getCvegeo()));
		}
		// The arguments must follow add's parameter order: definition, color clause, filter,
		// request signature, table, stratum clause, project, variable. Swapping two of these
		// strings still compiles.
		int id = add(stService.objectToJson(stratification), themeCG.getWhenClause(boundaries),
				themeCG.getFilter(tabla, info, stratification), stService.objectToJson(info), tabla,
				themeCG.getWhenClause(strata), info.getProy(), info.getVariable());
		// The returned id is what updateColors later expects in ColorUpdate.
		return ResponseFactory.successfulResponse().addField("id", id).addField("boundaries", boundaries);
	}

	@Override
	public List<ThemeCvegeo> cvTheme(String variable, String tabla, String cvegeo, int limit) {
		return mapper.cvTheme(variable, tabla, cvegeo, limit);
	}

	@Override
	public double getIndicator(String variable, String tabla, String cvegeo) {
		return mapper.getIndicator(variable, tabla, cvegeo);
	}

	@Override
	public int add(String definicion, String clausulaWhen, String filtro, String signature, String tabla,
			String clausulaWhenEstratos, String proy, String variable) {
		return mapper.add(definicion, clausulaWhen, filtro, signature, tabla, clausulaWhenEstratos, proy, variable);
	}

	@Override
	public boolean updateColors(ColorUpdate colorUpdate) {
		// Checking first means an unknown id returns false and writes nothing.
		boolean exists = mapper.themeExists(colorUpdate.getId());
		if (exists) {
			// The stored clause is rebuilt from the boundaries the client sends, not from the
			// stored definition.
			mapper.updateColors(colorUpdate.getId(), new ThemeCG().replaceWhenClause(colorUpdate.getBoundaries()));
		}
		return exists;
	}

	@Override
	public List<String> cvegeoBetween(String tabla, String variable, String min, String max, String cveEnt,
			String cveMun, String level) {
		// The last mapper argument is always null from this service.
		return mapper.cvegeoBetween(tabla, variable, min, max, cveEnt, cveMun, level, null);
	}

}
