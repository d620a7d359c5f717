/*
 * Spring configuration that scans the common package for components and enables AspectJ proxying,
 * so FileAspect's advice is applied.
 */
package mx.org.solbevik.geo.map.common.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

@Configuration
@ComponentScan(basePackages="mx.org.solbevik.geo.map.common")
@EnableAspectJAutoProxy
public class CommonModuleConfig {
	
}
