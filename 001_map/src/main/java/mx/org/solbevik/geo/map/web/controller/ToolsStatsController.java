/*
 * Accepts a JSON list of stats events on POST tools/stats/events/add, validates it, merges each
 * event's layers, then stores the events through the service under a fixed connection context. Any
 * exception while storing is logged and turned into an unsuccessful response body. Validation
 * failures and unreadable bodies go to a local handler that answers 400 Bad Request. The service
 * is injected through the constructor.
 */
package mx.org.solbevik.geo.map.web.controller;

import jakarta.validation.ConstraintViolationException;
import jakarta.validation.Valid;

import java.util.List;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.model.tools.stats.Event;
import mx.org.solbevik.geo.map.service.ToolsStatsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping("tools/stats")
public class ToolsStatsController {
	private static final Logger logger = LoggerFactory.getLogger(ToolsStatsController.class);

    /**
     * These two constants are the fixed connection context sent to the holder on every request,
     * with the table value first and the project value second.
     */
    private static final String DEFAULTTABLE = "geometrias";
    private static final String DEFAULTPROJECT = "mdm6";
    private ToolsStatsService service;

    public ToolsStatsController(ToolsStatsService service) {
        this.service = service;
    }

    @PostMapping("/events/add")
    public Object addEvents(@Valid @RequestBody List<Event> events) {

        ConnectionContextHolder.setConnectionInfo(DEFAULTTABLE, DEFAULTPROJECT);
         // Layers are merged on each event before saving, so the service receives the events in
         // merged form.
         mergeLists(events);
        try {
            service.addEvents(events);
        } catch (Exception e) {
            logger.error("Error al guardar los eventos", e);
            return ResponseFactory.unsuccessfulResponse();
        }
        return ResponseFactory.successfulResponse();
    }


    private void mergeLists(List<Event> events) {
        for (Event event : events) {
            event.mergeLayers();
        }
    }

    @ExceptionHandler({MethodArgumentNotValidException.class, ConstraintViolationException.class,
            HttpMessageNotReadableException.class})
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public ResponseFactory.UnsuccessfulResponse handleValidationExceptions(
            Exception ex) {
        logger.warn(ex.getMessage());
        logger.error(ex.getMessage());
        return ResponseFactory.unsuccessfulResponse();
    }


}
