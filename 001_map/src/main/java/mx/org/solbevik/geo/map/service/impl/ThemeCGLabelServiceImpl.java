/*
 * Passes census label queries to ThemeCGLabelMapper: find, geographical and economical return the
 * mapper's row maps as they come. getInd instead streams indicator rows through a handler and
 * returns the code-to-description map that the handler builds.
 */
package mx.org.solbevik.geo.map.service.impl;

import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;
import mx.org.solbevik.geo.map.domain.IndicatorsResultHandler;
import mx.org.solbevik.geo.map.mapper.ThemeCGLabelMapper;
import mx.org.solbevik.geo.map.model.CensoLabelInfo;
import mx.org.solbevik.geo.map.service.ThemeCGLabelService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ThemeCGLabelServiceImpl implements ThemeCGLabelService {

	@Autowired
	private ThemeCGLabelMapper mapper;

	@Override
	public Map<String, Object> find(CensoPointInfo info) {
		return mapper.find(info);
	}

	@Override
	public Map<String, Object> geographical(CensoLabelInfo labelInfo) {
		return mapper.geographical(labelInfo);
	}

	@Override
	public Map<String, Object> economical(String censo, CensoLabelInfo labelInfo) {
		return mapper.economical(censo, labelInfo);
	}

	/**
	 * Indicator code to description.
	 */
	@Override
	public Map<String, Object> getInd() {
		// A new handler for each call, so rows from earlier calls never mix into the result.
		IndicatorsResultHandler handler = new IndicatorsResultHandler();
		mapper.getIndicators(handler);
		return handler.getIndicators();
	}
}
