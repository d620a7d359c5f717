/*
 * Spring configuration for the covid19 widget: it scans that package's components and the MyBatis
 * mappers marked with MybatisMapper, and loads a properties file whose name includes the active
 * profile.
 */
package mx.org.solbevik.geo.widget.covid19.config;

import java.util.HashMap;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.covid19.model.LevelsConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;

@Configuration
@ComponentScan(basePackages = "mx.org.solbevik.geo.widget.covid19")
@MapperScan(annotationClass = MybatisMapper.class, basePackages = "mx.org.solbevik.geo.widget.covid19.mapper")
@PropertySource({"classpath:dtcovid${spring.profiles.active}.properties"})
public class WidgetCovid19Config
{
	@Autowired
	private Environment env;
	
	@Bean
	public LevelsConfig levels()
	{
		// Each level code maps to a table name, with integer .value and .higher entries stored
		// under keys derived from that code.
		Map<String,Object> levels = new HashMap<>();
		
		levels.put("edo", "covid19_datos_estatal");
		levels.put("edo.value", 1);
		levels.put("edo.higher", 1);

		levels.put("mun", "covid19_datos_municipal");
		levels.put("mun.value", 2);
		levels.put("mun.higher", 87);

		levels.put("zm", "covid19_datos_zm");
		levels.put("zm.value", 3);
		levels.put("zm.higher", 449);

		return new LevelsConfig(levels);
	}
	
	@Bean(name="DEFAULT_TABLE")
	public String defaultTable()
	{
		// Environment.getProperty returns null when DEFAULT_TABLE_COVID is missing from the loaded
		// properties.
		return env.getProperty("DEFAULT_TABLE_COVID");
	}
		
}
