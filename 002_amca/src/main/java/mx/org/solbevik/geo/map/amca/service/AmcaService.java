/*
 * Contract that returns the ListAmca entries matching a ListAmcaInfo filter.
 */
package mx.org.solbevik.geo.map.amca.service;

import java.util.List;

import mx.org.solbevik.geo.map.amca.domain.ListAmca;
import mx.org.solbevik.geo.map.amca.model.ListAmcaInfo;

public interface AmcaService{

	public List<ListAmca> getList(ListAmcaInfo amca) ;

}
