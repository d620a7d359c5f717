/*
 * Registers an empty toolStats list and a ToolAliasUtil built from it, after the dataSourceBean
 * bean is initialized; it also listens for context refresh events, whose handler has an empty
 * body.
 */
package mx.org.solbevik.geo.map.config;

import java.util.Collections;
import java.util.List;

import mx.org.solbevik.geo.map.utils.list.ToolAliasUtil;
import mx.org.solbevik.geo.map.utils.list.ToolStats;

import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.event.ContextRefreshedEvent;

@Configuration
@DependsOn("dataSourceBean")
public class ToolsStatsBeans  implements ApplicationListener<ContextRefreshedEvent>
{
	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) 
	{
	}
	
	@Bean(name = "toolStats")
	public List<ToolStats> toolStatsBean() 
	{
		return Collections.emptyList();
	}

	@Bean
	public ToolAliasUtil toolAliasUtil()
	{
		// toolStatsBean() goes through the configuration proxy, so the helper shares the
		// registered toolStats bean.
		return new ToolAliasUtil(toolStatsBean());
	}
	
}
