package mx.org.solbevik.geo.map.common.sql.creator;

/**
 * Builds a whole SQL statement for GenericMapper from one argument.
 */
public interface ParameterizedSqlCreator<T> {

	String getSql(T param) throws Exception;
}
