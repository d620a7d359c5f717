/*
 * Answers GET requests on widget/infraestructura/tree. It fixes the connection info to constant
 * table and project values, passes up to four optional filter numbers to the tree service, and
 * returns the result under "capas" or a failure response. It shares its base path with the catalog
 * controller but maps a different sub-path.
 */
package mx.org.solbevik.geo.widget.infraestructura.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.infraestructura.service.CatInfraestructuraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("widget/infraestructura")
public class CatInfraestructuraController {
    private final String DEFAULT_TABLE = "c100";
    private final String DEFAULT_PROJECT = "mdm6";

    @Autowired
    ServerData serverData;
    
    @Autowired
    private CatInfraestructuraService service;
    
    /**
     * Each of the four filters is optional and arrives as null when omitted. They are passed to
     * the service in the order sector, tema, categoria, objeto, so reordering the arguments would
     * silently mix up the filters.
     */
    @GzipResponse
    @RequestMapping(
        method = RequestMethod.GET,
        value = "tree"
    )
    @ResponseBody
    public Object getTree(
        @RequestParam(required = false) Integer sector,
        @RequestParam(required = false) Integer tema,
        @RequestParam(required = false) Integer categoria,
        @RequestParam(required = false) Integer objeto) throws Exception {
        
        // Set on each request before getTree runs, always with the same table and project
        // constants.
        ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE,DEFAULT_PROJECT);
        Object result = service.getTree(sector,tema,categoria,objeto);

        // Only a null result gives the "No Data" failure; everything else is wrapped under
        // "capas".
        if (result != null)
            return ResponseFactory.successfulResponse("capas", result);
        else 
            return ResponseFactory.unsuccessfulResponse("No Data");
    }
}
