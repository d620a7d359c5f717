package mx.org.solbevik.geo.widget.mxsig.theme.config;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Configuración del widget de temas: escanea sus componentes y registra los mappers anotados con MybatisMapper.
 */
@Configuration
@ComponentScan(basePackages = "mx.org.solbevik.geo.widget.mxsig.theme")
@MapperScan(annotationClass = MybatisMapper.class,
        basePackages = "mx.org.solbevik.geo.widget.mxsig.theme.mapper")
public class WidgetMxSigThemesConfig {

}
