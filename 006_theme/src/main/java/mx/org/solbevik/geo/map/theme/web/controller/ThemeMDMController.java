/*
 * Serves two POST endpoints under "themeMDM" that hand theme requests to ThemeMDMProcessService.
 * Each endpoint first puts DEFAULT_TABLE into ConnectionContextHolder and then calls the service.
 * The service returns a map with "status", "message" and "result" entries. A false status is
 * turned into ResponseFactory's unsuccessful response carrying the message. The root endpoint
 * returns only the "result" value, while "getMap" returns the whole map.
 */
package mx.org.solbevik.geo.map.theme.web.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.Map;

import mx.org.solbevik.geo.map.common.exception.EnvironmentVariableException;
import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.theme.model.ThemeInfo;
import mx.org.solbevik.geo.map.theme.model.ThemeInfoElements;
import mx.org.solbevik.geo.map.theme.service.ThemeMDMProcessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("themeMDM")
public class ThemeMDMController {
    /**
     * Connection key given to ConnectionContextHolder on every request of both endpoints.
     */
    private final String DEFAULT_TABLE = "c100";

    @Autowired ThemeMDMProcessService service;

    @GzipResponse
    @RequestMapping(method=RequestMethod.POST)
    public Object tracking(@RequestBody ThemeInfo temasInfo) throws JsonParseException, JsonMappingException, IOException, EnvironmentVariableException {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
        Map<String, Object> map = service.process(temasInfo);
        // The cast unboxes the "status" entry, so a map without that key throws a
        // NullPointerException instead of returning a response.
        if(!(boolean) map.get("status"))
            return ResponseFactory
                .unsuccessfulResponse(map.get("message").toString());
        // Only the payload is sent back; the status and message entries are dropped.
        return map.get("result");
    }

    @GzipResponse
    @RequestMapping(value = "getMap", method = RequestMethod.POST)
    public Object tracking(@RequestBody ThemeInfoElements temasInfo) throws JsonParseException, JsonMappingException, IOException, EnvironmentVariableException {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
        Map<String, Object> map = service.getMap(temasInfo);
        if(!(boolean) map.get("status"))
            return ResponseFactory
                .unsuccessfulResponse(map.get("message").toString());
        // Unlike the root endpoint, the whole map is returned, status and message included.
        return map;
    }
}
