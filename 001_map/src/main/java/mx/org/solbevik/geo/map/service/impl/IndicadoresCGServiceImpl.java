/*
 * findDad and findChilds(dadId) return the results of IndicadoresCGMapper unchanged. This class
 * adds no checks, defaults or caching.
 */
package mx.org.solbevik.geo.map.service.impl;

import java.util.ArrayList;

import mx.org.solbevik.geo.map.domain.IndicadoresCG;
import mx.org.solbevik.geo.map.mapper.IndicadoresCGMapper;
import mx.org.solbevik.geo.map.service.IndicadoresCGService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IndicadoresCGServiceImpl implements IndicadoresCGService {

	@Autowired
	private IndicadoresCGMapper mapper;

	@Override
	public ArrayList<IndicadoresCG> findDad() {
		return mapper.findDad();
	}

	@Override
	public ArrayList<IndicadoresCG> findChilds(int dadId) {
		return mapper.findChilds(dadId);
	}
}
