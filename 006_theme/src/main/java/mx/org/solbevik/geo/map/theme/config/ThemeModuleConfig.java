/*
 * Registers as MyBatis mappers the interfaces annotated with MybatisMapper in the theme mapper
 * package.
 */
package mx.org.solbevik.geo.map.theme.config;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan(annotationClass = MybatisMapper.class, basePackages = {"mx.org.solbevik.geo.map.theme.mapper"})
public class ThemeModuleConfig {

}
