/*
 * Streams a zip export of infraestructura data from a GET request. The path segment `ext` and the
 * `FilterInfo` bound from the request are handed to `ZipService.writeFile`.
 * `ResponseStreamUtil.streamResponse` then wraps the stream with the zip format and the base name
 * "infraestructura". The zip is written only when the container consumes the streaming body, after
 * `export` has returned.
 */
package mx.org.solbevik.geo.map.web.controller;

import jakarta.servlet.http.HttpServletRequest;

import mx.org.solbevik.geo.map.report.ReportFormat;
import mx.org.solbevik.geo.map.service.impl.ZipService;
import mx.org.solbevik.geo.map.utils.ResponseStreamUtil;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

@RestController
@RequestMapping("export")
public class ExportInfraestructuraController {	
	private final static Logger logger = LoggerFactory.getLogger(ExportInfraestructuraController.class);  

	private final ZipService zipService;

    public ExportInfraestructuraController(ZipService zipService) {
        this.zipService = zipService;
    }
		
	@GetMapping(value = "infraestructura/{ext}")
	public ResponseEntity<StreamingResponseBody> export(HttpServletRequest request, @PathVariable String ext, FilterInfo filterInfo) {
		// A `StreamingResponseBody` is written asynchronously, and this Tomcat attribute marks the
		// request as async-capable so that can happen.
		request.setAttribute("org.apache.catalina.ASYNC_SUPPORTED", true); //No quitar
        logger.info("Exporting {} ....", ext);

        ReportFormat format = ReportFormat.zip;
        // The lambda keeps `ext` and `filterInfo` and runs later, on the thread that writes the
        // response body.
        StreamingResponseBody reportBytes = outputStream -> {
            try {
                zipService.writeFile(outputStream, ext, filterInfo);                
            } catch (Exception ioe) {
                logger.error("failed to create infraestructura zip file", ioe);
            }
        };

        return ResponseStreamUtil.streamResponse(format, "infraestructura", reportBytes);
	}
}
