package mx.org.solbevik.geo.widget.cenotes.service.impl;

import java.util.List;

import mx.org.solbevik.geo.widget.cenotes.mapper.CatCvegeoCenotesMapper;
import mx.org.solbevik.geo.widget.cenotes.model.Cenote;
import mx.org.solbevik.geo.widget.cenotes.model.Ent;
import mx.org.solbevik.geo.widget.cenotes.model.Mun;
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
		
		switch (level) {
			case 1:
				// Level 1 ignores id and lists every entity.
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
		List<Ent> ent = mapper.ent();
		return ent;
	}
	
	private Object mun(String id) throws Exception {
		List<Mun> mun = mapper.mun(id);
		return mun;
	}
	
	private Object cenote(String id) throws Exception {
		List<Cenote> cenote = mapper.cenote(id);
		return cenote;
	}
}
