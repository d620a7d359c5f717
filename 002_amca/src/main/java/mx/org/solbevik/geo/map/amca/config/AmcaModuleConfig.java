/*
 * Holds the module's Spring setup: it scans the amca packages for components, registers MyBatis
 * mappers marked with MybatisMapper, and loads a properties file named after the active profile,
 * so a profile dev reads dev.properties from the classpath. The propertiesProfile bean copies the
 * table and project properties from that environment.
 */
package mx.org.solbevik.geo.map.amca.config;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ResourceLoaderAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ResourceLoader;

@Configuration
@ComponentScan(basePackages = { "mx.org.solbevik.geo.map.amca" })
@MapperScan(annotationClass = MybatisMapper.class, basePackages = { "mx.org.solbevik.geo.map.amca.mapper" })
@PropertySource("classpath:${spring.profiles.active}.properties")
public class AmcaModuleConfig implements ResourceLoaderAware {
  private ResourceLoader rl;

  @Autowired
  Environment env;

  @Override
  public void setResourceLoader(ResourceLoader resourceLoader) {
    this.rl = resourceLoader;
  }

  // Either value is null when the properties file has no such key.
  @Bean(name = "propertiesProfile")
  public PropertiesProfile propertiesProfile() {
    final PropertiesProfile pp = new PropertiesProfile();
    pp.setTable(env.getProperty("table"));
    pp.setProject(env.getProperty("project"));
    return pp;
  }

}
