/*
 * Declares one MyBatis query that reads its parameters from the properties of a TitleFields object
 * and returns the result as a map from string to string.
 */
package mx.org.solbevik.geo.widget.infraestructura.mapper;

import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.infraestructura.model.TitleFields;

/**
 * Interface mapper:
 * Document:   CommonInfraestructuraMapper
 * Common infrastructure mapper.
 *
 */
@MybatisMapper
public interface CommonInfraestructuraMapper {
    Map<String, String> getTitles(TitleFields titleFields);
}
