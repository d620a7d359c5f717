package mx.org.solbevik.geo.map.service.impl;

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.service.ExportInfraestructuraService;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterInfo;
import mx.org.solbevik.geo.widget.infraestructura.service.ExportFilterInfraestructuraService;
import mx.org.solbevik.geo.widget.infraestructura.sql.postgis.GeometryType;

import org.springframework.stereotype.Service;

/**
 * Writes the infrastructure export as a zip, one entry per file that ExportInfraestructuraService
 * builds from the filtered rows.
 */
@Service
public class ZipService {
    private static final String PARENT_TABLE = "cpst";
    private final ExportFilterInfraestructuraService filterService;
    private final ExportInfraestructuraService exportService;

    public ZipService(ExportFilterInfraestructuraService filterService, ExportInfraestructuraService exportService) {
        this.filterService = filterService;
        this.exportService = exportService;
    }

    /**
     * A shapefile holds one geometry type, so shp filters once per GeometryType, keyed by its name;
     * xlsx and csv take every geometry in one pass, keyed by ext. A filter that matches nothing
     * gives an empty zip.
     */
    public void writeFile(OutputStream outputStream, String ext, FilterInfo filterInfo) throws Exception {
        // This runs on the response's own thread, and the filter reads its catalogue before it sets
        // any connection, so it starts on the parent table of the project.
        ConnectionContextHolder.setConnectionInfo(PARENT_TABLE, filterInfo.getProject());
        Map<String, Object> types = new LinkedHashMap<>();
        Map<String, byte[]> files;
        if (ext.equals("shp")) {
            for (GeometryType type : GeometryType.values()) {
                filterInfo.setGeometryType(type.name());
                types.put(type.name(), getSectors(ext, filterInfo));
            }
            files = exportService.exportShp(ext, types, filterService.getFieldsAndDataTypes());
        } else {
            types.put(ext, getSectors(ext, filterInfo));
            files = exportService.export(ext, types);
        }

        ZipOutputStream zip = new ZipOutputStream(outputStream);
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            zip.putNextEntry(new ZipEntry(file.getKey()));
            zip.write(file.getValue());
            zip.closeEntry();
        }
        zip.finish();
    }

    /**
     * The pages share filterInfo and their SQL creators, so they run one after another. Their
     * keys ("1_parte1", ...) are the sector keys.
     */
    private Map<String, Object> getSectors(String ext, FilterInfo filterInfo) throws Exception {
        Map<String, Object> sectors = new LinkedHashMap<>();
        List<Supplier<Map<String, Object>>> pages = filterService.filter(ext, filterInfo);
        for (Supplier<Map<String, Object>> page : pages) {
            sectors.putAll(page.get());
        }
        return sectors;
    }
}
