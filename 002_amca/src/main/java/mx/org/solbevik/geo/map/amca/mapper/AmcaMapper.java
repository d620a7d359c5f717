/*
 * Declares six queries that all take the same ListAmcaInfo filter and return ListAmca rows,
 * differing only in which bound statement each method name selects.
 */
package mx.org.solbevik.geo.map.amca.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.amca.domain.ListAmca;
import mx.org.solbevik.geo.map.amca.model.ListAmcaInfo;
import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

@MybatisMapper
public interface AmcaMapper {

	List<ListAmca> getListEstatal(ListAmcaInfo listAmca);
	List<ListAmca> getListMuni(ListAmcaInfo listAmca);
	List<ListAmca> getListLocal(ListAmcaInfo listAmca);
	List<ListAmca> getListAgeb(ListAmcaInfo listAmca);
	List<ListAmca> getListMzn(ListAmcaInfo listAmca);
	List<ListAmca> getListEstable(ListAmcaInfo listAmca);

}
