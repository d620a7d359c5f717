/*
 * Boots the Spring application context from the main method and attaches OpenAPI title, version
 * and description metadata to the generated API docs.
 */
package mx.org.solbevik.geo.map;

import io.swagger.v3.oas.annotations.OpenAPIDefinition;
import io.swagger.v3.oas.annotations.info.Info;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@OpenAPIDefinition(info = @Info(title = "Map API", version = "7.0", description = "Mapa Digital De México V7"))
public class MapApplication {
	public static void main(String[] args) {
		// Command-line arguments pass straight to Spring.
		SpringApplication.run(MapApplication.class, args);
	}
}
