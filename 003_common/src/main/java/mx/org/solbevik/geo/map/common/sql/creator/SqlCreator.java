package mx.org.solbevik.geo.map.common.sql.creator;

/**
 * Builds a whole SQL statement for GenericMapper.
 */
public interface SqlCreator {

	String getSql() throws Exception;
}
