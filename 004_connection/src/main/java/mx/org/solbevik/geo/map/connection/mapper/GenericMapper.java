package mx.org.solbevik.geo.map.connection.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Runs whole SQL statements built by the callers.
 */
@MybatisMapper
public interface GenericMapper<T> {

	List<T> select(@Param("sql") String sql);

	T selectOne(@Param("sql") String sql);

	int selectCount(@Param("sql") String sql);
}
