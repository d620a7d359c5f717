package mx.org.solbevik.geo.map.theme.mapper;

import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ThemeMDMMapper {

    /**
     * Stores a theme and returns its id.
     */
    public int add(@Param("definicion") String definicion, @Param("clausulaWhen") String clausulaWhen,
            @Param("filtro") String filtro, @Param("tabla") String tabla, @Param("variable") String variable);

    /**
     * The stored theme, or null.
     */
    public Map<String, Object> getTheme(@Param("id") long id);
}
