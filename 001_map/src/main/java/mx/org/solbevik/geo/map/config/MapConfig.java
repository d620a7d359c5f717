/*
 * Configures the application: enables AspectJ proxies, scans the geo packages for components and
 * the mapper package for MyBatis mappers, and registers shared beans for mail, default layers,
 * time frames and pagination.
 */
package mx.org.solbevik.geo.map.config;

import java.util.List;

import mx.org.solbevik.geo.map.domain.Mail;
import mx.org.solbevik.geo.map.utils.Pagination;
import mx.org.solbevik.geo.map.utils.TimeFrameUtil;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.mail.javamail.JavaMailSender;

@Configuration
@EnableAspectJAutoProxy
@SpringBootApplication(scanBasePackages = {"mx.org.solbevik.geo"})
@MapperScan("mx.org.solbevik.geo.map.mapper")
public class MapConfig 
{
	@Bean
	@ConditionalOnMissingBean
	public Mail mail(ObjectProvider<JavaMailSender> mailSenderProvider) {
		Mail mail = new Mail();
		// getIfAvailable returns null when no JavaMailSender bean exists, so the Mail bean is
		// still created but then holds a null sender.
		JavaMailSender mailSender = mailSenderProvider.getIfAvailable();
		mail.setMailSender(mailSender);
		return mail;
	}

	@Bean(name = "defaultLayers")
	public List<String> defaultLayersBean()
	{
		// List.of yields an immutable list, so consumers that inject it cannot alter the default
		// layers.
		return List.of("c102","c101","c100");
	}

	@Bean(name = "timeFrame")
	public List<Integer> timeFrameBean()
	{
		return List.of(2004,2009,2014,2019,2024);
	}

	@Bean
	public TimeFrameUtil timeFrameUtilBean()
	{
		// Calling timeFrameBean() here goes through the @Configuration proxy and so reuses the
		// registered timeFrame list.
		return new TimeFrameUtil(timeFrameBean());
	}

	@Bean
	public Pagination paginationBean()
	{
		return new Pagination();
	}
}
