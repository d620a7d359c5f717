/*
 * Spring configuration that registers the components found under the infraestructura package and
 * makes each interface in its mapper package that carries MybatisMapper into a MyBatis mapper
 * bean.
 */
package mx.org.solbevik.geo.widget.infraestructura.config;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = {"mx.org.solbevik.geo.widget.infraestructura"})
@MapperScan(annotationClass = MybatisMapper.class, basePackages = "mx.org.solbevik.geo.widget.infraestructura.mapper")
public class InfraestructuraWidgetConfig {
}
