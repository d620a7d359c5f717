/*
 * Passes one Layer to the insertLayer statement, whose SQL reads the layer's properties.
 */
package mx.org.solbevik.geo.map.mapper;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.Layer;

@MybatisMapper
public interface LayerStatsMapper {
	
	void insertLayer(Layer layer);
	
}
