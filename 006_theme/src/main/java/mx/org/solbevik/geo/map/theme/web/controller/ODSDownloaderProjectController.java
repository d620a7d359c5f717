/*
 * Turns a posted ODS project description into a downloadable zip file. The request body is handed
 * to ODSDownloaderProjectService, and the bytes it returns are wrapped in an Export named after
 * the target. Any exception from the service reaches the caller unchanged.
 */
package mx.org.solbevik.geo.map.theme.web.controller;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import mx.org.solbevik.geo.map.common.model.Export;
import mx.org.solbevik.geo.map.common.web.response.FileResponse;
import mx.org.solbevik.geo.map.theme.exception.ThemeXMLFileException;
import mx.org.solbevik.geo.map.theme.model.xml.ODSDownloaderProjectInfo;
import mx.org.solbevik.geo.map.theme.service.ODSDownloaderProjectService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.xml.sax.SAXException;

@RestController
@RequestMapping("themeODS")
public class ODSDownloaderProjectController {
    @Autowired
    private ODSDownloaderProjectService service;

    @FileResponse
    @RequestMapping(method = RequestMethod.POST)
    public Object genProject(@RequestBody ODSDownloaderProjectInfo data)
            throws IOException, ParserConfigurationException, SAXException, TransformerException, ThemeXMLFileException {
        byte[] file = service.generateProject(data);
        // For a target of "Jalisco" the name is "Proyecto ODS Jalisco"; the "zip" extension is
        // passed to Export separately, not added to the name.
        String filename = "Proyecto ODS " + data.getTarget();
        return new Export(file, filename, "zip");
    }
}
