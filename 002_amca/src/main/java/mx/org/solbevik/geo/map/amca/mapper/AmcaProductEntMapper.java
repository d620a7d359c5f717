/*
 * Declares one query that takes no parameters and returns AmcaProductEnt rows.
 */
package mx.org.solbevik.geo.map.amca.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.amca.domain.AmcaProductEnt;
import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

@MybatisMapper
public interface AmcaProductEntMapper {

	List<AmcaProductEnt> productsEnt();
}
