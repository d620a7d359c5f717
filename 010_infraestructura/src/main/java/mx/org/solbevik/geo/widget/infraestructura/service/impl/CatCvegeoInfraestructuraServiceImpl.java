/*
 * Chooses between two mapper lookups based on cvegeo. cat asks getLevel for a level and dispatches
 * on it. A null key or "00" selects mapper.ent(), which takes no argument. Any other value goes to
 * mapper.mun as the argument.
 */
package mx.org.solbevik.geo.widget.infraestructura.service.impl;

import mx.org.solbevik.geo.widget.infraestructura.mapper.CatCvegeoInfraestructuraMapper;
import mx.org.solbevik.geo.widget.infraestructura.service.CatCvegeoInfraestructuraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CatCvegeoInfraestructuraServiceImpl implements CatCvegeoInfraestructuraService{
	@Autowired
	CatCvegeoInfraestructuraMapper mapper;

	@Override
	public Object cat(String cvegeo) throws Exception {
		Object result = null;
		switch (getLevel(cvegeo)) {
			case 1:
				result = ent();
				break;
			case 2:
				result = mun(cvegeo);
				break;
			default:
				break;
		}
		return result;
	}
	
	/**
	 * Only two levels come out: 1 for null or "00", and 2 for anything else, even an empty string.
	 */
	private short getLevel(String cvegeo) {
		short level = 0;
		if(cvegeo != null && !cvegeo.equals("00")) {
			level = 2;
		} else {
			level = 1;
		}
		return level;
	}

	private Object ent() throws Exception {
		return mapper.ent();
	}
	
	private Object mun(String cvegeo) throws Exception {
		return mapper.mun(cvegeo);
	}
	
}
