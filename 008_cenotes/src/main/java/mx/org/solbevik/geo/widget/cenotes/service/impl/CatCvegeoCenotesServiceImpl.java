/*
 * Serves catalogue lists by level by handing the request to CatCvegeoCenotesMapper. The private
 * helpers only forward to the mapper method of the same name.
 */
package mx.org.solbevik.geo.widget.cenotes.service.impl;

import mx.org.solbevik.geo.widget.cenotes.mapper.CatCvegeoCenotesMapper;
import mx.org.solbevik.geo.widget.cenotes.service.CatCvegeoCenotesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CatCvegeoCenotesServiceImpl implements CatCvegeoCenotesService {
	
	@Autowired
	CatCvegeoCenotesMapper mapper;
	
	@Override
	public Object cat(String id, int level) throws Exception {
		Object r = null;
		
		// Level 1 ignores id and lists everything from ent(). Levels 2 and 3 filter by id. Any
		// other level returns null.
		switch (level) {
			case 1:
				r = ent();
				break;
			
			case 2:
				r = mun(id);
				break;
			
			case 3:
				r = cenote(id);
				break;
			
			default:
				break;
		}
		
		return r;
	}
	
	private Object ent() throws Exception {
		return mapper.ent();
	}
	
	private Object mun(String id) throws Exception {
		return mapper.mun(id);
	}
	
	private Object cenote(String id) throws Exception {
		return mapper.cenote(id);
	}
}
