/*
 * Spring configuration that registers the beans under the cenotes widget package. It also
 * registers as MyBatis mappers the interfaces in its mapper subpackage, but only those annotated
 * with MybatisMapper.
 */
package mx.org.solbevik.geo.widget.cenotes.config;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = { "mx.org.solbevik.geo.widget.cenotes" })
@MapperScan(basePackages = "mx.org.solbevik.geo.widget.cenotes.mapper", annotationClass = MybatisMapper.class)
public class WidgetCenotesConfig {

}
