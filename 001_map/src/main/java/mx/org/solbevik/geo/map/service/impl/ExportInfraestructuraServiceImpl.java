/*
 * Turns nested maps of geometry type to sector into files keyed by file name. For xlsx and csv,
 * export serializes each sector's ExportFile to JSON, stores it through ExportService.add to get
 * an id, and then asks ExportService to render that id. For shapefiles, exportShp turns the first
 * map of a field-type list into ShapeFieldInfo entries. generateShp then builds one ShapeFileInfo
 * per non-empty sector, keeps the returned component files except .qix and .fix, and deletes the
 * temporary files. Both paths build file names from the sector key's leading digit and the
 * geometry type.
 */
package mx.org.solbevik.geo.map.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.model.shape.ShapeFieldInfo;
import mx.org.solbevik.geo.map.model.shape.ShapeFileInfo;
import mx.org.solbevik.geo.map.service.ExportInfraestructuraService;
import mx.org.solbevik.geo.map.service.ExportService;
import mx.org.solbevik.geo.widget.infraestructura.model.ExportFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExportInfraestructuraServiceImpl implements ExportInfraestructuraService {
    private final ExportService service;
    /**
     * Connection key that getId sets before inserting; export passes the same value to the report
     * generators, which set it again before reading the row back.
     */
    private static final String DEFAULT_TABLE = "share";
    private static final Logger logger = LoggerFactory.getLogger(ExportInfraestructuraServiceImpl.class);

    public ExportInfraestructuraServiceImpl(ExportService service) {
        this.service = service;
    }

    @Override
    public Map<String, byte[]> export(String ext, Map<String, Object> types) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        String filename = "";
        byte[] file = null;

        for (Map.Entry<String, Object> type : types.entrySet()) {
            String sType = type.getKey();
            @SuppressWarnings("unchecked")
            Map<String, Object> sectores = (Map<String, Object>) type.getValue();
            for (Map.Entry<String, Object> sector : sectores.entrySet()) {
                String sectorKey = sector.getKey();
                filename = getFilename(sType, sectorKey) + "." + ext;
                ExportFile info = (ExportFile) sector.getValue();
                // The sector is stored before the extension is checked, so a row is added even
                // when ext is neither xlsx nor csv.
                int idFile = getId(info);
                file = switch (ext) {
                    case "xlsx" -> service.generateXls(idFile, DEFAULT_TABLE);
                    case "csv" -> service.generateCsv(idFile, DEFAULT_TABLE);
                    // Any other extension keeps the bytes from the previous iteration, so an
                    // unmatched extension on the first entry maps that name to null.
                    default -> file;
                };
                files.put(filename, file);
            }            
        }
        return files;
    }

    @Override
    public Map<String, byte[]> exportShp(String ext, Map<String, Object> types, List<Map<String,Object>> fields)
            throws IOException {
        
        // ext is not read here; the extension of each output file comes from the generated
        // component files.
        return generateShp(types, formatListFieldsAndDataTypes(fields));
    }

    private int getId(ExportFile formatted) throws JsonProcessingException {
        // Sets the connection context to DEFAULT_TABLE before the insert, with false as the second
        // argument.
        ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, false);
        // A fresh ObjectMapper serializes the ExportFile; ExportServiceImpl later reads this JSON
        // back as ExportXls.
        String json = new ObjectMapper().writeValueAsString(formatted);
        return service.add(json);
    }

    private Map<String, byte[]> generateShp(Map<String, Object> types, List<ShapeFieldInfo> fields) throws IOException {
        logger.info("Generating shape files for types: {}", types.keySet());
        logger.info("Fields for shapefile: {}", fields.stream().map(ShapeFieldInfo::getName).toList());
        Map<String, byte[]> files = new HashMap<>();
        for (Map.Entry<String, Object> type : types.entrySet()) {
            String sType = type.getKey();
            @SuppressWarnings("unchecked")
            Map<String, Object> sectores = (Map<String, Object>) type.getValue();
            for (Map.Entry<String, Object> sector : sectores.entrySet()) {
                String sectorKey = sector.getKey();
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> data = (List<Map<String, Object>>) sector.getValue();

                // A null or empty row list produces no files for that sector and never reaches
                // generateShape.
                if (data != null && !data.isEmpty()) {

                    // Types other than ST_Point and ST_MultiLineString give an empty string, and
                    // generateShape then writes no geometry declaration for the_geom.
                    String geometryType = getGeometryType(sType);
                    ShapeFileInfo sf = new ShapeFileInfo(geometryType, fields, data);
                    
                    Map<String, byte[]> shapefiles = service.generateShape(sf);
                    for (Map.Entry<String, byte[]> shapefile : shapefiles.entrySet()) {
                        // Takes the last four characters of the temporary path as the extension,
                        // e.g. shape123.dbf gives .dbf, which is appended to the sector's file
                        // name.
                        String formato = shapefile.getKey().substring(shapefile.getKey().length() - 4,
                                shapefile.getKey().length());
                        if (!formato.equals(".qix") && !formato.equals(".fix")) {
                            String filename = getFilename(sType, sectorKey) + formato;
                            files.put(filename, shapefile.getValue());
                        }
                    }
                    // The map keys are the full temporary paths built by generateBytesShape, so
                    // they can be deleted directly, including the .qix and .fix files left out
                    // above.
                    deleteTemporalFiles(shapefiles);
                }
            }
        }

        return files;
    }

    private void deleteTemporalFiles(Map<String, byte[]> shapefiles) {
        for (Map.Entry<String, byte[]> shapefile : shapefiles.entrySet()) {
            String fileName = shapefile.getKey();
            File fichero = new File(fileName);
            // A failed delete is only logged, and the export carries on.
            if (!fichero.delete()) {
                logger.error("Temporal File: {}  hasn´t deleted",fileName);
            }
        }
    }

    /**
     * Only the first character decides the result, e.g. "31" gives terciario. An empty key throws
     * StringIndexOutOfBoundsException.
     */
    private String getSectorName(String sector) {
        return switch (sector.charAt(0)) {
            case '1' -> "primario";
            case '2' -> "secundario";
            case '3' -> "terciario";
            default -> "sector";
        };
    }

    /**
     * Example: ST_Point with sector 21 gives secundario_p21; ST_MultiLineString with 31 gives
     * terciario_l31; any other type with 15 gives primario_15.
     */
    private String getFilename(String type, String sector) {

        String filename = getSectorName(sector) + "_";

        switch (type) {
        case "ST_Point" -> filename += "p" + sector;
        case "ST_MultiLineString" -> filename += "l" + sector;
        default -> filename += sector;
        }

        return filename;
    }

    /**
     * The results must match the strings generateShape compares against, "Point" and "LineString";
     * ST_MultiLineString is mapped to the single LineString type.
     */
    private String getGeometryType(String sType) {
        return switch (sType) {
        case "ST_Point" -> "Point";
        case "ST_MultiLineString" -> "LineString";
        default -> "";
        };
    }
    
    
    /**
     * Only the first map is read: each key becomes a field name and the text of its value becomes
     * a database type name. A null value throws NullPointerException on toString. Null or empty
     * input returns an empty list.
     */
    private List<ShapeFieldInfo> formatListFieldsAndDataTypes(List<Map<String,Object>> fields){
        List<ShapeFieldInfo> listFields = new ArrayList<>();
        if (fields != null && !fields.isEmpty()) {
            
            for (Map.Entry<String, Object> field : fields.get(0).entrySet()) {
                ShapeFieldInfo shapeField = new ShapeFieldInfo(field.getKey(),getStandarDatatype(field.getValue().toString()));
                listFields.add(shapeField);
            }
        }
        return listFields;
        
    }
    
 // Method to map PostgreSQL data types to standard data types
    private String getStandarDatatype(String originalDatatype) {
        
        // Matching is case-insensitive, e.g. "BIGINT" gives Integer and "numeric" falls through to
        // String.
        return switch (originalDatatype.toLowerCase()) {
            case "character varying", "text", "varchar", "character", "char" -> "String";
            case "integer", "smallint", "bigint" -> "Integer"; // Assuming bigint also maps to Integer
            case "double precision" -> "Double";
            default -> "String"; // Default to String for unknown types
        };
    }
    
}
