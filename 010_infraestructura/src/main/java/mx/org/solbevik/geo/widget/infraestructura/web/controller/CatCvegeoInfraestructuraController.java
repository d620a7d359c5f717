/*
 * Answers GET requests on widget/infraestructura/catcvegeo. It fixes the connection info to
 * constant table and project values, asks the catalog service for data matching an optional cvegeo
 * code, and wraps the result in a success or failure response.
 */
package mx.org.solbevik.geo.widget.infraestructura.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.infraestructura.service.CatCvegeoInfraestructuraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("widget/infraestructura")
public class CatCvegeoInfraestructuraController{
    private final String DEFAULT_TABLE = "c100";
    private final String DEFAULT_PROJECT = "mdm6";

    @Autowired
    private CatCvegeoInfraestructuraService service;
    
    @GzipResponse
    @RequestMapping(
        method = RequestMethod.GET,
        value = "catcvegeo"
    )
    @ResponseBody
    public Object getCat(
        @RequestParam(
            value = "cvegeo",
            required = false
        ) String cvegeo) throws Exception {
        // Set on every request, before the service call, from the two constants, so no request
        // parameter can change the table or project.
        ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE,DEFAULT_PROJECT);
        // When the cvegeo parameter is omitted, null is passed through unchanged.
        Object result = service.cat(cvegeo);
        // A null result gives the "No Data" failure; any non-null result, even an empty one, is
        // returned under the "data" key.
        if (result != null)
            return ResponseFactory.successfulResponse("data", result);
        else 
            return ResponseFactory.unsuccessfulResponse("No Data");
    }
}
