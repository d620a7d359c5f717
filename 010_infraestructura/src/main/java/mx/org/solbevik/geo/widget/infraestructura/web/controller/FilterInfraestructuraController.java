/*
 * Serves three GET endpoints under widget/infraestructura/filter: the filter catalog, the variable
 * list, and the values for one catalog entry and variable. Each handler first sets the connection
 * info from the same constant table and project, then calls its matching service method. A null
 * result becomes a "No Data" failure; anything else is returned under a key specific to the
 * endpoint.
 */
package mx.org.solbevik.geo.widget.infraestructura.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.infraestructura.service.FilterInfraestructuraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("widget/infraestructura/filter")
public class FilterInfraestructuraController{
    private final String DEFAULT_TABLE = "c100";
    private final String DEFAULT_PROJECT = "mdm6";
    
    @Autowired
    private FilterInfraestructuraService service;
    
    /**
     * Takes no parameters and returns the service's catalog under the "filters" key.
     */
    @GzipResponse
    @RequestMapping(
        method = RequestMethod.GET,
        value = "cat"
    )
    @ResponseBody
    public Object getCat() throws Exception {
        ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE,DEFAULT_PROJECT);
        Object result = service.cat();
        // Only a null result from the service gives the failure; an empty collection still counts
        // as success.
        if (result != null)
            return ResponseFactory.successfulResponse("filters", result);
        else 
            return ResponseFactory.unsuccessfulResponse("No Data");
    }

    /**
     * Works like getCat, but the result goes under the "var" key.
     */
    @GzipResponse
    @RequestMapping(
        method = RequestMethod.GET,
        value = "var"
    )
    @ResponseBody
    public Object getVar() throws Exception {
        ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE,DEFAULT_PROJECT);
        Object result = service.var();
        if (result != null)
            return ResponseFactory.successfulResponse("var", result);
        else 
            return ResponseFactory.unsuccessfulResponse("No Data");
    }
    
    /**
     * Both id and var are required, so Spring rejects a request that lacks either one before this
     * method runs. They reach the service as unparsed text.
     */
    @GzipResponse
    @RequestMapping(
        method = RequestMethod.GET,
        value = "values"
    )
    @ResponseBody
    public Object getVal(@RequestParam(value = "id") String catIdText,
                         @RequestParam(value = "var") String varNameText
        ) throws Exception {
        ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE,DEFAULT_PROJECT);
        // The arguments keep the order id, then var name; swapping them would query with the wrong
        // values.
        Object result = service.values(catIdText,varNameText);
        if (result != null)
            return ResponseFactory.successfulResponse("values", result);
        else 
            return ResponseFactory.unsuccessfulResponse("No Data");
    }
}
