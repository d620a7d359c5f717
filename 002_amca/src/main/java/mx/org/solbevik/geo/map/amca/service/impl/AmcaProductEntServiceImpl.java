/*
 * Reads product-by-entity rows from the mapper and groups consecutive rows that share a crop key
 * into AmcaProductEntGroup objects. Each group holds the (cve_ppal, cves_entidades) pairs of its
 * rows. Grouping compares each row only with the previous one, so rows must arrive ordered by crop
 * key for each crop to form one group.
 */
package mx.org.solbevik.geo.map.amca.service.impl;

import java.util.ArrayList;
import java.util.List;

import mx.org.solbevik.geo.map.amca.domain.AmcaProductEnt;
import mx.org.solbevik.geo.map.amca.mapper.AmcaProductEntMapper;
import mx.org.solbevik.geo.map.amca.model.AmcaProductEntGroup;
import mx.org.solbevik.geo.map.amca.model.AmcaProductPPAL;
import mx.org.solbevik.geo.map.amca.service.AmcaProductEntService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmcaProductEntServiceImpl implements AmcaProductEntService {

	@Autowired
	private AmcaProductEntMapper mapper;
	
	@Override
	public Object getProductEnt() {
		return generateResult(mapper.productsEnt());
	}
	
	private Object generateResult(List<AmcaProductEnt> list) {
		return groupObjects(list);
	}
	
	private Object groupObjects (List<AmcaProductEnt> objects) {
		
		List<AmcaProductEntGroup> result = new ArrayList<>();
		List<AmcaProductPPAL> ppal = new ArrayList<>();
		
		// The empty string marks that no group has started yet.
		String cveCult = "";
		
		
		for (AmcaProductEnt product : objects) {
			
			// A new crop key closes the open group, if there is one, and starts a fresh list
			// holding this row.
			if (!cveCult.equals(product.getCve_cultivo())) {
				
				if (!cveCult.equals("")) {
					result.add(new AmcaProductEntGroup(cveCult,ppal));
					ppal = new ArrayList<>();
					ppal.add(new AmcaProductPPAL(product.getCve_ppal(),product.getCves_entidades()));
					cveCult = product.getCve_cultivo();
				}
				else {
					ppal = new ArrayList<>();
					ppal.add(new AmcaProductPPAL(product.getCve_ppal(), product.getCves_entidades()));
					cveCult = product.getCve_cultivo();
				}
			}
			else {
				ppal.add(new AmcaProductPPAL(product.getCve_ppal(), product.getCves_entidades()));
			}
		}
		
		// Adds the last open group. An empty input gives an empty list.
		if (!ppal.isEmpty()) result.add(new AmcaProductEntGroup(cveCult, ppal));
			
		
		
		return result;
	}
	
}
