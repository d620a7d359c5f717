/*
 * Picks a WktCenotesMapper geometry query by level and returns its Wkt, or null for a level
 * outside 1 to 3.
 */
package mx.org.solbevik.geo.widget.cenotes.service.impl;

import mx.org.solbevik.geo.widget.cenotes.mapper.WktCenotesMapper;
import mx.org.solbevik.geo.widget.cenotes.model.Wkt;
import mx.org.solbevik.geo.widget.cenotes.service.WktCenotesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WktCenotesServiceImpl implements WktCenotesService {
	
	@Autowired
	WktCenotesMapper mapper;
	
	@Override
	public Object getWkt(String cve, int level) throws Exception {
		Wkt wkt = null;

		switch (level) {
			case 1:
				// At level 1, the key "00" calls the argument-less npy() instead of ent(cve).
				if (cve.equals("00")) {
					wkt = mapper.npy();								
				} else {
					wkt = mapper.ent(cve);
				}				
				
				break;
				
			case 2:
				wkt = mapper.mun(cve);
				break;
				
			case 3:
				wkt = mapper.cenote(cve);
				break;
			
			default:
				break;
		}
		
		return wkt;
	}
}
